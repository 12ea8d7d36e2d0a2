/*
 * Holds one order shortcut: a label and an icon resource drawn by MinTopView, plus a QBadgeView
 * its grid does not draw.
 */
package com.alrovio.tf.main.page_min.min.bean;

import com.enjoy.xbase.badge.QBadgeView;

public class MinTopBean {
    public String name;
    public int icon;
    public QBadgeView badgeView;

    public MinTopBean(String name, int icon, QBadgeView badgeView) {
        this.name = name;
        this.icon = icon;
        this.badgeView = badgeView;
    }
}
