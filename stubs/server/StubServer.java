/*
 * Stand-in for the app's server (the real backend can't be had here): a small HTTP server on this
 * machine's loopback for every endpoint of com.example.provider.ApiService, plus the download files.
 * Catalogue data comes from its data file (stubs/server/data.json); users, tokens, SMS codes, history,
 * orders, statistics and traffic are kept in memory. Answers use the app's envelope (code, msg, data)
 * in ResponseDecryptInterceptor's format: 16-char key, 16-char IV, Base64 AES/CBC ciphertext.
 * No payment completes here: orders stay unpaid.
 *
 * Start: StubServer.start(port) (0 = any free port; points UrlConfig at it), or main [port].
 */
package server;

import com.example.util.UrlConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    static final int UNAUTHORIZED = 10001;
    static final int FAILED = 1;
    private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final long SMS_VALID_MS = 5 * 60_000L;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject data;
    private final Map<Integer, JsonObject> resources = new LinkedHashMap<>();
    private final Map<Integer, byte[]> files = new ConcurrentHashMap<>();
    private volatile String maintenance;

    // state
    private final AtomicInteger nextUserId = new AtomicInteger(1000);
    private final AtomicInteger nextOrder = new AtomicInteger(1);
    private final Map<String, User> byDevice = new ConcurrentHashMap<>();
    private final Map<String, User> byPhone = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, String[]> smsCodes = new ConcurrentHashMap<>(); // phone -> {code, issued ms}
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final List<JsonObject> statistics = new ArrayList<>();
    private final List<JsonObject> consults = new ArrayList<>();

    static final class User {
        int id;
        String token;
        String phone;
        String nickname;
        int vipLevel;
        String vipEnd;
        int signCount = 1;
        int vipCount;
        int svipCount;
        long traffic;
        /** resource id -> {state, create_time}, newest last */
        final LinkedHashMap<Integer, String[]> history = new LinkedHashMap<>();
    }

    private StubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        this.maintenance = str(data, "maintenance");
        for (JsonElement e : data.getAsJsonArray("resources")) {
            JsonObject r = e.getAsJsonObject();
            resources.put(r.get("id").getAsInt(), r);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and points the app's UrlConfig at it. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port, loadData());
        server.http.start();
        UrlConfig.setBaseUrl(server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** A non-empty message makes every API call answer it as an error (server under maintenance). */
    public void setMaintenance(String message) {
        maintenance = message;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : UrlConfig.DEFAULT_PORT;
        StubServer server = start(port);
        System.out.println("Stand-in server at " + server.url());
        Thread.currentThread().join();
    }

    /** The data file: system property stub.data, else stubs/server/data.json. */
    static JsonObject loadData() throws IOException {
        Path path = Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));
        if (!Files.exists(path)) throw new IOException("data file not found: " + path.toAbsolutePath());
        try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/api/")) {
                Map<String, String> p = params(ex);
                Object[] answer = maintenance != null && !maintenance.isEmpty()
                        ? new Object[]{503, maintenance, null}
                        : api(ex, path.substring(1), p);
                JsonObject envelope = new JsonObject();
                envelope.addProperty("code", (Integer) answer[0]);
                envelope.addProperty("msg", (String) answer[1]);
                envelope.add("data", (JsonElement) answer[2]);
                byte[] body = encrypt(gson.toJson(envelope)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } catch (Exception e) {
            // A client that hangs up mid-body (a paused download) already has its headers.
            if (ex.getResponseCode() == -1) {
                e.printStackTrace();
                ex.sendResponseHeaders(500, -1);
            }
        } finally {
            ex.close();
        }
    }

    private static Object[] ok(JsonElement data) {
        return new Object[]{0, "success", data};
    }

    private static Object[] fail(int code, String msg) {
        return new Object[]{code, msg, null};
    }

    private Object[] api(HttpExchange ex, String path, Map<String, String> p) {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        User user = userOf(ex);
        switch (path) {
            case "api/config/online":
                return ok(data.get("online_config"));
            case "api/user/temporaryLogin":
                return temporaryLogin(p);
            case "api/sms/send":
                return sendCode(p);
            case "api/user/login":
                return login(p, user);
            case "api/vip/list":
                return ok(data.get("vip_products"));
            case "api/resource/cateHot":
                return ok(list(byCategory(num(p, "cate_id"), -1, Integer.MAX_VALUE), base));
            case "api/resource/info": {
                JsonObject r = resources.get(num(p, "resource_id"));
                return r == null ? fail(FAILED, "资源不存在") : ok(bean(r, base));
            }
            case "api/resource/transfer":
                return ok(list(ids(data.getAsJsonArray("transfer")), base));
            case "api/resource/businessCate":
                return ok(list(ids(data.getAsJsonArray("business_apps")), base));
            case "api/resource/mod": {
                JsonObject r = resources.get(data.get("tool").getAsInt());
                return ok(r == null ? null : bean(r, base));
            }
            case "api/resource/slideShow":
                return ok(banners(base));
            case "api/resource/moduleCategory":
                return ok(categories(num(p, "type"), Boolean.parseBoolean(p.get("is_safe"))));
            case "api/resource/recommend":
                return ok(list(recommend(num(p, "id")), base));
            case "api/resource/downlink":
                return downlink(p, user, base);
            case "api/statistics":
                return record(statistics, p, user);
            default:
                break;
        }
        if (user == null) return fail(UNAUTHORIZED, "请先登录");
        switch (path) {
            case "api/user/info":
                return ok(userJson(user, false));
            case "api/vip/buy":
                return buyVip(p, user);
            case "api/order/find": {
                JsonObject order = orders.get(p.getOrDefault("order_no", ""));
                if (order == null || order.get("user_id").getAsInt() != user.id) {
                    return fail(FAILED, "订单不存在");
                }
                // No payment completes here: the order stays unpaid.
                return new Object[]{0, "订单未支付", null};
            }
            case "api/traffic": {
                long size = Long.parseLong(p.getOrDefault("size", "0"));
                if (size < 0) return fail(FAILED, "流量参数错误");
                JsonObject total = new JsonObject();
                synchronized (user) {
                    // The app reports its running total, not what came since the last report.
                    user.traffic = size;
                    total.addProperty("total", user.traffic);
                }
                return ok(total);
            }
            case "api/history/list":
                return ok(history(user, Math.max(1, num(p, "page")), Math.max(1, num(p, "limit")), base));
            case "api/history/saveDownInfo": {
                int id = num(p, "id");
                if (!resources.containsKey(id)) return fail(FAILED, "资源不存在");
                addHistory(user, id, p.getOrDefault("state", "0"));
                return ok(null);
            }
            case "api/history/del": {
                synchronized (user) {
                    if (user.history.remove(num(p, "id")) == null) return fail(FAILED, "记录不存在");
                }
                return ok(null);
            }
            case "api/history/clear":
                synchronized (user) {
                    user.history.clear();
                }
                return ok(null);
            case "api/consult/submit":
                if (p.getOrDefault("content", "").trim().isEmpty()) return fail(FAILED, "请填写内容");
                return record(consults, p, user);
            default:
                return fail(404, "接口不存在: " + path);
        }
    }

    // ------------------------------------------------------------------ users

    private User userOf(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return byToken.get(auth.substring("Bearer ".length()).trim());
    }

    private void issueToken(User user) {
        if (user.token != null) byToken.remove(user.token);
        user.token = randomString(32);
        byToken.put(user.token, user);
    }

    private Object[] temporaryLogin(Map<String, String> p) {
        String deviceNo = p.getOrDefault("device_no", "").trim();
        if (deviceNo.isEmpty()) return fail(FAILED, "设备号不能为空");
        User user = byDevice.computeIfAbsent(deviceNo, d -> {
            User u = new User();
            u.id = nextUserId.incrementAndGet();
            u.nickname = "游客" + u.id;
            return u;
        });
        synchronized (user) {
            issueToken(user);
            return ok(userJson(user, true));
        }
    }

    private Object[] sendCode(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) return fail(FAILED, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[stand-in SMS] code for " + phone + ": " + code);
        return ok(null);
    }

    private Object[] login(Map<String, String> p, User current) {
        String phone = p.getOrDefault("phone", "");
        String[] issued = smsCodes.get(phone);
        if (issued == null || System.currentTimeMillis() - Long.parseLong(issued[1]) > SMS_VALID_MS) {
            return fail(FAILED, "请先获取验证码");
        }
        if (!issued[0].equals(p.getOrDefault("code", ""))) return fail(FAILED, "验证码错误");
        smsCodes.remove(phone);
        User user = byPhone.get(phone);
        if (user == null) {
            // the phone is bound to the signed-in device account, or to a new one
            user = current != null && current.phone == null ? current : new User();
            if (user.id == 0) user.id = nextUserId.incrementAndGet();
            user.phone = phone;
            user.nickname = "用户" + phone.substring(7);
            byPhone.put(phone, user);
        }
        synchronized (user) {
            issueToken(user);
            return ok(userJson(user, true));
        }
    }

    private JsonObject userJson(User u, boolean withToken) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("token", withToken ? u.token : null);
        o.addProperty("phone", u.phone);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", "");
        o.addProperty("vip_level", u.vipLevel);
        o.addProperty("vip_end", u.vipEnd);
        o.addProperty("sign_count", u.signCount);
        o.addProperty("vip_count", u.vipCount);
        o.addProperty("svip_count", u.svipCount);
        return o;
    }

    // ------------------------------------------------------------------ orders, records, history

    private Object[] buyVip(Map<String, String> p, User user) {
        int level = num(p, "viptype");
        JsonObject product = null;
        for (JsonElement e : data.getAsJsonArray("vip_products")) {
            if (e.getAsJsonObject().get("level").getAsInt() == level) product = e.getAsJsonObject();
        }
        if (product == null) return fail(FAILED, "会员商品不存在");
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", nextOrder.getAndIncrement());
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("order", orderNo);
        order.addProperty("level", level);
        order.addProperty("price", product.get("price").getAsString());
        order.addProperty("pay_type", num(p, "pay_type"));
        order.addProperty("num", Math.max(1, num(p, "num")));
        order.addProperty("pay_channel", p.getOrDefault("pay_channel", ""));
        order.addProperty("status", 0);
        order.addProperty("user_id", user.id);
        orders.put(orderNo, order);
        return ok(order);
    }

    private Object[] record(List<JsonObject> list, Map<String, String> p, User user) {
        JsonObject row = new JsonObject();
        p.forEach(row::addProperty);
        if (user != null) row.addProperty("token_user_id", user.id);
        row.addProperty("time", now());
        synchronized (list) {
            list.add(row);
            JsonObject count = new JsonObject();
            count.addProperty("count", list.size());
            return ok(count);
        }
    }

    private void addHistory(User user, int resourceId, String state) {
        synchronized (user) {
            user.history.remove(resourceId);
            user.history.put(resourceId, new String[]{state, now()});
        }
    }

    private JsonArray history(User user, int page, int limit, String base) {
        List<Map.Entry<Integer, String[]>> rows;
        synchronized (user) {
            rows = new ArrayList<>(user.history.entrySet());
        }
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1 - (page - 1) * limit, n = 0; i >= 0 && n < limit; i--, n++) {
            JsonObject bean = bean(resources.get(rows.get(i).getKey()), base);
            bean.addProperty("state", Integer.parseInt(rows.get(i).getValue()[0]));
            bean.addProperty("create_time", rows.get(i).getValue()[1]);
            out.add(bean);
        }
        return out;
    }

    private Object[] downlink(Map<String, String> p, User user, String base) {
        String type = p.getOrDefault("type", "");
        int id = 0;
        if ("3".equals(type)) {
            id = num(p, "id");
        } else if ("2".equals(type)) {
            // a shared link names its resource as resource_id=N
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("resource_id=(\\d+)")
                    .matcher(p.getOrDefault("address", ""));
            if (m.find()) id = Integer.parseInt(m.group(1));
        } else {
            return fail(FAILED, "链接类型错误");
        }
        JsonObject r = resources.get(id);
        if (r == null) return ok(null);
        if (user != null) addHistory(user, id, "0");
        return ok(bean(r, base));
    }

    // ------------------------------------------------------------------ catalogue

    private List<Integer> ids(JsonArray array) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsInt());
        return out;
    }

    private List<Integer> byCategory(int cateId, int exclude, int max) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject r : resources.values()) {
            int id = r.get("id").getAsInt();
            if (id != exclude && out.size() < max && ids(r.getAsJsonArray("cate_ids")).contains(cateId)) out.add(id);
        }
        return out;
    }

    private List<Integer> recommend(int id) {
        List<Integer> out = new ArrayList<>();
        JsonObject r = resources.get(id);
        if (r == null) return out;
        for (int cate : ids(r.getAsJsonArray("cate_ids"))) {
            for (int other : byCategory(cate, id, 8)) {
                if (!out.contains(other) && out.size() < 8) out.add(other);
            }
        }
        return out;
    }

    private JsonArray list(List<Integer> ids, String base) {
        JsonArray out = new JsonArray();
        for (int id : ids) {
            JsonObject r = resources.get(id);
            if (r != null) out.add(bean(r, base));
        }
        return out;
    }

    private JsonArray categories(int type, boolean safeDevice) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("type").getAsInt() == type && (safeDevice || c.get("for_unsafe").getAsBoolean())) {
                JsonObject o = new JsonObject();
                o.addProperty("cate_id", c.get("cate_id").getAsInt());
                o.addProperty("cate_name", c.get("cate_name").getAsString());
                out.add(o);
            }
        }
        return out;
    }

    private JsonArray banners(String base) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject r = resources.get(b.get("resource_id").getAsInt());
            if (r == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", b.get("id").getAsInt());
            o.addProperty("resource_id", String.valueOf(r.get("id").getAsInt()));
            o.addProperty("name", r.get("name").getAsString());
            o.addProperty("logo", "");
            o.addProperty("bg", "");
            o.addProperty("size", (long) file(r).length);
            o.addProperty("update_time", b.get("update_time").getAsString());
            out.add(o);
        }
        return out;
    }

    /** A resource as the app's HistoryBean. */
    private JsonObject bean(JsonObject r, String base) {
        int id = r.get("id").getAsInt();
        String ext = r.get("ext").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", r.get("name").getAsString());
        o.addProperty("type", r.get("type").getAsInt());
        o.addProperty("logo", "");
        o.addProperty("ext", ext);
        o.addProperty("is_folder", r.get("is_folder").getAsInt());
        o.addProperty("create_time", r.get("create_time").getAsString());
        String web = str(r, "web_url");
        if (web.isEmpty()) {
            o.addProperty("size", humanSize(file(r).length));
            o.addProperty("address", base + "files/" + id + "." + ext);
            o.addProperty("vip_address", base + "files/" + id + "." + ext + "?vip=1");
        } else {
            o.addProperty("size", "");
            o.addProperty("address", web);
            o.addProperty("vip_address", web);
        }
        List<Integer> cates = ids(r.getAsJsonArray("cate_ids"));
        o.addProperty("cate_id", cates.isEmpty() ? 0 : cates.get(0));
        o.addProperty("cate_name", cates.isEmpty() ? "" : cateName(cates.get(0)));
        o.addProperty("share_url", "jinniu://open?resource_id=" + id);
        o.addProperty("share_icon", "");
        o.addProperty("share_user", str(r, "share_user"));
        return o;
    }

    private String cateName(int cateId) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("cate_id").getAsInt() == cateId) {
                return e.getAsJsonObject().get("cate_name").getAsString();
            }
        }
        return "";
    }

    // ------------------------------------------------------------------ download files

    /** A small zip for the resource: a text entry and file_kb KB of seeded filler. */
    private byte[] file(JsonObject r) {
        int id = r.get("id").getAsInt();
        return files.computeIfAbsent(id, k -> {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("readme.txt"));
                    zip.write((r.get("name").getAsString() + "\n").getBytes(StandardCharsets.UTF_8));
                    zip.putNextEntry(new ZipEntry("data.bin"));
                    byte[] filler = new byte[r.has("file_kb") ? r.get("file_kb").getAsInt() * 1024 : 1024];
                    new Random(id).nextBytes(filler);
                    zip.write(filler);
                }
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        int dot = name.indexOf('.');
        JsonObject r = null;
        try {
            r = resources.get(Integer.parseInt(dot < 0 ? name : name.substring(0, dot)));
        } catch (NumberFormatException ignored) {
            // not a resource file
        }
        if (r == null || !str(r, "web_url").isEmpty()
                || !name.substring(dot + 1).equals(r.get("ext").getAsString())) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body = file(r);
        long length = body.length;
        String ext = r.get("ext").getAsString();
        ex.getResponseHeaders().set("Content-Type",
                "apk".equals(ext) ? "application/vnd.android.package-archive" : "application/zip");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        java.util.regex.Matcher m = range == null ? null
                : java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
        if (m == null || !m.matches()) {
            ex.sendResponseHeaders(200, length);
            ex.getResponseBody().write(body);
            return;
        }
        long start = Long.parseLong(m.group(1));
        long end = m.group(2).isEmpty() ? length - 1 : Math.min(Long.parseLong(m.group(2)), length - 1);
        if (start >= length || start > end) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
            ex.sendResponseHeaders(416, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        ex.sendResponseHeaders(206, end - start + 1);
        OutputStream out = ex.getResponseBody();
        out.write(body, (int) start, (int) (end - start + 1));
    }

    // ------------------------------------------------------------------ helpers

    /** Query string, form body and JSON body parameters of a request. */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json")) {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
                }
            } else {
                parseForm(text, p);
            }
        }
        return p;
    }

    private static void parseForm(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            p.put(k, v);
        }
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String humanSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(java.util.Locale.ROOT, "%.1fKB", bytes / 1024.0);
        return String.format(java.util.Locale.ROOT, "%.1fMB", bytes / (1024.0 * 1024.0));
    }

    private String randomString(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) sb.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
        return sb.toString();
    }

    /** key (16 chars) + IV (16 chars) + Base64 of the AES/CBC/PKCS5 ciphertext. */
    private String encrypt(String plain) {
        try {
            String key = randomString(16);
            String iv = randomString(16);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return key + iv + Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
