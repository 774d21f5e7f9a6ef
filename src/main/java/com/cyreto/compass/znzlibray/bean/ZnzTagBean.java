/*
 * A tag with display text, its id, and an enable flag, inheriting the checked flag and
 * Serializable from BaseZnzBean.
 */
package com.cyreto.compass.znzlibray.bean;

/**
 * 标签:显示文字、标签id、是否可选
 */
public class ZnzTagBean extends BaseZnzBean {
    private String keyword;
    private String keywordId;
    /**
     * True by default, so a tag is usable unless something turns it off.
     */
    private boolean enable = true;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeywordId() {
        return keywordId;
    }

    public void setKeywordId(String keywordId) {
        this.keywordId = keywordId;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
