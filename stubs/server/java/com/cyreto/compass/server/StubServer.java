/*
 * Runs an HTTP server on the loopback address that answers every path under /app/ from one
 * in-memory Store. Paths under img/ get a solid-colour 240x240 PNG, cached per name. A path that
 * matches a stored upload gets those bytes back. Any other path goes to the handler registered for
 * it through on(). The handler's parameters come from the query string and from a form-encoded or
 * multipart body, and it runs while holding the store's lock, right after store.expire(). Its
 * result is wrapped in the code-0 envelope unless it is a Raw. A thrown Fail becomes an envelope
 * with that code and message, and any other exception gives code 1.
 */
package com.cyreto.compass.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend server (the one behind api/ApiService), which can't be had here.
 * Written from the app's calls alone: it serves the ApiService paths under http://localhost:port/app/
 * with the envelope {"code":0,"msg":"ok","object":...} (code 1 = a rule refused, 401 = no valid token
 * or the wrong account kind), keeps its state in memory (Store, seeded from stubs/server/seed.json),
 * stores uploads and serves them back, and draws plain placeholder pictures for /app/img/*.
 * Start: java -cp <classes>:<fastjson jar> [-Dserver.port=8080] com.cyreto.compass.server.StubServer
 */
public class StubServer {
    interface Handler {
        Object handle(Req r);
    }

    /** A refused request: code 1 with the reason shown to the user, or 401. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    /** The "v2/" place search answers without the envelope; a handler returns this to write its body as is. */
    static class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    /** One request: its parameters (query + form/multipart fields), uploaded files and the caller's token. */
    static class Req {
        final Store st;
        final Map<String, String> p;
        final List<Object[]> files; // {field name, file name, bytes}
        final String token;

        Req(Store st, Map<String, String> p, List<Object[]> files, String token) {
            this.st = st;
            this.p = p;
            this.files = files;
            this.token = token;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        String need(String k, String msg) {
            if (!has(k)) {
                throw fail(msg);
            }
            return s(k);
        }

        int i(String k, int def) {
            try {
                return has(k) ? Integer.parseInt(s(k)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String[] caller() {
            return token == null ? null : st.tokens.get(token);
        }

        /** The buyer account of the token, or 401. */
        JSONObject user() {
            String[] c = caller();
            JSONObject u = c != null && c[0].equals("user") ? st.user(c[1]) : null;
            if (u == null) {
                throw new Fail(401, "请先登录");
            }
            return u;
        }

        /** The shop account of the token, or 401. */
        JSONObject biz() {
            String[] c = caller();
            JSONObject b = c != null && c[0].equals("business") ? st.business(c[1]) : null;
            if (b == null) {
                throw new Fail(401, "请先登录");
            }
            return b;
        }

        JSONObject optBiz() {
            String[] c = caller();
            return c != null && c[0].equals("business") ? st.business(c[1]) : null;
        }

        /** The page (1-based "page", "limit" default 10) of a list; [] past the end. */
        <T> List<T> page(List<T> all) {
            int limit = Math.max(1, i("limit", 10));
            int from = (Math.max(1, i("page", 1)) - 1) * limit;
            return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Store store;
    private final int port;
    final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.port = http.getAddress().getPort();
        store = new Store("http://localhost:" + this.port);
        AccountApi.register(this);
        ShopApi.register(this);
        GoodsApi.register(this);
        OrderApi.register(this);
        http.createContext("/app/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    public int getPort() {
        return port;
    }

    public String getBaseUrl() {
        return "http://localhost:" + port + "/app/";
    }

    /** The state, for tests (hold synchronized(store()) while changing it on a running server). */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(Integer.parseInt(System.getProperty("server.port", "8080")));
        System.out.println(s.getBaseUrl());
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/app/".length());
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", picture(path));
                return;
            }
            byte[] upload;
            synchronized (store) {
                upload = store.uploads.get(path);
            }
            if (upload != null) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", upload);
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                reply(ex, 404, envelope(404, "接口不存在", null));
                return;
            }
            Map<String, String> p = new HashMap<>();
            List<Object[]> files = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            Object result;
            synchronized (store) {
                store.expire();
                Req r = new Req(store, p, files, ex.getRequestHeaders().getFirst("token"));
                try {
                    result = h.handle(r);
                } catch (Fail f) {
                    reply(ex, 200, envelope(f.code, f.getMessage(), null));
                    return;
                }
            }
            reply(ex, 200, result instanceof Raw ? JSON.toJSONString(((Raw) result).body) : envelope(0, "ok", result));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 200, envelope(1, "请求参数有误", null));
        }
    }

    private static String envelope(int code, String msg, Object object) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        if (code == 0) {
            o.put("object", object);
        }
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue);
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, List<Object[]> files) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2; // after CRLF
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                files.add(new Object[]{name, fileName, data});
            } else if (name != null) {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A solid-colour PNG, its colour taken from the name. */
    private synchronized byte[] picture(String name) throws IOException {
        byte[] png = pictures.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            pictures.put(name, png);
        }
        return png;
    }
}
