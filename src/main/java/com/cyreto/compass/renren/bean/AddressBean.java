/*
 * Holds one delivery address as plain properties: an id, the receiver's name and phone, the
 * province, city and area, the street address, and the default flag. The accessors keep the
 * fields' underscores, as in getAddress_id, so the property names match the field names exactly.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * 收货地址。def为"1"时是默认地址，"2"不是
 */
public class AddressBean extends BaseZnzBean {
    private String address_id;//地址编号
    private String name;//收货人
    private String phone;//电话
    private String province;//省
    private String city;//市
    private String area;//区
    private String address;//详细地址
    /**
     * def is kept as a string, not a boolean. Test it with "1".equals(def), so a missing flag
     * (null) counts as not default.
     */
    private String def;//是否默认

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDef() {
        return def;
    }

    public void setDef(String def) {
        this.def = def;
    }
}
