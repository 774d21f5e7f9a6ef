/*
 * One saved search: the term and its search type. DbManagerSearch uses name alone to find
 * duplicates and rows to delete, so type does not distinguish entries.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * 搜索历史，只存本地数据库
 */
public class SearchHistoryBean extends BaseZnzBean {
    private String name;//搜索词
    private String type;//搜索类型

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
