package com.cyreto.compass.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.cyreto.compass.server.StubServer.fail;

/**
 * Part of the backend stand-in (see StubServer): businesses (list, detail, check-in, edit, settlement
 * application), their activities and their recruit posts (jobs have wages, posts have pictures).
 * Public lists show approved rows (sh_state 2); a shop account sees all of its own.
 */
class ShopApi {
    static final String[] CHECK_IN_KEYS = {"business_name", "busineee_tel", "classification_id", "discount_id", "address",
            "contacts", "business_license_no", "business_license_path", "head_path", "description"};

    static void register(StubServer s) {
        Store st = s.store();

        s.on("business/getClassifyList", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : st.t("bclasses")) {
                if (!"1".equals(c.getString("_menu"))) {
                    list.add(Store.out(c));
                }
            }
            return list;
        });
        s.on("business/queryBusinessList", r -> {
            boolean mine = r.s("is_my").equals("1");
            String me = mine ? r.user().getString("user_id") : null;
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject b : st.t("businesses")) {
                if (mine ? me.equals(b.getString("tj_user_id")) : b.getString("sh_state").equals("2")
                        && (!r.has("is_hot") || r.s("is_hot").equals(b.getString("is_hot")))
                        && (!r.has("classification_id") || r.s("classification_id").equals(b.getString("classification_id")))
                        && b.getString("business_name").contains(r.s("business_name"))) {
                    list.add(shop(st, b));
                }
            }
            return r.page(list);
        });
        s.on("business/getBusinessInfo", r -> {
            JSONObject b = r.has("business_id") ? st.business(r.s("business_id")) : r.biz();
            if (b == null) {
                throw fail("商家不存在");
            }
            return shop(st, b);
        });
        s.on("business/checkIn", r -> {
            JSONObject u = r.user();
            for (String k : CHECK_IN_KEYS) {
                r.need(k, "请填写完整的商家信息");
            }
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) {
                throw fail("手机号码格式不正确");
            }
            if (st.row("businesses", "phone", phone) != null) {
                throw fail("该手机号已注册商家");
            }
            String pwd = r.s("password");
            if (pwd.length() < 6 || pwd.length() > 12) {
                throw fail("密码为6-12位");
            }
            JSONObject b = new JSONObject(true);
            b.put("business_id", st.nextId("businesses", "business_id"));
            edit(r, b);
            b.put("phone", phone);
            b.put("_password", Store.hash(pwd));
            b.put("tj_user_id", u.getString("user_id"));
            b.put("is_hot", "2");
            b.put("state", "1");
            b.put("zxtg_state", "1");
            b.put("effective_time", "");
            b.put("picture_list", new JSONArray());
            b.put("create_time", Store.now());
            st.t("businesses").add(b);
            return null;
        });
        s.on("business/updateBusinessInfo", r -> {
            JSONObject u = r.user();
            JSONObject b = st.business(r.s("business_id"));
            if (b == null || !u.getString("user_id").equals(b.getString("tj_user_id"))) {
                throw fail("无权修改该商家");
            }
            String state = b.getString("sh_state");
            boolean review = state.equals("2") && Store.millis(b.getString("effective_time")) - System.currentTimeMillis() <= 30L * 86400000L;
            if (!state.equals("3") && !review) {
                throw fail(state.equals("1") ? "商家审核中，不能修改" : "未到年审时间，不能修改");
            }
            for (String k : CHECK_IN_KEYS) {
                r.need(k, "请填写完整的商家信息");
            }
            edit(r, b);
            return null;
        });
        s.on("business/sqZxtg", r -> {
            JSONObject b = r.biz();
            if (b.getString("zxtg_state").equals("2") || b.getString("zxtg_state").equals("4")) {
                throw fail(b.getString("zxtg_state").equals("2") ? "申请审核中，请耐心等待" : "已开通在线推广");
            }
            String zh = r.s("zh_type");
            if (!zh.equals("1") && !zh.equals("2")) {
                throw fail("请选择账户类型");
            }
            JSONObject acc = new JSONObject(true);
            acc.put("zh_type", zh);
            acc.put("bank_name", r.need("bank_name", zh.equals("1") ? "请输入开户名" : "请输入支付宝姓名"));
            acc.put("bank_no", r.need("bank_no", zh.equals("1") ? "请输入银行卡号" : "请输入支付宝账号"));
            acc.put("org_name", r.need("org_name", "请输入机构名称"));
            acc.put("org_img_path", r.s("org_img_path"));
            if (zh.equals("1")) {
                acc.put("kh_bank", r.need("kh_bank", "请输入开户行"));
            }
            b.put("_account", acc);
            b.put("zxtg_state", "2");
            b.put("zxtg_sq_time", Store.now());
            return null;
        });

        // ---- activities ----
        s.on("business/queryBusinessActivity", r -> r.page(ownedOrPublic(st, r, "activities", "")));
        s.on("business/saveActivity", r -> {
            JSONObject a = new JSONObject(true);
            a.put("business_activity_id", st.nextId("activities", "business_activity_id"));
            a.put("business_id", r.biz().getString("business_id"));
            activity(r, a);
            st.t("activities").add(0, a);
            return null;
        });
        s.on("business/updateBusinessActivity", r -> {
            activity(r, mine(st, r, "activities", "business_activity_id", "活动不存在"));
            return null;
        });
        s.on("business/deleteActivityById", r -> {
            st.t("activities").remove(mine(st, r, "activities", "business_activity_id", "活动不存在"));
            return null;
        });

        // ---- recruit posts: type 1 job (wages), 2 post (pictures) ----
        s.on("business/queryRecruitList", r -> r.page(ownedOrPublic(st, r, "recruits", r.s("type"))));
        s.on("business/queryRecruitInfo", r -> {
            JSONObject p = st.row("recruits", "recruit_id", r.s("recruit_id"));
            if (p == null) {
                throw fail("信息不存在");
            }
            return recruit(st, p);
        });
        s.on("business/saveRecruit", r -> {
            JSONObject p = new JSONObject(true);
            p.put("recruit_id", st.nextId("recruits", "recruit_id"));
            p.put("business_id", r.biz().getString("business_id"));
            p.put("type", r.p.containsKey("wages") ? "1" : "2");
            p.put("wages", "");
            p.put("picture_list", new JSONArray());
            p.put("create_time", Store.now());
            recruitEdit(r, p);
            st.t("recruits").add(0, p);
            return null;
        });
        s.on("business/updateRecruit", r -> {
            recruitEdit(r, mine(st, r, "recruits", "recruit_id", "信息不存在"));
            return null;
        });
        s.on("business/deleteRecruitById", r -> {
            st.t("recruits").remove(mine(st, r, "recruits", "recruit_id", "信息不存在"));
            return null;
        });
    }

    /** List/detail shape of a business, with its class and discount names. */
    static JSONObject shop(Store st, JSONObject b) {
        JSONObject o = Store.out(b);
        JSONObject c = st.row("bclasses", "classify_id", b.getString("classification_id"));
        o.put("classify_name", c == null ? "" : c.getString("classify_name"));
        JSONObject d = null;
        for (JSONObject row : st.rows("dicts", "type", "1")) {
            d = row.getString("id").equals(b.getString("discount_id")) ? row : d;
        }
        o.put("discount_name", d == null ? "" : d.getString("name"));
        o.put("name", o.getString("discount_name"));
        return o;
    }

    private static void edit(StubServer.Req r, JSONObject b) {
        for (String k : CHECK_IN_KEYS) {
            b.put(k, r.s(k));
        }
        b.put("house_number", r.s("house_number"));
        b.put("sh_state", "1");
        b.put("update_time", Store.now());
    }

    /** With business_id: that business's approved rows (all, if it is the caller's own); without: the shop account's own. */
    private static List<JSONObject> ownedOrPublic(Store st, StubServer.Req r, String table, String type) {
        JSONObject me = r.optBiz();
        String id = r.has("business_id") ? r.s("business_id") : me != null ? me.getString("business_id") : null;
        boolean own = me != null && me.getString("business_id").equals(id);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : st.t(table)) {
            if ((id == null || id.equals(row.getString("business_id"))) && (own || row.getString("sh_state").equals("2"))
                    && (type.isEmpty() || type.equals(row.getString("type")))) {
                list.add(table.equals("recruits") ? recruit(st, row) : Store.out(row));
            }
        }
        return list;
    }

    private static JSONObject mine(Store st, StubServer.Req r, String table, String key, String missing) {
        JSONObject row = st.row(table, key, r.s(key));
        if (row == null || !row.getString("business_id").equals(r.biz().getString("business_id"))) {
            throw fail(missing);
        }
        return row;
    }

    private static void activity(StubServer.Req r, JSONObject a) {
        a.put("activity_name", r.need("activity_name", "请输入活动名称"));
        a.put("img_path", r.need("img_path", "请上传活动图片"));
        a.put("sh_state", "1");
    }

    private static JSONObject recruit(Store st, JSONObject p) {
        JSONObject o = Store.out(p);
        JSONObject b = st.business(p.getString("business_id"));
        o.put("business_name", b.getString("business_name"));
        o.put("head_path", b.getString("head_path"));
        return o;
    }

    private static void recruitEdit(StubServer.Req r, JSONObject p) {
        p.put("recruit_name", r.need("recruit_name", "请输入标题"));
        p.put("description", r.s("description"));
        if (p.getString("type").equals("1")) {
            p.put("wages", r.need("wages", "请输入薪资"));
        }
        if (r.has("picture_list")) {
            JSONArray pics = new JSONArray();
            for (Object o : JSON.parseArray(r.s("picture_list"))) {
                JSONObject pic = new JSONObject(true);
                pic.put("path", ((JSONObject) o).getString("path"));
                pics.add(pic);
            }
            p.put("picture_list", pics);
        }
        p.put("sh_state", "1");
    }
}
