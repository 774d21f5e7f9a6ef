/*
 * Pairs a hot category's name with the products shown under it. sku_list holds ProductBean items
 * and is null until set, so an absent list and an empty one are different states.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

/**
 * 热门分类及其商品
 */
public class HotBean extends BaseZnzBean {
    private String classify_name;//分类名称
    private List<ProductBean> sku_list;//商品

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public List<ProductBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<ProductBean> sku_list) {
        this.sku_list = sku_list;
    }
}
