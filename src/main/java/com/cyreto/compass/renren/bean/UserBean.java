/*
 * Carries one user's profile as plain mutable state: every field is a String with exactly one
 * getter that returns it and one setter that overwrites it, and no method touches any field but
 * its own. Nothing is derived or checked. Fields that read alike are therefore independent, such
 * as is_vip and vip_end_time, pro_number and total_pro_number, or idcard, idcard_no and
 * frist_number, and setting one leaves the others unchanged. A field never set returns null. The
 * class adds only these accessors to what it inherits from BaseZnzBean.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * 用户Bean对象
 */
public class UserBean extends BaseZnzBean {
    /**
     * 用户最近时间登录获取的token
     */
    private String access_token;
    /**
     * 用户生日
     */
    private String birthday;
    /**
     * 用户创建时间
     */
    private String create_time;
    /**
     * 用户性别
     */
    private String sex;
    /**
     * 用户主键
     */
    private String user_id;
    /**
     * 用户头像path
     */
    private String head_img_path;
    /**
     * 用户余额
     */
    private String balance;
    /**
     * 用户学历
     */
    private String education;
    /**
     * 用户星座
     */
    private String constellation;
    /**
     * 用户名
     */
    private String username;
    /**
     * 用户手机号
     */
    private String phone;
    /**
     * 用户地区
     */
    private String area;
    /**
     * 用户省
     */
    private String province;
    /**
     * 用户市
     */
    private String city;
    /**
     * 用户VIP结束时间
     */
    private String vip_end_time;
    /**
     * 用户收益
     */
    private String pro_number;
    /**
     * 用户是否为VIP
     */
    private String is_vip;
    /**
     * 用户昵称
     */
    private String name;
    /**
     * 用户支付宝昵称
     */
    private String alipay_name;
    /**
     * 用户已绑定的支付宝账号
     */
    private String alipay_account;
    /**
     * 收益总额
     */
    private String total_pro_number;
    /**
     * 用户类型
     */
    private String type;
    /**
     * 用户邮箱
     */
    private String email;
    /**
     * 用户部分身份证号码（第一部分）
     */
    private String frist_number;
    /**
     * 用户注册时使用的邀请码
     */
    private String use_code;
    /**
     * 用户自己的邀请码
     */
    private String my_code;
    /**
     * 用户身份证号码
     */
    private String idcard;
    /**
     * 审核备注
     */
    private String sh_remark;
    /**
     * 用户绑定的商家名称
     */
    private String business_user_name;
    /**
     * 审核状态
     */
    private String sh_state;
    /**
     * 用户身份证信息id
     */
    private String user_idcard_id;
    /**
     * 身份证上面的姓名
     */
    private String idcard_name;
    /**
     * 身份证号码
     */
    private String idcard_no;
    /**
     * 商家ID
     */
    private String business_id;
    /**
     * 会员套餐类型
     */
    private String vip_type;
    /**
     * 平台类型标识
     */
    private String is_pt_type;
    /**
     * 会员开始时间
     */
    private String effective_time;
    /**
     * 置顶推广申请状态
     */
    private String zxtg_state;
    /**
     * 用户申请置顶推广的时间
     */
    private String zxtg_sq_time;
    /**
     * 用户置顶推广审核的时间
     */
    private String zxtg_sh_time;
    /**
     * 推广审核备注信息
     */
    private String zxtg_sh_remark;
    /**
     * 用户类别
     */
    private String user_type;


    /**
     * user_type and type are two separate fields. This getter reads only user_type, and getType
     * reads only type.
     */
    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * Stored apart from business_id, so setting the id does not fill in this name, and the name
     * may stay null while the id is set.
     */
    public String getBusiness_user_name() {
        return business_user_name;
    }

