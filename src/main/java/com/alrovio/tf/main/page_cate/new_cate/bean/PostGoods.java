/*
 * Goods request payload holding a column type, goods ids and a label value.
 */
package com.alrovio.tf.main.page_cate.new_cate.bean;

import java.util.List;

public class PostGoods {

    //专区版块类型id
    public int columnType;
    public List<String> goodsIdList;
    public int customizedLabel;

}
