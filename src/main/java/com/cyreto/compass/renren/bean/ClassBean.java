/*
 * One category entry: a server-supplied id, name and icon URL, plus a local drawable id for the
 * icon.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * 分类。resId是本地图标，服务端不给
 */
public class ClassBean extends BaseZnzBean {
    private String classify_id;//分类编号
    private String classify_name;//分类名称
    private String img_path;//图标
    /**
     * Only a getter exists and nothing in this class assigns it, so it reads 0 until other code
     * sets it.
     */
    private int resId;

    public String getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public int getResId() {
        return resId;
    }
}
