/*
 * Holds one group of cart entries as plain data: a business's id, name and head_path, the status
 * strings state, sh_state and zxtg_state, two remark texts, the buy* amounts, and the ProductBean
 * entries in shopping_car_list. Nothing is computed or checked here. Each scalar value, counts and
 * money included, is a String that is stored and returned exactly as set, and it is null until its
 * setter runs.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

public class CartBean extends BaseZnzBean {
    private String state;
    private String sh_state;
    private String zxtg_state;
    private String remark;
    private String buyRemark;
    /**
     * buyNum, buyFee and buyTotalPrice are not derived from shopping_car_list. The bean keeps
     * whatever strings it is given, so a caller that changes the list must also update these three
     * to keep them consistent. Parse them before doing arithmetic.
     */
    private String buyNum;
    private String buyFee;
    private String buyTotalPrice;
    private String head_path;
    private String business_name;
    private String business_id;
    /**
     * The list is held by reference: setShopping_car_list keeps the caller's list object and
     * getShopping_car_list returns that same object. Adding or removing items through either side
     * changes this bean. The field is null until set.
     */
    private List<ProductBean> shopping_car_list;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBuyRemark() {
        return buyRemark;
    }

    public void setBuyRemark(String buyRemark) {
        this.buyRemark = buyRemark;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getBuyFee() {
        return buyFee;
    }

    public void setBuyFee(String buyFee) {
        this.buyFee = buyFee;
    }

    public String getBuyTotalPrice() {
        return buyTotalPrice;
    }

    public void setBuyTotalPrice(String buyTotalPrice) {
        this.buyTotalPrice = buyTotalPrice;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getSh_state() {
        return sh_state;
    }

    public void setSh_state(String sh_state) {
        this.sh_state = sh_state;
    }

    public String getZxtg_state() {
        return zxtg_state;
    }

    public void setZxtg_state(String zxtg_state) {
        this.zxtg_state = zxtg_state;
    }

    public String getHead_path() {
        return head_path;
    }

    public void setHead_path(String head_path) {
        this.head_path = head_path;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public List<ProductBean> getShopping_car_list() {
        return shopping_car_list;
    }

    public void setShopping_car_list(List<ProductBean> shopping_car_list) {
        this.shopping_car_list = shopping_car_list;
    }
}
