/*
 * One dictionary entry with loosely typed string fields; which of them are filled depends on the
 * dictionary type requested. The same bean also carries merchant categories through classify_id
 * and classify_name, so a list of DictBean may use either the id/name pair or the classify pair.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * 字典项，也用作商家分类
 */
public class DictBean extends BaseZnzBean {
    private String id;
    private String name;
    private String value;
    /**
     * ProtocolCommonAct loads this field of the first entry into a web view as HTML.
     */
    private String content;
    private String depict;//描述
    private String classify_id;//分类编号
    private String classify_name;//分类名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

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
}
