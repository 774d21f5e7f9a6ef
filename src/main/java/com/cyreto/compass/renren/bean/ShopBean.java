/*
 * Carries one merchant's data as plain mutable state: every field below has exactly one getter
 * that returns it and one setter that overwrites it, and no method reads or changes any field but
 * its own. Values pass through untouched, so a null or empty string given to a setter is what the
 * next get returns, and a field never set returns null. All fields are String except picture_list,
 * so any numeric or time use needs an explicit conversion by the caller. The class adds only these
 * accessors to what it inherits from BaseZnzBean.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

/**
 * 商家Bean对象
 */

public class ShopBean extends BaseZnzBean {
    /**
     * 商家联系人
     */
    private String contacts;
    /**
     * 商家主键
     */
    private String business_id;
    /**
     * 商家姓名
     */
    private String name;
    /**
     * 商家电话
     */
    private String phone;
    /**
     * 商家审核状态
     */
    private String sh_state;
    /**
     * 商家固定电话
     */
    private String busineee_tel;
    /**
     * 商家详细地址
     */
    private String address;
    /**
     * 商家token
     */
    private String access_token;
    /**
     * 商家名称
     */
    private String business_name;
    /**
     * 经营执照号
     */
    private String business_license_no;
    /**
     * 营业执照文件地址
     */
    private String business_license_path;
    /**
     * 登陆密码
     */
    private String password;
    /**
     * 商家分类id
     */
    private String classification_id;
    /**
     * 商家头像地址
     */
    private String head_path;
    /**
     * 审核时的备注
     */
    private String sh_remark;
    /**
     * 状态
     */
    private String state;
    /**
     * 商家折扣值
     */
    private String value;
    /**
     * 创建时间
     */
    private String create_time;
    /**
     * 图片信息
     */
    private List<BannerBean> picture_list;
    /**
     * 推荐使用该商家的用户主键
     */
    private String tj_user_id;
    /**
     * 门牌号
     */
    private String house_number;
    /**
     * 折扣ID
     */
    private String discount_id;
    /**
     * 折扣名称
     */
    private String discount_name;
    /**
     * 分类名称
     */
    private String classify_name;
    /**
     * 最后修改时间
     */
    private String update_time;
    /**
     * 生效时间
     */
    private String effective_time;
    /**
     * 描述
     */
    private String description;
    /**
     * 图片
     */
    private String img_path;
    /**
     * 是否热门
     */
    private String is_hot;
    /**
     * 热门时间
     */
    private String hot_time;
    /**
     * 活动信息ID
     */
    private String business_activity_id;
    /**
     * 活动信息名称
     */
    private String activity_name;
    /**
     * 是否删除
     */
    private String is_delete;
    /**
     * 钱
     */
    private String money;
    /**
     * 招聘信息ID
     */
    private String recruit_id;
    /**
     * 招聘信息名称
     */
    private String recruit_name;
    /**
     * 工资
     */
    private String wages;
    /**
     * 置顶推广状态
     */
    private String zxtg_state;

    /**
     * Returns the promotion state as last set. ShopBean holds just this one field for promotion,
     * while UserBean keeps its application time, review time and remark in further fields.
     */
    public String getZxtg_state() {
        return zxtg_state;
    }

    public void setZxtg_state(String zxtg_state) {
        this.zxtg_state = zxtg_state;
    }

    /**
     * Returns the same List object last passed to setPicture_list, not a copy. Adding to or
     * clearing the returned list therefore changes what this bean holds. Before any set it returns
     * null, and an empty list stays empty.
     */
    public List<BannerBean> getPicture_list() {
        return picture_list;
    }

    /**
     * Keeps the caller's list reference itself. If the caller later edits that list, the bean sees
     * the change, so pass a separate list when the bean's pictures must stay fixed.
     */
    public void setPicture_list(List<BannerBean> picture_list) {
        this.picture_list = picture_list;
    }

