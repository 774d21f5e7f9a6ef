/*
 * Describes the newest app release as string fields: version number, name, release notes and
 * download path. state and is_force_update are compared as text against the codes given above.
 * version_no is a String too, so comparing it with the installed version means converting it or
 * comparing it as text.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * 版本更新。state为"2"时有更新，is_force_update为"2"时强制
 */
public class UpdateBean extends BaseZnzBean {
    private String version_no;//版本号
    private String state;//状态
    private String name;//名称
    private String content;//更新内容
    private String path;//下载地址
    private String is_force_update;//是否强制更新

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(String is_force_update) {
        this.is_force_update = is_force_update;
    }
}
