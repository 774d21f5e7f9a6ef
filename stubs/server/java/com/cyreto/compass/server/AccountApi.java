/*
 * Registers request handlers on the given StubServer, one per path, and each handler works on the
 * shared Store from s.store(). A handler reads form fields through r (need/s/has), rejects bad
 * input by throwing fail with a message, and changes or reads rows of Store tables such as users,
 * addresses, idcards and cashouts. Passwords are kept only as Store.hash values, logins issue
 * tokens through issueToken, and a password change revokes that account's tokens, so a later call
 * with the old token depends on that revocation. Handlers that take per-user rows go through own
 * or owned, which keep to rows whose user_id matches r.user(), and userBean pads every USER_KEYS
 * field to "" and turns an expired VIP back to non-VIP before answering.
 */
package com.cyreto.compass.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.cyreto.compass.server.StubServer.fail;

/**
 * Part of the backend stand-in (see StubServer): accounts, profile, wallet, ID cards, addresses,
 * dictionary rows, banners, counters, version, regions, uploads and the place search.
 */
class AccountApi {
    static final String[] USER_KEYS = {"user_id", "username", "type", "is_vip", "vip_type", "vip_end_time", "name", "my_code",
            "use_code", "head_img_path", "sex", "phone", "idcard", "education", "email", "birthday", "constellation", "province",
            "city", "area", "balance", "alipay_name", "alipay_account", "sh_state", "create_time", "pro_number", "total_pro_number",
            "effective_time"};
    static final String[] PROFILE_KEYS = {"name", "sex", "province", "city", "area", "idcard", "phone", "education", "birthday",
            "constellation", "email", "head_img_path"};

