/*
 * Serializable base for data beans that adds a checked flag, false by default, for selectable
 * lists.
 */
package com.cyreto.compass.znzlibray.bean;

import java.io.Serializable;

/**
 * 实体基类,可序列化,带选中状态
 */
public class BaseZnzBean implements Serializable {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
