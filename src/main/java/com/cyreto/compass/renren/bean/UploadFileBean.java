/*
 * Wraps the single path returned for an uploaded image, so a list of them serializes as objects
 * that each have one path key.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * 上传后的图片地址，提交时序列化为{"path":...}
 */
public class UploadFileBean extends BaseZnzBean {
    private String path;//图片地址

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
