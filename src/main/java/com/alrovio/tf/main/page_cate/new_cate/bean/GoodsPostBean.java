/*
 * Parameters for a paged goods query: 30 items per page by default, with filters that default to
 * empty strings.
 */
package com.alrovio.tf.main.page_cate.new_cate.bean;

public class GoodsPostBean {

    public int per_page = 30;
    //分类ID
    public String category_id = "";
    //搜索的关键词
    public String keyword = "";
    //数据类型
    public String search_type = "";
    public int page;

}
