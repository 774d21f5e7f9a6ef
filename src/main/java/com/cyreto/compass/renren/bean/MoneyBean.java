/*
 * One row of the account money history, with every field kept as a string. balance is text, so any
 * arithmetic or formatting needs parsing first, and type and state are compared as strings against
 * the codes named above. create_time is also unparsed text, so ordering or date display depends on
 * the code that reads it.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * 资金记录。type为"2"时是支出；state为"2"时提现成功
 */
public class MoneyBean extends BaseZnzBean {
    private String title;//标题
    private String create_time;//时间
    private String type;//类型
    private String balance;//金额
    private String state;//状态

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
