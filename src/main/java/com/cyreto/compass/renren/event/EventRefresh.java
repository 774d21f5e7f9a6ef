/*
 * Carries an integer flag plus at most one payload over the event bus. Each constructor sets only
 * its own payload and leaves the others null, so a receiver must call the getter that matches the
 * constructor the sender used.
 */
package com.cyreto.compass.renren.event;

/**
 * 刷新事件。flag是EventTags里的值，可带一个字符串value、一个字符串数组values
 * 或一个对象bean（如选中的AddressBean）。
 * The bean constructor takes Object, so (flag, String) and (flag, String[]) still pick their own
 * constructors.
 */
public class EventRefresh<T> {
    private int flag;
    private String value;
    private String[] values;
    private T bean;

    public EventRefresh(int flag) {
        this.flag = flag;
    }

    public EventRefresh(int flag, String value) {
        this.flag = flag;
        this.value = value;
    }

    public EventRefresh(int flag, String[] values) {
        this.flag = flag;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public EventRefresh(int flag, Object bean) {
        this.flag = flag;
        // Unchecked because of erasure: no check happens here, so a mismatched type fails only
        // where the receiver casts the bean, as TabHomeActivity does to AddressBean.
        this.bean = (T) bean;
    }

    public int getFlag() {
        return flag;
    }

    public String getValue() {
        return value;
    }

    public String[] getValues() {
        return values;
    }

    public T getBean() {
        return bean;
    }
}