    public String getHouse_number() {
        return house_number;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    /**
     * The discount name is kept apart from discount_id. Setting either one leaves the other
     * unchanged, so a caller that switches the discount must set both to keep them matching.
     */
    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    /**
     * Like the discount pair, classify_name is independent of classification_id, and neither
     * setter fills in the other.
     */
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

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getBusiness_activity_id() {
        return business_activity_id;
    }

    public void setBusiness_activity_id(String business_activity_id) {
        this.business_activity_id = business_activity_id;
    }

    /**
     * Returned as text, not a boolean. Test it with equals against the expected value, because ==
     * between two String objects compares references and can be false for equal text.
     */
    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    /**
     * money, value and wages are all held as text. Joining two of them with + concatenates instead
     * of adding, e.g. "12" + "3" gives "123", so parse them to numbers before any arithmetic.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRecruit_id() {
        return recruit_id;
    }

    public void setRecruit_id(String recruit_id) {
        this.recruit_id = recruit_id;
    }

    public String getWages() {
        return wages;
    }

    public void setWages(String wages) {
        this.wages = wages;
    }

    public String getRecruit_name() {
        return recruit_name;
    }

    public void setRecruit_name(String recruit_name) {
        this.recruit_name = recruit_name;
    }

    public String getEffective_time() {
        return effective_time;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHot_time() {
        return hot_time;
    }

    public void setHot_time(String hot_time) {
        this.hot_time = hot_time;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the password text exactly as given, with no transformation, and getPassword hands
     * back that same string.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getBusiness_license_no() {
        return business_license_no;
    }

    public void setBusiness_license_no(String business_license_no) {
        this.business_license_no = business_license_no;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getHead_path() {
        return head_path;
    }

    public void setHead_path(String head_path) {
        this.head_path = head_path;
    }

    public String getSh_remark() {
        return sh_remark;
    }

    public void setSh_remark(String sh_remark) {
        this.sh_remark = sh_remark;
    }

    public String getClassification_id() {
        return classification_id;
    }

    public void setClassification_id(String classification_id) {
        this.classification_id = classification_id;
    }

    public String getState() {
        return state;
    }

    /**
     * state and sh_state are separate fields with separate setters. Changing one leaves the other
     * as it was.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Landline number, kept apart from phone. Each has its own getter and setter, and neither
     * falls back to the other when null.
     */
    public String getBusineee_tel() {
        return busineee_tel;
    }

    public void setBusineee_tel(String busineee_tel) {
        this.busineee_tel = busineee_tel;
    }

    public String getBusiness_license_path() {
        return business_license_path;
    }

    public void setBusiness_license_path(String business_license_path) {
        this.business_license_path = business_license_path;
    }

    public String getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(String discount_id) {
        this.discount_id = discount_id;
    }

    public String getTj_user_id() {
        return tj_user_id;
    }

    public void setTj_user_id(String tj_user_id) {
        this.tj_user_id = tj_user_id;
    }

    /**
     * business_name and name are distinct fields: this getter reads the first, getName reads the
     * second, and setting one does not fill in the other.
     */
    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Times such as create_time, update_time and effective_time are text, so compareTo orders them
     * character by character. That matches time order only when every value uses the same
     * fixed-width layout; for example, "9".compareTo("10") is positive.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns the token last stored by setAccess_token, or null if none has been set. The bean
     * holds no expiry or refresh logic of its own.
     */
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getSh_state() {
        return sh_state;
    }

    public void setSh_state(String sh_state) {
        this.sh_state = sh_state;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Overwrites only phone; contacts, name and busineee_tel keep their own values.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Key of the merchant. UserBean also has a business_id field, but the two beans share nothing,
     * so setting one does not update the other.
     */
    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getContacts() {
        return contacts;
    }

    /**
     * Last of the setters, and like the rest it replaces the field with whatever is passed, null
     * included.
     */
    public void setContacts(String contacts) {
        this.contacts = contacts;
    }
}
