// Stand-in for the app's backend server (every call of ApiClient) and for the SMS gateway, which
// here logs each code to stdout. Written from the app's callers; listens on loopback only.
package com.telravan.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The backend: answers ApiClient's paths in the {code, msg, data} envelope from an in-memory JSON
 * store loaded from a seed file (see stubs/backend/README.md). Tests call {@link #start}/{@link #stop},
 * read SMS codes with {@link #lastCode} and settle payments with {@link #markPaid}.
 */
public final class Backend {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RND = new SecureRandom();
    private static final long CODE_TTL_MS = 5 * 60 * 1000L;
    /** Comment types 0..3 as the app passes them; also the article types 0..2. */
    private static final String[] KINDS = {"checklist", "diary", "article", "question"};
    /** Evaluation stages 1..4 as GangerEvaluateInfoActivity sends them. */
    private static final String[] STAGES = {null, "hydroPower", "waterproof", "mud", "completed"};
    private static final String[] PROCESSES = {"准备阶段", "水电阶段", "防水阶段", "泥木阶段", "竣工阶段", "完工"};
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Map<String, Integer> tokens = new HashMap<>();
    private static final Map<String, String[]> codes = new HashMap<>();
    private static final Map<String, Integer> served = new HashMap<>();
    private static HttpServer server;
    private static JsonObject db;
    /** Files served at /files/ (the seed's folder, files/). */
    private static java.io.File files;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failure answer: the envelope's code and the message the app shows. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: its query and form parameters and its "token" header. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        String token;

        String str(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int num(String k) {
            try {
                return str(k).isEmpty() ? 0 : Integer.parseInt(str(k));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误：" + k);
            }
        }

        JsonObject userOrNull() {
            Integer id = token == null ? null : tokens.get(token);
            return id == null ? null : find("users", "id", id);
        }

        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            return u;
        }

        int uid() {
            return i(user(), "id");
        }
    }

    private Backend() {
    }

    /** Arguments: [port (18080)] [seed path (property telravan.backend.seed or stubs/backend/seed.json)]. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080,
                args.length > 1 ? args[1] : System.getProperty("telravan.backend.seed", "stubs/backend/seed.json"));
    }

    /**
     * Loads the seed into a fresh store and starts the backend on 127.0.0.1:port and the upload server.
     * Every answer closes its connection, so a client holds none open across a restart.
     */
    public static synchronized void start(int port, String seedPath) throws IOException {
        stop();
        try (Reader in = new InputStreamReader(new FileInputStream(seedPath), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::serve);
        files = new java.io.File(new java.io.File(seedPath).getAbsoluteFile().getParentFile(), "files");
        server.createContext("/files/", Backend::file);
        server.start();
        UploadServer.start();
        System.out.println("[backend] http://127.0.0.1:" + port + "/ from " + seedPath + ", uploads http://" + UploadServer.host() + "/");
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        UploadServer.stop();
        tokens.clear();
        served.clear();
        codes.clear();
    }

    /** How many calls of a path were answered since the last start (for tests). */
    public static synchronized int served(String path) {
        return served.getOrDefault(path, 0);
    }

    /** The SMS code last sent to a phone and not yet used, or null. */
    public static synchronized String lastCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    /** Adds a record to a table of the store as it is (owner phones are not resolved as at load). */
    public static synchronized void add(String table, JsonObject record) {
        t(table).add(record);
    }

    /** A copy of the first stored record of the table whose key is id, or null. */
    public static synchronized JsonObject record(String table, String key, int id) {
        JsonObject o = find(table, key, id);
        return o == null ? null : o.deepCopy();
    }

    /**
     * Marks an order (or a split sub-order) paid by the way last requested for it (1 WeChat, 3 Alipay).
     * False when there is no such unpaid order.
     */
    public static synchronized boolean markPaid(String orderNum) {
        for (JsonObject o : all("payOrders")) {
            JsonObject paid = null;
            if (orderNum.equals(s(o, "orderNum")) && i(o, "payStatus") == 0 && i(o, "splitOrderFlag") == 0) {
                paid = o;
                o.addProperty("payStatus", 1);
            }
            for (JsonElement e : array(o, "subOrderList")) {
                JsonObject sub = e.getAsJsonObject();
                if (orderNum.equals(s(sub, "subOrderNum")) && i(sub, "subPayStatus") == 0) {
                    paid = sub;
                    sub.addProperty("subPayStatus", 1);
                }
            }
            if (paid == null) {
                continue;
            }
            paid.addProperty("payWay", i(paid, "pendingWay") == 0 ? 1 : i(paid, "pendingWay"));
            paid.addProperty("transactionId", "T" + System.currentTimeMillis() + hex(4));
            paid.addProperty("dateTime", now());
            if (paid != o && array(o, "subOrderList").size() == count(array(o, "subOrderList"), "subPayStatus", 1)) {
                o.addProperty("payStatus", 1);
                o.addProperty("dateTime", now());
            }
            JsonObject p = find("projects", "pid", i(o, "pid"));
            if (i(o, "payStatus") == 1 && p != null && i(p, "processStatus") == 4
                    && where("payOrders", x -> i(x, "pid") == i(p, "pid") && i(x, "payStatus") == 0).isEmpty()) {
                p.addProperty("processStatus", 11);
            }
            return true;
        }
        return false;
    }

    // region server, store and helpers

    private static void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        form(ex.getRequestURI().getRawQuery(), r.p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        Handler h = ROUTES.get(path);
        JsonObject env;
        byte[] out;
        synchronized (Backend.class) {
            try {
                if (h == null) {
                    throw new Fail(404, "接口不存在：" + path);
                }
                env = obj("code", 200, "msg", "成功", "data", h.handle(r));
            } catch (Fail f) {
                env = obj("code", f.code, "msg", f.getMessage(), "data", null);
            } catch (Exception e) {
                e.printStackTrace();
                env = obj("code", 500, "msg", "服务器错误：" + e, "data", null);
            }
            out = G.toJson(env).getBytes(StandardCharsets.UTF_8);
            served.merge(path, 1, Integer::sum);
        }
        System.out.println("[backend] " + path + " " + r.p + " -> " + env.get("code") + " " + env.get("msg").getAsString());
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A stored file (e.g. a quote's service-description PDF), or 404. */
    private static void file(HttpExchange ex) throws IOException {
        java.io.File f = new java.io.File(files, ex.getRequestURI().getPath().substring("/files/".length()));
        byte[] out = f.isFile() && f.getParentFile().equals(files) ? java.nio.file.Files.readAllBytes(f.toPath()) : null;
        ex.getResponseHeaders().set("Content-Type", "application/pdf");
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out == null ? new byte[0] : out);
        }
    }

    /** An absolute address on this server of a path it serves (e.g. "files/x.pdf"). */
    static String self(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void on(String path, Handler h) {
        ROUTES.put(path, h);
    }

    /** Seeded "ownerPhone"/"toPhone" become user ids (users are made as needed); records with a pid and no owner belong to the project's owner. */
    private static void load() {
        for (JsonObject u : all("users")) {
            newUser(u);
        }
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(db.entrySet())) {
            for (JsonElement x : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray()) {
                JsonObject o = x.getAsJsonObject();
                if (o.has("ownerPhone")) {
                    o.addProperty("ownerId", i(userByPhone(s(o, "ownerPhone"), true), "id"));
                }
                if (o.has("toPhone")) {
                    o.addProperty("toUserId", i(userByPhone(s(o, "toPhone"), true), "id"));
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : db.entrySet()) {
            for (JsonElement x : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray()) {
                JsonObject o = x.getAsJsonObject();
                JsonObject p = o.has("pid") && !o.has("ownerId") ? find("projects", "pid", i(o, "pid")) : null;
                if (p != null && p != o) {
                    o.addProperty("ownerId", i(p, "ownerId"));
                }
            }
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : G.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    static JsonArray t(String name) {
        if (!(db.get(name) instanceof JsonArray)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    static JsonObject cfg(String name) {
        return db.get(name) instanceof JsonObject ? db.getAsJsonObject(name) : new JsonObject();
    }

    static List<JsonObject> where(String name, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : t(name)) {
            if (f.test(e.getAsJsonObject())) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    static List<JsonObject> all(String name) {
        return where(name, o -> true);
    }

    static List<JsonObject> mine(String name, int uid, Predicate<JsonObject> f) {
        return where(name, o -> i(o, "ownerId") == uid && f.test(o));
    }

    static JsonObject find(String name, String key, int v) {
        List<JsonObject> l = where(name, o -> i(o, key) == v);
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject need(JsonObject o, String what) {
        if (o == null) {
            throw new Fail(404, what + "不存在");
        }
        return o;
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static JsonArray array(JsonObject o, String k) {
        return o != null && o.get(k) instanceof JsonArray ? o.getAsJsonArray(k) : new JsonArray();
    }

    static int count(JsonArray a, String k, int v) {
        int n = 0;
        for (JsonElement e : a) {
            n += i(e.getAsJsonObject(), k) == v ? 1 : 0;
        }
        return n;
    }

    /** Filter argument v (0 or -1 = any) against field k (records without k match any). */
    static boolean match(JsonObject o, String k, int v) {
        return v <= 0 || !o.has(k) || i(o, k) == v;
    }

    static int nextId(String name, String key) {
        int max = 0;
        for (JsonObject o : all(name)) {
            max = Math.max(max, i(o, key));
        }
        return max + 1;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < bytes; k++) {
            b.append(String.format("%02x", RND.nextInt(256)));
        }
        return b.toString();
    }

    static JsonArray arr(List<JsonObject> l, Function<JsonObject, JsonElement> view) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            a.add(view.apply(o));
        }
        return a;
    }

    static Comparator<JsonObject> newest(String f) {
        return (a, b) -> s(b, f).compareTo(s(a, f));
    }

    static Comparator<JsonObject> hot(String f) {
        return Comparator.<JsonObject>comparingInt(o -> -i(o, "isHot")).thenComparingInt(o -> -i(o, "likeAmount")).thenComparing(newest(f));
    }

    static List<JsonObject> sort(List<JsonObject> l, Comparator<JsonObject> c) {
        l.sort(c);
        return l;
    }

    /** One page (1-based index and size from the call) with page info under both spellings the entities use. */
    static JsonObject page(List<JsonObject> l, Req r, String pageKey, String sizeKey, String listKey, Function<JsonObject, JsonElement> view) {
        int page = Math.max(1, r.num(pageKey));
        int size = r.num(sizeKey) > 0 ? r.num(sizeKey) : 20;
        JsonObject info = obj("currentIndex", page, "currrentIndex", page, "perPageSize", size, "pagesCount", (l.size() + size - 1) / size);
        int from = (int) Math.min(l.size(), (long) (page - 1) * size);
        return obj("pageInfo", info, "total", l.size(), listKey, arr(l.subList(from, Math.min(l.size(), from + size)), view));
    }

    static JsonArray group(List<JsonObject> l) {
        Map<String, JsonArray> m = new LinkedHashMap<>();
        for (JsonObject o : l) {
            m.computeIfAbsent(s(o, "processName"), k -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        m.forEach((k, v) -> out.add(obj("processName", k, "items", v)));
        return out;
    }

    static JsonArray jsonArray(String json) {
        try {
            return json.isEmpty() ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(400, "参数不是JSON数组：" + json);
        }
    }

    /** Photo names (JSON array) as sent after an upload: uploaded keys, or names of photos already in previous; gives URLs. */
    static JsonArray photos(String json, JsonArray previous) {
        JsonArray out = new JsonArray();
        for (JsonElement e : jsonArray(json)) {
            String name = e.getAsString();
            String url = UploadServer.has(name) ? UploadServer.url(name) : null;
            for (JsonElement p : previous) {
                url = url == null && p.getAsString().endsWith("/" + name) ? p.getAsString() : url;
            }
            if (url == null) {
                throw new Fail(400, "图片未上传：" + name);
            }
            out.add(url);
        }
        return out;
    }

    static String digest(String alg, String text) {
        try {
            return String.format("%0" + (alg.equals("MD5") ? 32 : 64) + "X",
                    new java.math.BigInteger(1, MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    // endregion

    // region users

    static JsonObject newUser(JsonObject u) {
        if (i(u, "id") == 0) {
            u.addProperty("id", nextId("users", "id"));
        }
        for (String k : new String[]{"username", "avator", "unionid", "openId"}) {
            if (!u.has(k)) {
                u.addProperty(k, "");
            }
        }
        if (s(u, "username").isEmpty()) {
            u.addProperty("username", "用户" + s(u, "phone").substring(7));
        }
        if (!u.has("invitationCode")) {
            u.addProperty("invitationCode", hex(3).toUpperCase());
        }
        return u;
    }

    static JsonObject userByPhone(String phone, boolean create) {
        List<JsonObject> l = where("users", u -> phone.equals(s(u, "phone")));
        if (!l.isEmpty() || !create) {
            return l.isEmpty() ? null : l.get(0);
        }
        JsonObject u = obj("phone", phone);
        t("users").add(newUser(u));
        return u;
    }

    static JsonObject byUnionId(String unionId) {
        List<JsonObject> l = where("users", u -> !unionId.isEmpty() && unionId.equals(s(u, "unionid")));
        return l.isEmpty() ? null : l.get(0);
    }

    static String name(int userId) {
        return s(find("users", "id", userId), "username");
    }

    static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式错误");
        }
        return phone;
    }

    static void checkCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new Fail(30001, "验证码错误或已过期");
        }
        codes.remove(phone);
    }

    /** A new session token for the user, with the login answer. */
    static JsonObject login(JsonObject u) {
        String token = hex(16);
        tokens.put(token, i(u, "id"));
        return obj("token", token, "userData", u);
    }

    static Object signUp(Req r, boolean withGanger, int gangerId) {
        JsonObject u = r.user();
        String owner = r.str("owner");
        String community = r.str("name");
        String invite = r.str("inviteCode");
        if (owner.isEmpty() || community.isEmpty()) {
            throw new Fail(400, "请填写业主姓名和小区名称");
        }
        JsonObject region = need(find("regions", "regionId", r.num("regionId")), "城市");
        if (withGanger) {
            need(find("gangers", "gangerId", gangerId), "工长");
        }
        if (!invite.isEmpty() && where("users", o -> o != u && invite.equalsIgnoreCase(s(o, "invitationCode"))).isEmpty()) {
            throw new Fail(30021, "无效的邀请码");
        }
        int pid = nextId("projects", "pid");
        JsonArray gangers = new JsonArray();
        if (withGanger) {
            gangers.add(obj("gId", gangerId));
        }
        t("projects").add(obj("pid", pid, "ownerId", i(u, "id"), "proNum", String.format("TV%s%04d", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), pid),
                "process", 0, "processStatus", 0, "createdAt", now(), "inviteCode", invite, "gangerList", gangers,
                "houseInfo", obj("ownerName", owner, "phone", s(u, "phone"), "city", s(region, "name"), "communityName", community)));
        return null;
    }
    // endregion

    // region content views

    /** An article, diary, checklist, question or design by the kind names the paths use. */
    static JsonObject target(String kind, int id) {
        switch (kind) {
            case "design":
                return find("designs", "id", id);
            case "ask":
            case "question":
                return find("questions", "id", id);
            default:
                return find("articles", "articleId", id);
        }
    }

    static String title(JsonObject t) {
        return t == null ? "" : t.has("question") ? s(t, "question") : s(t, "title");
    }

    static String image(JsonObject t) {
        if (t == null) {
            return "";
        }
        JsonArray pics = array(t, "picUrl");
        return t.has("headImg") ? s(t, "headImg") : t.has("cover") ? s(t, "cover") : pics.size() > 0 ? pics.get(0).getAsString() : "";
    }

    static List<JsonObject> comments(int type, int articleId) {
        return where("comments", c -> i(c, "type") == type && i(c, "articleId") == articleId);
    }

    static int likes(int commentId) {
        return where("likes", l -> i(l, "commentId") == commentId).size();
    }

    static JsonObject articleView(JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject author = find("users", "id", i(a, "ownerId"));
        v.addProperty("authorName", s(author, "username"));
        v.addProperty("authorImg", s(author, "avator"));
        v.addProperty("commitAmount", String.valueOf(comments(i(a, "articleType"), i(a, "articleId")).size()));
        v.add("articleHeadImg", a.get("headImg"));
        v.add("desc", a.get("description"));
        v.add("createdAt", a.get("datetime"));
        return v;
    }

    static JsonObject questionView(JsonObject q) {
        JsonObject v = q.deepCopy();
        JsonObject author = find("users", "id", i(q, "ownerId"));
        List<JsonObject> cs = sort(comments(3, i(q, "id")), newest("datetime"));
        v.addProperty("authorName", s(author, "username"));
        v.addProperty("authorImg", s(author, "avator"));
        v.addProperty("authorGrade", i(author, "grade"));
        v.addProperty("authorExperience", i(author, "experience"));
        v.addProperty("commitAmount", String.valueOf(cs.size()));
        v.add("commitInfo", arr(cs.subList(0, Math.min(2, cs.size())), c -> obj("content", s(c, "content"), "createdAt", s(c, "datetime"))));
        return v;
    }

    /** A comment as both the comment lists and "my comments" read it. */
    static JsonObject commentView(JsonObject c, JsonObject me) {
        JsonObject from = find("users", "id", i(c, "ownerId"));
        JsonObject target = target(KINDS[i(c, "type")], i(c, "articleId"));
        int id = i(c, "id");
        return obj("id", id, "type", i(c, "type"), "articleId", i(c, "articleId"), "content", s(c, "content"), "datetime", s(c, "datetime"),
                "fromUserId", i(c, "ownerId"), "fromUserName", s(from, "username"), "fromUserHeadImage", s(from, "avator"),
                "fromUserGrade", i(from, "grade"), "fromUserExperience", i(from, "experience"),
                "toUserId", i(c, "toUserId"), "toUserName", name(i(c, "toUserId")), "totalLikes", String.valueOf(likes(id)),
                "isLike", me != null && !where("likes", l -> i(l, "commentId") == id && i(l, "ownerId") == i(me, "id")).isEmpty() ? 1 : 0,
                "title", title(target), "headImg", image(target));
    }

    static JsonObject articles(Req r, Predicate<JsonObject> f, boolean hot, String pageKey, String sizeKey) {
        List<JsonObject> l = where("articles", a -> (!a.has("isRelease") || i(a, "isRelease") == 1) && f.test(a));
        return page(sort(l, hot ? hot("datetime") : newest("datetime")), r, pageKey, sizeKey, "data", Backend::articleView);
    }

    static boolean text(JsonObject a, String q) {
        return q.isEmpty() || s(a, "title").contains(q) || s(a, "description").contains(q) || s(a, "topic").contains(q);
    }

    /** A range filter: lo is a lower bound from the filter list, the range ends at the next bound. */
    static boolean inRange(JsonObject a, String k, int lo, JsonArray bounds) {
        int hi = Integer.MAX_VALUE;
        for (JsonElement b : bounds) {
            hi = b.getAsInt() > lo ? Math.min(hi, b.getAsInt()) : hi;
        }
        return lo <= 0 || d(a, k) >= lo && d(a, k) < hi;
    }

    static Object addComment(Req r, int type) {
        int uid = r.uid();
        int articleId = r.num("articleId");
        need(target(KINDS[type], articleId), "内容");
        if (r.str("content").isEmpty()) {
            throw new Fail(400, "请输入评论内容");
        }
        int id = nextId("comments", "id");
        t("comments").add(obj("id", id, "type", type, "articleId", articleId, "ownerId", uid, "toUserId", r.num("toUserId"),
                "content", r.str("content"), "datetime", now()));
        return obj("totalCommits", comments(type, articleId).size(), "commitId", id);
    }

    static Object like(Req r, boolean on) {
        int uid = r.uid();
        int commentId = r.num("commentId");
        need(find("comments", "id", commentId), "评论");
        List<JsonObject> mine = mine("likes", uid, l -> i(l, "commentId") == commentId);
        if (on && mine.isEmpty()) {
            t("likes").add(obj("ownerId", uid, "commentId", commentId, "datetime", now()));
        }
        if (!on) {
            for (JsonObject l : mine) {
                t("likes").remove(l);
            }
        }
        return obj("totalLikes", String.valueOf(likes(commentId)));
    }

    static JsonObject collectView(JsonObject c) {
        JsonObject t = target(s(c, "kind"), i(c, "targetId"));
        return obj("id", i(c, "targetId"), "headImg", image(t), "title", title(t),
                "authorName", name(i(t, "ownerId")), "authorImg", s(find("users", "id", i(t, "ownerId")), "avator"), "datetime", s(c, "datetime"));
    }

    static void removeOwned(String table, String key, int id, int uid, String what) {
        JsonObject o = need(find(table, key, id), what);
        if (i(o, "ownerId") != uid) {
            throw new Fail(403, "无权操作该" + what);
        }
        t(table).remove(o);
    }

    static JsonObject ownQuestion(Req r, int id) {
        JsonObject q = need(find("questions", "id", id), "问题");
        if (i(q, "ownerId") != r.uid()) {
            throw new Fail(403, "无权操作该问题");
        }
        return q;
    }

    static JsonObject fillQuestion(JsonObject q, Req r) {
        if (r.str("question").isEmpty()) {
            throw new Fail(400, "请输入问题");
        }
        JsonArray pics = photos(r.str("urls"), array(q, "picUrl"));
        q.addProperty("question", r.str("question"));
        q.addProperty("desc", r.str("desc"));
        q.addProperty("cityId", r.num("cityId"));
        q.add("picUrl", pics);
        return q;
    }
    // endregion

    // region projects and payments

    /** The caller's project. */
    static JsonObject project(Req r, int pid) {
        int uid = r.uid();
        JsonObject p = need(find("projects", "pid", pid), "项目");
        if (i(p, "ownerId") != uid) {
            throw new Fail(403, "无权查看该项目");
        }
        return p;
    }

    /** Order list type: 1 signing up (process 0), 2 under construction (1..4), 3 completed (5). */
    static int stage(JsonObject p) {
        return i(p, "process") == 0 ? 1 : i(p, "process") >= 5 ? 3 : 2;
    }

    static String community(JsonObject p) {
        return s(p.getAsJsonObject("houseInfo"), "communityName");
    }

    static JsonObject gangerEntry(JsonObject entry) {
        JsonObject v = entry.deepCopy();
        JsonObject g = find("gangers", "gangerId", i(entry, "gId"));
        v.addProperty("gangerName", s(g, "name"));
        v.addProperty("avatorUrl", s(g, "avator"));
        v.addProperty("nativePlace", s(g, "nativePlace"));
        v.addProperty("workingYears", s(g, "workingYears"));
        v.addProperty("phone", s(g, "phone"));
        v.add("totalAmount", entry.get("totalContractAmount"));
        return v;
    }

    static JsonObject latest(String table, int pid, String timeKey) {
        List<JsonObject> l = sort(where(table, o -> i(o, "pid") == pid && !s(o, timeKey).isEmpty()), newest(timeKey));
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject period(Req r, int pid) {
        project(r, pid);
        return need(find("periods", "pid", pid), "工期");
    }

    static JsonObject offer(Req r, String table, int pid, int gid) {
        project(r, pid);
        List<JsonObject> l = where(table, o -> i(o, "pid") == pid && match(o, "gid", gid));
        return need(l.isEmpty() ? null : l.get(0), "报价");
    }

    static JsonObject evaluationView(JsonObject e) {
        return obj("community", community(need(find("projects", "pid", i(e, "pid")), "项目")), "content", s(e, "content"),
                "dateTime", s(e, "dateTime"), "process", i(e, "stage"), "score", i(e, "score"), "photoList", array(e, "photoList"));
    }

    static JsonObject payOrder(Req r, String orderNum) {
        int uid = r.uid();
        List<JsonObject> l = where("payOrders", o -> orderNum.equals(s(o, "orderNum")));
        if (l.isEmpty()) {
            throw new Fail(404, "订单不存在");
        }
        if (i(l.get(0), "ownerId") != uid) {
            throw new Fail(403, "无权查看该订单");
        }
        return l.get(0);
    }

    static JsonObject unpaid(JsonObject o) {
        if (i(o, "payStatus") != 0) {
            throw new Fail(30030, "订单已支付");
        }
        if (i(o, "splitOrderFlag") == 1) {
            throw new Fail(30031, "订单已拆单，请支付子订单");
        }
        return o;
    }

    static JsonObject subOrder(Req r, String subOrderNum) {
        int uid = r.uid();
        for (JsonObject o : mine("payOrders", uid, o -> true)) {
            for (JsonElement e : array(o, "subOrderList")) {
                if (subOrderNum.equals(s(e.getAsJsonObject(), "subOrderNum"))) {
                    if (i(e.getAsJsonObject(), "subPayStatus") != 0) {
                        throw new Fail(30030, "订单已支付");
                    }
                    return e.getAsJsonObject();
                }
            }
        }
        throw new Fail(404, "订单不存在");
    }

    /** A WeChat app-pay request for the order; it stays unpaid until {@link #markPaid}. */
    static JsonObject wechatPay(JsonObject order) {
        JsonObject c = cfg("config");
        // WeChat Pay issues prepay ids from its unified-order API; this stub makes one locally as
        // "wx" plus 28 random hex digits, and no request reaches WeChat.
        String prepayId = "wx" + hex(14);
        String nonce = hex(16);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        order.addProperty("pendingWay", 1);
        order.addProperty("prepayId", prepayId);
        String sign = digest("MD5", "appid=" + s(c, "wechatAppId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s(c, "wechatPartnerId")
                + "&prepayid=" + prepayId + "&timestamp=" + time + "&key=" + s(c, "wechatKey"));
        return obj("appid", s(c, "wechatAppId"), "partnerid", s(c, "wechatPartnerId"), "prepayid", prepayId, "noncestr", nonce, "timestamp", time, "sign", sign);
    }

    /** An Alipay app-pay order string for the order; it stays unpaid until {@link #markPaid}. */
    static JsonObject aliPay(JsonObject order, String num, double fee) throws IOException {
        order.addProperty("pendingWay", 3);
        String content = "app_id=" + s(cfg("config"), "alipayAppId") + "&biz_content="
                + URLEncoder.encode(G.toJson(obj("out_trade_no", num, "total_amount", String.format("%.2f", fee), "subject", "装修款", "product_code", "QUICK_MSECURITY_PAY")), "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(now(), "UTF-8") + "&version=1.0";
        // Alipay's RSA2 sign is an RSA signature over SHA-256 made with the merchant's private
        // key. This stub instead Base64-encodes the SHA-256 hex digest of the content followed by
        // the configured alipayKey, so the result is not a signature Alipay accepts.
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", content + s(cfg("config"), "alipayKey")).getBytes(StandardCharsets.UTF_8));
        return obj("orderStr", content + "&sign=" + URLEncoder.encode(sign, "UTF-8"));
    }
    // endregion

    static {
        // user and account
        on("user/sendCode", r -> {
            String phone = phone(r.str("phone"));
            String code = String.format("%06d", RND.nextInt(1000000));
            codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
            System.out.println("[sms] to " + phone + ": 验证码 " + code + "，5分钟内有效");
            return null;
        });
        on("user/login", r -> {
            String phone = phone(r.str("mobile"));
            checkCode(phone, r.str("checkCode"));
            return login(userByPhone(phone, true));
        });
        on("user/wechatLogin", r -> {
            JsonObject u = byUnionId(r.str("unionId"));
            if (u == null) {
                throw new Fail(30003, "该微信尚未绑定手机号");
            }
            return login(u);
        });
        on("user/bindPhone", r -> {
            String phone = phone(r.str("phone"));
            String unionId = r.str("unionId");
            if (unionId.isEmpty()) {
                throw new Fail(400, "缺少微信信息");
            }
            JsonObject u = userByPhone(phone, false);
            JsonObject other = byUnionId(unionId);
            if (other != null && other != u) {
                throw new Fail(30005, "该微信已绑定其他账号");
            }
            if (u != null && !s(u, "unionid").isEmpty() && !unionId.equals(s(u, "unionid"))) {
                throw new Fail(30006, "该手机号已绑定其他微信");
            }
            checkCode(phone, r.str("smsCode"));
            if (u == null) {
                u = userByPhone(phone, true);
                u.addProperty("username", r.str("name").isEmpty() ? s(u, "username") : r.str("name"));
                u.addProperty("avator", r.str("head"));
                u.addProperty("city", r.str("city"));
                u.addProperty("province", r.str("province"));
            }
            u.addProperty("unionid", unionId);
            u.addProperty("openId", r.str("openId"));
            return login(u);
        });
        on("user/changePhone", r -> {
            JsonObject u = r.user();
            String phone = phone(r.str("phone"));
            JsonObject other = userByPhone(phone, false);
            if (other != null) {
                throw new Fail(30004, other == u ? "新手机号与当前手机号相同" : "该手机号已被注册");
            }
            checkCode(phone, r.str("captcha"));
            u.addProperty("phone", phone);
            tokens.values().removeIf(id -> id == i(u, "id"));
            return obj("token", login(u).get("token"));
        });
        on("user/bindWeChat", r -> {
            JsonObject u = r.user();
            if (r.str("uid").isEmpty()) {
                throw new Fail(400, "缺少微信信息");
            }
            JsonObject other = byUnionId(r.str("uid"));
            if (other != null && other != u) {
                throw new Fail(30005, "该微信已绑定其他账号");
            }
            u.addProperty("unionid", r.str("uid"));
            u.addProperty("openId", r.str("openId"));
            return null;
        });
        on("user/unbindWeChat", r -> {
            JsonObject u = r.user();
            if (s(u, "unionid").isEmpty()) {
                throw new Fail(400, "尚未绑定微信");
            }
            u.addProperty("unionid", "");
            u.addProperty("openId", "");
            return null;
        });
        on("user/invitationCode", r -> obj("invitationCode", s(r.user(), "invitationCode")));
        on("user/nickName", r -> {
            JsonObject u = r.user();
            if (r.str("nickName").isEmpty()) {
                throw new Fail(400, "请输入昵称");
            }
            u.addProperty("username", r.str("nickName"));
            return null;
        });
        on("user/avatar", r -> {
            JsonObject u = r.user();
            if (!UploadServer.has(r.str("avatar"))) {
                throw new Fail(400, "头像未上传");
            }
            u.addProperty("avator", UploadServer.url(r.str("avatar")));
            return obj("url", s(u, "avator"));
        });
        on("user/likeAmount", r -> {
            JsonObject u = r.user();
            int uid = i(u, "id");
            int obtained = where("likes", l -> i(find("comments", "id", i(l, "commentId")), "ownerId") == uid).size();
            return obj("username", s(u, "username"), "likeAmount", mine("likes", uid, l -> true).size(), "obtainLikeAmount", obtained,
                    "score", i(u, "score"), "grade", i(u, "grade"), "experience", i(u, "experience"));
        });
        on("signUp/owner", r -> signUp(r, false, 0));
        on("signUp/master", r -> signUp(r, true, r.num("masterId")));
        on("signUp/ganger", r -> signUp(r, true, r.num("gangerId")));

        // common
        on("common/regions", r -> obj("regionList", t("regions")));
        on("common/uploadToken", r -> {
            r.user();
            return obj("uploadToken", UploadServer.issueToken(), "url", UploadServer.url(""));
        });
        on("common/urlInfo", r -> need(where("urlInfos", o -> i(o, "type") == r.num("type") && match(o, "cityId", r.num("cityId")))
                .stream().findFirst().orElse(null), "链接"));
        on("common/cityInfo", r -> {
            String city = r.str("city").replaceAll("市$", "");
            for (JsonObject o : all("regions")) {
                if (!city.isEmpty() && s(o, "name").replaceAll("市$", "").equals(city)) {
                    return obj("cityId", i(o, "regionId"), "cityName", s(o, "name"));
                }
            }
            throw new Fail(404, "该城市暂未开通服务");
        });
        on("common/shareCount", r -> {
            r.user();
            JsonObject t = need(target(KINDS[Math.max(0, Math.min(3, r.num("type")))], r.num("recId")), "内容");
            t.addProperty("shareAmount", i(t, "shareAmount") + 1);
            return null;
        });

        // home and messages
        on("home/banners", r -> obj("bannerList", where("banners", b -> match(b, "cityId", r.num("cityId")) && (!b.has("type") || i(b, "type") == r.num("type")))));
        on("home/articles", r -> articles(r, a -> match(a, "cityId", r.num("cityId")) && text(a, r.str("search")), r.num("tabType") == 1, "pageNum", "pageSize"));
        on("home/search", r -> articles(r, a -> match(a, "cityId", r.num("regionId")) && text(a, r.str("keyword")), false, "currentPage", "pageSize"));
        on("msg/unread", r -> obj("unread", mine("messages", r.uid(), m -> i(m, "isRead") == 0).size()));
        on("msg/list", r -> page(sort(mine("messages", r.uid(), m -> true), newest("createdAt")), r, "page", "pageSize", "data", m -> {
            JsonObject v = m.deepCopy();
            m.addProperty("isRead", 1);
            return v;
        }));
        on("msg/clear", r -> {
            for (JsonObject m : mine("messages", r.uid(), m -> true)) {
                t("messages").remove(m);
            }
            return null;
        });

        // content
        on("decoration/filter", r -> cfg("decorationFilter"));
        on("decoration/list", r -> {
            JsonObject f = cfg("decorationFilter");
            return articles(r, a -> i(a, "articleType") == 0 && match(a, "cityId", r.num("cityId")) && match(a, "styleId", r.num("styleId"))
                    && match(a, "houseTypeId", r.num("houseTypeId")) && inRange(a, "acreage", r.num("acreageId"), array(f, "acreageList"))
                    && inRange(a, "budget", r.num("budgetId"), array(f, "budgetList")), false, "pageIndex", "pageSize");
        });
        on("diary/list", r -> articles(r, a -> i(a, "articleType") == 1, r.num("sortType") == 1, "page", "pageRows"));
        on("design/filter", r -> cfg("designFilter"));
        on("design/list", r -> page(sort(where("designs", o -> match(o, "styleId", r.num("styleId")) && match(o, "spaceId", r.num("spaceId"))
                && match(o, "detailId", r.num("layoutId"))), hot("datetime")), r, "pageNumber", "pageSize", "data", o -> o));
        on("question/list", r -> page(sort(where("questions", q -> !q.has("isRelease") || i(q, "isRelease") == 1),
                r.num("tabPosition") == 0 ? hot("createdAt") : newest("createdAt")), r, "pageNumber", "pageSize", "data", Backend::questionView));

        // comments and likes
        for (int k = 0; k < KINDS.length; k++) {
            final int type = k;
            on("comment/" + KINDS[k] + "/list", r -> {
                int articleId = r.num("articleId");
                JsonObject me = r.userOrNull();
                need(target(KINDS[type], articleId), "内容");
                Comparator<JsonObject> liked = Comparator.comparingInt(c -> -likes(i(c, "id")));
                return page(sort(comments(type, articleId), r.num("sort") == 0 ? liked.thenComparing(newest("datetime")) : newest("datetime")),
                        r, "pageIndex", "pageSize", "data", c -> commentView(c, me));
            });
            on("comment/" + KINDS[k] + "/add", r -> addComment(r, type));
        }
        on("comment/like", r -> like(r, true));
        on("comment/unlike", r -> like(r, false));
        on("comment/mine/topic", r -> {
            JsonObject me = r.user();
            int uid = i(me, "id");
            return page(sort(where("comments", c -> i(c, "ownerId") != uid && i(target(KINDS[i(c, "type")], i(c, "articleId")), "ownerId") == uid),
                    newest("datetime")), r, "page", "pageSize", "data", c -> commentView(c, me));
        });
        on("comment/mine/mention", r -> {
            JsonObject me = r.user();
            int uid = i(me, "id");
            return page(sort(where("comments", c -> i(c, "toUserId") == uid && i(c, "ownerId") != uid), newest("datetime")),
                    r, "page", "pageSize", "data", c -> commentView(c, me));
        });
        on("comment/mine/liked", r -> {
            JsonObject me = r.user();
            List<JsonObject> liked = sort(mine("likes", i(me, "id"), l -> find("comments", "id", i(l, "commentId")) != null), newest("datetime"));
            return page(liked, r, "page", "pageSize", "data", l -> commentView(find("comments", "id", i(l, "commentId")), me));
        });

        // my collections, diaries, drafts, quality cards, questions
        for (String kind : new String[]{"diary", "checklist", "article", "readOnly", "design", "ask"}) {
            on("collect/" + kind + "/list", r -> page(sort(mine("collects", r.uid(), c -> kind.equals(s(c, "kind"))), newest("datetime")),
                    r, "page", "pageSize", "data", Backend::collectView));
            if (kind.equals("readOnly")) {
                continue;
            }
            on("collect/" + kind + "/cancel", r -> {
                int id = r.num("id");
                List<JsonObject> l = mine("collects", r.uid(), c -> kind.equals(s(c, "kind")) && i(c, "targetId") == id);
                if (l.isEmpty()) {
                    throw new Fail(404, "未收藏该内容");
                }
                t("collects").remove(l.get(0));
                return obj("totalCollectionAmount", where("collects", c -> kind.equals(s(c, "kind")) && i(c, "targetId") == id).size(), "isCollect", 0);
            });
        }
        on("diary/mine", r -> page(sort(mine("articles", r.uid(), a -> i(a, "articleType") == 1), newest("datetime")),
                r, "page", "limit", "data", Backend::articleView));
        on("diary/delete", r -> {
            removeOwned("articles", "articleId", r.num("articleId"), r.uid(), "日记");
            return null;
        });
        on("diary/drafts", r -> page(sort(mine("drafts", r.uid(), o -> true), newest("datetime")), r, "page", "size", "data", o -> o));
        on("diary/draft/delete", r -> {
            removeOwned("drafts", "draftId", r.num("id"), r.uid(), "草稿");
            return null;
        });
        on("quality/list", r -> {
            int uid = r.uid();
            JsonObject page = page(sort(mine("projects", uid, p -> i(p, "process") >= 5), newest("createdAt")), r, "pageNo", "pageSize", "list",
                    p -> obj("pid", i(p, "pid"), "proNum", s(p, "proNum"), "communityName", community(p)));
            page.addProperty("ownerId", uid);
            return page;
        });
        on("question/mine", r -> page(sort(mine("questions", r.uid(), q -> true), newest("createdAt")), r, "pageNo", "pageSize", "data", Backend::questionView));
        on("question/delete", r -> {
            removeOwned("questions", "id", r.num("qid"), r.uid(), "问题");
            return null;
        });
        on("question/detail", r -> ownQuestion(r, r.num("questionId")));
        on("question/add", r -> {
            JsonObject q = obj("id", nextId("questions", "id"), "ownerId", r.uid(), "isHot", 0, "isRelease", 1, "reviewAmount", "0", "createdAt", now());
            t("questions").add(fillQuestion(q, r));
            return null;
        });
        on("question/edit", r -> {
            fillQuestion(ownQuestion(r, r.num("id")), r);
            return null;
        });

        // orders and construction
        on("order/home", r -> {
            List<JsonObject> ps = sort(mine("projects", r.uid(), p -> true), Comparator.comparingInt(p -> -i(p, "pid")));
            JsonObject last = ps.isEmpty() ? null : ps.get(0);
            return obj("enrollQuantity", ps.stream().filter(p -> stage(p) == 1).count(), "buildQuantity", ps.stream().filter(p -> stage(p) == 2).count(),
                    "completionQuantity", ps.stream().filter(p -> stage(p) == 3).count(), "order", last == null ? null
                            : obj("communityName", community(last), "process", i(last, "process"), "processStatus", i(last, "processStatus"), "pid", i(last, "pid")));
        });
        on("order/list", r -> page(sort(mine("projects", r.uid(), p -> r.num("type") == 0 || stage(p) == r.num("type")), Comparator.comparingInt(p -> -i(p, "pid"))),
                r, "index", "pageSize", "orderList", p -> obj("pid", i(p, "pid"), "proNum", s(p, "proNum"), "communityName", community(p),
                        "process", i(p, "process"), "processStatus", i(p, "processStatus"))));
        on("build/details", r -> {
            JsonObject p = project(r, r.num("id"));
            int pid = i(p, "pid");
            JsonObject v = p.deepCopy();
            JsonArray gangers = new JsonArray();
            v.add("gangerList", gangers);
            for (JsonElement g : array(p, "gangerList")) {
                JsonObject entry = gangerEntry(g.getAsJsonObject());
                gangers.add(entry);
                if (i(entry, "gId") == i(p, "signedGangerId")) {
                    v.add("signingGanger", entry);
                }
            }
            JsonObject per = find("periods", "pid", pid);
            v.add("projectPeriod", obj("prePeriod", i(per, "prePeriod"), "realPeriod", i(per, "prePeriod") + approvedDays(per),
                    "hasApply", count(array(per, "delays"), "status", 0) > 0 ? 1 : 0));
            for (String[] w : new String[][]{{"dailies", "projectDaily"}, {"patrols", "patrolInfo"}}) {
                JsonObject last = latest(w[0], pid, "dateTime");
                if (last != null) {
                    v.add(w[1], obj("dateTime", s(last, "dateTime"), "name", s(last, "name"), "remark", s(last, "remark"), "urlList", array(last, "photoList")));
                }
            }
            JsonObject check = latest("checks", pid, "realDateTime");
            if (check != null) { // as the hub reads them: role 0 supervisor, 1 owner, 2 master; status 0 passed, 1 failed, 2 waived, 3 scheduled
                v.add("acceptanceInfo", obj("checkStatus", (i(check, "checkStatus") + 3) % 4, "dateTime", s(check, "realDateTime"), "role", (i(check, "checkType") + 2) % 3));
            }
            List<JsonObject> due = where("payOrders", o -> i(o, "pid") == pid && i(o, "payStatus") == 0);
            v.add("paymentInfo", due.isEmpty() ? null : obj("type", i(due.get(0), "splitOrderFlag"), "orderNum", s(due.get(0), "orderNum"))); // type 1: split (分期)
            return v;
        });
        on("build/sign", r -> {
            JsonObject p = project(r, r.num("id"));
            int gid = r.num("gangerId");
            JsonObject entry = null;
            for (JsonElement g : array(p, "gangerList")) {
                entry = i(g.getAsJsonObject(), "gId") == gid ? g.getAsJsonObject() : entry;
            }
            if (entry == null) {
                throw new Fail(400, "该工长未参与本项目");
            }
            if (i(p, "signedGangerId") != 0) {
                throw new Fail(30010, "本项目已签约工长");
            }
            p.addProperty("signedGangerId", gid);
            p.addProperty("processStatus", 4);
            double fee = entry.has("deposit") ? d(entry, "deposit") : d(cfg("config"), "depositFee");
            t("payOrders").add(obj("orderNum", "DJ" + System.currentTimeMillis() + hex(2), "pid", i(p, "pid"), "ownerId", i(p, "ownerId"),
                    "type", 1, "fund", 6, "payFee", fee, "payStatus", 0, "splitOrderFlag", 0, "createdAt", now()));
            return null;
        });
        on("build/period", r -> {
            JsonObject per = period(r, r.num("projectId"));
            int days = approvedDays(per);
            List<JsonObject> pending = new ArrayList<>();
            List<JsonObject> approved = new ArrayList<>();
            for (JsonElement e : array(per, "delays")) {
                if (i(e.getAsJsonObject(), "status") == 0) {
                    pending.add(e.getAsJsonObject());
                } else if (i(e.getAsJsonObject(), "status") == 1) {
                    approved.add(e.getAsJsonObject());
                }
            }
            LocalDate start = LocalDate.parse(s(per, "startDate"));
            return obj("currPeriod", i(per, "prePeriod") + days, "startDate", s(per, "startDate"),
                    "endDate", start.plusDays(i(per, "prePeriod") + days - 1L).toString(), "prePeriod", s(per, "prePeriod"),
                    "applyInfo", pending.isEmpty() ? null : pending.get(0), "delayList", arr(approved, o -> o));
        });
        on("build/delay/approve", r -> {
            JsonObject per = period(r, r.num("projectId"));
            if (r.num("status") != 1 && r.num("status") != 2) {
                throw new Fail(400, "审批结果无效");
            }
            for (JsonElement e : array(per, "delays")) {
                JsonObject delay = e.getAsJsonObject();
                if (i(delay, "delayId") == r.num("delayId")) {
                    if (i(delay, "status") != 0) {
                        throw new Fail(30011, "该延期申请已处理");
                    }
                    delay.addProperty("status", r.num("status"));
                    delay.addProperty("dateTime", now());
                    return null;
                }
            }
            throw new Fail(404, "延期申请不存在");
        });
        on("ganger/details", r -> {
            JsonObject g = need(find("gangers", "gangerId", r.num("id")), "工长");
            List<JsonObject> ev = sort(where("evaluations", e -> i(e, "gangerId") == i(g, "gangerId")), newest("dateTime"));
            JsonObject v = g.deepCopy();
            v.addProperty("evaluateNum", ev.size());
            v.add("score", gangerScore(g));
            v.addProperty("projectNum", where("projects", p -> i(p, "signedGangerId") == i(g, "gangerId")).size());
            v.add("evaluateList", arr(ev, Backend::evaluationView));
            return v;
        });
        on("ganger/list", r -> page(sort(where("gangers", g -> match(g, "cityId", r.num("cityId"))), Comparator.comparingInt(g -> i(g, "gangerId"))),
                r, "pageIndex", "pageSize", "gangerInfoList", g -> {
                    JsonObject v = g.deepCopy();
                    v.add("score", gangerScore(g));
                    return v;
                }));
        on("ganger/evaluates", r -> page(sort(where("evaluations", e -> i(e, "gangerId") == r.num("gangerId")), newest("dateTime")),
                r, "pageIndex", "pageSize", "evaluateList", Backend::evaluationView));
        on("ganger/evaluate", r -> {
            int pid = i(project(r, r.num("pid")), "pid");
            JsonObject v = new JsonObject();
            for (JsonObject e : where("evaluations", e -> i(e, "pid") == pid)) {
                v.add(STAGES[i(e, "stage")], obj("content", s(e, "content"), "score", i(e, "score"), "photoList", array(e, "photoList")));
            }
            return v;
        });
        on("ganger/evaluate/submit", r -> {
            JsonObject p = project(r, r.num("pid"));
            int stage = r.num("stage");
            if (stage < 1 || stage > 4 || r.num("score") < 1 || r.num("score") > 5) {
                throw new Fail(400, "评价阶段或分数无效");
            }
            if (i(p, "signedGangerId") == 0) {
                throw new Fail(400, "项目尚未签约工长");
            }
            if (!where("evaluations", e -> i(e, "pid") == i(p, "pid") && i(e, "stage") == stage).isEmpty()) {
                throw new Fail(30012, "该阶段已评价");
            }
            t("evaluations").add(obj("pid", i(p, "pid"), "ownerId", i(p, "ownerId"), "gangerId", i(p, "signedGangerId"), "stage", stage,
                    "score", r.num("score"), "content", r.str("content"), "photoList", photos(r.str("imgs"), new JsonArray()), "dateTime", now()));
            return null;
        });
        on("amount/info", r -> {
            int pid = i(project(r, r.num("pid")), "pid");
            return need(where("amountInfos", o -> i(o, "pid") == pid && match(o, "gangerId", r.num("gangerId"))).stream().findFirst().orElse(null), "量房信息");
        });
        on("check/info", r -> {
            int pid = i(project(r, r.num("pid")), "pid");
            return obj("checkInfoList", group(sort(where("checks", c -> i(c, "pid") == pid),
                    Comparator.<JsonObject>comparingInt(c -> i(c, "process")).thenComparingInt(c -> i(c, "checkId")))));
        });
        on("check/criteria", r -> obj("criteriaList", where("criteria", c -> match(c, "pid", r.num("parentId")))));
        on("check/criteria/details", r -> {
            for (JsonObject c : all("criteria")) {
                for (JsonElement child : array(c, "children")) {
                    if (i(child.getAsJsonObject(), "id") == r.num("itemId")) {
                        return obj("parentName", s(child.getAsJsonObject(), "name"), "criteriaList", array(child.getAsJsonObject(), "items"));
                    }
                }
            }
            throw new Fail(404, "验收标准不存在");
        });
        on("check/masterSelf", r -> need(check(r).getAsJsonObject("master"), "自检记录"));
        on("check/ownerOffGrade", r -> need(check(r).getAsJsonObject("offGrade"), "不合格记录"));
        on("check/owner/submit", r -> {
            JsonObject p = project(r, r.num("pid"));
            int process = r.num("process");
            int result = r.num("result");
            if (result != 1 && result != 2) {
                throw new Fail(400, "验收结果无效");
            }
            JsonArray photos = photos(r.str("photos"), new JsonArray());
            JsonObject same = where("checks", c -> i(c, "pid") == i(p, "pid") && i(c, "process") == process).stream().findFirst().orElse(null);
            t("checks").add(obj("pid", i(p, "pid"), "ownerId", i(p, "ownerId"), "checkId", nextId("checks", "checkId"), "process", process,
                    "processName", same != null ? s(same, "processName") : PROCESSES[Math.max(0, Math.min(5, process))], "name", "业主验收",
                    "preDateTime", "", "realDateTime", now(), "checkType", 2, "checkStatus", result, "remark", r.str("remark"), "photoList", photos,
                    "offGrade", result == 2 ? obj("dateTime", now(), "reasonDesc", r.str("remark"), "photoList", photos) : null));
            return null;
        });
        on("check/supList", r -> obj("checkList", array(check(r), "supItems")));
        on("check/supOffGrade", r -> {
            for (JsonElement one : array(check(r), "supItems")) {
                for (JsonElement two : array(one.getAsJsonObject(), "children")) {
                    JsonObject item = two.getAsJsonObject();
                    if (i(item, "itemId") == r.num("itemId")) {
                        return obj("oneItemName", s(one.getAsJsonObject(), "oneItemName"), "twoItemName", s(item, "name"), "checkStatus", i(item, "checkStatus"),
                                "checkDesc", s(item, "checkDesc"), "reasonDesc", s(item, "reasonDesc"), "photoList", array(item, "photoList"));
                    }
                }
            }
            throw new Fail(404, "检查项不存在");
        });
        on("build/workDaily", r -> {
            int pid = i(project(r, r.num("pid")), "pid");
            return obj("dailyList", group(sort(where("dailies", o -> i(o, "pid") == pid), newest("dateTime"))));
        });
        on("patrol/list", r -> {
            int pid = i(project(r, r.num("patrolId")), "pid");
            return obj("patrolList", group(sort(where("patrols", o -> i(o, "pid") == pid), newest("dateTime"))));
        });
        on("complaint/list", r -> page(sort(mine("complaints", r.uid(), c -> true), newest("dateTime")), r, "pageCursor", "pageSize", "complaintList",
                c -> obj("id", i(c, "id"), "dateTime", s(c, "dateTime"), "status", i(c, "status"), "type", array(c, "type"))));
        on("complaint/details", r -> {
            JsonObject c = complaint(r, r.num("id"));
            JsonObject p = need(find("projects", "pid", i(c, "pid")), "项目");
            JsonObject v = c.deepCopy();
            v.add("houseInfo", p.get("houseInfo"));
            v.addProperty("projectNum", s(p, "proNum"));
            return v;
        });
        on("complaint/score", r -> {
            JsonObject c = complaint(r, r.num("complaintId"));
            if (i(c, "status") != 2 || i(c, "score") != 0) {
                throw new Fail(30013, i(c, "score") != 0 ? "该投诉已评价" : "投诉处理完成后才能评价");
            }
            if (r.num("score") < 1 || r.num("score") > 5) {
                throw new Fail(400, "请选择评分");
            }
            c.addProperty("score", r.num("score"));
            c.addProperty("scoreContent", r.str("content"));
            return null;
        });
        on("complaint/create", r -> {
            JsonObject p = project(r, r.num("projectId"));
            if (r.str("content").isEmpty()) {
                throw new Fail(400, "请输入投诉内容");
            }
            JsonArray details = new JsonArray();
            details.add(obj("content", "投诉已提交", "dateTime", now(), "operator", name(i(p, "ownerId"))));
            t("complaints").add(obj("id", nextId("complaints", "id"), "pid", i(p, "pid"), "ownerId", i(p, "ownerId"), "type", jsonArray(r.str("type")),
                    "content", r.str("content"), "photoList", photos(r.str("url"), new JsonArray()), "status", 0, "score", 0, "scoreContent", "",
                    "remark", "", "remarkTime", "", "dateTime", now(), "details", details));
            return null;
        });

        // quotes
        on("offer/setMeal", r -> {
            JsonObject v = offer(r, "setMealOffers", r.num("pid"), r.num("gid")).deepCopy();
            v.addProperty("price", d(v, "unitPrice") * d(v, "area"));
            v.addProperty("serviceDescUrl", self(s(v, "serviceDescUrl")));
            return v;
        });
        on("offer/custom", r -> {
            JsonObject v = offer(r, "customOffers", r.num("pid"), r.num("gid")).deepCopy();
            double total = 0;
            for (JsonElement e : array(v, "customPriceList")) {
                total += d(e.getAsJsonObject(), "quantity") * d(e.getAsJsonObject(), "unitPrice");
            }
            v.addProperty("price", Math.round(total * 100) / 100.0);
            return v;
        });
        on("offer/freedom", r -> {
            JsonObject v = offer(r, "freedomOffers", r.num("pid"), r.num("gid")).deepCopy();
            for (JsonElement one : array(v, "priceList")) {
                double sum = 0;
                for (JsonElement two : array(one.getAsJsonObject(), "childrenOne")) {
                    JsonObject group = two.getAsJsonObject();
                    double part = 0;
                    for (JsonElement three : array(group, "childrenTwo")) {
                        part += d(three.getAsJsonObject(), "quantity") * d(three.getAsJsonObject(), "unitPrice");
                    }
                    group.addProperty("price", Math.round(part * 100) / 100.0);
                    sum += part;
                }
                one.getAsJsonObject().addProperty("price", Math.round(sum * 100) / 100.0);
            }
            return v;
        });
        on("offer/incAndDec", r -> incAndDec(offer(r, "incAndDecs", r.num("pid"), r.num("gid")).deepCopy()));
        on("offer/proportion", r -> {
            JsonObject v = offer(r, "proportions", r.num("pid"), r.num("gid")).deepCopy();
            List<JsonObject> changes = where("incAndDecs", o -> i(o, "pid") == r.num("pid") && match(o, "gid", r.num("gid")));
            JsonObject sums = changes.isEmpty() ? obj("incPrice", 0, "decPrice", 0) : incAndDec(changes.get(0).deepCopy());
            double change = d(sums, "incPrice") - d(sums, "decPrice");
            double total = d(v, "totalContractAmount") + change;
            v.add("incPrice", sums.get("incPrice"));
            v.add("decPrice", sums.get("decPrice"));
            v.addProperty("incAndDecPrice", change);
            v.addProperty("totalAmount", total);
            for (JsonElement e : array(v, "paymentRatioList")) {
                // a stage's amount is its ratio of the contract plus that stage's changes
                JsonObject stage = e.getAsJsonObject();
                JsonArray own = new JsonArray();
                for (JsonElement g : array(sums, "incAndDecList")) {
                    if (s(g.getAsJsonObject(), "processName").equals(s(stage, "processName"))) {
                        own.add(g);
                    }
                }
                JsonObject part = incAndDec(obj("incAndDecList", own));
                double amount = Math.round(d(v, "totalContractAmount") * d(stage, "paymentRatio")) / 100.0;
                stage.addProperty("amountRatio", amount);
                stage.addProperty("paymentAmount", amount + d(part, "incPrice") - d(part, "decPrice"));
                stage.add("incPrice", part.get("incPrice"));
                stage.add("decPrice", part.get("decPrice"));
                stage.addProperty("incAndDecPrice", d(part, "incPrice") - d(part, "decPrice"));
                if (s(stage, "processName").equals("竣工阶段")) {
                    stage.addProperty("delayPrice", delayPrice(r.num("pid"), r.num("gid")));
                }
            }
            return v;
        });
        on("offer/editSubmit", r -> {
            Req q = new Req();
            q.token = r.token;
            q.p.put("pid", r.str("productId"));
            q.p.put("gid", r.str("groupId"));
            int pid = q.num("pid");
            int gid = q.num("gid");
            JsonObject v = offer(q, "offerSubmits", pid, gid).deepCopy();
            // priceType 2 set meal, otherwise the freedom quote's groups
            JsonObject routine = (JsonObject) ROUTES.get(i(v, "priceType") == 2 ? "offer/setMeal" : "offer/freedom").handle(q);
            double routinePrice = d(routine, "price");
            for (JsonElement e : array(routine, "priceList")) {
                routinePrice += d(e.getAsJsonObject(), "price");
            }
            List<JsonObject> changes = where("incAndDecs", o -> i(o, "pid") == pid && match(o, "gid", gid));
            JsonObject sums = changes.isEmpty() ? obj("incPrice", 0, "decPrice", 0) : incAndDec(changes.get(0).deepCopy());
            v.addProperty("routinePrice", Math.round(routinePrice * 100) / 100.0);
            v.addProperty("customPrice", where("customOffers", o -> i(o, "pid") == pid && match(o, "gid", gid)).isEmpty() ? 0
                    : d((JsonObject) ROUTES.get("offer/custom").handle(q), "price"));
            v.add("incPrice", sums.get("incPrice"));
            v.add("decPrice", sums.get("decPrice"));
            v.addProperty("incAndDecPrice", d(sums, "incPrice") - d(sums, "decPrice"));
            v.addProperty("totalAmount", d(v, "totalContractAmount") + d(sums, "incPrice") - d(sums, "decPrice"));
            v.addProperty("delayPrice", delayPrice(pid, gid));
            return v;
        });
        on("offer/delayPay", r -> {
            JsonObject per = period(r, r.num("pid"));
            return obj("totalDelayDays", approvedDays(per), "amount", approvedDays(per) * i(per, "delayDayPrice"));
        });

        // payments
        on("pay/list", r -> obj("paymentList", arr(mine("payOrders", r.uid(), o -> i(o, "payStatus") == r.num("catalog")), o -> {
            JsonObject v = o.deepCopy();
            v.addProperty("projectNum", s(find("projects", "pid", i(o, "pid")), "proNum"));
            return v;
        })));
        on("pay/orderInfo", r -> payOrder(r, r.str("orderNum")));
        on("pay/wechat", r -> wechatPay(unpaid(payOrder(r, r.str("orderNum")))));
        on("pay/alipay", r -> {
            JsonObject o = unpaid(payOrder(r, r.str("orderNum")));
            return aliPay(o, s(o, "orderNum"), d(o, "payFee"));
        });
        on("pay/split", r -> {
            JsonObject o = unpaid(payOrder(r, r.str("orderNum")));
            if (i(o, "type") != 0) {
                throw new Fail(400, "定金订单不能拆单");
            }
            int n = r.num("payType") == 1 ? 3 : 2; // payType 0 two parts, 1 three parts
            double part = Math.round(d(o, "payFee") * 100 / n) / 100.0;
            JsonArray subs = new JsonArray();
            for (int k = 1; k <= n; k++) {
                subs.add(obj("subOrderNum", s(o, "orderNum") + "-" + k, "price", k < n ? part : d(o, "payFee") - part * (n - 1), "subPayStatus", 0, "payWay", 0));
            }
            o.add("subOrderList", subs);
            o.addProperty("splitOrderFlag", 1);
            return null;
        });
        on("pay/split/info", r -> {
            JsonObject o = payOrder(r, r.str("orderNo"));
            if (i(o, "splitOrderFlag") != 1) {
                throw new Fail(400, "订单未拆单");
            }
            return obj("payStatus", i(o, "payStatus"), "process", i(o, "fund"), "payFee", d(o, "payFee"), "subOrderList", array(o, "subOrderList"));
        });
        on("pay/split/wechat", r -> wechatPay(subOrder(r, r.str("subOrderNum"))));
        on("pay/split/alipay", r -> {
            JsonObject sub = subOrder(r, r.str("subOrderNum"));
            return aliPay(sub, s(sub, "subOrderNum"), d(sub, "price"));
        });
        on("pay/record", r -> {
            JsonObject o = payOrder(r, r.str("orderNum"));
            if (i(o, "payStatus") != 1) {
                throw new Fail(400, "订单未支付");
            }
            JsonObject v = o.deepCopy();
            v.add("paidAmount", o.get("payFee"));
            return v;
        });
        on("pay/record/split", r -> {
            JsonObject o = payOrder(r, r.str("orderNum"));
            List<JsonObject> paid = new ArrayList<>();
            for (JsonElement e : array(o, "subOrderList")) {
                if (i(e.getAsJsonObject(), "subPayStatus") == 1) {
                    paid.add(e.getAsJsonObject());
                }
            }
            return obj("orderNum", s(o, "orderNum"), "payFee", d(o, "payFee"), "fund", i(o, "fund"), "type", i(o, "type"),
                    "subOrderList", arr(paid, sub -> obj("transactionId", s(sub, "transactionId"), "payWay", i(sub, "payWay"),
                            "dateTime", s(sub, "dateTime"), "subPayFee", d(sub, "price"))));
        });
    }

    /** The signed ganger's delay fee: the project's approved delay days at its price a day; 0 for any other ganger. */
    static int delayPrice(int pid, int gid) {
        JsonObject per = find("periods", "pid", pid);
        boolean signed = i(find("projects", "pid", pid), "signedGangerId") == gid;
        return signed && per != null ? approvedDays(per) * i(per, "delayDayPrice") : 0;
    }

    static int approvedDays(JsonObject period) {
        int days = 0;
        for (JsonElement e : array(period, "delays")) {
            days += i(e.getAsJsonObject(), "status") == 1 ? i(e.getAsJsonObject(), "delayDays") : 0;
        }
        return days;
    }

    static JsonElement gangerScore(JsonObject g) {
        List<JsonObject> ev = where("evaluations", e -> i(e, "gangerId") == i(g, "gangerId"));
        double sum = 0;
        for (JsonObject e : ev) {
            sum += i(e, "score");
        }
        return G.toJsonTree(ev.isEmpty() ? 0 : Math.round(sum / ev.size() * 10) / 10.0);
    }

    /** Prices each change item (quantity × unit price); flag 0 lowers the price, any other flag raises it. */
    static JsonObject incAndDec(JsonObject v) {
        double inc = 0;
        double dec = 0;
        for (JsonElement group : array(v, "incAndDecList")) {
            for (JsonElement e : array(group.getAsJsonObject(), "items")) {
                JsonObject item = e.getAsJsonObject();
                double price = Math.round(d(item, "quantity") * d(item, "unitPrice") * 100) / 100.0;
                item.addProperty("price", price);
                inc += i(item, "flag") == 0 ? 0 : price;
                dec += i(item, "flag") == 0 ? price : 0;
            }
        }
        v.addProperty("incPrice", inc);
        v.addProperty("decPrice", dec);
        return v;
    }

    static JsonObject check(Req r) {
        int pid = i(project(r, r.num("pid")), "pid");
        return need(where("checks", c -> i(c, "pid") == pid && i(c, "checkId") == r.num("checkId")).stream().findFirst().orElse(null), "验收记录");
    }

    static JsonObject complaint(Req r, int id) {
        JsonObject c = need(find("complaints", "id", id), "投诉");
        if (i(c, "ownerId") != r.uid()) {
            throw new Fail(403, "无权查看该投诉");
        }
        return c;
    }
}
