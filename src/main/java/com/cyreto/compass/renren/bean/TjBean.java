/*
 * Holds a set of summary counts as text: user, merchant, total-login and previous-day-login
 * totals, each paired with an xn_ field. Every field has one getter and one setter that pass the
 * value through unchanged.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

public class TjBean extends BaseZnzBean {
    //用户数量
    private String user_count;
    //用户数量新增
    private String xn_user_count;

    //商家数量
    private String business_count;
    //商家数量新增
    private String xn_business_count;

    //累计登陆次数
    private String total_login_count;
    //累计登陆次数新增
    private String xn_total_login_count;

    //昨日登陆次数
    private String testerday_login_count;
    //新增昨日登陆次数
    private String xn_testerday_login_count;

    /**
     * Counts come back as Strings, or null if never set. To add a total and its xn_ partner, parse
     * both first, since "120" + "5" gives "1205", not 125.
     */
    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public String getTotal_login_count() {
        return total_login_count;
    }

    public void setTotal_login_count(String total_login_count) {
        this.total_login_count = total_login_count;
    }

    public String getXn_user_count() {
        return xn_user_count;
    }

    public void setXn_user_count(String xn_user_count) {
        this.xn_user_count = xn_user_count;
    }

    public String getBusiness_count() {
        return business_count;
    }

    public void setBusiness_count(String business_count) {
        this.business_count = business_count;
    }

    public String getXn_business_count() {
        return xn_business_count;
    }

    public void setXn_business_count(String xn_business_count) {
        this.xn_business_count = xn_business_count;
    }

    public String getXn_total_login_count() {
        return xn_total_login_count;
    }

    public void setXn_total_login_count(String xn_total_login_count) {
        this.xn_total_login_count = xn_total_login_count;
    }

    /**
     * The xn_ counterpart is a separate field. Setting testerday_login_count does not change it,
     * so both must be set to fill the pair.
     */
    public String getXn_testerday_login_count() {
        return xn_testerday_login_count;
    }

    public void setXn_testerday_login_count(String xn_testerday_login_count) {
        this.xn_testerday_login_count = xn_testerday_login_count;
    }

    public String getTesterday_login_count() {
        return testerday_login_count;
    }

    public void setTesterday_login_count(String testerday_login_count) {
        this.testerday_login_count = testerday_login_count;
    }
}
