/*
 * Shows one order, fetched by the order number passed in the intent. It runs the order's actions
 * through the shared submit helper. Each action shows the loading view, posts to the server,
 * toasts a result and then refetches the detail. getDetail stores the reply in order, and
 * showOrder derives payable from it and switches views on by status. The goods list, the pay
 * button and the use-all-balance button all read order and payable, so they depend on a successful
 * load.
 */
package com.alrovio.tf.module.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.NetApi;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.load.DefaultLoadView;
import com.enjoy.xbase.ui.other.CmToast;
import com.alrovio.tf.R;
import com.alrovio.tf.base.BaseActivity;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.tools.BankTools;
import com.alrovio.tf.tools.ImgDown;
import com.alrovio.tf.tools.NoDoubleClickListener;

/**
 * One order: status, consignee, goods, amounts; cancel, buy again, pay, pay with the balance, logistics.
 * Its views and clicks are bound by OrderDetailActivity_ViewBinding.
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.v_load)
    DefaultLoadView loadingView;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_btn_open)
    TextView tvBtnOpen;
    @BindView(R.id.ll_price_content)
    LinearLayout llPriceContent;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.unit_zjye_in)
    LinearLayout llZjyeIn;
    @BindView(R.id.unit_zjye_all)
    LinearLayout llZjyeAll;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.order_wuliu_lyout)
    LinearLayout order_wuliu_lyout;
    @BindView(R.id.tv_btn_cancel)
    TextView tvBtnCancel;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;
    @BindView(R.id.tv_btn_buy)
    TextView tvBtnBuy;

    private String orderNumber;
    private OrderBean order;
    /**
     * What is still owed, rounded to cents. It is set by showOrder and used by the pay button and
     * the use-all-balance button.
     */
    private double payable;
    /** All goods shown, or only the first two. */
    private boolean open;

    public static void start(Context context, String orderNumber) {
        context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderNumber", orderNumber));
    }

    @Override
    protected void onCreateUI(Bundle savedInstanceState) {
        // ButterKnife.bind needs the content view set first, or the bound fields stay unfilled.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        tvTitleCenter.setText("订单详情");
        orderNumber = getIntent().getStringExtra("orderNumber");
        // The retry action on the failure view shows the loading state and fetches the detail
        // again.
        loadingView.setLoadRefresh(() -> {
            loadingView.showLoad();
            getDetail();
        });
        order_wuliu_lyout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ExpressActivity.start(OrderDetailActivity.this, orderNumber);
            }
        });
        loadingView.showLoad();
        getDetail();
    }

    private void getDetail() {
        CommonApi.buildOrderDetailApi(orderNumber).submit(new RequestBack<ResponseData<OrderBean>>() {
            @Override
            public void onSuccess(ResponseData<OrderBean> data) {
                // On a 200 reply the order is drawn before the loading view switches to the data.
                // Any other code, or a network failure, leaves the failure view with its retry.
                if (data.getCode() == 200) {
                    order = data.getContent();
                    showOrder();
                    loadingView.showData();
                } else {
                    loadingView.showFaill();
                    CmToast.showShort(OrderDetailActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                loadingView.showFaill();
            }
        });
    }

    private void showOrder() {
        boolean unpaid = order.status == 1;
        // Rounding removes floating-point residue. For example, total 100.10 minus paid 30.05
        // gives about 70.0499, which times 100 rounds to 7005, so payable is 70.05.
        payable = Math.round((order.totalAmount - order.paidAmount) * 100) / 100.0;
        // Status is used as an index into STATUS, so it must lie from 0 to 4.
        tvStatus.setText(OrderMangerActivity.STATUS[order.status]);
        tvName.setText(order.consignee + "  " + order.mobile);
        tvAddress.setText(order.address);
        tvOrder.setText("订单编号：" + order.orderNumber);
        showGoods();
        // Cleared first, because showOrder runs again after every action and would otherwise add
        // duplicate price rows.
        llPriceContent.removeAllViews();
        for (String s : new String[]{"商品总额：" + BankTools.showRmbMoney(order.totalAmount), "已付金额：" + BankTools.showRmbMoney(order.paidAmount)}) {
            TextView tv = new TextView(this);
            tv.setText(s);
            llPriceContent.addView(tv);
        }
        tvPayTitle.setText(unpaid ? "应付金额：" : "实付金额：");
        // An unpaid order shows the amount still owed, while any other order shows what was paid.
        tvPayPrice.setText(BankTools.showRmbMoney(unpaid ? payable : order.paidAmount));
        tvBalance.setText("可用余额：" + BankTools.showRmbMoney(order.balance));
        llZjyeAll.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        tvBtnCancel.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        tvBtnPay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        // The logistics row is shown only for statuses 2 and 3.
        order_wuliu_lyout.setVisibility(order.status == 2 || order.status == 3 ? View.VISIBLE : View.GONE);
    }

    private void showGoods() {
        llContent.removeAllViews();
        // Stops after two goods unless open is set. For example, five goods collapsed shows two
        // rows and the button reads 查看全部5件商品.
        for (int i = 0; i < order.goods.size() && (open || i < 2); i++) {
            OrderBean.OrderGoods goods = order.goods.get(i);
            View v = getLayoutInflater().inflate(R.layout.item_order_goods, llContent, false);
            ImgDown.loadGoods(v.findViewById(R.id.iv_goods), goods.img);
            ((TextView) v.findViewById(R.id.tv_goods_name)).setText(goods.name);
            ((TextView) v.findViewById(R.id.tv_goods_spec)).setText(goods.specification);
            ((TextView) v.findViewById(R.id.tv_goods_price)).setText(BankTools.showRmbMoney(goods.price) + " x" + goods.number);
            llContent.addView(v);
        }
        // The toggle button appears only when there are more than two goods to hide.
        tvBtnOpen.setVisibility(order.goods.size() > 2 ? View.VISIBLE : View.GONE);
        tvBtnOpen.setText(open ? "收起" : "查看全部" + order.goods.size() + "件商品");
    }

    @OnClick({R.id.tv_btn_open, R.id.tv_btn_cancel, R.id.tv_btn_pay, R.id.tv_btn_buy, R.id.iv_btn_back, R.id.tv_btn_order,
            R.id.tv_btn_balance, R.id.tv_btn_balance_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_open:
                open = !open;
                showGoods();
                break;
            case R.id.tv_btn_cancel:
                submit(CommonApi.buildOrderCancelApi(orderNumber), "订单已取消");
                break;
            case R.id.tv_btn_buy:
                submit(CommonApi.buildOrderBuyApi(orderNumber), "已加入购物车");
                break;
            case R.id.tv_btn_pay:
                // done is null here, so the toast always shows the server's message.
                submit(CommonApi.buildPayZfbApi(String.valueOf(order.id), orderNumber, payable), null);
                break;
            case R.id.tv_btn_balance:
                String amount = etBalance.getText().toString().trim();
                // Rejects empty input and a lone dot, which Double.parseDouble could not read.
                if (TextUtils.isEmpty(amount) || amount.equals(".")) {
                    CmToast.showShort(this, "请输入余额支付金额");
                } else {
                    submit(CommonApi.buildOrderBalanceApi(orderNumber, Double.parseDouble(amount)), "支付成功");
                }
                break;
            case R.id.tv_btn_balance_all:
                // Fills in whichever is smaller, the balance or the amount owed. For example, a
                // balance of 50 against 70.05 owed gives 50.00.
                etBalance.setText(BankTools.showMoney(Math.min(order.balance, payable)));
                break;
            case R.id.tv_btn_order:
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("orderNumber", orderNumber));
                CmToast.showShort(this, "订单编号已复制");
                break;
            case R.id.iv_btn_back:
                finish();
                break;
        }
    }

    /** Sends an order action; shows done (or the server's message when it fails or done is null) and reloads. */
    private void submit(NetApi api, final String done) {
        // The loading view is shown while the request runs. getDetail on success replaces it with
        // the data or the failure view.
        loadingView.showLoad();
        api.submit(new RequestBack<ResponseData<Object>>() {
            @Override
            public void onSuccess(ResponseData<Object> data) {
                // Any reply, success or not, leads to a refetch so the screen reflects the
                // server's current state.
                CmToast.showShort(OrderDetailActivity.this, data.getCode() == 200 && done != null ? done : data.getMessage());
                getDetail();
            }

            @Override
            public void onFailed(ERR err) {
                // On a network failure nothing is refetched, and the loaded order is shown again
                // as it was.
                loadingView.showData();
                CmToast.showShort(OrderDetailActivity.this, "网络错误,请检查网络是否通畅");
            }
        });
    }
}
