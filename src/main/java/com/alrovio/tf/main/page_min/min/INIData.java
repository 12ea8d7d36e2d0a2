/*
 * Static builders for the fixed menu lists of the personal page: order status tabs, asset entries,
 * the centre menu and the bottom menu. Each call returns a new list. getMinTop also creates a new
 * badge view for each tab, which is why it alone needs a Context. MinFragment routes taps by
 * display text, so a label changed here must also change in its switch.
 */
package com.alrovio.tf.main.page_min.min;

import android.content.Context;

import com.enjoy.xbase.badge.QBadgeView;
import com.alrovio.tf.R;
import com.alrovio.tf.main.page_min.min.bean.AssetsItem;
import com.alrovio.tf.main.page_min.min.bean.MenuItem;
import com.alrovio.tf.main.page_min.min.bean.MinTopBean;

import java.util.ArrayList;
import java.util.List;

public class INIData {

    public static List<MinTopBean> getMinTop(Context context) {
        List<MinTopBean> minOrderList = new ArrayList<>();
        minOrderList.add(new MinTopBean("待付款", R.drawable.icon_my_dfk, new QBadgeView(context)));
        minOrderList.add(new MinTopBean("待完成", R.drawable.icon_my_dwc, new QBadgeView(context)));
        minOrderList.add(new MinTopBean("已完成", R.drawable.icon_my_ywc, new QBadgeView(context)));
        minOrderList.add(new MinTopBean("已取消", R.drawable.icon_my_yqx, new QBadgeView(context)));
        return minOrderList;
    }


    public static List<AssetsItem> getMinZc() {
        List<AssetsItem> zcList = new ArrayList<>();
        // The leading number equals the value MinFragment passes to MeansActivity for the same
        // label, for example 5 for 红包 and 8 for 优惠券.
        zcList.add(new AssetsItem(0, "余额", "*****"));
        zcList.add(new AssetsItem(2, "积分", "*****"));
        zcList.add(new AssetsItem(5, "红包", "*****"));
        zcList.add(new AssetsItem(8, "优惠券", "*****"));
        return zcList;
    }

    public static List<MenuItem> getMinCenter() {
        List<MenuItem> centerList = new ArrayList<>();
        // The ids run 0 to 6 in list order, but taps are routed by menuName, not by these ids.
        centerList.add(new MenuItem(0, R.drawable.icon_about_menu_1, "我的收藏"));
        centerList.add(new MenuItem(1, R.drawable.icon_about_menu_3, "我的资产"));
        centerList.add(new MenuItem(2, R.drawable.icon_about_menu_4, "积分订单"));
        centerList.add(new MenuItem(3, R.drawable.icon_about_menu_5, "我的求购"));
        centerList.add(new MenuItem(4, R.drawable.icon_about_menu_13, "我的资质"));
        centerList.add(new MenuItem(5, R.drawable.icon_about_menu_2, "商品资料"));
        centerList.add(new MenuItem(6, R.drawable.icon_about_menu_20, "收货地址"));
        return centerList;
    }

    public static List<MenuItem> getMinBut() {
        List<MenuItem> butList = new ArrayList<>();
        butList.add(new MenuItem(0, R.drawable.icon_about_menu_6, "切换会员"));
        butList.add(new MenuItem(1, R.drawable.icon_about_menu_7, "帮助中心"));
        butList.add(new MenuItem(2, R.drawable.icon_about_menu_14, "意见反馈"));
        butList.add(new MenuItem(3, R.drawable.icon_about_setting, "设置"));
        return butList;
    }
}
