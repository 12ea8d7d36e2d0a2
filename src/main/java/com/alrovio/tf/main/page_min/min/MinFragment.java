/*
 * Personal page fragment that links the top, centre and bottom menu views to the screens they open
 * and keeps the asset totals current. The top view supplies order tabs, an all-orders link, a
 * message view and an asset list; the centre and bottom views supply menu lists whose taps are
 * routed by their display text. Assets are fetched in initData and again in initEvery, and the
 * isPost flag keeps at most one such request in flight. MsgClass is attached to the top view's
 * message view and unregistered in onDestroy.
 */
package com.alrovio.tf.main.page_min.min;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXFragment;
import com.alrovio.tf.base.xxbase.http.OKHttp;
import com.alrovio.tf.base.xxbase.http.bean.HttpRoot;
import com.alrovio.tf.base.xxbase.http.call.StringCallBack;
import com.alrovio.tf.bean.user.AssetsBean;
import com.alrovio.tf.main.page_home.address.NewAddressActivity;
import com.alrovio.tf.main.page_min.demand.DemandListActivity;
import com.alrovio.tf.main.page_min.feed.NewFeedbackActivity;
import com.alrovio.tf.main.page_min.information.InformationActivity;
import com.alrovio.tf.main.page_min.min.bean.AssetsItem;
import com.alrovio.tf.main.page_min.min.bean.MenuItem;
import com.alrovio.tf.main.page_min.min.view.MinButView;
import com.alrovio.tf.main.page_min.min.view.MinCenterView;
import com.alrovio.tf.main.page_min.min.view.MinTopView;
import com.alrovio.tf.main.page_min.msg.MsgActivity;
import com.alrovio.tf.main.page_min.msg.MsgClass;
import com.alrovio.tf.main.page_min.qual.QualActivity;
import com.alrovio.tf.main.page_min.set.SetActivity;
import com.alrovio.tf.main.page_min.switch_user.SwitchActivity;
import com.alrovio.tf.manage.UserTool;
import com.alrovio.tf.module.means.MeansActivity;
import com.alrovio.tf.module.order.OrderMangerActivity;
import com.alrovio.tf.tools.ListUtils;
import com.alrovio.tf.tools.NoDoubleClickListener;
import com.alrovio.tf.tools.ToastUtils;
import com.alrovio.tf.ui.activits.CommonListActivity;
import com.alrovio.tf.web.CommonWebActivity;

public class MinFragment extends BaseXFragment {

    private MinTopView min_top_view;
    private MinCenterView min_cen_view;
    private MinButView min_but_view;

    /**
     * Created in initView on the top view's message view and released in onDestroy.
     */
    private MsgClass msgClass;

    public static MinFragment newInstance() {
        Bundle args = new Bundle();
        MinFragment fragment = new MinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        min_top_view = findViewById(R.id.min_top_view);
        min_cen_view = findViewById(R.id.min_cen_view);
        min_but_view = findViewById(R.id.min_but_view);
        // The top view must already be found here, because MsgClass needs its message view.
        msgClass = new MsgClass(getContext(), min_top_view.getMsgView());
    }

    @Override
    protected void initData() {
        getZc();
    }

    @Override
    protected void initListener() {
        super.initListener();
        min_top_view.getOrderAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The order screen index is shifted by one because 0 goes to the all-orders link
                // below; tapping the second tab, at position 1, opens index 2.
                OrderMangerActivity.start(getContext(), position + 1);
            }
        });
        min_top_view.getOrderAll().setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                OrderMangerActivity.start(getContext(), 0);
            }
        });
        min_top_view.getMsgView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MsgActivity.start(getContext());
            }
        });
        min_top_view.getZcAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AssetsItem item = (AssetsItem) min_top_view.getZcAdapter().getData().get(position);
                // Each asset label maps to the number INIData gives the same item, for example 积分
                // to 2; a label not listed here does nothing.
                switch (item.menuName) {
                    case "余额":
                        MeansActivity.start(getContext(), 0);
                        break;
                    case "积分":
                        MeansActivity.start(getContext(), 2);
                        break;
                    case "红包":
                        MeansActivity.start(getContext(), 5);
                        break;
                    case "优惠券":
                        MeansActivity.start(getContext(), 8);
                        break;
                }
            }
        });
        min_cen_view.getMyAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuItem item = (MenuItem) min_cen_view.getMyAdapter().getData().get(position);
                // Routing is by label text, so these cases must match the menu names exactly
                // (INIData.getMinCenter builds the same labels); unmatched labels are ignored.
                switch (item.menuName) {
                    case "商品资料":
                        InformationActivity.start(getContext());
                        break;
                    case "我的资质":
                        // The qualification screen needs the user's licence list; while ListUtils
                        // reports it empty, a please-wait toast is shown instead.
                        if (!ListUtils.isEmpty(UserTool.getUser().licence)) {
                            QualActivity.start(getContext(), UserTool.getUser().licence);
                        } else {
                            ToastUtils.show("数据加载中,请稍后");
                        }
                        break;
                    case "收货地址":
                        NewAddressActivity.start(getContext());
                        break;
                    case "我的求购":
                        DemandListActivity.start(getContext());
                        break;
                    case "我的收藏":
                        CommonListActivity.start(getContext(), 2, true);
                        break;
                    case "积分订单":
                        CommonWebActivity.start(getContext(), "积分订单", "http://appweb.shop.example/#/PointsOrder");
                        break;
                    case "我的资产":
                        // My assets opens the same asset screen as the balance entry, index 0.
                        MeansActivity.start(getContext(), 0);
                        break;
                }
            }
        });
        min_but_view.getQtAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuItem item = (MenuItem) min_but_view.getQtAdapter().getData().get(position);
                // Same label-based routing as the centre menu, checked against the names from
                // INIData.getMinBut.
                switch (item.menuName) {
                    case "设置":
                        SetActivity.start(getContext());
                        break;
                    case "意见反馈":
                        NewFeedbackActivity.start(getContext());
                        break;
                    case "帮助中心":
                        CommonWebActivity.start(getContext(), "帮助中心", "http://appweb.shop.example/#/help");
                        break;
                    case "切换会员":
                        SwitchActivity.start(getContext());
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initEvery() {
        super.initEvery();
        ImmersionBar.with(this).navigationBarColor(R.color.C7).statusBarDarkFont(false).init();
        min_top_view.setData(UserTool.getUser());
        getZc();
    }

    /**
     * True when no asset request is running; it is cleared when a request starts and set again in
     * onFinish, so overlapping calls from initData and initEvery send only one request.
     */
    boolean isPost = true;

    private void getZc() {
        if (!isPost)
            return;

        isPost = false;
        OKHttp.get("http://www.shop.example/api/user/assets/allAmount", new StringCallBack<HttpRoot<AssetsBean>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<AssetsBean>> response) {
                // The totals are stored through UserTool first, then shown in the top view.
                UserTool.upZc(response.body().content);
                min_top_view.setZcData(response.body().content);
            }

            @Override
            public void onFinish() {
                // Lets getZc send a request again once this one has ended.
                isPost = true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // msgClass is set only in initView, so it is null if the views were never initialised.
        if (msgClass != null) {
            msgClass.unRegister();
        }
    }
}
