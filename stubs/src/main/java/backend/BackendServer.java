// Stand-in for the app's backend server: the one HTTP API the app calls under many placeholder hosts
// (only the path counts; specs/api.md), with its chat WebSocket (ChatServer) on the next port. All
// data (users, tokens, SMS codes, uploaded files and the job tables) is kept in memory in a Store,
// and every answer is computed from it. The SMS gateway prints each code on this console.
// Start: java -cp <classes>:<libs> backend.BackendServer [port]   (or -Dport=PORT; default 8080)
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    /** Computes the envelope {code, msg, data} for one request. */
    public interface Route {
        JSONObject handle(Req req) throws Exception;
    }

    /** Thrown by a route to answer {code, msg} instead. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A table of JSON rows; insert gives each row the next id. */
    public static class Table {
        public final String name;
        public final List<JSONObject> rows = new ArrayList<>();
        private int nextId = 1;

        Table(String name) {
            this.name = name;
        }

        public JSONObject insert(JSONObject row) {
            row.put("id", nextId++);
            rows.add(row);
            return row;
        }

        public JSONObject get(int id) {
            return first(r -> r.getIntValue("id") == id);
        }

        public JSONObject first(Predicate<JSONObject> p) {
            for (JSONObject r : rows) {
                if (p.test(r)) {
                    return r;
                }
            }
            return null;
        }

        public List<JSONObject> where(Predicate<JSONObject> p) {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : rows) {
                if (p.test(r)) {
                    out.add(r);
                }
            }
            return out;
        }

        public int count(Predicate<JSONObject> p) {
            return where(p).size();
        }

        public int delete(Predicate<JSONObject> p) {
            int before = rows.size();
            rows.removeIf(p);
            return before - rows.size();
        }
    }

    /**
     * Everything the server knows. Tables by name (table() creates one on first use), uploaded files
     * by relative path. Every access happens while holding this object's lock.
     */
    public static class Store {
        public final Map<String, Table> tables = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        /** {id, mobile, third_id, nickname, avatar (relpath or absolute URL), status, yp_num, ji_guan, bj_img, content, invite_code, create_time} */
        public final Table users = table("users");
        /** {id, token, user_id, create_time} */
        public final Table sessions = table("sessions");
        /** {id, phone, code, used (0/1), create_time} */
        public final Table smsCodes = table("sms_codes");
        /** {id, path, name, size, user_id, create_time}; the bytes are in files. */
        public final Table uploads = table("uploads");
        /** {id, user_id (who follows), follow_id (who is followed), create_time} */
        public final Table follows = table("follows");
        /** {id, user_id (who likes), p_type (0 comment, 1 album, 2 note), z_id (row of table comments/albums/notes, each with user_id), create_time} */
        public final Table likes = table("likes");
        /** {id, kind ("danliao"/"qunliao"), send_id, receive_id (user or room id), content, send_avatar, receive_avatar, send_nickname, create_time} */
        public final Table chatMessages = table("chat_messages");
        /** Payment orders: order_sn, type, user_id, money, status 0 unpaid / 1 paid, and the payload of the screen that made it. */
        public final Table orders = table("orders");
        /** The user last identified by a token; JSON-body calls without a token act for this user. */
        public int lastUserId;

        public Table table(String name) {
            return tables.computeIfAbsent(name, Table::new);
        }
    }

    /** One uploaded multipart file. */
    public static class Part {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: query, form, multipart and JSON body merged into params; the token; the files. */
    public class Req {
        public final String token;
        public final boolean json;
        public final JSONObject params = new JSONObject(true);
        public final Map<String, Part> files = new LinkedHashMap<>();
        private JSONObject user;

        Req(HttpExchange ex) throws IOException {
            JSONObject query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JSONObject form = new JSONObject();
            JSONObject jsonBody = new JSONObject();
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type, form, files);
            } else if (type.contains("json") || text.startsWith("{")) {
                jsonBody = text.isEmpty() ? jsonBody : JSON.parseObject(text);
            } else {
                form = parseForm(text);
            }
            json = type.contains("json") || text.startsWith("{");
            token = firstNonEmpty(ex.getRequestHeaders().getFirst("token"), query.getString("token"),
                    form.getString("token"), jsonBody.getString("token"));
            for (JSONObject source : new JSONObject[]{query, form, jsonBody}) {
                for (Map.Entry<String, Object> e : source.entrySet()) {
                    params.putIfAbsent(e.getKey(), e.getValue());
                }
            }
        }

        /** The param as a string, "" when absent. */
        public String str(String key) {
            String v = params.getString(key);
            return v == null ? "" : v;
        }

        /** The param as an int, def when absent or not a number. */
        public int num(String key, int def) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The calling user; answers 401 when there is none. */
        public JSONObject user() {
            if (userOrNull() == null) {
                throw new Fail(401, "请先登录");
            }
            return user;
        }

        /** The user of the token; without a token, a JSON-body call acts for the last identified user. */
        public JSONObject userOrNull() {
            if (user == null) {
                JSONObject session = token.isEmpty() ? null : store.sessions.first(r -> token.equals(r.getString("token")));
                int id = session != null ? session.getIntValue("user_id") : token.isEmpty() && json ? store.lastUserId : 0;
                user = store.users.get(id);
                if (user != null) {
                    store.lastUserId = id;
                }
            }
            return user;
        }

        /** The user's id (answers 401 when there is none). */
        public int uid() {
            return user().getIntValue("id");
        }
    }

    public static final String DEFAULT_AVATAR = "uploads/avatar/default.png";
    private static final SecureRandom RANDOM = new SecureRandom();

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private ChatServer chat;
    private int port;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8080"));
        BackendServer server = start(port);
        System.out.println("backend listening on " + server.url() + ", chat " + server.chatUrl());
    }

    /** Starts the server on 127.0.0.1:port and the chat on port+1 (port 0: both on free ports). */
    public static BackendServer start(int port) throws Exception {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.executor = Executors.newCachedThreadPool();
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.http.start();
        s.port = s.http.getAddress().getPort();
        s.chat = new ChatServer(s, port == 0 ? 0 : port + 1);
        s.chat.startAndWait();
        return s;
    }

    BackendServer() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, new Color(0x5B8DB8).getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        store.files.put(DEFAULT_AVATAR, png.toByteArray());
        // AddNewActivity shows this image by its fixed path.
        store.files.put("uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png", png.toByteArray());
        registerCore();
        registerPay();
        // The job areas, one file each.
        StartRoutes.register(this);
        HomeRoutes.register(this);
        MessageRoutes.register(this);
        MineRoutes.register(this);
        ClanRoutes.register(this);
        ClanAdminRoutes.register(this);
        WalletRoutes.register(this);
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public String chatUrl() {
        return "ws://127.0.0.1:" + chat.getPort();
    }

    public void stop() throws Exception {
        http.stop(0);
        executor.shutdownNow();
        chat.stop();
    }

    /** Registers a route; paths are matched lower-cased, as the app sends them (e.g. "/api/user/sendCode"). */
    public void route(String path, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    // ---- core routes: sign-in, profile, invitation code, uploads ----

    private void registerCore() {
        route("/api/user/sendCode", req -> {
            String phone = req.str("phone");
            if (phone.isEmpty()) {
                return fail(400, "请输入手机号");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.smsCodes.insert(obj("phone", phone, "code", code, "used", 0, "create_time", now()));
            System.out.println("SMS to " + phone + ": " + code);
            return ok("验证码已发送", null);
        });
        route("/api/user/phoneLogin", req -> {
            String phone = req.str("phone");
            List<JSONObject> sent = store.smsCodes.where(r -> phone.equals(r.getString("phone")));
            JSONObject last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
            if (last == null || last.getIntValue("used") == 1 || !last.getString("code").equals(req.str("code"))) {
                return fail(400, "验证码错误");
            }
            last.put("used", 1);
            JSONObject user = store.users.first(r -> phone.equals(r.getString("mobile")));
            if (user == null) {
                user = newUser(phone, "", "用户" + phone.substring(Math.max(0, phone.length() - 4)), DEFAULT_AVATAR);
            }
            return ok("登录成功", login(user));
        });
        // The fields of the app's ResultSet; uid, else openid, else unionid names the account.
        route("/api/user/thirdLogin", req -> {
            String thirdId = firstNonEmpty(req.str("uid"), req.str("openid"), req.str("unionid"));
            if (thirdId.isEmpty()) {
                return fail(400, "授权信息缺失");
            }
            JSONObject user = store.users.first(r -> thirdId.equals(r.getString("third_id")));
            if (user == null) {
                String name = req.str("name");
                String icon = req.str("iconurl");
                user = newUser("", thirdId, name.isEmpty() ? "用户" + thirdId.substring(Math.max(0, thirdId.length() - 4)) : name,
                        icon.isEmpty() ? DEFAULT_AVATAR : icon);
            }
            return ok("登录成功", login(user));
        });
        route("/api/genealogy/userInfo", req -> {
            JSONObject u = req.user();
            int id = u.getIntValue("id");
            return ok(obj("id", id, "status", u.getIntValue("status"), "nickname", u.getString("nickname"),
                    "yp_num", u.getString("yp_num"), "ji_guan", u.getString("ji_guan"),
                    "follow", store.follows.count(r -> r.getIntValue("user_id") == id), "zan", likesReceived(id),
                    "avatar", avatar(u), "bj_img", u.getString("bj_img"), "content", u.getString("content")));
        });
        route("/api/Invitation_Code/addCode", req -> {
            JSONObject u = req.user();
            while (u.getString("invite_code") == null) {
                String code = randomHex(3).toUpperCase(Locale.ROOT);
                if (store.users.first(r -> code.equals(r.getString("invite_code"))) == null) {
                    u.put("invite_code", code);
                }
            }
            return ok(u.getString("invite_code"));
        });
        // upload/index (OkGo, with token) and Upload (raw OkHttp, no token): the file part is file_name.
        Route upload = req -> {
            Part part = req.files.get("file_name");
            if (part == null) {
                return fail(400, "没有文件");
            }
            JSONObject u = req.userOrNull();
            return ok("上传成功", storeFile(part.bytes, extension(part), part.filename, u == null ? 0 : u.getIntValue("id")));
        };
        route("/api/upload/index", upload);
        route("/api/Upload", upload);
    }

    // ---- payments: a screen's route makes an order; the app reports it paid; the order's effect applies then ----

    /** What a paid order of one type does (the order row carries its payload). */
    public interface Effect {
        String apply(Req req, JSONObject order) throws Exception;
    }

    private final Map<Integer, Effect> effects = new HashMap<>();

    /** Registers what pay/orderStatus does for an order type; the answer's data is the string it returns. */
    public void onPaid(int type, Effect effect) {
        effects.put(type, effect);
    }

    /** Records an unpaid order of the type for the caller and answers its order_sn. */
    public String newOrder(Req req, int type, Object money, JSONObject payload) {
        String sn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + randomHex(4);
        JSONObject u = req.userOrNull();
        store.orders.insert(obj("order_sn", sn, "type", type, "user_id", u == null ? 0 : u.getIntValue("id"),
                "money", money, "status", 0, "payload", payload, "create_time", now()));
        return sn;
    }

    private void registerPay() {
        route("/api/Pay/pay_order", req -> {
            JSONObject order = store.orders.first(r -> r.getString("order_sn").equals(req.str("order_sn")));
            if (order == null) {
                return fail(404, "订单不存在");
            }
            String sn = order.getString("order_sn");
            if ("wx".equals(req.str("pay_type"))) {
                return ok(obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", sn,
                        "noncestr", randomHex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "package", "Sign=WXPay", "sign", randomHex(16)));
            }
            return ok("out_trade_no=" + sn + "&total_amount=" + order.getString("money"));
        });
        route("/api/pay/orderStatus", req -> {
            JSONObject order = store.orders.first(r -> r.getString("order_sn").equals(req.str("order_sn")));
            if (order == null) {
                return fail(404, "订单不存在");
            }
            if (order.getIntValue("status") == 1) {
                return ok("订单已支付");
            }
            Effect effect = effects.get(req.num("type", order.getIntValue("type")));
            String done = effect == null ? "支付成功" : effect.apply(req, order);
            order.put("status", 1);
            order.put("zf_fangshi", req.num("zf_fangshi", 0));
            return ok(done);
        });
    }

    private JSONObject newUser(String mobile, String thirdId, String nickname, String avatar) {
        JSONObject u = store.users.insert(obj("mobile", mobile, "third_id", thirdId, "nickname", nickname, "avatar", avatar,
                "status", 0, "ji_guan", "", "bj_img", "", "content", "", "create_time", now()));
        u.put("yp_num", String.valueOf(100000 + u.getIntValue("id")));
        return u;
    }

    /** Issues a token for the user: {token, id, nickname, avatar}. */
    private JSONObject login(JSONObject user) {
        String token = randomHex(16);
        int id = user.getIntValue("id");
        store.sessions.insert(obj("token", token, "user_id", id, "create_time", now()));
        store.lastUserId = id;
        return obj("token", token, "id", id, "nickname", user.getString("nickname"), "avatar", avatar(user));
    }

    /** The number of users following the user. */
    public int fans(int userId) {
        return store.follows.count(r -> r.getIntValue("follow_id") == userId);
    }

    /** Likes on the user's comments, albums and notes (likes.p_type 0/1/2, z_id a row of that table). */
    public int likesReceived(int userId) {
        String[] works = {"comments", "albums", "notes"};
        return store.likes.count(r -> {
            int type = r.getIntValue("p_type");
            JSONObject work = type >= 0 && type < works.length ? store.table(works[type]).get(r.getIntValue("z_id")) : null;
            return work != null && work.getIntValue("user_id") == userId;
        });
    }

    private static String extension(Part part) {
        String name = part.filename == null ? "" : part.filename;
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (!name.contains(".") || !ext.matches("[a-z0-9]{1,5}")) {
            String type = part.contentType.toLowerCase(Locale.ROOT);
            ext = type.substring(type.indexOf('/') + 1).replace("jpeg", "jpg");
            ext = ext.matches("[a-z0-9]{1,5}") ? ext : "bin";
        }
        return ext;
    }

    // ---- helpers for routes ----

    /** The row's string value of the key, "" when it has none. */
    public static String str(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null ? "" : v;
    }

    /** A JSON object from key, value, key, value ... (keys kept in order). */
    public static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    public static JSONObject ok(Object data) {
        return ok("ok", data);
    }

    public static JSONObject ok(String msg, Object data) {
        return obj("code", 200, "msg", msg, "data", data);
    }

    public static JSONObject fail(int code, String msg) {
        return obj("code", code, "msg", msg, "data", null);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return sb.toString();
    }

    /** PAGED: {data:[page's items], total, per_page, current_page, last_page}; page from param "page" (default 1). */
    public JSONObject page(Req req, List<?> items) {
        int perPage = 10;
        int current = Math.max(1, req.num("page", 1));
        int from = Math.min(items.size(), (current - 1) * perPage);
        int to = Math.min(items.size(), from + perPage);
        return obj("data", new ArrayList<>(items.subList(from, to)), "total", items.size(), "per_page", perPage,
                "current_page", current, "last_page", Math.max(1, (items.size() + perPage - 1) / perPage));
    }

    /** An absolute URL for a stored relative path (absolute URLs stay as they are). */
    public String abs(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return path.startsWith("http://") || path.startsWith("https://") ? path : url() + "/" + path;
    }

    /** A user's absolute avatar URL. */
    public String avatar(JSONObject user) {
        String avatar = user.getString("avatar");
        return abs(avatar == null || avatar.isEmpty() ? DEFAULT_AVATAR : avatar);
    }

    /** Stores bytes as uploads/attachment/<yyyyMMdd>/<random hex>.<ext> and answers that path. */
    public String storeFile(byte[] bytes, String ext, String name, int userId) {
        String path = "uploads/attachment/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + randomHex(16) + "." + ext;
        store.files.put(path, bytes);
        store.uploads.insert(obj("path", path, "name", name, "size", bytes.length, "user_id", userId, "create_time", now()));
        return path;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        JSONObject answer;
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            byte[] file;
            synchronized (store) {
                file = "GET".equals(ex.getRequestMethod()) ? store.files.get(path.substring(1)) : null;
            }
            if (file != null) {
                send(ex, contentType(path), file);
                return;
            }
            Route route = routes.get(path.toLowerCase(Locale.ROOT));
            if (route == null) {
                answer = fail(404, "no such path");
            } else {
                Req req = new Req(ex);
                synchronized (store) {
                    answer = route.handle(req);
                }
            }
        } catch (Fail f) {
            answer = fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail(500, String.valueOf(e));
        }
        send(ex, "application/json;charset=utf-8", toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** JSON text with null values kept (readers need every key) and no $ref for repeated objects. */
    public static String toJson(Object o) {
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp3": return "audio/mpeg";
            case "m4a": case "aac": return "audio/mp4";
            case "wav": return "audio/wav";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    private static JSONObject parseForm(String text) {
        JSONObject out = new JSONObject(true);
        if (text == null || text.isEmpty()) {
            return out;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** multipart/form-data: text parts go to form, file parts to files. */
    private static void parseMultipart(byte[] body, String type, JSONObject form, Map<String, Part> files) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2; // past "\r\n"
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (filename != null) {
                String partType = "";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                        partType = line.substring(13).trim();
                    }
                }
                files.put(name, new Part(filename, partType, content));
            } else {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
