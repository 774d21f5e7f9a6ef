/*
 * Describes one product entry as text fields plus nested lists, and it is reused in several roles.
 * CartBean lists it as a cart line with shopping_car_id and the buy* fields, and OrderBean lists
 * it as an order line with num, t_num and t_total_pay_price. Four lists attach related data:
 * sku_attribute_list of AttrChildBean, banner_list of BannerBean, pt_user_list of UserBean and
 * pt_group_list of PingTuanBean. Only enable and isManage are booleans, and every other non-list
 * field is a String that is null until set. No method computes, validates or copies anything.
 */
package com.cyreto.compass.renren.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

/**
 * 商品
 */
public class ProductBean extends BaseZnzBean {
    private String sku_name;//商品名称
    private String sku_id;//商品id
    private String sold;//商品销量
    /**
     * market_price, buy_price, yk_price, vip_price, pt_price and unit_price are separate price
     * Strings. The bean does not choose among them or keep them consistent, so the caller selects
     * whichever applies and parses it before arithmetic.
     */
    private String market_price;//原价
    private String buy_price;//购买价
    /**
     * is_yk, is_pt, is_pt_type, is_free_shipping, is_td, is_ht and is_heavy_goods are String
     * flags, not booleans. An unset flag reads as null rather than false, so checks must compare
     * with equals against the expected value and treat null explicitly.
     */
    private String is_yk;//是否严控
    private String yk_price;//严控价格
    private String vip_price;//会员价
    /**
     * stock and sold are counts stored as text. Compare them numerically only after parsing, since
     * as Strings "10" sorts before "9".
     */
    private String stock;//库存
    private String sku_code;//商品编码
    private String introduction;//介绍
    private String img_path;//主图
    /**
     * att_title and gg_info are plain Strings that are not built from sku_attribute_list. Changing
     * one does not update the others.
     */
    private String att_title;//规格描述
    private String sku_type;
    /**
     * No ordering between start_time and end_time, or between pt_start_time and pt_end_time, is
     * enforced. Both pairs are stored exactly as set, and either value may be null.
     */
    private String start_time;//活动开始时间
    private String end_time;//活动结束时间
    private String dh_code;
    /**
     * attribute_value_ids is a single String, not a list. If it holds several ids, splitting them
     * is left to the caller.
     */
    private String attribute_value_ids;//属性编号
    private String is_pt;//是否拼团
    private String pt_price;//拼团单价
    private String pt_ct_rs;
    private String num;//数量
    /**
     * buyTotalPrice, buyNum, buyFee and buyRemark share names with fields on CartBean but are
     * separate fields. Updating one bean does not update the other, and buyTotalPrice is not
     * recalculated from buyNum or any price.
     */
    private String buyTotalPrice;
    private String buyNum;
    private String buyFee;
    private String buyRemark;
    /**
     * is_free_shipping does not clear or override freight_price, and both are stored as given. The
     * caller decides which one governs.
     */
    private String is_free_shipping;//是否免邮
    private String freight_price;//运费
    private String unit_price;//单价
    private String busineee_tel;
    private String shopping_car_id;//购物车编号
    private String is_pt_type;//是否拼团订单
    private String tg_group_id;//拼团编号
    /**
     * tg_order_num and pt_user_count are stored values and are not derived from the size of
     * pt_user_list. They can disagree with the list if they are set separately.
     */
    private String tg_order_num;//拼团人数
    private String business_name;
    private String business_id;
    private String head_path;
    private String state;
    private String pt_start_time;//拼团开始时间
    private String pt_end_time;//拼团结束时间
    private String gg_info;//规格信息
    private String is_td;
    private String is_ht;
    private String pt_user_count;//参团人数
    private String user_idcard_id;
    private String t_num;
    private String t_total_pay_price;
    /**
     * All four lists are held by reference: each setter keeps the caller's list and each getter
     * returns that same object. Changes made through either side affect this bean, and each list
     * is null until set.
     */
    private List<AttrChildBean> sku_attribute_list;//规格
    private List<BannerBean> banner_list;//轮播图
    private List<UserBean> pt_user_list;//参团用户
    private List<PingTuanBean> pt_group_list;//拼团列表
    /**
     * img_path, list_img_path and banner_list are set independently. None of them falls back to
     * another when it is null.
     */
    private String list_img_path;
    /**
     * enable and isManage are primitive booleans, so they default to false rather than null and
     * need no null check.
     */
    private boolean enable;
    /**
     * Because the field is named isManage, its accessors are isManage() and setManage(boolean).
     * JavaBeans introspection therefore reports a property called manage, not isManage.
     */
    private boolean isManage;


    public String getList_img_path() {
        return list_img_path;
    }

