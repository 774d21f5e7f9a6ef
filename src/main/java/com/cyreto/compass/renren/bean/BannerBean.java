/*
 * Holds one home-page banner, or one image in a picture list, as plain string fields with getters
 * and setters and no logic of its own. img_path and path are separate fields, so code reading a
 * banner and code reading a list item must each use the field that is filled in that case.
 * jump_type selects which field a tap uses: jump_module with jump_module_param, jump_path, or
 * depict for rich text; title can go with any of them.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * 轮播图，也用作图片列表的一项（path）
 */
public class BannerBean extends BaseZnzBean {
    private String img_path;//图片
    private String path;//图片地址
    /**
     * A String, not a number, so the codes listed here must be compared as text; a missing value
     * stays null.
     */
    private String jump_type;//跳转类型 0富文本 1模块 2链接 99不跳
    private String jump_module;//跳转模块
    private String jump_module_param;//模块参数
    private String jump_path;//跳转链接
    private String title;//标题
    private String depict;//富文本内容

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_module() {
        return jump_module;
    }

    public void setJump_module(String jump_module) {
        this.jump_module = jump_module;
    }

    public String getJump_module_param() {
        return jump_module_param;
    }

    public void setJump_module_param(String jump_module_param) {
        this.jump_module_param = jump_module_param;
    }

    public String getJump_path() {
        return jump_path;
    }

    public void setJump_path(String jump_path) {
        this.jump_path = jump_path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }
}
