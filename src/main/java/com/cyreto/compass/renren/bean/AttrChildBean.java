/*
 * One selectable value of a specification, holding its id and the text shown for it.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * 规格值。checked来自BaseZnzBean，enable是本地状态，不来自服务端
 */
public class AttrChildBean extends BaseZnzBean {
    private String attribute_value_id;//规格值编号
    private String attribute_value;//规格值
    /**
     * enable defaults to false, so every value starts disabled until local code sets it.
     */
    private boolean enable;

    public String getAttribute_value_id() {
        return attribute_value_id;
    }

    public void setAttribute_value_id(String attribute_value_id) {
        this.attribute_value_id = attribute_value_id;
    }

    public String getAttribute_value() {
        return attribute_value;
    }

    public void setAttribute_value(String attribute_value) {
        this.attribute_value = attribute_value;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
