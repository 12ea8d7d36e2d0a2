/*
 * Holds one asset entry: its type, a label and the shown value, which MinTopView.setZcData
 * rewrites.
 */
package com.alrovio.tf.main.page_min.min.bean;

public class AssetsItem {
    public int type;
    public String menuName;
    public String value;

    public AssetsItem(int type, String menuName, String value) {
        this.type = type;
        this.menuName = menuName;
        this.value = value;
    }
}
