package com.cyreto.compass.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.cyreto.compass.server.StubServer.fail;

/**
 * Part of the backend stand-in (see StubServer): orders (created from stored prices with freight, stock
 * reserved, one per business, order_state 1 until paid), their state changes, refunds, logistics, the
 * shop's verification of virtual orders, registration gifts, VIP orders and the pay parameters. Nothing
 * here marks an order paid: no app call does (only test code, standing in for the payment provider).
 */
class OrderApi {
    static void register(StubServer s) {
        Store st = s.store();

        s.on("skuOrder/saveOrder", r -> {
            JSONObject u = r.user();
            JSONObject addr = AccountApi.owned(st, "addresses", "address_id", r.s("address_id"), u, "请选择收货地址");
            JSONArray items = JSON.parseArray(r.need("goods_order_detail_list", "请选择商品"));
            JSONObject remarks = r.has("remarks_map") ? JSON.parseObject(r.s("remarks_map")) : new JSONObject();
            Map<String, List<Object[]>> byShop = new LinkedHashMap<>();
            for (Object i : items) {
                JSONObject item = (JSONObject) i;
                JSONObject p = st.sku(item.getString("sku_id"));
                int num = item.getIntValue("num");
                check(st, u, p, num);
                if (GoodsApi.isVirtual(p)) {
                    throw fail("虚拟商品请单独购买");
                }
                JSONObject card = "2".equals(p.getString("is_ht")) ? idcard(st, u, item.getString("user_idcard_id")) : null;
                byShop.computeIfAbsent(p.getString("business_id"), k -> new ArrayList<>()).add(new Object[]{p, num, card});
            }
            if (byShop.isEmpty()) {
                throw fail("请选择商品");
            }
            String parent = st.newCode();
            for (Map.Entry<String, List<Object[]>> e : byShop.entrySet()) {
                JSONObject o = newOrder(st, u, e.getKey(), "1", parent, addr, remarks.getString(e.getKey()));
                for (Object[] line : e.getValue()) {
                    addLine(st, o, (JSONObject) line[0], (Integer) line[1], price((JSONObject) line[0]), (JSONObject) line[2]);
                }
            }
            if (r.has("shopping_car_ids")) {
                List<String> ids = Arrays.asList(r.s("shopping_car_ids").split(","));
                st.t("carts").removeIf(c -> c.getString("user_id").equals(u.getString("user_id")) && ids.contains(c.getString("shopping_car_id")));
            }
            return parent;
        });
        s.on("skuOrder/savePtOrder", r -> {
            JSONObject u = r.user();
            JSONObject p = st.sku(r.s("sku_id"));
            check(st, u, p, 1);
            if (!"2".equals(p.getString("is_pt")) || Store.millis(p.getString("pt_end_time") + " 23:59:59") < System.currentTimeMillis()) {
                throw fail("该商品不在拼团中");
            }
            JSONObject addr = AccountApi.owned(st, "addresses", "address_id", r.s("address_id"), u, "请选择收货地址");
            String type = r.s("is_pt_type").equals("2") ? "2" : "1";
            String groupId = "";
            if (type.equals("2")) {
                JSONObject g = st.row("groups", "tg_group_id", r.s("tg_group_id"));
                if (g == null || !g.getString("tg_group_sku_id").equals(p.getString("sku_id"))) {
                    throw fail("拼团不存在");
                }
                if (!g.getString("tg_group_state").equals("1") || Store.millis(g.getString("tg_group_end_time")) < System.currentTimeMillis()) {
                    throw fail("该拼团已结束");
                }
                if (g.getIntValue("tg_group_pt_rs") >= g.getIntValue("tg_group_ct_rs")) {
                    throw fail("该拼团人数已满");
                }
                for (Object m : g.getJSONArray("_members")) {
                    if (((JSONObject) m).getString("user_id").equals(u.getString("user_id"))) {
                        throw fail("您已参加该拼团");
                    }
                }
                groupId = g.getString("tg_group_id");
            }
            JSONObject card = "2".equals(p.getString("is_ht")) ? idcard(st, u, r.s("user_idcard_id")) : null;
            JSONObject o = newOrder(st, u, p.getString("business_id"), "4", null, addr, r.s("remark"));
            o.put("tg_group_state", "0");
            o.put("tg_group_id", groupId);
            o.put("is_pt_type", type);
            addLine(st, o, p, 1, Store.num(p.getString("pt_price")), card);
            return o.getString("order_code");
        });
        s.on("skuOrder/saveXnOrder", r -> {
            JSONObject u = r.user();
            JSONObject p = st.sku(r.s("sku_id"));
            int num = r.i("num", 1);
            check(st, u, p, num);
            if (!GoodsApi.isVirtual(p)) {
                throw fail("该商品不是虚拟商品");
            }
            JSONObject o = newOrder(st, u, p.getString("business_id"), p.getString("sku_type"), null, null, r.s("remark"));
            addLine(st, o, p, num, price(p), null);
            return o.getString("order_code");
        });
        s.on("skuOrder/saveLbOrder", r -> {
            JSONObject u = r.user();
            if (!"0".equals(u.getString("_lb"))) {
                throw fail("您已领取过礼包");
            }
            JSONObject addr = AccountApi.owned(st, "addresses", "address_id", r.s("address_id"), u, "请选择收货地址");
            JSONObject gift = null;
            for (JSONObject p : gifts(st)) {
                gift = gift == null && (!r.has("sku_id") || p.getString("sku_id").equals(r.s("sku_id"))) ? p : gift;
            }
            if (gift == null || gift.getIntValue("stock") < 1) {
                throw fail("礼包已领完");
            }
            JSONObject o = newOrder(st, u, gift.getString("business_id"), "99", null, addr, "");
            addLine(st, o, gift, 1, 0, null);
            o.put("order_state", "3");
            o.put("pay_time", Store.now());
            u.put("_lb", "1");
            return null;
        });
        s.on("index/queryLbInfoList", r -> {
            List<JSONObject> list = new ArrayList<>();
            if ("0".equals(r.user().getString("_lb"))) {
                for (JSONObject p : gifts(st)) {
                    list.add(GoodsApi.product(st, p));
                }
            }
            return list;
        });

        // ---- the buyer's orders ----
        s.on("skuOrder/querySkuOrderList", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : st.rows("orders", "user_id", r.user().getString("user_id"))) {
                String td = o.getString("is_td");
                boolean refunds = r.s("is_refund").equals("1");
                boolean type = r.has("order_type") ? r.s("order_type").equals(o.getString("order_type"))
                        : refunds || !o.getString("order_type").equals("4");
                if (!"1".equals(o.getString("_deleted")) && match(r, o, "order_state") && type
                        && match(r, o, "tg_group_state") && (!refunds || !(td.isEmpty() || td.equals("1")))) {
                    list.add(0, Store.out(o));
                }
            }
            return r.page(list);
        });
        s.on("skuOrder/querySkuOrderInfo", r -> {
            String[] c = r.caller();
            List<JSONObject> found = st.ordersOf(r.s("order_code"));
            JSONObject o = found.isEmpty() ? null : found.get(0);
            boolean mine = o != null && c != null && (c[0].equals("user") ? o.getString("user_id") : o.getString("business_id")).equals(c[1]);
            if (c == null) {
                throw new StubServer.Fail(401, "请先登录");
            }
            if (!mine) {
                throw fail(c[0].equals("business") && o != null ? "该订单不属于本店" : "订单不存在");
            }
            return Store.out(o);
        });
        s.on("skuOrder/getPayOrderCode", r -> {
            JSONObject o = mine(st, r);
            if (!unpaid(o) || Store.millis(o.getString("last_pay_time")) < System.currentTimeMillis()) {
                throw fail("订单已失效");
            }
            return o.getString("order_code");
        });
        s.on("skuOrder/confirmShOrder", r -> {
            JSONObject o = mine(st, r);
            if (!"4".equals(o.getString("order_state"))) {
                throw fail("该订单不能确认收货");
            }
            o.put("order_state", "5");
            o.put("sh_time", Store.now());
            return null;
        });
        s.on("skuOrder/deleteOrder", r -> {
            JSONObject o = mine(st, r);
            String state = o.getString("order_state");
            String td = o.getString("is_td");
            if (!(state.equals("0") || state.equals("5") || td.equals("4") || td.equals("6") || td.equals("7")
                    || "3".equals(o.getString("tg_group_state")))) {
                throw fail("该订单不能删除");
            }
            o.put("_deleted", "1");
            return null;
        });
        s.on("skuOrder/refundOrder", r -> {
            JSONObject o = mine(st, r);
            String state = o.getString("order_state");
            boolean paid = !o.getString("pay_time").isEmpty() && (state.equals("3") || state.equals("4") || state.equals("5")
                    || o.getString("order_type").equals("4") && (o.getString("tg_group_state").equals("1") || o.getString("tg_group_state").equals("2")));
            if (!paid || o.getString("order_type").equals("99")) {
                throw fail("该订单不能退款");
            }
            JSONArray asks = JSON.parseArray(r.need("order_detail_list", "请选择退款商品"));
            double total = Store.num(o.getString("t_total_pay_price"));
            for (Object a : asks) {
                JSONObject ask = (JSONObject) a;
                JSONObject line = null;
                for (Object l : o.getJSONArray("sku_order_detail_list")) {
                    line = ((JSONObject) l).getString("sku_id").equals(ask.getString("sku_id")) ? (JSONObject) l : line;
                }
                int n = ask.getIntValue("t_num");
                if (line == null || n < 1 || n > line.getIntValue("num")) {
                    throw fail("退款数量不正确");
                }
                String td = line.getString("is_td");
                if (!(td.isEmpty() || td.equals("1") || td.equals("3"))) {
                    throw fail("该商品已申请退款");
                }
            }
            for (Object a : asks) {
                JSONObject ask = (JSONObject) a;
                for (Object l : o.getJSONArray("sku_order_detail_list")) {
                    JSONObject line = (JSONObject) l;
                    if (line.getString("sku_id").equals(ask.getString("sku_id"))) {
                        double t = Store.num(line.getString("unit_price")) * ask.getIntValue("t_num");
                        line.put("is_td", "2");
                        line.put("t_num", ask.getString("t_num"));
                        line.put("t_total_pay_price", Store.money(t));
                        total += t;
                    }
                }
            }
            o.put("is_td", "2");
            o.put("t_total_pay_price", Store.money(total));
            o.put("sq_refund_time", Store.now());
            return null;
        });
        s.on("skuOrder/querySkuOrderExpressList", r -> {
            JSONObject o = mine(st, r);
            List<JSONObject> list = new ArrayList<>();
            if (!o.getString("express_no").isEmpty()) {
                JSONObject e = new JSONObject(true);
                for (String k : new String[]{"order_code", "pay_time", "express_org", "express_no"}) {
                    e.put(k, o.getString(k));
                }
                JSONArray lines = new JSONArray();
                for (Object l : o.getJSONArray("sku_order_detail_list")) {
                    JSONObject line = new JSONObject(true);
                    line.put("img_path", ((JSONObject) l).getString("img_path"));
                    line.put("sku_name", ((JSONObject) l).getString("sku_name"));
                    line.put("express_org", o.getString("express_org"));
                    line.put("express_no", o.getString("express_no"));
                    lines.add(line);
                }
                e.put("express_order_detail_list", lines);
                list.add(e);
            }
            return list;
        });
        s.on("skuOrder/hxOrderDetail", r -> {
            JSONObject b = r.biz();
            String code = r.need("dh_code", "核销码不能为空");
            JSONObject o = null;
            for (JSONObject each : st.t("orders")) {
                for (Object l : each.getJSONArray("sku_order_detail_list")) {
                    o = code.equals(((JSONObject) l).getString("dh_code")) ? each : o;
                }
            }
            if (o == null) {
                throw fail("核销码不存在");
            }
            if (!o.getString("business_id").equals(b.getString("business_id"))) {
                throw fail("该订单不属于本店");
            }
            String td = o.getString("is_td");
            if (!o.getString("order_state").equals("3") || !(td.isEmpty() || td.equals("1"))) {
                throw fail(o.getString("order_state").equals("5") ? "该订单已核销" : "该订单不能核销");
            }
            o.put("order_state", "5");
            o.put("sh_time", Store.now());
            return null;
        });

        // ---- VIP orders and pay parameters ----
        s.on("order/saveOrder", r -> {
            JSONObject u = r.user();
            String type = r.s("type");
            String dictType = type.equals("0") ? "9" : type.equals("1") ? "3" : type.equals("2") ? "10" : null;
            if (dictType == null || st.rows("dicts", "type", dictType).isEmpty()) {
                throw fail("请选择会员类型");
            }
            JSONObject v = new JSONObject(true);
            v.put("order_code", st.newCode());
            v.put("user_id", u.getString("user_id"));
            v.put("type", type);
            v.put("pay_type", r.s("pay_type"));
            v.put("pay_price", Store.money(Store.num(st.rows("dicts", "type", dictType).get(0).getString("value"))));
            v.put("state", "1");
            v.put("create_time", Store.now());
            st.t("vip_orders").add(v);
            return v.getString("order_code");
        });
        StubServer.Handler payParams = r -> {
            JSONObject u = r.user();
            String code = r.need("order_code", "订单不存在");
            double total = 0;
            JSONObject vip = st.row("vip_orders", "order_code", code);
            if (vip != null && vip.getString("user_id").equals(u.getString("user_id")) && vip.getString("state").equals("1")) {
                total = Store.num(vip.getString("pay_price"));
            } else {
                List<JSONObject> orders = st.ordersOf(code);
                for (JSONObject o : orders) {
                    if (!o.getString("user_id").equals(u.getString("user_id")) || !unpaid(o)) {
                        throw fail("订单已失效");
                    }
                    total += Store.num(o.getString("pay_price"));
                }
                if (orders.isEmpty()) {
                    throw fail("订单不存在");
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("out_trade_no", code);
            o.put("total_amount", Store.money(total));
            o.put("order_res", r.s("order_res"));
            return o;
        };
        s.on("pay/getAliPayInfo", r -> {
            JSONObject o = (JSONObject) payParams.handle(r);
            return "out_trade_no=" + o.getString("out_trade_no") + "&total_amount=" + o.getString("total_amount");
        });
        s.on("pay/getPreReqParamsModel", payParams);
    }

    private static boolean match(StubServer.Req r, JSONObject o, String key) {
        return !r.has(key) || r.s(key).equals(o.getString(key));
    }

    /** The caller's own (not deleted) order named by order_code. */
    private static JSONObject mine(Store st, StubServer.Req r) {
        JSONObject u = r.user();
        JSONObject o = st.order(r.s("order_code"));
        if (o == null || !o.getString("user_id").equals(u.getString("user_id")) || "1".equals(o.getString("_deleted"))) {
            throw fail("订单不存在");
        }
        return o;
    }

    private static boolean unpaid(JSONObject o) {
        return o.getString("pay_time").isEmpty() && o.getString("order_state").equals("1");
    }

    private static List<JSONObject> gifts(Store st) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : st.t("products")) {
            if ("1".equals(p.getString("_gift")) && "1".equals(p.getString("state"))) {
                list.add(p);
            }
        }
        return list;
    }

    /** Buy gates: on sale, not ended, enough stock, silver-only skus for silver members. */
    private static void check(Store st, JSONObject u, JSONObject p, int num) {
        if (p == null || !GoodsApi.visible(st, p)) {
            throw fail("商品已下架");
        }
        if (GoodsApi.isTg(p) && Store.millis(p.getString("end_time")) < System.currentTimeMillis()) {
            throw fail("秒杀已结束");
        }
        if (GoodsApi.yk(p) && !"2".equals(AccountApi.userBean(st, u, null).getString("vip_type"))) {
            throw fail("该商品仅限银卡会员购买");
        }
        if (num < 1) {
            throw fail("购买数量不能小于1");
        }
        if (num > p.getIntValue("stock")) {
            throw fail("库存不足");
        }
    }

    private static JSONObject idcard(Store st, JSONObject u, String id) {
        JSONObject c = st.row("idcards", "user_idcard_id", id);
        if (c == null || !c.getString("user_id").equals(u.getString("user_id"))) {
            throw fail("海淘商品请填写身份证信息");
        }
        return c;
    }

    /** The stored unit price: flash sale buy_price, otherwise vip_price. */
    static double price(JSONObject p) {
        return Store.num(p.getString(GoodsApi.isTg(p) ? "buy_price" : "vip_price"));
    }

    private static JSONObject newOrder(Store st, JSONObject u, String businessId, String type, String parent, JSONObject addr, String remark) {
        JSONObject b = st.business(businessId);
        JSONObject o = new JSONObject(true);
        String code = st.newCode();
        o.put("order_code", code);
        o.put("parent_order_code", parent == null ? code : parent);
        o.put("user_id", u.getString("user_id"));
        o.put("business_id", businessId);
        o.put("business_name", b.getString("business_name"));
        o.put("head_path", b.getString("head_path"));
        o.put("order_type", type);
        o.put("order_state", "1");
        for (String k : new String[]{"tg_group_state", "tg_group_id", "is_pt_type", "pay_type", "pay_time", "express_org", "express_no",
                "fh_time", "sh_time", "sq_refund_time", "refund_time", "idcard_name", "idcard_no", "date_time", "tg_sign_start_date",
                "tg_sign_end_date"}) {
            o.put(k, "");
        }
        o.put("is_td", "1");
        o.put("is_ht", "1");
        o.put("num", "0");
        o.put("yn_num", "0");
        o.put("pay_price", "0.00");
        o.put("freight_price", "0.00");
        o.put("t_total_pay_price", "0.00");
        o.put("remark", remark == null ? "" : remark);
        o.put("create_time", Store.now());
        o.put("last_pay_time", Store.fmt(System.currentTimeMillis() + Long.parseLong(st.setting("pay_minutes", "30")) * 60000L));
        String[] a = {"name", "phone", "province", "city", "area", "address"};
        for (String k : a) {
            o.put("add_" + k, addr == null ? "" : addr.getString(k));
        }
        o.put("sku_order_detail_list", new JSONArray());
        st.t("orders").add(o);
        return o;
    }

    /** Adds a line at the given unit price with its freight, and reserves the stock. */
    private static void addLine(Store st, JSONObject o, JSONObject p, int num, double unit, JSONObject card) {
        JSONObject line = new JSONObject(true);
        line.put("order_code", o.getString("order_code"));
        line.put("sku_id", p.getString("sku_id"));
        line.put("sku_name", p.getString("sku_name"));
        line.put("img_path", p.getString("img_path"));
        line.put("gg_info", GoodsApi.product(st, p).getString("gg_info"));
        line.put("unit_price", Store.money(unit));
        line.put("num", String.valueOf(num));
        line.put("is_td", "1");
        line.put("t_num", "0");
        line.put("t_total_pay_price", "0.00");
        line.put("dh_code", "");
        line.put("is_heavy_goods", "0");
        o.getJSONArray("sku_order_detail_list").add(line);
        boolean virtual = GoodsApi.isVirtual(p) || o.getString("order_type").equals("99");
        double freight = virtual || "1".equals(p.getString("is_free_shipping")) ? 0 : num * Store.num(p.getString("freight_price"));
        o.put("num", String.valueOf(o.getIntValue("num") + num));
        o.put("yn_num", o.getString("num"));
        o.put("freight_price", Store.money(Store.num(o.getString("freight_price")) + freight));
        o.put("pay_price", Store.money(Store.num(o.getString("pay_price")) + unit * num + freight));
        if (card != null) {
            o.put("is_ht", "2");
            o.put("idcard_name", card.getString("idcard_name"));
            o.put("idcard_no", card.getString("idcard_no"));
        }
        p.put("stock", String.valueOf(p.getIntValue("stock") - num));
    }
}
