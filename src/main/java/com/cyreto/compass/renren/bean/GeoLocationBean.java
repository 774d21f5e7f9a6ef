/*
 * Models a place lookup with one self-referencing type: the response object supplies pois, and
 * each element is again a GeoLocationBean of which only address is needed.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

/**
 * 地点查询的返回：pois是地点列表，每个地点有address
 */
public class GeoLocationBean extends BaseZnzBean {
    private String address;//地址
    /**
     * Left null if never set, which is the Java default for this field.
     */
    private List<GeoLocationBean> pois;//地点

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<GeoLocationBean> getPois() {
        return pois;
    }

    public void setPois(List<GeoLocationBean> pois) {
        this.pois = pois;
    }
}
