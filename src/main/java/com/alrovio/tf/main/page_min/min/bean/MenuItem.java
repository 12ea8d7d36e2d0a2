/*
 * Holds one menu entry: an id, an icon resource and a label, drawn by MinCenterView's grid.
 */
package com.alrovio.tf.main.page_min.min.bean;

public class MenuItem {
    public int id;
    public int icon;
    public String menuName;

    public MenuItem(int id, int icon, String menuName) {
        this.id = id;
        this.icon = icon;
        this.menuName = menuName;
    }
}
