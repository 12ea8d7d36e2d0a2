/*
 * Serializable category tree node; isClick holds the selection that the category list adapter
 * highlights.
 */
package com.alrovio.tf.main.page_cate.new_cate.bean;

import java.io.Serializable;
import java.util.List;

public class NewCateBean implements Serializable {
    //分类id
    public int id;
    //分类父id
    public String parent_id;
    //分类名称
    public String name;
    //分类等级
    public int level;
    //分类图标
    public String icon;

    public boolean isClick;

    public List<NewCateBean> children;

}
