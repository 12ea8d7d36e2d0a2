/*
 * Shows one asset of the current user, chosen by the type passed in the intent. It reads the title
 * and the amount from the asset snapshot held by UserTool. For type 5 it also adds the red-packet
 * records fragment below. The static getAmount formats the same amounts for other screens.
 */
package com.alrovio.tf.module.means;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.bean.user.AssetsBean;
import com.alrovio.tf.manage.UserTool;
import com.alrovio.tf.module.means.other.HongBaoLogsFragment;
import com.alrovio.tf.tools.BankTools;

/**
 * One of the user's assets (0 余额, 2 积分, 5 红包, 8 优惠券) and its amount; 红包 also lists its records.
 */
public class MeansActivity extends BaseXActivity {

    private TextView tv_means_name, tv_means_amount;
    /**
     * Read from the intent with a default of 0. Any value other than 0, 2 or 5 falls to the coupon
     * title and amount.
     */
    private int type;
    private String title;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, MeansActivity.class).putExtra("type", type));
    }

    /** The amount of that asset type, as the mine page shows it. */
    public static String getAmount(AssetsBean zc, int type) {
        switch (type) {
            case 0:
                // Balance and red packets are shown with two decimals, while points and coupons
                // are shown as the raw text they hold.
                return BankTools.showMoney(zc.balance);
            case 2:
                return zc.integral;
            case 5:
                return BankTools.showMoney(zc.hongbao);
            default:
                return zc.coupon;
        }
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        // initView reads title, so it relies on initCreate having run before it.
        title = type == 0 ? "余额" : type == 2 ? "积分" : type == 5 ? "红包" : "优惠券";
        setTitleText(title);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_means_name = findViewById(R.id.tv_means_name);
        tv_means_amount = findViewById(R.id.tv_means_amount);
        tv_means_name.setText("当前" + title);
        tv_means_amount.setText(getAmount(UserTool.getZc(), type));
        if (type == 5) {
            // The fragment is added in code rather than declared in the layout, so only the
            // red-packet type gets the records list.
            getSupportFragmentManager().beginTransaction().add(R.id.means_content, HongBaoLogsFragment.newInstance()).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_means;
    }
}
