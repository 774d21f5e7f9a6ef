/*
 * Moves orders in the replacement server's store through payment and shipping, the steps tests
 * must take themselves. confirmPayment first looks the code up as a VIP order. If that order is in
 * state 1, it extends the user's membership and returns. Otherwise it pays each order listed under
 * the code that is still unpaid and in state 1. Type 4 orders go through paidGroupOrder, which
 * opens or joins a group and completes it once enough members have paid.
 */
package com.cyreto.compass.renren;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.server.Store;

import java.util.UUID;

/**
 * Test code only: the steps no app call makes, done on the replacement server's store — the payment provider's
 * confirmation of an order (the billing stand-in always answers unpaid) and the shop's shipping.
 */
public class Payments {

    /** The payment provider's confirmation for an order code (parent, child or VIP order). The app has no call that does this. */
    public static void confirmPayment(Store s, String code, String payType) {
        JSONObject vip = s.row("vip_orders", "order_code", code);
        if (vip != null && "1".equals(vip.getString("state"))) {
            vip.put("state", "3");
            JSONObject u = s.user(vip.getString("user_id"));
            String type = vip.getString("type");
            long days = Long.parseLong(s.setting(type.equals("0") ? "vip_days_trial" : "vip_days", "365"));
            // Days are added after whichever is later, now or the current end, so a running
            // membership is extended rather than restarted. With 365 days that adds 365 × 86400000
            // = 31536000000 ms.
            long from = Math.max(System.currentTimeMillis(), (long) s.num(u.getString("vip_end_time")));
            u.put("vip_type", type.equals("0") ? "3" : type.equals("1") ? "1" : "2");
            u.put("is_vip", "1");
            u.put("effective_time", s.now());
            u.put("vip_end_time", String.valueOf(from + days * 86400000L));
            return;
        }
        for (JSONObject o : s.ordersOf(code)) {
            // An order already paid or not in state 1 is skipped, so confirming the same code
            // twice changes it no further.
            if (!o.getString("pay_time").isEmpty() || !"1".equals(o.getString("order_state"))) {
                continue;
            }
            o.put("pay_time", s.now());
            o.put("pay_type", payType);
            for (Object l : o.getJSONArray("sku_order_detail_list")) {
                JSONObject line = (JSONObject) l;
                JSONObject p = s.sku(line.getString("sku_id"));
                // The sold count grows by the line's quantity; for example, sold 10 and num 2 give
                // 12.
                p.put("sold", String.valueOf((int) s.num(p.getString("sold")) + line.getIntValue("num")));
                if (o.getString("order_type").equals("3") || o.getString("order_type").equals("9")) {
                    line.put("dh_code", String.valueOf(10000000 + (Math.abs(UUID.randomUUID().hashCode()) % 90000000)));
                }
            }
            // Other order types are paid and move straight to state 3. Type 4 waits in state 2
            // until its group fills.
            if (!o.getString("order_type").equals("4")) {
                o.put("order_state", "3");
            } else {
                paidGroupOrder(s, o);
            }
        }
    }

    private static void paidGroupOrder(Store s, JSONObject o) {
        JSONObject g = s.row("groups", "tg_group_id", o.getString("tg_group_id"));
        // When no group is stored under the order's group id, this payer opens a new group for the
        // order's first sku.
        if (g == null) {
            JSONObject p = s.sku(o.getJSONArray("sku_order_detail_list").getJSONObject(0).getString("sku_id"));
            // The group closes at the earlier of two times: now plus group_hours (24 by default,
            // that is 86400000 ms), or the last second of the sku's pt_end_time day.
            long end = Math.min(System.currentTimeMillis() + Long.parseLong(s.setting("group_hours", "24")) * 3600000L,
                    s.millis(p.getString("pt_end_time") + " 23:59:59"));
            g = new JSONObject(true);
            g.put("tg_group_id", s.nextId("groups", "tg_group_id"));
            g.put("tg_group_sku_id", p.getString("sku_id"));
            g.put("tg_group_sku_code", p.getString("sku_code"));
            g.put("tg_group_user_id", o.getString("user_id"));
            g.put("tg_group_ct_rs", p.getString("pt_ct_rs"));
            g.put("tg_group_pt_rs", "0");
            g.put("tg_group_end_time", s.fmt(end));
            g.put("tg_group_state", "1");
            g.put("_members", new JSONArray());
            s.t("groups").add(g);
            o.put("tg_group_id", g.getString("tg_group_id"));
        }
        JSONObject m = new JSONObject(true);
        m.put("user_id", o.getString("user_id"));
        m.put("is_pt_type", o.getString("is_pt_type"));
        m.put("order_code", o.getString("order_code"));
        g.getJSONArray("_members").add(m);
        int rs = g.getIntValue("tg_group_pt_rs") + 1;
        g.put("tg_group_pt_rs", String.valueOf(rs));
        o.put("order_state", "2");
        o.put("tg_group_state", "1");
        // Reaching the group size completes it. With tg_group_ct_rs 2, the first payer leaves the
        // count at 1 and its order in state 2. The second payer raises the count to 2, which moves
        // both members' orders to state 3.
        if (rs >= g.getIntValue("tg_group_ct_rs")) {
            g.put("tg_group_state", "2");
            for (Object mo : g.getJSONArray("_members")) {
                JSONObject mine = s.order(((JSONObject) mo).getString("order_code"));
                mine.put("tg_group_state", "2");
                mine.put("order_state", "3");
            }
        }
    }

    /** The shop's or admin's shipping step (no app call makes it): state 3 -> 4 with the express data. */
    public static void ship(Store s, String orderCode, String expressOrg, String expressNo) {
        // fh_time takes its value from s.now(), like pay_time in confirmPayment.
        JSONObject o = s.order(orderCode);
        o.put("order_state", "4");
        o.put("express_org", expressOrg);
        o.put("express_no", expressNo);
        o.put("fh_time", s.now());
    }

}
