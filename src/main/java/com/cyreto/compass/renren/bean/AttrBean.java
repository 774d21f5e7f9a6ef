/*
 * One product specification with the list of values that can be chosen for it. Each value is an
 * AttrChildBean, which carries its own checked and enable state.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

/**
 * 商品规格，含其可选值
 */
public class AttrBean extends BaseZnzBean {
    private String attribute_id;//规格编号
    private String attribute_name;//规格名称
    /**
     * Null when nothing has set it. The getter returns this list itself, so changes made through
     * it change the bean.
     */
    private List<AttrChildBean> sku_attribute_value_list;//规格值

    public String getAttribute_id() {
        return attribute_id;
    }

    public void setAttribute_id(String attribute_id) {
        this.attribute_id = attribute_id;
    }

    public String getAttribute_name() {
        return attribute_name;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }

    public List<AttrChildBean> getSku_attribute_value_list() {
        return sku_attribute_value_list;
    }

    public void setSku_attribute_value_list(List<AttrChildBean> sku_attribute_value_list) {
        this.sku_attribute_value_list = sku_attribute_value_list;
    }
}
