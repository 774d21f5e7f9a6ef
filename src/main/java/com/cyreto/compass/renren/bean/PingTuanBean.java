/*
 * Holds one tg_group record as Strings: its id and end time, the sku id, code and name it applies
 * to, head_img_path, tg_group_user_id, user_id, state, and the two values tg_group_ct_rs and
 * tg_group_pt_rs. Each accessor reads or writes one field with no checks. ProductBean carries a
 * list of these in pt_group_list.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * 拼团
 */
public class PingTuanBean extends BaseZnzBean {
    /**
     * tg_group_end_time is stored without a format or time zone. Code that compares it with the
     * current time must parse it first and handle null.
     */
    private String tg_group_end_time;//拼团截止时间
    /**
     * tg_group_ct_rs is kept separate from tg_group_pt_rs, and the bean neither compares them nor
     * derives one from the other. Both are Strings, so parse them before arithmetic, since as text
     * "10" sorts before "9".
     */
    private String tg_group_ct_rs;
    private String name;//拼团商品名称
    private String tg_group_sku_id;//拼团商品id
    private String tg_group_pt_rs;//拼团参与人数
    private String tg_group_state;//拼团状态
    private String tg_group_id;//拼团编号
    private String tg_group_user_id;//拼团团长id
    private String head_img_path;//头像
    private String tg_group_sku_code;//拼团商品编号
    /**
     * user_id is distinct from tg_group_user_id, and setting one leaves the other unchanged.
     */
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTg_group_ct_rs() {
        return tg_group_ct_rs;
    }

    public void setTg_group_ct_rs(String tg_group_ct_rs) {
        this.tg_group_ct_rs = tg_group_ct_rs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTg_group_sku_id() {
        return tg_group_sku_id;
    }

    public void setTg_group_sku_id(String tg_group_sku_id) {
        this.tg_group_sku_id = tg_group_sku_id;
    }

    public String getTg_group_end_time() {
        return tg_group_end_time;
    }

    public void setTg_group_end_time(String tg_group_end_time) {
        this.tg_group_end_time = tg_group_end_time;
    }

    public String getTg_group_pt_rs() {
        return tg_group_pt_rs;
    }

    public void setTg_group_pt_rs(String tg_group_pt_rs) {
        this.tg_group_pt_rs = tg_group_pt_rs;
    }

    public String getTg_group_state() {
        return tg_group_state;
    }

    public void setTg_group_state(String tg_group_state) {
        this.tg_group_state = tg_group_state;
    }

    public String getTg_group_id() {
        return tg_group_id;
    }

    public void setTg_group_id(String tg_group_id) {
        this.tg_group_id = tg_group_id;
    }

    public String getTg_group_user_id() {
        return tg_group_user_id;
    }

    public void setTg_group_user_id(String tg_group_user_id) {
        this.tg_group_user_id = tg_group_user_id;
    }

    public String getHead_img_path() {
        return head_img_path;
    }

    public void setHead_img_path(String head_img_path) {
        this.head_img_path = head_img_path;
    }

    public String getTg_group_sku_code() {
        return tg_group_sku_code;
    }

    public void setTg_group_sku_code(String tg_group_sku_code) {
        this.tg_group_sku_code = tg_group_sku_code;
    }

}
