/*
 * A product category with only an id and a name, built either empty for data binding or directly
 * for fixed entries.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * 商品分类，空classify_id表示全部
 */
public class TypeBean extends BaseZnzBean {
    private String classify_id;//分类编号
    private String classify_name;//分类名称

    public TypeBean() {
    }

    /**
     * The name comes first and the id second, the reverse of the field order, so swapping the two
     * arguments still compiles but stores each value in the other field.
     */
    public TypeBean(String classify_name, String classify_id) {
        this.classify_name = classify_name;
        this.classify_id = classify_id;
    }

    public String getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }
}
