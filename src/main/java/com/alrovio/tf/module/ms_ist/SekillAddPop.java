/*
 * Shows a purchase popup for one flash-sale goods item, lets the user pick a quantity, and submits
 * it to the flash-sale add-to-cart API. The goods object arrives as the first constructor argument
 * and is kept in addBean. initView fills the labels from it and starts the quantity at the item's
 * minimum. The minus and plus buttons step the number in the EditText, and the confirm button
 * reads it again in addCart, checks it and sends the request. The outcome goes to the popup's
 * listener as one of the SECKILL_POST codes, with the server message or a fixed text attached on
 * failure.
 */
package com.alrovio.tf.module.ms_ist;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.BaseXPopup;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.bean.common.SeckillItem;
import com.alrovio.tf.tools.BankTools;
import com.alrovio.tf.tools.ImgDown;
import com.alrovio.tf.tools.NoDoubleClickListener;

public class SekillAddPop extends BaseXPopup {

    //开始上传数据
    public static final int SECKILL_POST_START=100;
    //秒杀成功
    public static final int SECKILL_POST_OK=101;
    //已被抢完
    public static final int SECKILL_POST_YSQ=102;
    //未在购买权限下
    public static final int SECKILL_POST_WZZ=103;
    //秒杀失败
    public static final int SECKILL_POST_NO=104;

    /**
     * Goods being bought, taken from args[0]. The view setup and the request both read from it, so
     * it must be set before initView runs.
     */
    private SeckillItem.Goods addBean;
    /**
     * Quantity last written to the input. Each button and addCart overwrite it from the current
     * text rather than trusting the old value, since the user can also type into the field.
     */
    private int indexNum=0;//购买的数量

    public SekillAddPop(Context context, Object... args) {
        super(context, 2,args);
    }

