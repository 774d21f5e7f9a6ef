/*
 * A node of the province, city and district tree; the same type nests through nodes, so going one
 * level down means reading getNodes() of the chosen node. code identifies the node and name is its
 * label.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

/**
 * 省市区，三级树
 */
public class NodesBean extends BaseZnzBean {
    private String code;//编码
    private String name;//名称
    private List<NodesBean> nodes;//下级

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NodesBean> getNodes() {
        return nodes;
    }

    public void setNodes(List<NodesBean> nodes) {
        this.nodes = nodes;
    }
}