    public void setBusiness_user_name(String business_user_name) {
        this.business_user_name = business_user_name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIdcard_name() {
        return idcard_name;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public String getUser_idcard_id() {
        return user_idcard_id;
    }

    public void setUser_idcard_id(String user_idcard_id) {
        this.user_idcard_id = user_idcard_id;
    }

    /**
     * idcard_no, idcard and frist_number are three independent fields. When the card details
     * change, each one must be written, because no setter updates the others.
     */
    public String getIdcard_no() {
        return idcard_no;
    }

    public void setIdcard_no(String idcard_no) {
        this.idcard_no = idcard_no;
    }

    public String getFrist_number() {
        return frist_number;
    }

    public void setFrist_number(String frist_number) {
        this.frist_number = frist_number;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_pt_type() {
        return is_pt_type;
    }

    public void setIs_pt_type(String is_pt_type) {
        this.is_pt_type = is_pt_type;
    }

    public String getVip_type() {
        return vip_type;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    /**
     * Returns the account text as last set. alipay_name is a separate field and may be null while
     * this is filled, or the reverse.
     */
    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    /**
     * Promotion state, with the application time, review time and review remark in the next three
     * getter and setter pairs. None of these setters updates another, so recording a review means
     * calling each one that applies.
     */
    public String getZxtg_state() {
        return zxtg_state;
    }

    public void setZxtg_state(String zxtg_state) {
        this.zxtg_state = zxtg_state;
    }

    public String getZxtg_sq_time() {
        return zxtg_sq_time;
    }

    public void setZxtg_sq_time(String zxtg_sq_time) {
        this.zxtg_sq_time = zxtg_sq_time;
    }

    public String getZxtg_sh_time() {
        return zxtg_sh_time;
    }

    public void setZxtg_sh_time(String zxtg_sh_time) {
        this.zxtg_sh_time = zxtg_sh_time;
    }

    public String getZxtg_sh_remark() {
        return zxtg_sh_remark;
    }

    public void setZxtg_sh_remark(String zxtg_sh_remark) {
        this.zxtg_sh_remark = zxtg_sh_remark;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getMy_code() {
        return my_code;
    }

    public void setMy_code(String my_code) {
        this.my_code = my_code;
    }

    /**
     * effective_time and vip_end_time are text. compareTo orders them character by character,
     * which matches time order only for a fixed-width layout; for example, "9".compareTo("10") is
     * positive.
     */
    public String getEffective_time() {
        return effective_time;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    /**
     * Reads the head_path field declared just below these accessors, which Java allows because a
     * method may use a field declared later in the class. It is separate from head_img_path, and
     * each getter returns only what its own setter stored.
     */
    public String getHead_path() {
        return head_path;
    }

    public void setHead_path(String head_path) {
        this.head_path = head_path;
    }

    /**
     * 用户头像path
     */
    private String head_path;

    public String getSh_state() {
        return sh_state;
    }

    public void setSh_state(String sh_state) {
        this.sh_state = sh_state;
    }

    public String getSh_remark() {
        return sh_remark;
    }

    public void setSh_remark(String sh_remark) {
        this.sh_remark = sh_remark;
    }

    public String getUse_code() {
        return use_code;
    }

    public void setUse_code(String use_code) {
        this.use_code = use_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * total_pro_number is not computed from pro_number; it holds whatever was last set. Adding the
     * two with + would join text, e.g. "10" + "5" gives "105", so parse them first.
     */
    public String getTotal_pro_number() {
        return total_pro_number;
    }

    public void setTotal_pro_number(String total_pro_number) {
        this.total_pro_number = total_pro_number;
    }

    public String getHead_img_path() {
        return head_img_path;
    }

    public void setHead_img_path(String head_img_path) {
        this.head_img_path = head_img_path;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    /**
     * Returned as text, not a boolean. Compare it with equals, because == on two String objects
     * compares references and can be false for equal text.
     */
    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Balance is text, so parse it before any arithmetic or numeric comparison. Null comes back
     * when it was never set.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * name and username are separate fields. This getter never falls back to username when name is
     * null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPro_number() {
        return pro_number;
    }

    public void setPro_number(String pro_number) {
        this.pro_number = pro_number;
    }

    /**
     * Stored exactly as given, with no format check, so null or an empty string comes back
     * unchanged.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
