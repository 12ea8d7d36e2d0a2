/*
 * Holds the home sections as public fields: nav, banner and broadcast lists, HomeItem lists for
 * the entries and blocks, and a per-row count for the quick entries.
 */
package com.alrovio.tf.main.page_home.home.bean;

import com.alrovio.tf.bean.common.HomeItem;
import com.alrovio.tf.bean.common.HomeNav;
import com.alrovio.tf.bean.goods.Goods;
import com.alrovio.tf.main.page_home.home.quee.MarqueeItem;

import java.util.List;

/**
 * The home page's data (ad/index).
 */
public class NewHomeItem {
    public List<HomeNav> nav;
    //底部导航
    public List<HomeItem> mainEnter;
    public List<HomeBanner> banner;
    public List<MarqueeItem> Broadcast;
    //快捷入口，每行app_entry_num个
    public List<HomeItem> app_entry;
    public int app_entry_num;
    public List<HomeItem> AppUnderNavData;
    //秒杀
    public Part<Goods> index_flash_sale;
    //活动
    public List<HomeItem> listTj;
    public List<HomeItem> middle_diy;
    public Part<HomeItem> brand;
    public List<HomeItem> aboutUsApp;

    public int getApp_entry_num() {
        return app_entry_num;
    }

    public List<HomeItem> getListTj() {
        return listTj;
    }

    /**
     * Wraps a list one level down, so the flash sale's goods are in index_flash_sale.list and the
     * brands are in brand.list.
     */
    public static class Part<T> {
        public List<T> list;
    }
}
