package com.cyreto.compass.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.cyreto.compass.server.StubServer.fail;

/**
 * Part of the backend stand-in (see StubServer): home data, product classes, products (list, detail,
 * attribute families: values -> matching sku), flash-sale and group-buy products, groups, and the cart.
 */
class GoodsApi {
    static void register(StubServer s) {
        Store st = s.store();

        s.on("index/queryIndex", r -> {
            JSONObject o = new JSONObject(true);
            List<JSONObject> hot = new ArrayList<>();
            for (JSONObject p : st.t("products")) {
                if (visible(st, p) && isTg(p) && "2".equals(p.getString("is_hot"))) {
                    hot.add(product(st, p));
                }
            }
            o.put("hot_tg_list", hot);
            List<JSONObject> classSku = new ArrayList<>();
            for (JSONObject c : st.rows("classes", "pid", "0")) {
                if (!"1".equals(c.getString("_menu"))) {
                    JSONObject h = new JSONObject(true);
                    h.put("classify_id", c.getString("classify_id"));
                    h.put("classify_name", c.getString("classify_name"));
                    h.put("sku_list", goods(st, null, p -> "2".equals(p.getString("is_hot"))
                            && c.getString("classify_id").equals(p.getString("classify_one_id")) && normal(p)));
                    classSku.add(h);
                }
            }
            o.put("classify_sku", classSku);
            List<JSONObject> menu = new ArrayList<>();
            for (JSONObject c : st.t("bclasses")) {
                menu.add(Store.out(c));
            }
            o.put("classifyList", menu);
            return o;
        });
        s.on("index/queryShopIndex", r -> {
            JSONObject o = new JSONObject(true);
            List<JSONObject> top = new ArrayList<>();
            for (JSONObject c : st.rows("classes", "pid", "0")) {
                top.add(Store.out(c));
            }
            o.put("classify_goods_list", top);
            o.put("banner_list", AccountApi.banners(st, "STORE"));
            return o;
        });
        s.on("sku/querySkuClassList", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : st.rows("classes", "pid", r.has("pid") ? r.s("pid") : "0")) {
                String id = c.getString("classify_id");
                if (!"1".equals(c.getString("_menu")) && (!r.s("show_yk").equals("1") || !goods(st, null, p -> yk(p)
                        && (id.equals(p.getString("classify_one_id")) || id.equals(p.getString("classify_two_id")))).isEmpty())) {
                    list.add(Store.out(c));
                }
            }
            return list;
        });
        s.on("sku/queryGoodsList", r -> r.page(goods(st, r, GoodsApi::normal)));
        s.on("sku/queryYkGoodsList", r -> r.page(goods(st, r, GoodsApi::yk)));
        s.on("sku/queryTgGoodsList", r -> {
            List<JSONObject> list = goods(st, r, GoodsApi::isTg);
            list.sort(Comparator.comparing(p -> p.getString("end_time")));
            return r.page(list);
        });
        s.on("sku/queryGoodsInfo", r -> detail(st, st.sku(r.s("sku_id"))));
        s.on("sku/queryTgGoodsInfo", r -> {
            JSONObject p = st.sku(r.s("sku_id"));
            return p != null && isTg(p) ? detail(st, p) : null;
        });
        s.on("sku/querySkuAttribute", r -> {
            Set<String> ids = new HashSet<>();
            for (JSONObject p : family(st, r)) {
                ids.addAll(values(p));
            }
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : st.t("attributes")) {
                JSONArray vals = new JSONArray();
                for (Object v : a.getJSONArray("values")) {
                    if (ids.contains(((JSONObject) v).getString("attribute_value_id"))) {
                        vals.add(v);
                    }
                }
                if (!vals.isEmpty()) {
                    JSONObject o = new JSONObject(true);
                    o.put("attribute_id", a.getString("attribute_id"));
                    o.put("attribute_name", a.getString("attribute_name"));
                    o.put("sku_attribute_value_list", vals);
                    list.add(o);
                }
            }
            return list;
        });
        s.on("sku/querySkuAttributeGoods", r -> {
            List<String> want = r.has("attribute_value_ids") ? Arrays.asList(r.s("attribute_value_ids").split(",")) : new ArrayList<>();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : family(st, r)) {
                if (values(p).containsAll(want)) {
                    list.add(product(st, p));
                }
            }
            return list;
        });

        // ---- groups ----
        s.on("sku/queryPtGroup", r -> {
            JSONObject g = st.row("groups", "tg_group_id", r.s("tg_group_id"));
            if (g == null) {
                throw fail("拼团不存在");
            }
            return group(st, g);
        });
        s.on("sku/queryPtGroupInfo", r -> {
            JSONObject g = st.row("groups", "tg_group_id", r.s("tg_group_id"));
            if (g == null) {
                throw fail("拼团不存在");
            }
            return members(st, g);
        });

        // ---- cart ----
        s.on("shoppingCar/plusOrReduceShoppingCar", r -> {
            JSONObject u = r.user();
            JSONObject p = st.sku(r.s("sku_id"));
            if (p == null || !visible(st, p)) {
                throw fail("商品已下架");
            }
            if ("2".equals(p.getString("is_ht")) || isVirtual(p)) {
                throw fail("该商品不能加入购物车");
            }
            JSONObject line = null;
            for (JSONObject c : st.rows("carts", "user_id", u.getString("user_id"))) {
                line = c.getString("sku_id").equals(p.getString("sku_id")) ? c : line;
            }
            int num = r.i("num", 0) + (r.s("push_res").equals("2") || line == null ? 0 : line.getIntValue("num"));
            if (num < 1) {
                throw fail("数量不能小于1");
            }
            if (num > p.getIntValue("stock")) {
                throw fail("库存不足");
            }
            if (line == null) {
                line = new JSONObject(true);
                line.put("shopping_car_id", st.nextId("carts", "shopping_car_id"));
                line.put("user_id", u.getString("user_id"));
                line.put("sku_id", p.getString("sku_id"));
                st.t("carts").add(line);
            }
            line.put("num", String.valueOf(num));
            return null;
        });
        s.on("shoppingCar/queryShoppingCarList", r -> {
            Map<String, JSONObject> byShop = new LinkedHashMap<>();
            for (JSONObject c : st.rows("carts", "user_id", r.user().getString("user_id"))) {
                JSONObject p = st.sku(c.getString("sku_id"));
                JSONObject shop = byShop.get(p.getString("business_id"));
                if (shop == null) {
                    JSONObject b = st.business(p.getString("business_id"));
                    shop = new JSONObject(true);
                    for (String k : new String[]{"business_id", "business_name", "head_path", "state", "sh_state", "zxtg_state"}) {
                        shop.put(k, b.getString(k));
                    }
                    shop.put("shopping_car_list", new JSONArray());
                    byShop.put(p.getString("business_id"), shop);
                }
                JSONObject line = product(st, p);
                line.put("shopping_car_id", c.getString("shopping_car_id"));
                line.put("num", c.getString("num"));
                shop.getJSONArray("shopping_car_list").add(line);
            }
            return r.page(new ArrayList<>(byShop.values()));
        });
        s.on("shoppingCar/deleteShoppingCar", r -> {
            String me = r.user().getString("user_id");
            List<String> ids = Arrays.asList(r.need("shopping_car_ids", "请选择商品").split(","));
            st.t("carts").removeIf(c -> c.getString("user_id").equals(me) && ids.contains(c.getString("shopping_car_id")));
            return null;
        });
    }

    interface Rule {
        boolean test(JSONObject p);
    }

    static boolean isTg(JSONObject p) {
        return "2".equals(p.getString("sku_type")) || "9".equals(p.getString("sku_type"));
    }

    static boolean isVirtual(JSONObject p) {
        return "3".equals(p.getString("sku_type")) || "9".equals(p.getString("sku_type"));
    }

    static boolean yk(JSONObject p) {
        return "2".equals(p.getString("is_yk"));
    }

    static boolean normal(JSONObject p) {
        return !isTg(p) && !yk(p);
    }

    /** On sale, not a gift, and its business approved. */
    static boolean visible(Store st, JSONObject p) {
        JSONObject b = st.business(p.getString("business_id"));
        return "1".equals(p.getString("state")) && !"1".equals(p.getString("_gift")) && b != null && "2".equals(b.getString("sh_state"));
    }

    /** Visible products passing the rule and the request's filters, one per sku_code family. */
    static List<JSONObject> goods(Store st, StubServer.Req r, Rule rule) {
        List<JSONObject> list = new ArrayList<>();
        Set<String> codes = new HashSet<>();
        for (JSONObject p : st.t("products")) {
            if (visible(st, p) && rule.test(p) && (r == null || (match(r, p, "classify_one_id") && match(r, p, "classify_two_id")
                    && match(r, p, "is_hot") && match(r, p, "business_id") && p.getString("sku_name").contains(r.s("sku_name"))))
                    && codes.add(p.getString("sku_code"))) {
                list.add(product(st, p));
            }
        }
        return list;
    }

    private static boolean match(StubServer.Req r, JSONObject p, String key) {
        return !r.has(key) || r.s(key).equals(p.getString(key));
    }

    static List<String> values(JSONObject p) {
        String ids = p.getString("attribute_value_ids");
        return ids == null || ids.isEmpty() ? new ArrayList<>() : Arrays.asList(ids.split(","));
    }

    private static List<JSONObject> family(Store st, StubServer.Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : st.t("products")) {
            if (visible(st, p) && p.getString("sku_code").equals(r.s("sku_code")) && match(r, p, "business_id") && match(r, p, "sku_type")) {
                list.add(p);
            }
        }
        return list;
    }

    /** A product as the beans read it, with its shop's name, logo and phone and its attribute values. */
    static JSONObject product(Store st, JSONObject p) {
        JSONObject o = Store.out(p);
        JSONObject b = st.business(p.getString("business_id"));
        o.put("business_name", b.getString("business_name"));
        o.put("head_path", b.getString("head_path"));
        o.put("busineee_tel", b.getString("busineee_tel"));
        JSONArray attrs = new JSONArray();
        List<String> gg = new ArrayList<>();
        for (String id : values(p)) {
            JSONObject v = new JSONObject(true);
            v.put("attribute_value_id", id);
            for (JSONObject a : st.t("attributes")) {
                for (Object av : a.getJSONArray("values")) {
                    if (((JSONObject) av).getString("attribute_value_id").equals(id)) {
                        v.put("attribute_value", ((JSONObject) av).getString("attribute_value"));
                        gg.add(((JSONObject) av).getString("attribute_value"));
                    }
                }
            }
            attrs.add(v);
        }
        o.put("sku_attribute_list", attrs);
        o.put("gg_info", String.join("|", gg));
        if (!o.containsKey("banner_list")) {
            o.put("banner_list", new JSONArray());
        }
        return o;
    }

    /** The detail shape, null when off the shelf; group-buy skus add their open groups and participants. */
    static JSONObject detail(Store st, JSONObject p) {
        if (p == null || !visible(st, p)) {
            return null;
        }
        JSONObject o = product(st, p);
        if ("2".equals(p.getString("is_pt"))) {
            List<JSONObject> groups = new ArrayList<>();
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject g : st.rows("groups", "tg_group_sku_id", p.getString("sku_id"))) {
                if ("1".equals(g.getString("tg_group_state")) && Store.millis(g.getString("tg_group_end_time")) > System.currentTimeMillis()) {
                    groups.add(group(st, g));
                    users.addAll(members(st, g));
                }
            }
            o.put("pt_group_list", groups);
            o.put("pt_user_list", users);
            o.put("pt_user_count", String.valueOf(users.size()));
        }
        return o;
    }

    static JSONObject group(Store st, JSONObject g) {
        JSONObject o = Store.out(g);
        JSONObject leader = st.user(g.getString("tg_group_user_id"));
        o.put("user_id", leader.getString("user_id"));
        o.put("name", leader.getString("name").isEmpty() ? leader.getString("username") : leader.getString("name"));
        o.put("head_img_path", leader.getString("head_img_path"));
        return o;
    }

    static List<JSONObject> members(Store st, JSONObject g) {
        List<JSONObject> list = new ArrayList<>();
        for (Object m : g.getJSONArray("_members")) {
            JSONObject u = st.user(((JSONObject) m).getString("user_id"));
            JSONObject o = new JSONObject(true);
            o.put("user_id", u.getString("user_id"));
            o.put("name", u.getString("name").isEmpty() ? u.getString("username") : u.getString("name"));
            o.put("head_img_path", u.getString("head_img_path"));
            o.put("is_pt_type", ((JSONObject) m).getString("is_pt_type"));
            list.add(o);
        }
        list.sort(Comparator.comparing(m -> m.getString("is_pt_type")));
        return list;
    }
}