    @Override
    public void iniCreateData(Object... args) {
        super.iniCreateData(args);
        // args[0] must be a SeckillItem.Goods: an empty args array throws
        // ArrayIndexOutOfBoundsException, and any other type throws ClassCastException.
        addBean= (SeckillItem.Goods) args[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_seckill_add;
    }

    private ImageView pop_seckill_img;
    private TextView pop_seckill_name;
    private TextView pop_seckill_gs;
    private TextView pop_seckill_gg;
    private TextView pop_seckill_price,pop_seckill_kc;
    private TextView pop_seckill_msg,pop_seckill_ok;

    private EditText pop_seckill_num;
    private ImageView pop_seckill_min,pop_seckill_add;

    @Override
    protected void initView() {
        super.initView();
        pop_seckill_img=findViewById(R.id.pop_seckill_img);
        pop_seckill_name=findViewById(R.id.pop_seckill_name);
        pop_seckill_gs=findViewById(R.id.pop_seckill_gs);
        pop_seckill_gg=findViewById(R.id.pop_seckill_gg);
        pop_seckill_price=findViewById(R.id.pop_seckill_price);
        pop_seckill_kc=findViewById(R.id.pop_seckill_kc);
        pop_seckill_msg=findViewById(R.id.pop_seckill_msg);
        pop_seckill_ok=findViewById(R.id.pop_seckill_ok);

        pop_seckill_num=findViewById(R.id.pop_seckill_num);
        pop_seckill_min=findViewById(R.id.pop_seckill_min);
        pop_seckill_add=findViewById(R.id.pop_seckill_add);

        // Every label is filled from addBean here, so this depends on iniCreateData having stored
        // it first.
        ImgDown.load(pop_seckill_img,addBean.getPicture());
        pop_seckill_name.setText(addBean.getName());
        pop_seckill_gs.setText(addBean.getManufacturerName());
        pop_seckill_gg.setText("规格:"+addBean.getSpecification());
        pop_seckill_kc.setText(addBean.getQuantity()+"");
        // The limits shown are the same getMinimum and getMaximum bounds the step buttons clamp
        // to.
        pop_seckill_msg.setText("限购量: 最小"+addBean.getMinimum()+"，最大"+addBean.getMaximum());
        pop_seckill_price.setText(BankTools.showRmbMoney(addBean.getPrice()));

        // The field starts at the minimum, so an untouched submit is at the lower limit; for
        // example, a minimum of 5 shows 5.
        indexNum=addBean.getMinimum();
        pop_seckill_num.setText(indexNum+"");
        pop_seckill_num.requestFocus();
    }

    @Override
    protected void initListener() {
        super.initListener();

        pop_seckill_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or non-numeric field leaves m at 0, so one step down gives -1, and the
                // clamp below lifts it to the minimum.
                int m=0;
                try{
                    m=Integer.parseInt(pop_seckill_num.getText().toString());
                }catch (Exception e){ }
                m-=1;
                // This button applies only the lower bound. With minimum 2 and text 3 the result
                // is 2, and pressing again stays at 2.
                if(m<=addBean.getMinimum()){
                    m=addBean.getMinimum();
                }
                indexNum=m;
                pop_seckill_num.setText(indexNum+"");
                // Moves the cursor to the end of the rewritten text, so further typing appends.
                pop_seckill_num.setSelection(pop_seckill_num.getText().toString().length());
            }
        });
        pop_seckill_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int m=0;
                try{
                    m=Integer.parseInt(pop_seckill_num.getText().toString());
                }catch (Exception e){ }
                m+=1;
                // Clamps to the maximum. With maximum 10 and text 10, 11 becomes 10. An unparsable
                // field gives 0+1 = 1 before this check.
                if(m>=addBean.getMaximum()){
                    m=addBean.getMaximum();
                }
                indexNum=m;
                pop_seckill_num.setText(indexNum+"");
                pop_seckill_num.setSelection(pop_seckill_num.getText().toString().length());
            }
        });

        pop_seckill_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                addCart(addBean);
            }
        });

    }

    private void addCart(SeckillItem.Goods addBean) {
        // A maximum of 0 means nothing may be bought, so the request is never sent.
        if (addBean.getMaximum() == 0) {
            CmToast.showLong(getContext(), "该商品可购买数量已达上限");
            return;
        }
        int mNum =0;
        try{
            // The text is read again and trimmed because the user may have typed into the field.
            // For example, " 7 " parses as 7, while "abc" stops here with a toast.
            mNum=Integer.parseInt(pop_seckill_num.getText().toString().trim());
        }catch (Exception e){
            CmToast.showLong(getContext(), "请输入正确的购买数量");
            return;
        }
        // The parsed value replaces indexNum and is written back, so the field shows the
        // normalized number; for example, "007" becomes "7".
        indexNum=mNum;
        pop_seckill_num.setText(indexNum+"");
        pop_seckill_num.setSelection(pop_seckill_num.getText().toString().length());

        if (indexNum<=0) {
            CmToast.showLong(getContext(), "购买数量不能为0");
            return;
        }

        // Sends the goods id, the chosen quantity and the flash-sale id. The reply arrives through
        // the callbacks below.
        CommonApi.buildAddCartSeckillApi(addBean.getGoodsId(), indexNum,addBean.getFlashSaleInfoId())
                .submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        // Code 200 with content "0", "1" or "2" maps to YSQ, OK and WZZ. Any other
                        // content, or any other code, goes out as SECKILL_POST_NO with the server
                        // message.
                        if(data.getCode()==200){
                            if("0".equals(data.getContent())){
                                //已被抢完
                                getListener().onCallback(SECKILL_POST_YSQ);
                            }else if("1".equals(data.getContent())){
                                //秒杀成功
                                getListener().onCallback(SECKILL_POST_OK);
                            }else if("2".equals(data.getContent())){
                                //未在购买权限下
                                getListener().onCallback(SECKILL_POST_WZZ);
                            }else{
                                getListener().onCallback(SECKILL_POST_NO,data.getMessage());
                            }
                        }else{
                            getListener().onCallback(SECKILL_POST_NO,data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                        // A request failure also reports SECKILL_POST_NO, with a fixed text in
                        // place of a server message.
                        getListener().onCallback(SECKILL_POST_NO,"抢购失败");

                    }
                });
    }
}