    static void register(StubServer s) {
        Store st = s.store();

        s.on("user/login", r -> {
            JSONObject u = st.row("users", "username", r.need("username", "请输入用户名"));
            if (u == null || !u.getString("_password").equals(Store.hash(r.s("password")))) {
                throw fail("用户名或密码错误");
            }
            return userBean(st, u, st.issueToken("user", u.getString("user_id")));
        });
        s.on("business/login", r -> {
            JSONObject b = st.row("businesses", "phone", r.need("phone", "请输入手机号"));
            if (b == null || !b.getString("_password").equals(Store.hash(r.s("password")))) {
                throw fail("手机号或密码错误");
            }
            JSONObject o = new JSONObject(true);
            o.put("access_token", st.issueToken("business", b.getString("business_id")));
            o.put("business_id", b.getString("business_id"));
            o.put("user_id", "");
            o.put("user_type", "1");
            o.put("business_user_name", b.getString("contacts"));
            o.put("name", b.getString("business_name"));
            o.put("head_img_path", b.getString("head_path"));
            for (String k : new String[]{"type", "is_vip", "vip_type", "my_code"}) {
                o.put(k, "");
            }
            return o;
        });
        s.on("user/checkRegister", r -> {
            checkRegister(st, r);
            return null;
        });
        s.on("user/registerSave", r -> {
            checkRegister(st, r);
            JSONObject u = new JSONObject(true);
            for (String k : USER_KEYS) {
                u.put(k, "");
            }
            String id = st.nextId("users", "user_id");
            u.put("user_id", id);
            u.put("username", r.s("username"));
            u.put("_password", Store.hash(r.s("password")));
            u.put("type", "3");
            u.put("is_vip", "0");
            u.put("vip_type", "0");
            u.put("balance", "0.00");
            u.put("sh_state", "1");
            u.put("pro_number", "0");
            u.put("total_pro_number", "0");
            u.put("my_code", "RR" + (1000 + Integer.parseInt(id)));
            u.put("use_code", r.s("use_code"));
            u.put("create_time", Store.now());
            u.put("_lb", "0");
            for (String k : PROFILE_KEYS) {
                if (r.has(k)) {
                    u.put(k, r.s(k));
                }
            }
            st.t("users").add(u);
            return userBean(st, u, st.issueToken("user", id));
        });
        s.on("user/getUserInfo", r -> userBean(st, r.user(), null));
        s.on("user/updateUserInfo", r -> {
            JSONObject u = r.user();
            if (r.has("phone") && !r.s("phone").matches("1\\d{10}")) {
                throw fail("手机号码格式不正确");
            }
            if (r.has("idcard") && !r.s("idcard").matches("\\d{17}[\\dXx]")) {
                throw fail("身份证号码格式不正确");
            }
            if (r.has("email") && !r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw fail("邮箱格式不正确");
            }
            for (String k : PROFILE_KEYS) {
                if (r.p.containsKey(k)) {
                    u.put(k, r.s(k));
                }
            }
            return null;
        });
        s.on("user/updateUserPassword", r -> changePassword(st, r, r.user(), "user", "user_id"));
        s.on("business/updateBusinessPassword", r -> changePassword(st, r, r.biz(), "business", "business_id"));
        s.on("user/updateUserYwy", r -> {
            JSONObject u = r.user();
            String state = u.getString("sh_state");
            if (!u.getString("type").equals("3") || !(state.isEmpty() || state.equals("1") || state.equals("4"))) {
                throw fail(state.equals("2") ? "申请审核中，请耐心等待" : "您已是业务员");
            }
            u.put("_ywy_phone", r.need("phone", "请输入手机号"));
            u.put("_ywy_address", r.need("address", "请输入地址"));
            u.put("sh_state", "2");
            return null;
        });

        // ---- wallet ----
        s.on("user/updateUserAlipay", r -> {
            JSONObject u = r.user();
            u.put("alipay_account", r.need("alipay_account", "请输入支付宝账号"));
            u.put("alipay_name", r.need("alipay_name", "请输入真实姓名"));
            return null;
        });
        s.on("user/updateUserCashOut", r -> {
            JSONObject u = r.user();
            if (u.getString("alipay_name").isEmpty()) {
                throw fail("请先设置提现账户");
            }
            double money = Store.num(r.s("money"));
            if (money <= 0) {
                throw fail("请输入正确的提现金额");
            }
            double balance = Store.num(u.getString("balance"));
            if (money > balance + 1e-9) {
                throw fail("提现金额不能大于余额");
            }
            u.put("balance", Store.money(balance - money));
            JSONObject c = new JSONObject(true);
            c.put("cash_out_id", st.nextId("cashouts", "cash_out_id"));
            c.put("user_id", u.getString("user_id"));
            c.put("title", "提现");
            c.put("type", "2");
            c.put("money", Store.money(money));
            c.put("balance", Store.money(money));
            c.put("state", "1");
            c.put("create_time", String.valueOf(System.currentTimeMillis()));
            st.t("cashouts").add(0, c);
            return null;
        });
        s.on("user/queryCashOutList", r -> r.page(own(st, "cashouts", r.user())));
        s.on("user/queryBalanceInfoList", r -> r.page(own(st, "money", r.user())));
        s.on("user/queryTjUserList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : st.rows("users", "use_code", r.user().getString("my_code"))) {
                JSONObject o = new JSONObject(true);
                for (String k : new String[]{"user_id", "username", "name", "head_img_path", "idcard", "create_time"}) {
                    o.put(k, u.getString(k));
                }
                out.add(o);
            }
            return r.page(out);
        });

        // ---- ID cards ----
        s.on("user/queryUserIdcardList", r -> r.page(own(st, "idcards", r.user())));
        s.on("user/saveUserIdcard", r -> {
            JSONObject u = r.user();
            JSONObject c = new JSONObject(true);
            c.put("user_idcard_id", st.nextId("idcards", "user_idcard_id"));
            c.put("user_id", u.getString("user_id"));
            idcard(r, c);
            st.t("idcards").add(c);
            return null;
        });
        s.on("user/updateUserIdcard", r -> {
            idcard(r, owned(st, "idcards", "user_idcard_id", r.s("user_idcard_id"), r.user(), "身份证信息不存在"));
            return null;
        });

        // ---- addresses ----
        s.on("address/queryAddressList", r -> {
            List<JSONObject> list = own(st, "addresses", r.user());
            list.sort(Comparator.comparing(a -> a.getString("def")));
            return r.page(list);
        });
        s.on("address/queryDefAddress", r -> {
            for (JSONObject a : own(st, "addresses", r.user())) {
                if (a.getString("def").equals("1")) {
                    return a;
                }
            }
            return null;
        });
        s.on("address/saveAddress", r -> {
            JSONObject u = r.user();
            JSONObject a = new JSONObject(true);
            a.put("address_id", st.nextId("addresses", "address_id"));
            a.put("user_id", u.getString("user_id"));
            address(st, r, a, u, st.rows("addresses", "user_id", u.getString("user_id")).isEmpty());
            st.t("addresses").add(a);
            return null;
        });
        s.on("address/updateAddress", r -> {
            JSONObject u = r.user();
            address(st, r, owned(st, "addresses", "address_id", r.s("address_id"), u, "地址不存在"), u, false);
            return null;
        });
        s.on("address/deleteAddress", r -> {
            JSONObject a = owned(st, "addresses", "address_id", r.s("address_id"), r.user(), "地址不存在");
            st.t("addresses").remove(a);
            return null;
        });

        // ---- configuration ----
        s.on("sysCode/querySysCodeList", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject d : st.rows("dicts", "type", r.s("type"))) {
                list.add(Store.out(d));
            }
            list.sort(Comparator.comparingInt(d -> d.getIntValue("sort")));
            return list;
        });
        s.on("sysCode/queryCityList", r -> st.t("regions"));
        s.on("index/queryBannerList", r -> r.page(banners(st, r.s("position"))));
        s.on("index/queryTj", r -> {
            String yesterday = Store.date(System.currentTimeMillis() - 86400000L);
            int approved = 0;
            int y = 0;
            for (JSONObject b : st.t("businesses")) {
                approved += b.getString("sh_state").equals("2") ? 1 : 0;
            }
            for (JSONObject l : st.t("logins")) {
                y += l.getString("date").equals(yesterday) ? 1 : 0;
            }
            JSONObject o = new JSONObject(true);
            o.put("user_count", String.valueOf(st.t("users").size()));
            o.put("business_count", String.valueOf(approved));
            o.put("testerday_login_count", String.valueOf(y));
            o.put("total_login_count", String.valueOf(st.t("logins").size()));
            for (String k : new String[]{"xn_user_count", "xn_business_count", "xn_testerday_login_count", "xn_total_login_count"}) {
                o.put(k, st.setting(k, "0"));
            }
            return o;
        });
        s.on("version/queryNewVersionInfo", r -> {
            JSONObject newest = null;
            for (JSONObject v : st.rows("versions", "type", r.has("type") ? r.s("type") : "2")) {
                if (newest == null || Long.parseLong(v.getString("version_no").replace(".", ""))
                        > Long.parseLong(newest.getString("version_no").replace(".", ""))) {
                    newest = v;
                }
            }
            return newest == null ? null : Store.out(newest);
        });

        // ---- uploads ----
        StubServer.Handler upload = r -> {
            if (r.files.isEmpty()) {
                throw fail("请选择图片");
            }
            StringBuilder urls = new StringBuilder();
            for (Object[] f : r.files) {
                String fileName = (String) f[1];
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
                String name = "upload/" + (st.uploads.size() + 1) + ext;
                st.uploads.put(name, (byte[]) f[2]);
                urls.append(urls.length() > 0 ? "," : "").append(st.host).append("/app/").append(name);
            }
            return urls.toString();
        };
        s.on("file/uploadQiniuFile", upload);
        s.on("picUpload", upload);

        // ---- place search (answers without the envelope, as GeoLocationBean) ----
        s.on("v2/", r -> {
            String key = r.has("keywords") ? r.s("keywords") : r.has("keyword") ? r.s("keyword") : r.s("address");
            List<JSONObject> pois = new ArrayList<>();
            for (JSONObject p : st.t("places")) {
                if (p.getString("name").contains(key) || p.getString("address").contains(key)) {
                    pois.add(p);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("status", "1");
            o.put("info", "OK");
            o.put("count", String.valueOf(pois.size()));
            o.put("pois", pois);
            return new StubServer.Raw(o);
        });
    }

    static JSONObject userBean(Store st, JSONObject u, String token) {
        if ("1".equals(u.getString("is_vip")) && Store.num(u.getString("vip_end_time")) < System.currentTimeMillis()) {
            u.put("is_vip", "0");
            u.put("vip_type", "0");
        }
        JSONObject o = new JSONObject(true);
        if (token != null) {
            o.put("access_token", token);
        }
        for (String k : USER_KEYS) {
            String v = u.getString(k);
            o.put(k, v == null ? "" : v);
        }
        o.put("user_type", "");
        o.put("business_user_name", "");
        o.put("business_id", "");
        return o;
    }

    private static void checkRegister(Store st, StubServer.Req r) {
        String name = r.need("username", "请输入用户名");
        String pwd = r.s("password");
        if (pwd.length() < 6 || pwd.length() > 12) {
            throw fail("密码为6-12位");
        }
        if (st.row("users", "username", name) != null) {
            throw fail("该用户名已被注册");
        }
        if (r.has("use_code") && st.row("users", "my_code", r.s("use_code")) == null) {
            throw fail("推荐码不存在");
        }
    }

    private static Object changePassword(Store st, StubServer.Req r, JSONObject account, String kind, String idKey) {
        if (!account.getString("_password").equals(Store.hash(r.s("old_password")))) {
            throw fail("原密码错误");
        }
        String pwd = r.s("new_password");
        if (pwd.length() < 6 || pwd.length() > 12) {
            throw fail("密码为6-12位");
        }
        account.put("_password", Store.hash(pwd));
        st.revokeTokens(kind, account.getString(idKey));
        return null;
    }

    /** The caller's rows of a table, in stored order (newest first where rows are added at the front). */
    static List<JSONObject> own(Store st, String table, JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : st.rows(table, "user_id", u.getString("user_id"))) {
            list.add(Store.out(row));
        }
        return list;
    }

    static JSONObject owned(Store st, String table, String key, String id, JSONObject u, String missing) {
        JSONObject row = st.row(table, key, id);
        if (row == null || !row.getString("user_id").equals(u.getString("user_id"))) {
            throw fail(missing);
        }
        return row;
    }

    private static void idcard(StubServer.Req r, JSONObject c) {
        c.put("idcard_name", r.need("idcard_name", "请输入姓名"));
        if (!r.s("idcard_no").matches("\\d{17}[\\dXx]")) {
            throw fail("身份证号码格式不正确");
        }
        c.put("idcard_no", r.s("idcard_no").toUpperCase());
    }

    private static void address(Store st, StubServer.Req r, JSONObject a, JSONObject u, boolean first) {
        a.put("name", r.need("name", "请输入收货人"));
        if (!r.s("phone").matches("1\\d{10}")) {
            throw fail("手机号码格式不正确");
        }
        a.put("phone", r.s("phone"));
        a.put("province", r.s("province"));
        a.put("city", r.s("city"));
        a.put("area", r.s("area"));
        a.put("address", r.need("address", "请输入详细地址"));
        String def = first || r.s("def").equals("1") ? "1" : "2";
        if (def.equals("1")) {
            for (JSONObject other : st.rows("addresses", "user_id", u.getString("user_id"))) {
                other.put("def", "2");
            }
        }
        a.put("def", def);
    }

    static List<JSONObject> banners(Store st, String position) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : st.rows("banners", "position", position)) {
            list.add(Store.out(b));
        }
        list.sort(Comparator.comparingInt(b -> b.getIntValue("sort")));
        return list;
    }
}
