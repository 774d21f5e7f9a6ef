/*
 * Carries one order record as Strings: codes and ids, several state fields, prices, time strings
 * such as create_time, pay_time, last_pay_time and refund_time, identity-card and add_* address
 * details, express data and tg_group references. Two lists nest other records:
 * express_order_detail_list holds further OrderBean instances and sku_order_detail_list holds
 * ProductBean items, so one order can be walked down to its products. No method computes or checks
 * anything, and each accessor reads or writes one field. Every field stays null until its setter
 * is called.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

public class OrderBean extends BaseZnzBean {
    private String sku_name;
    private String img_path;
    private String user_id;
    /**
     * The bean does not check that parent_order_code matches any other record's order_code. Any
     * relation between two orders exists only through equal string values, so matching them needs
     * equals, not ==.
     */
    private String order_code;//订单编号
    /**
     * The state fields (business_state, order_state, order_type, zxtg_state, pay_state, sh_state,
     * tg_group_state) are free-form Strings with no enum or range enforced. Any value a caller
     * sets is stored, and a test against a known state must use equals, since == compares
     * references.
     */
    private String business_state;//营业状态
    private String order_state;//订单状态
    private String order_type;//订单类型
    private String zxtg_state;
    private String pay_state;//付款状态
    private String remark;//订单备注
    /**
     * is_pt_type, is_ht and is_td are String flags, not booleans. An unset flag reads as null
     * rather than false, so a check must compare against the expected string and handle null on
     * its own.
     */
    private String is_pt_type;//是否拼团订单
    private String sh_state;
    private String tg_group_state;//拼团状态
    private String is_ht;
    /**
     * freight_price, pay_price, sku_price and t_total_pay_price are amounts kept as text and are
     * not summed or cross-checked here. Parse them before arithmetic or comparison, since as
     * Strings "10.00" sorts before "9.00".
     */
    private String freight_price;//运费
    private String head_path;//头像
    private String pay_type;//支付类型
    private String pay_price;//支付金额
    private String pay_time;//支付时间
    private String business_name;//商家名称
    private String business_id;//商家id
    /**
     * The time fields are stored as given, with no format or time zone imposed. Code that orders
     * or compares them must parse each one first, and null means the value was never set.
     */
    private String create_time;
    private String sku_price;//商品单价
    private String sq_refund_time;//申请退款时间
    private String refund_time;//退款时间
    private String fh_time;//发货时间
    private String sh_time;//收货时间
    private String is_td;
    /**
     * idcard_name and idcard_no are kept exactly as set. Nothing in this class masks, formats or
     * clears them.
     */
    private String idcard_name;//身份证姓名
    private String idcard_no;//身份证号
    private String express_no;//物流单号
    private String express_org;//物流公司
    private String tg_group_id;//拼团编号
    private String sku_id;//商品id
    /**
     * num and t_num are separate fields. Neither is derived from the other or from the size or
     * contents of sku_order_detail_list.
     */
    private String num;//数量
    private String parent_order_code;//父类订单编号
    private String sku_order_id;//子订单id
    private String t_total_pay_price;//总金额
    private String t_num;//数量
    /**
     * express_order_detail_list nests OrderBean inside OrderBean, so the structure has no fixed
     * depth. A recursive walk must treat a null list as a leaf.
     */
    private List<OrderBean> express_order_detail_list;//物流信息
    private List<ProductBean> sku_order_detail_list;

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public List<OrderBean> getExpress_order_detail_list() {
        return express_order_detail_list;
    }

    /**
     * Keeps the caller's list object itself, and the getter returns that same object. Later
     * changes to the list show through this bean.
     */
    public void setExpress_order_detail_list(List<OrderBean> express_order_detail_list) {
        this.express_order_detail_list = express_order_detail_list;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getT_total_pay_price() {
        return t_total_pay_price;
    }

    public void setT_total_pay_price(String t_total_pay_price) {
        this.t_total_pay_price = t_total_pay_price;
    }

    public String getT_num() {
        return t_num;
    }

    public void setT_num(String t_num) {
        this.t_num = t_num;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getIdcard_name() {
        return idcard_name;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public void setIdcard_no(String idcard_no) {
        this.idcard_no = idcard_no;
    }

    public String getIs_ht() {
        return is_ht;
    }

    public void setIs_ht(String is_ht) {
        this.is_ht = is_ht;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * last_pay_time is declared further down the class. Java lets these accessors refer to it
     * before its declaration, so moving the field has no effect on them.
     */
    public String getLast_pay_time() {
        return last_pay_time;
    }

    public void setLast_pay_time(String last_pay_time) {
        this.last_pay_time = last_pay_time;
    }

    /**
     * The delivery address is kept as separate Strings, and no method joins them. A display line
     * must be built by the caller from add_province, add_city, add_area and add_address, with
     * add_name and add_phone alongside.
     */
    private String add_name;
    private String add_province;
    private String add_city;
    private String add_area;
    private String add_phone;
    private String add_address;

    public String getAdd_name() {
        return add_name;
    }

    public void setAdd_name(String add_name) {
        this.add_name = add_name;
    }

    public String getAdd_province() {
        return add_province;
    }

    public void setAdd_province(String add_province) {
        this.add_province = add_province;
    }

    public String getAdd_city() {
        return add_city;
    }

    public void setAdd_city(String add_city) {
        this.add_city = add_city;
    }

    public String getAdd_area() {
        return add_area;
    }

    public void setAdd_area(String add_area) {
        this.add_area = add_area;
    }

    public String getAdd_phone() {
        return add_phone;
    }

    public void setAdd_phone(String add_phone) {
        this.add_phone = add_phone;
    }

    public String getAdd_address() {
        return add_address;
    }

    public void setAdd_address(String add_address) {
        this.add_address = add_address;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getFh_time() {
        return fh_time;
    }

    public void setFh_time(String fh_time) {
        this.fh_time = fh_time;
    }

    public String getSh_time() {
        return sh_time;
    }

    public void setSh_time(String sh_time) {
        this.sh_time = sh_time;
    }

    public String getSku_order_id() {
        return sku_order_id;
    }

    public void setSku_order_id(String sku_order_id) {
        this.sku_order_id = sku_order_id;
    }

    public String getPay_state() {
        return pay_state;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIs_pt_type() {
        return is_pt_type;
    }

    public void setIs_pt_type(String is_pt_type) {
        this.is_pt_type = is_pt_type;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getTg_group_state() {
        return tg_group_state;
    }

    public void setTg_group_state(String tg_group_state) {
        this.tg_group_state = tg_group_state;
    }

    public String getHead_path() {
        return head_path;
    }

    public void setHead_path(String head_path) {
        this.head_path = head_path;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTg_group_id() {
        return tg_group_id;
    }

    public void setTg_group_id(String tg_group_id) {
        this.tg_group_id = tg_group_id;
    }

    public String getZxtg_state() {
        return zxtg_state;
    }

    public void setZxtg_state(String zxtg_state) {
        this.zxtg_state = zxtg_state;
    }

    public String getExpress_org() {
        return express_org;
    }

    public void setExpress_org(String express_org) {
        this.express_org = express_org;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getSh_state() {
        return sh_state;
    }

    public void setSh_state(String sh_state) {
        this.sh_state = sh_state;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public String getParent_order_code() {
        return parent_order_code;
    }

    public void setParent_order_code(String parent_order_code) {
        this.parent_order_code = parent_order_code;
    }

    public String getSku_price() {
        return sku_price;
    }

    public void setSku_price(String sku_price) {
        this.sku_price = sku_price;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getBusiness_state() {
        return business_state;
    }

    public void setBusiness_state(String business_state) {
        this.business_state = business_state;
    }

    public String getIs_td() {
        return is_td;
    }

    public void setIs_td(String is_td) {
        this.is_td = is_td;
    }

    public String getSq_refund_time() {
        return sq_refund_time;
    }

    public void setSq_refund_time(String sq_refund_time) {
        this.sq_refund_time = sq_refund_time;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public List<ProductBean> getSku_order_detail_list() {
        return sku_order_detail_list;
    }

    /**
     * Stores the given ProductBean list by reference, as the express list does. Items added to it
     * afterwards appear in this order without another call.
     */
    public void setSku_order_detail_list(List<ProductBean> sku_order_detail_list) {
        this.sku_order_detail_list = sku_order_detail_list;
    }

    private String last_pay_time;

    /**
     * yn_num is a count held as text. Parse it before comparing it with zero or decrementing it.
     */
    private String yn_num;//可核销次数
    private String date_time;
    /**
     * tg_sign_start_date and tg_sign_end_date are independent Strings. The bean does not check
     * that the start comes before the end, or that either one is present.
     */
    private String tg_sign_start_date;
    private String tg_sign_end_date;

    public String getYn_num() {
        return yn_num;
    }

    public void setYn_num(String yn_num) {
        this.yn_num = yn_num;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getTg_sign_start_date() {
        return tg_sign_start_date;
    }

    public void setTg_sign_start_date(String tg_sign_start_date) {
        this.tg_sign_start_date = tg_sign_start_date;
    }

    public String getTg_sign_end_date() {
        return tg_sign_end_date;
    }

    public void setTg_sign_end_date(String tg_sign_end_date) {
        this.tg_sign_end_date = tg_sign_end_date;
    }
}
