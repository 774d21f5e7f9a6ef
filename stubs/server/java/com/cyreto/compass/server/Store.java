package com.cyreto.compass.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in backend's whole state: tables of rows (fastjson objects with string values, keys as the
 * app's beans read them; keys starting with "_" are server-only and never sent), login tokens and uploads.
 * Loaded from stubs/server/seed.json (or the file named by system property server.seed). Tests may read
 * and change it directly through StubServer.store(); callers must hold the lock (synchronized on the
 * store) while the server runs.
 */
public class Store {
    public final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    public JSONObject settings = new JSONObject();
    /** token -> {kind ("user" / "business"), id} */
    public final Map<String, String[]> tokens = new HashMap<>();
    /** upload name ("upload/3.jpg") -> bytes */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** "http://localhost:port" */
    public final String host;
    private long seq;

    Store(String host) {
        this.host = host;
        try {
            String text = new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8);
            JSONObject seed = (JSONObject) resolve(JSON.parseObject(text, Feature.OrderedField));
            for (String k : seed.keySet()) {
                if (k.equals("settings")) {
                    settings = seed.getJSONObject(k);
                } else {
                    List<JSONObject> rows = new ArrayList<>();
                    for (Object o : seed.getJSONArray(k)) {
                        JSONObject row = (JSONObject) o;
                        if (row.containsKey("password")) {
                            row.put("_password", hash(row.getString("password")));
                            row.remove("password");
                        }
                        rows.add(row);
                    }
                    tables.put(k, rows);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed data unreadable", e);
        }
    }

    private static File seedFile() {
        String p = System.getProperty("server.seed");
        if (p != null) {
            return new File(p);
        }
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/seed.json");
            if (f.exists()) {
                return f;
            }
        }
        throw new IllegalStateException("stubs/server/seed.json not found (set -Dserver.seed)");
    }

    /** Seed values: "/app/..." -> absolute URL; "@+3d", "@-2h", "@+30m" -> datetime; suffix ":date" or ":ms". */
    private Object resolve(Object v) {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            for (String k : o.keySet()) {
                o.put(k, resolve(o.get(k)));
            }
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i)));
            }
        } else if (v instanceof String) {
            String s = (String) v;
            if (s.startsWith("/app/")) {
                return host + s;
            }
            if (s.startsWith("@") && s.length() > 2) {
                String[] p = s.substring(1).split(":");
                char unit = p[0].charAt(p[0].length() - 1);
                long n = Long.parseLong(p[0].substring(0, p[0].length() - 1).replace("+", ""));
                long ms = System.currentTimeMillis() + n * (unit == 'd' ? 86400000L : unit == 'h' ? 3600000L : 60000L);
                return p.length > 1 && p[1].equals("ms") ? String.valueOf(ms) : p.length > 1 ? date(ms) : fmt(ms);
            }
        }
        return v;
    }

    // ---- table helpers ----

    public List<JSONObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public JSONObject row(String table, String key, String value) {
        for (JSONObject r : t(table)) {
            if (value != null && value.equals(r.getString(key))) {
                return r;
            }
        }
        return null;
    }

    public List<JSONObject> rows(String table, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : t(table)) {
            if (value != null && value.equals(r.getString(key))) {
                out.add(r);
            }
        }
        return out;
    }

    public String nextId(String table, String key) {
        long max = 0;
        for (JSONObject r : t(table)) {
            try {
                max = Math.max(max, Long.parseLong(r.getString(key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    public JSONObject user(String id) {
        return row("users", "user_id", id);
    }

    public JSONObject business(String id) {
        return row("businesses", "business_id", id);
    }

    public JSONObject sku(String id) {
        return row("products", "sku_id", id);
    }

    public JSONObject order(String code) {
        return row("orders", "order_code", code);
    }

    /** The child orders a code names: the order itself, or all children of a parent code. */
    public List<JSONObject> ordersOf(String code) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : t("orders")) {
            if (code != null && (code.equals(o.getString("order_code")) || code.equals(o.getString("parent_order_code")))) {
                out.add(o);
            }
        }
        return out;
    }

    /** A copy without the server-only "_" keys. */
    public static JSONObject out(JSONObject row) {
        JSONObject o = new JSONObject(true);
        for (Map.Entry<String, Object> e : row.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                o.put(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    public String setting(String key, String def) {
        String v = settings.getString(key);
        return v == null ? def : v;
    }

    // ---- values ----

    public static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    public static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    public static String now() {
        return fmt(System.currentTimeMillis());
    }

    public static long millis(String datetime) {
        if (datetime == null || datetime.isEmpty()) {
            return 0;
        }
        try {
            String f = datetime.length() <= 10 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
            return new SimpleDateFormat(f).parse(datetime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String money(double v) {
        return String.format("%.2f", v);
    }

    public static double num(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("renren:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized String newCode() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++seq % 10000);
    }

    public String issueToken(String kind, String id) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new String[]{kind, id});
        JSONObject log = new JSONObject(true);
        log.put("kind", kind);
        log.put("id", id);
        log.put("date", date(System.currentTimeMillis()));
        t("logins").add(log);
        return token;
    }

    public void revokeTokens(String kind, String id) {
        tokens.values().removeIf(v -> v[0].equals(kind) && v[1].equals(id));
    }

    /** Time-driven changes, applied before every request: unpaid orders past last_pay_time, groups past their end. */
    void expire() {
        long now = System.currentTimeMillis();
        for (JSONObject o : t("orders")) {
            if ("1".equals(o.getString("order_state")) && o.getString("pay_time").isEmpty()
                    && millis(o.getString("last_pay_time")) < now) {
                cancel(o);
            }
        }
        for (JSONObject g : t("groups")) {
            if ("1".equals(g.getString("tg_group_state")) && millis(g.getString("tg_group_end_time")) < now) {
                g.put("tg_group_state", "3");
                for (Object mo : g.getJSONArray("_members")) {
                    JSONObject o = order(((JSONObject) mo).getString("order_code"));
                    o.put("tg_group_state", "3");
                    o.put("is_td", "6");
                    o.put("t_total_pay_price", o.getString("pay_price"));
                    restock(o);
                }
            }
        }
    }

    void cancel(JSONObject o) {
        o.put("order_state", "0");
        if (o.getString("order_type").equals("4")) {
            o.put("tg_group_state", "3");
        }
        restock(o);
    }

    void restock(JSONObject o) {
        for (Object l : o.getJSONArray("sku_order_detail_list")) {
            JSONObject line = (JSONObject) l;
            JSONObject p = sku(line.getString("sku_id"));
            p.put("stock", String.valueOf((int) num(p.getString("stock")) + line.getIntValue("num")));
        }
    }
}