    public void setList_img_path(String list_img_path) {
        this.list_img_path = list_img_path;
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

    public String getIs_td() {
        return is_td;
    }

    public void setIs_td(String is_td) {
        this.is_td = is_td;
    }

    public String getUser_idcard_id() {
        return user_idcard_id;
    }

    public void setUser_idcard_id(String user_idcard_id) {
        this.user_idcard_id = user_idcard_id;
    }

    public String getIs_ht() {
        return is_ht;
    }

    public void setIs_ht(String is_ht) {
        this.is_ht = is_ht;
    }

    public boolean isManage() {
        return isManage;
    }

    public void setManage(boolean manage) {
        // No this. prefix is needed because the parameter is named manage while the field is
        // isManage, so the two names cannot shadow each other.
        isManage = manage;
    }

    public String getTg_order_num() {
        return tg_order_num;
    }

    public void setTg_order_num(String tg_order_num) {
        this.tg_order_num = tg_order_num;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getAttribute_value_ids() {
        return attribute_value_ids;
    }

    public void setAttribute_value_ids(String attribute_value_ids) {
        this.attribute_value_ids = attribute_value_ids;
    }

    public String getDh_code() {
        return dh_code;
    }

    public void setDh_code(String dh_code) {
        this.dh_code = dh_code;
    }

    public String getShopping_car_id() {
        return shopping_car_id;
    }

    public void setShopping_car_id(String shopping_car_id) {
        this.shopping_car_id = shopping_car_id;
    }

    public String getPt_price() {
        return pt_price;
    }

    public void setPt_price(String pt_price) {
        this.pt_price = pt_price;
    }

    public String getPt_ct_rs() {
        return pt_ct_rs;
    }

    public void setPt_ct_rs(String pt_ct_rs) {
        this.pt_ct_rs = pt_ct_rs;
    }

    public String getPt_start_time() {
        return pt_start_time;
    }

    public void setPt_start_time(String pt_start_time) {
        this.pt_start_time = pt_start_time;
    }

    public String getPt_end_time() {
        return pt_end_time;
    }

    public void setPt_end_time(String pt_end_time) {
        this.pt_end_time = pt_end_time;
    }

    public String getBusineee_tel() {
        return busineee_tel;
    }

    public void setBusineee_tel(String busineee_tel) {
        this.busineee_tel = busineee_tel;
    }

    public String getTg_group_id() {
        return tg_group_id;
    }

    public void setTg_group_id(String tg_group_id) {
        this.tg_group_id = tg_group_id;
    }

    public String getIs_pt_type() {
        return is_pt_type;
    }

    public void setIs_pt_type(String is_pt_type) {
        this.is_pt_type = is_pt_type;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getPt_user_count() {
        return pt_user_count;
    }

    public void setPt_user_count(String pt_user_count) {
        this.pt_user_count = pt_user_count;
    }

    public List<UserBean> getPt_user_list() {
        return pt_user_list;
    }

    public void setPt_user_list(List<UserBean> pt_user_list) {
        this.pt_user_list = pt_user_list;
    }

    public List<PingTuanBean> getPt_group_list() {
        return pt_group_list;
    }

    public void setPt_group_list(List<PingTuanBean> pt_group_list) {
        this.pt_group_list = pt_group_list;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBuyTotalPrice() {
        return buyTotalPrice;
    }

    public void setBuyTotalPrice(String buyTotalPrice) {
        this.buyTotalPrice = buyTotalPrice;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getBuyFee() {
        return buyFee;
    }

    public void setBuyFee(String buyFee) {
        this.buyFee = buyFee;
    }

    public String getBuyRemark() {
        return buyRemark;
    }

    public void setBuyRemark(String buyRemark) {
        this.buyRemark = buyRemark;
    }

    public String getIs_free_shipping() {
        return is_free_shipping;
    }

    public void setIs_free_shipping(String is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public List<AttrChildBean> getSku_attribute_list() {
        return sku_attribute_list;
    }

    public void setSku_attribute_list(List<AttrChildBean> sku_attribute_list) {
        this.sku_attribute_list = sku_attribute_list;
    }

    public String getIs_pt() {
        return is_pt;
    }

    public void setIs_pt(String is_pt) {
        this.is_pt = is_pt;
    }

    public String getYk_price() {
        return yk_price;
    }

    public void setYk_price(String yk_price) {
        this.yk_price = yk_price;
    }

    public String getGg_info() {
        return gg_info;
    }

    public void setGg_info(String gg_info) {
        this.gg_info = gg_info;
    }

    public String getHead_path() {
        return head_path;
    }

    public void setHead_path(String head_path) {
        this.head_path = head_path;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerBean> banner_list) {
        this.banner_list = banner_list;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public String getAtt_title() {
        return att_title;
    }

    public void setAtt_title(String att_title) {
        this.att_title = att_title;
    }

    public String getSku_type() {
        return sku_type;
    }

    public void setSku_type(String sku_type) {
        this.sku_type = sku_type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getIs_yk() {
        return is_yk;
    }

    public void setIs_yk(String is_yk) {
        this.is_yk = is_yk;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * is_heavy_goods is declared after the other accessors, and its position has no effect. Like
     * the other is_ flags, it is a String that stays null until set.
     */
    private String is_heavy_goods;//是否大件

    public String getIs_heavy_goods() {
        return is_heavy_goods;
    }

    public void setIs_heavy_goods(String is_heavy_goods) {
        this.is_heavy_goods = is_heavy_goods;
    }
}
