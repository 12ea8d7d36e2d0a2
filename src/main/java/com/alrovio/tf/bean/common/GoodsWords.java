package com.alrovio.tf.bean.common;

/**
 * The goods list's filter. The category ids are sent only when set (-1: not set).
 */
public class GoodsWords {
    public int columnType;
    public int searchType;
    public String keyWords;
    public int sortType;
    public int sortOrder;
    public String brandId;
    public String manufacturer;
    public int preferential;
    public String specification;
    public String dosageForm;
    public int containEphedra;
    public int pharmaCategoryId = -1;
    public int newCategoryLabelId = -1;
    public int specialSale;
    public String label;
    public int chineseHerb;
    public String categoryLabel;
    public int customizedLabel;
    public int clinicCategoryId;
}
