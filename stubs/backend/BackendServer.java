/* Stand-in for the app's backend server (not available): an in-memory HTTP server on the JDK's HttpServer,
   seeded from stubs/backend/seed.json, answering the app's form POSTs under /user/api/ as {"code","message","data"}. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackendServer {

    public static final int CODE_OK = 0;
    public static final int CODE_FAIL = 1;
    public static final int CODE_NOT_LOGGED_IN = 401;
    /** Name of the login cookie. */
    public static final String COOKIE = "SESSION";
    /** Verification code types, as Api.CODE_* sends them. */
    static final int CODE_REGISTER = 0, CODE_BIND = 1, CODE_LOGIN = 2, CODE_RESET_PWD = 3, CODE_UNREGISTER = 4;
    private static final long DEFAULT_CODE_TTL = 5 * 60 * 1000L;
    /** How long a sent verification code stays valid; tests may shorten it, reset() restores it. */
    public static volatile long codeTtlMillis = DEFAULT_CODE_TTL;

    private static final String API_PATH = "/user/api/";
    private static final String[] USER_FIELDS = {"id", "nickName", "headPhotoPath", "backgroundPath", "sex",
            "birthDate", "cityId", "phone", "role", "score", "serialNo", "vipExpireTime"};
    private static BackendServer instance;

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private JsonObject db;
    /** Login cookie token -> user id. */
    private final Map<String, Integer> sessions = new HashMap<>();
    /** phone + "#" + type -> the code last sent for it. */
    private final Map<String, SentCode> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();

    private interface Handler {
        JsonElement handle(Req r);
    }

    /** One request: its form fields and login cookie; a handler sets newToken to log in. */
    private static final class Req {
        final Map<String, String> form;
        final String token;
        String newToken;

        Req(Map<String, String> form, String token) {
            this.form = form;
            this.token = token;
        }
    }

    /** A refused call: answered with this code and message. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    private static final class SentCode {
        final String code;
        final long expiresAt;

        SentCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private BackendServer() throws IOException {
        seed = loadSeed();
        reset();
        route("common/getRuntimeConfig", this::runtimeConfig);
        route("common/getProvinceList", this::provinceList);
        route("common/checkAppVersion", this::checkAppVersion);
        route("home/app", this::homeApp);
        route("my/info", this::myInfo);
        route("my/notifyGeoInfo", this::notifyGeoInfo);
        route("my/updateSetup", this::updateSetup);
        route("my/setupInfo", this::setupInfo);
        route("my/getNimInfo", this::nimInfo);
        route("my/getUserVerificationList", this::verificationList);
        route("login/phonePasswordLogin", this::phonePasswordLogin);
        route("login/phoneCodeLogin", this::phoneCodeLogin);
        route("login/sendVerifyCode", this::sendVerifyCode);
        route("login/register", this::register);
        route("login/resetPassword", this::resetPassword);
        route("login/wxAppLogin", this::wxAppLogin);
        route("login/bindPhone", this::bindPhone);
        route("login/logout", this::logout);
        route("login/deleteAccount", this::deleteAccount);
        // store, orders, payment and points (area 14)
        route("home/commodity", this::homeCommodity);
        route("commodity/getList", this::commodityList);
        route("commodity/info", this::commodityInfo);
        route("order/prepare", this::orderPrepare);
        route("order/create", this::orderCreate);
        route("order/pay", this::orderPay);
        route("order/getList", this::orderList);
        route("order/info", r -> orderView(ownOrder(r)));
        route("order/cancel", this::orderCancel);
        route("order/confirm", this::orderConfirm);
        route("order/createRefund", this::orderRefund);
        route("post/getAddressList", r -> receivers(r, "addresses"));
        route("post/createAddress", r -> saveAddress(r, null));
        route("post/updateAddress", r -> saveAddress(r, own(r, "addresses", "postAddressId", "请选择收货地址")));
        route("post/getPersonList", r -> receivers(r, "persons"));
        route("post/createPerson", r -> savePerson(r, null));
        route("post/updatePerson", r -> savePerson(r, own(r, "persons", "postPersonId", "请选择观演人")));
        route("my/sign", this::sign);
        route("my/getSignList", this::signList);
        route("my/getCommodityList", this::scoreCommodityList);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(API_PATH, this::serve);
    }

    private void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ---- API for tests and the start command ----

    /** Starts the server on a free loopback port, once; later calls return the running one. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            instance.server.start();
            System.out.println("[backend] listening on " + instance.baseUrl());
        }
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API_PATH;
    }

    /** Back to the seed data; sessions and sent codes are dropped. */
    public synchronized void reset() {
        db = seed.deepCopy();
        for (JsonElement u : db.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            user.addProperty("password", md5(user.get("password").getAsString()));
        }
        sessions.clear();
        codes.clear();
        lastCodes.clear();
        codeTtlMillis = DEFAULT_CODE_TTL;
    }

    public void stop() {
        synchronized (BackendServer.class) {
            server.stop(0);
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** The code last "sent" by SMS to this phone (any type), or null. */
    public static String lastCode(String phone) {
        BackendServer s;
        synchronized (BackendServer.class) {
            s = instance;
        }
        if (s == null) {
            return null;
        }
        synchronized (s) {
            return s.lastCodes.get(phone);
        }
    }

    /** Publishes a new app version, as the server's operators would. */
    public synchronized void publishVersion(int versionCode, String versionName, String description) {
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", versionCode);
        version.addProperty("versionName", versionName);
        version.addProperty("description", description);
        version.addProperty("downloadUrl", "https://app.example/download/app-" + versionName + ".apk");
        db.getAsJsonArray("appVersions").add(version);
    }

    /** A copy of the runtime config the server hands out. */
    public synchronized JsonObject runtimeConfig() {
        return db.getAsJsonObject("runtimeConfig").deepCopy();
    }

    /** A copy of what the server stores for the user with this phone, or null. */
    public synchronized JsonObject user(String phone) {
        JsonObject user = userByPhone(phone);
        return user == null ? null : user.deepCopy();
    }

    /**
     * The payment service's notice that an order sent to payment (order/pay) is paid: it moves on to
     * paid and its goods count as sold. Only a test calls it; no run of the app is ever paid.
     */
    public synchronized void markPaid(int orderId) {
        JsonObject order = find("orders", orderId);
        if (order == null || order.get("status").getAsInt() != ORDER_UNPAID || !order.has("payType")) {
            throw new IllegalStateException("order " + orderId + " is not waiting for a payment");
        }
        order.addProperty("status", ORDER_PAID);
        order.addProperty("payTime", System.currentTimeMillis());
        if (order.has("specs")) {
            for (JsonElement e : order.getAsJsonArray("specs")) {
                JsonObject commodity = spec(e.getAsJsonObject().get("specId").getAsInt())[0];
                commodity.addProperty("saledCount", commodity.get("saledCount").getAsInt()
                        + e.getAsJsonObject().get("count").getAsInt());
            }
        }
    }

    /** Copies of the orders of the user with this phone, oldest first. */
    public synchronized List<JsonObject> orders(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("userId").equals(userByPhone(phone).get("id"))) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    /** A copy of the commodity with this id as stored (its specs with their stock), or null. */
    public synchronized JsonObject commodity(int id) {
        JsonObject commodity = find("commodities", id);
        return commodity == null ? null : commodity.deepCopy();
    }

    /** Records that the user with this phone signed in daysAgo days back, as an earlier session would have. */
    public synchronized void signedDaysAgo(String phone, int daysAgo) {
        JsonObject user = userByPhone(phone);
        if (!user.has("signs")) {
            user.add("signs", new JsonArray());
        }
        user.getAsJsonArray("signs").add(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Handler handler = routes.get(ex.getRequestURI().getPath().substring(API_PATH.length()));
            if (handler == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, handler == null ? 404 : 405, handler == null ? "Not Found" : "Method Not Allowed");
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject reply = new JsonObject();
            String newToken = null;
            synchronized (this) {
                try {
                    Req r = new Req(parseForm(body), cookieToken(ex));
                    JsonElement data = handler.handle(r);
                    newToken = r.newToken;
                    reply.addProperty("code", CODE_OK);
                    reply.addProperty("message", "操作成功");
                    if (data != null) {
                        reply.add("data", data);
                    }
                } catch (Fail f) {
                    reply.addProperty("code", f.code);
                    reply.addProperty("message", f.getMessage());
                }
            }
            if (newToken != null) {
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + newToken + "; Path=/");
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, 200, gson.toJson(reply));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "Internal Server Error");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                throw new Fail(CODE_FAIL, "请求参数格式错误");
            }
        }
        return form;
    }

    private static String cookieToken(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String pair : header.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    // ---- common/* and home/* ----

    private JsonElement runtimeConfig(Req r) {
        return db.getAsJsonObject("runtimeConfig").deepCopy();
    }

    /** geoLevel 1: provinces, 2: with cities, 3 (default): with districts too. */
    private JsonElement provinceList(Req r) {
        int level = r.form.containsKey("geoLevel") ? intParam(r, "geoLevel", "geoLevel") : 3;
        if (level < 1 || level > 3) {
            throw fail("geoLevel 无效");
        }
        JsonArray provinces = db.getAsJsonArray("provinces").deepCopy();
        for (JsonElement p : provinces) {
            JsonObject province = p.getAsJsonObject();
            if (level == 1) {
                province.remove("citys");
            } else if (level == 2) {
                for (JsonElement c : province.getAsJsonArray("citys")) {
                    c.getAsJsonObject().remove("districts");
                }
            }
        }
        return provinces;
    }

    /** The newest version on record; the app compares its versionCode with its own. */
    private JsonElement checkAppVersion(Req r) {
        param(r, "appVersion", "缺少版本号");
        JsonObject newest = null;
        for (JsonElement v : db.getAsJsonArray("appVersions")) {
            if (newest == null || v.getAsJsonObject().get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = v.getAsJsonObject();
            }
        }
        if (newest == null) {
            throw fail("暂无版本信息");
        }
        return newest.deepCopy();
    }

    /** Square page: banners and sections (1 playlists, 2 newest songs, 3 picked songs, 4 singers, 5 CDs). */
    private JsonElement homeApp(Req r) {
        JsonObject square = db.getAsJsonObject("square");
        JsonObject out = new JsonObject();
        out.add("banners", square.getAsJsonArray("banners").deepCopy());
        JsonArray items = new JsonArray();
        for (JsonElement e : square.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject section = new JsonObject();
            section.add("id", item.get("id"));
            if (item.has("playlistIds")) {
                section.add("playlists", views("playlists", item.getAsJsonArray("playlistIds")));
            }
            if (item.has("cdIds")) {
                section.add("cds", views("cds", item.getAsJsonArray("cdIds")));
            }
            if (item.has("singerIds")) {
                section.add("singers", views("singers", item.getAsJsonArray("singerIds")));
            }
            if (item.has("mediaIds")) {
                section.add("medias", views("medias", item.getAsJsonArray("mediaIds")));
            }
            if (item.has("latest")) {
                section.add("medias", latestMedias(item.get("latest").getAsInt()));
            }
            items.add(section);
        }
        out.add("items", items);
        return out;
    }

    private JsonArray latestMedias(int count) {
        List<JsonObject> medias = new ArrayList<>();
        for (JsonElement m : db.getAsJsonArray("medias")) {
            medias.add(m.getAsJsonObject());
        }
        medias.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(count, medias.size()); i++) {
            out.add(mediaView(medias.get(i)));
        }
        return out;
    }

    // ---- my/* ----

    private JsonElement myInfo(Req r) {
        return userView(currentUser(r));
    }

    private JsonElement notifyGeoInfo(Req r) {
        JsonObject user = currentUser(r);
        double lat = doubleParam(r, "lat");
        double lng = doubleParam(r, "lng");
        if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
            throw fail("位置信息无效");
        }
        user.addProperty("lat", lat);
        user.addProperty("lng", lng);
        return null;
    }

    /** langType 0 Chinese, 1 French, 2 Japanese (App.checkLanguage). */
    private JsonElement updateSetup(Req r) {
        JsonObject user = currentUser(r);
        int langType = intParam(r, "langType", "langType");
        if (langType < 0 || langType > 2) {
            throw fail("不支持的语言");
        }
        user.addProperty("langType", langType);
        return null;
    }

    private JsonElement setupInfo(Req r) {
        JsonObject setting = new JsonObject();
        setting.add("langType", currentUser(r).get("langType"));
        return setting;
    }

    private JsonElement nimInfo(Req r) {
        JsonObject user = currentUser(r);
        JsonObject nim = new JsonObject();
        nim.add("nimAccid", user.get("nimAccid"));
        nim.add("nimToken", user.get("nimToken"));
        nim.add("nimAppKey", db.get("nimAppKey"));
        return nim;
    }

    private JsonElement verificationList(Req r) {
        return currentUser(r).getAsJsonArray("verifications").deepCopy();
    }

    // ---- login/* ----

    private JsonElement phonePasswordLogin(Req r) {
        String phone = phone(r);
        String password = password(r);
        JsonObject user = registeredUser(phone);
        if (!user.get("password").getAsString().equals(password)) {
            throw fail("密码错误");
        }
        if (r.form.containsKey("deviceToken")) {
            user.addProperty("deviceToken", r.form.get("deviceToken"));
        }
        return logIn(r, user);
    }

    private JsonElement phoneCodeLogin(Req r) {
        String phone = phone(r);
        String code = param(r, "code", "请输入验证码");
        JsonObject user = registeredUser(phone);
        useCode(phone, CODE_LOGIN, code);
        return logIn(r, user);
    }

    /** The SMS gateway stand-in: keeps the code for phone and type and prints it to the log. */
    private JsonElement sendVerifyCode(Req r) {
        String phone = phone(r);
        int type = intParam(r, "type", "验证码类型");
        JsonObject owner = userByPhone(phone);
        if (type == CODE_REGISTER) {
            if (owner != null) {
                throw fail("该手机号已注册");
            }
        } else if (type == CODE_LOGIN || type == CODE_RESET_PWD) {
            registeredUser(phone);
        } else if (type == CODE_BIND) {
            JsonObject user = currentUser(r);
            if (owner != null && owner != user) {
                throw fail("该手机号已被其他账号绑定");
            }
        } else if (type == CODE_UNREGISTER) {
            if (!phone.equals(currentUser(r).get("phone").getAsString())) {
                throw fail("手机号与当前账号不一致");
            }
        } else {
            throw fail("验证码类型无效");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "#" + type, new SentCode(code, System.currentTimeMillis() + codeTtlMillis));
        lastCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + " (type " + type + "): verification code " + code);
        return null;
    }

    private JsonElement register(Req r) {
        String phone = phone(r);
        String code = param(r, "code", "请输入验证码");
        String password = password(r);
        if (userByPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        useCode(phone, CODE_REGISTER, code);
        JsonArray users = db.getAsJsonArray("users");
        int id = 0;
        for (JsonElement u : users) {
            id = Math.max(id, u.getAsJsonObject().get("id").getAsInt());
        }
        id++;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("sex", 0);
        user.addProperty("role", 0);
        user.addProperty("score", 0);
        user.addProperty("serialNo", String.valueOf(10000000 + id));
        user.addProperty("vipExpireTime", 0L);
        user.addProperty("langType", 0);
        user.addProperty("nimAccid", "ji" + id);
        user.addProperty("nimToken", randomHex(8));
        user.add("verifications", new JsonArray());
        users.add(user);
        return null;
    }

    private JsonElement resetPassword(Req r) {
        String phone = phone(r);
        String code = param(r, "code", "请输入验证码");
        String password = password(r);
        JsonObject user = registeredUser(phone);
        useCode(phone, CODE_RESET_PWD, code);
        user.addProperty("password", password);
        return null;
    }

    /** WeChat sign-in is an outside service: no WeChat code is known here, so it always fails. */
    private JsonElement wxAppLogin(Req r) {
        param(r, "wxCode", "缺少微信授权码");
        throw fail("微信授权无效，请使用手机号登录");
    }

    private JsonElement bindPhone(Req r) {
        JsonObject user = currentUser(r);
        String phone = phone(r);
        String code = param(r, "code", "请输入验证码");
        JsonObject owner = userByPhone(phone);
        if (owner != null && owner != user) {
            throw fail("该手机号已被其他账号绑定");
        }
        useCode(phone, CODE_BIND, code);
        user.addProperty("phone", phone);
        return null;
    }

    private JsonElement logout(Req r) {
        currentUser(r);
        sessions.remove(r.token);
        return null;
    }

    private JsonElement deleteAccount(Req r) {
        JsonObject user = currentUser(r);
        String phone = phone(r);
        String code = param(r, "code", "请输入验证码");
        if (!phone.equals(user.get("phone").getAsString())) {
            throw fail("手机号与当前账号不一致");
        }
        useCode(phone, CODE_UNREGISTER, code);
        int id = user.get("id").getAsInt();
        db.getAsJsonArray("users").remove(user);
        sessions.values().removeIf(userId -> userId == id);
        for (Iterator<JsonElement> it = db.getAsJsonArray("follows").iterator(); it.hasNext(); ) {
            JsonObject f = it.next().getAsJsonObject();
            if (f.get("userId").getAsInt() == id || f.get("targetId").getAsInt() == id) {
                it.remove();
            }
        }
        return null;
    }

    private JsonElement logIn(Req r, JsonObject user) {
        r.newToken = randomHex(16);
        sessions.put(r.newToken, user.get("id").getAsInt());
        return userView(user);
    }

    // ---- home/commodity, commodity/*, order/*, post/*, my/sign* (store, orders, points) ----

    /** Order states, as R.array.order_status_list names them. */
    static final int ORDER_UNPAID = 0, ORDER_PAID = 1, ORDER_SHIPPED = 2, ORDER_RECEIVED = 3, ORDER_REFUNDING = 4,
            ORDER_CLOSED = 6;
    /** Goods styles are the styles of this target type (Constant.TARGETTYPE_GOODS). */
    private static final int TARGET_GOODS = 8;
    private static final int HOME_SECTION_SIZE = 6;

    /** Store page: its banners and one section per goods style with that style's first commodities. */
    private JsonElement homeCommodity(Req r) {
        JsonObject out = new JsonObject();
        out.add("banners", db.getAsJsonObject("store").getAsJsonArray("banners").deepCopy());
        JsonArray sections = new JsonArray();
        List<JsonObject> styles = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("styles")) {
            if (e.getAsJsonObject().get("targetType").getAsInt() == TARGET_GOODS) {
                styles.add(e.getAsJsonObject());
            }
        }
        styles.sort((a, b) -> Integer.compare(a.get("sortValue").getAsInt(), b.get("sortValue").getAsInt()));
        for (JsonObject style : styles) {
            JsonObject section = new JsonObject();
            section.add("id", style.get("id"));
            section.add("name", style.get("name"));
            JsonArray commodities = new JsonArray();
            for (JsonObject c : commoditiesOf(style.get("id").getAsInt())) {
                if (commodities.size() < HOME_SECTION_SIZE) {
                    commodities.add(commodityView(c));
                }
            }
            section.add("commodities", commodities);
            sections.add(section);
        }
        out.add("styles", sections);
        return out;
    }

    /** StoreItemEntity: one page of a style's commodities; the app reads the total as "titalCount". */
    private JsonElement commodityList(Req r) {
        List<JsonObject> all = commoditiesOf(intParam(r, "styleId", "styleId"));
        int index = r.form.containsKey("pageIndex") ? intParam(r, "pageIndex", "pageIndex") : 0;
        int size = r.form.containsKey("pageCount") ? intParam(r, "pageCount", "pageCount") : 20;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, index) * size; i < all.size() && list.size() < size; i++) {
            list.add(commodityView(all.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("titalCount", all.size());
        out.add("list", list);
        return out;
    }

    private JsonElement commodityInfo(Req r) {
        JsonObject commodity = find("commodities", intParam(r, "commodityId", "commodityId"));
        if (commodity == null) {
            throw fail("商品不存在");
        }
        return commodityView(commodity);
    }

    /** The points centre's goods: those a spec of which costs points. */
    private JsonElement scoreCommodityList(Req r) {
        currentUser(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("commodities")) {
            JsonObject view = commodityView(e.getAsJsonObject());
            if (view.get("score").getAsInt() > 0) {
                out.add(view);
            }
        }
        return out;
    }

    /** PrePareEntity: the spec to buy, once stock and the user's points allow the count. */
    private JsonElement orderPrepare(Req r) {
        JsonObject user = currentUser(r);
        JsonObject spec = purchasable(r, user)[1];
        JsonObject out = new JsonObject();
        out.add("commoditySpec", spec.deepCopy());
        out.add("userScore", user.get("score"));
        return out;
    }

    /**
     * A goods order ships to an address (postAddressId), a ticket order names its holder
     * (postPersonId). The stock and the points are taken now and given back if the order is cancelled.
     */
    private JsonElement orderCreate(Req r) {
        JsonObject user = currentUser(r);
        JsonObject[] bought = purchasable(r, user);
        JsonObject commodity = bought[0], spec = bought[1];
        int count = intParam(r, "count", "count");
        JsonObject post = new JsonObject();
        if (commodity.get("type").getAsInt() == 1) {
            JsonObject person = own(r, "persons", "postPersonId", "请选择观演人");
            post.add("realName", person.get("realName"));
            post.add("phone", person.get("phone"));
            post.add("address", person.get("cardNo"));
        } else {
            JsonObject address = addressView(own(r, "addresses", "postAddressId", "请选择收货地址"));
            post.add("realName", address.get("realName"));
            post.add("phone", address.get("phone"));
            post.addProperty("address", address.get("province").getAsString() + address.get("city").getAsString()
                    + address.get("district").getAsString() + address.get("detail").getAsString());
        }
        post.addProperty("createTime", 0L);
        spec.addProperty("stock", spec.get("stock").getAsInt() - count);
        user.addProperty("score", user.get("score").getAsInt() - spec.get("score").getAsInt() * count);

        JsonObject line = new JsonObject();
        line.add("commodityId", commodity.get("id"));
        line.add("specId", spec.get("id"));
        line.add("commodityName", commodity.get("name"));
        line.add("commodityImage", commodity.getAsJsonArray("titleImagePaths").get(0));
        line.add("specName", spec.get("name"));
        line.add("specPrice", spec.get("minPrice"));
        line.add("specScore", spec.get("score"));
        line.addProperty("count", count);
        JsonArray specs = new JsonArray();
        specs.add(line);
        JsonObject order = newOrder(user, spec.get("minPrice").getAsBigDecimal().multiply(new BigDecimal(count)));
        order.add("specs", specs);
        order.add("post", post);
        JsonObject out = new JsonObject();
        out.add("orderId", order.get("id"));
        return out;
    }

    /** A new unpaid order of the user, stored; callers add what it is for. */
    private JsonObject newOrder(JsonObject user, BigDecimal payAmount) {
        int id = nextId("orders");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("serialNo", String.format("YJ%tY%<tm%<td%05d", System.currentTimeMillis(), id));
        order.add("userId", user.get("id"));
        order.addProperty("status", ORDER_UNPAID);
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("payAmount", payAmount);
        db.getAsJsonArray("orders").add(order);
        return order;
    }

    /**
     * Opens a payment of any unpaid order of the user: payType 0 WeChat (the prepay fields the
     * WeChat SDK takes), 1 Alipay (its order string). The order stays unpaid until the payment
     * service reports it paid (markPaid).
     */
    private JsonElement orderPay(Req r) {
        JsonObject order = ownOrder(r);
        int payType = intParam(r, "payType", "payType");
        if (order.get("status").getAsInt() != ORDER_UNPAID) {
            throw fail("订单当前状态不能支付");
        }
        if (payType != 0 && payType != 1) {
            throw fail("不支持的支付方式");
        }
        JsonObject config = db.getAsJsonObject("payment");
        String amount = order.get("payAmount").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString();
        String serialNo = order.get("serialNo").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("payType", payType);
        if (payType == 0) {
            JsonObject trade = new JsonObject();
            trade.add("appid", config.get("wxAppId"));
            trade.add("partnerid", config.get("wxPartnerId"));
            trade.addProperty("prepayid", "wx" + randomHex(14));
            trade.addProperty("noncestr", randomHex(16));
            trade.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            trade.addProperty("sign", md5(trade.toString() + serialNo + amount).toUpperCase());
            out.add("wxpayTradeInfo", trade);
            order.add("prepayId", trade.get("prepayid"));
        } else {
            String info = "app_id=" + config.get("alipayAppId").getAsString() + "&out_trade_no=" + serialNo
                    + "&total_amount=" + amount;
            out.addProperty("alipayTradeInfo", info + "&sign=" + md5(info));
            order.addProperty("prepayId", serialNo);
        }
        order.addProperty("payType", payType);
        return out;
    }

    /** OrderListEntity: the user's orders in one state, newest first. */
    private JsonElement orderList(Req r) {
        JsonObject user = currentUser(r);
        int status = intParam(r, "status", "status");
        int index = r.form.containsKey("pageIndex") ? intParam(r, "pageIndex", "pageIndex") : 0;
        int size = r.form.containsKey("pageCount") ? intParam(r, "pageCount", "pageCount") : 20;
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").equals(user.get("id")) && o.get("status").getAsInt() == status) {
                orders.add(0, o);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, index) * size; i < orders.size() && list.size() < size; i++) {
            list.add(orderView(orders.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", orders.size());
        out.add("list", list);
        return out;
    }

    /** An unpaid order may be cancelled: it closes, and its stock and points come back. */
    private JsonElement orderCancel(Req r) {
        JsonObject order = ownOrder(r);
        if (order.get("status").getAsInt() != ORDER_UNPAID) {
            throw fail("订单当前状态不能取消");
        }
        JsonObject user = find("users", order.get("userId").getAsInt());
        for (JsonElement e : order.getAsJsonArray("specs")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject spec = spec(line.get("specId").getAsInt())[1];
            int count = line.get("count").getAsInt();
            spec.addProperty("stock", spec.get("stock").getAsInt() + count);
            user.addProperty("score", user.get("score").getAsInt() + line.get("specScore").getAsInt() * count);
        }
        order.addProperty("status", ORDER_CLOSED);
        return null;
    }

    private JsonElement orderConfirm(Req r) {
        JsonObject order = ownOrder(r);
        if (order.get("status").getAsInt() != ORDER_SHIPPED) {
            throw fail("订单当前状态不能确认收货");
        }
        order.addProperty("status", ORDER_RECEIVED);
        return null;
    }

    /** A paid order (shipped or received too) may ask for a refund: its reason and the uploaded images are kept. */
    private JsonElement orderRefund(Req r) {
        JsonObject order = ownOrder(r);
        String reason = param(r, "reason", "请填写退款原因");
        int status = order.get("status").getAsInt();
        if (status < ORDER_PAID || status > ORDER_RECEIVED) {
            throw fail("订单当前状态不能申请退款");
        }
        JsonArray images = new JsonArray();
        if (r.form.containsKey("imagePaths")) {
            try {
                images = JsonParser.parseString(r.form.get("imagePaths")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw fail("图片参数无效");
            }
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("reason", reason);
        refund.add("imagePaths", images);
        refund.addProperty("createTime", System.currentTimeMillis());
        order.add("refund", refund);
        order.addProperty("status", ORDER_REFUNDING);
        return null;
    }

    /** OrderEntity: what the order's state allows, as the op*Flag fields. */
    private JsonObject orderView(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("userId");
        int status = order.get("status").getAsInt();
        view.addProperty("opPayFlag", status == ORDER_UNPAID ? 1 : 0);
        view.addProperty("opCancelFlag", status == ORDER_UNPAID ? 1 : 0);
        view.addProperty("opConfirmFlag", status == ORDER_SHIPPED ? 1 : 0);
        view.addProperty("opRefundFlag", status >= ORDER_PAID && status <= ORDER_RECEIVED ? 1 : 0);
        return view;
    }

    private JsonObject ownOrder(Req r) {
        return own(r, "orders", "orderId", "缺少参数：orderId");
    }

    /** The user's entry of collection whose id is in the field key; refused when missing or another's. */
    private JsonObject own(Req r, String collection, String key, String missing) {
        JsonObject user = currentUser(r);
        param(r, key, missing);
        JsonObject entry = find(collection, intParam(r, key, key));
        if (entry == null || !entry.get("userId").equals(user.get("id"))) {
            throw fail("记录不存在");
        }
        return entry;
    }

    /** {commodity, spec} of specId, when count is in stock and the user has the points for it. */
    private JsonObject[] purchasable(Req r, JsonObject user) {
        JsonObject[] found = spec(intParam(r, "specId", "specId"));
        int count = intParam(r, "count", "count");
        if (count < 1) {
            throw fail("购买数量无效");
        }
        if (found[1].get("stock").getAsInt() < count) {
            throw fail("库存不足");
        }
        if (found[1].get("score").getAsInt() * count > user.get("score").getAsInt()) {
            throw fail("积分不足");
        }
        return found;
    }

    private JsonObject[] spec(int specId) {
        for (JsonElement c : db.getAsJsonArray("commodities")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("specs")) {
                if (s.getAsJsonObject().get("id").getAsInt() == specId) {
                    return new JsonObject[]{c.getAsJsonObject(), s.getAsJsonObject()};
                }
            }
        }
        throw fail("商品规格不存在");
    }

    private List<JsonObject> commoditiesOf(int styleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("commodities")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("styleIds")) {
                if (id.getAsInt() == styleId) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** StoreCommoditiesEntity: price range and points from its specs (points: the least a spec costs). */
    private JsonObject commodityView(JsonObject commodity) {
        JsonObject view = commodity.deepCopy();
        view.remove("styleIds");
        BigDecimal min = null, max = null;
        int score = Integer.MAX_VALUE;
        for (JsonElement e : commodity.getAsJsonArray("specs")) {
            JsonObject spec = e.getAsJsonObject();
            BigDecimal low = spec.get("minPrice").getAsBigDecimal(), high = spec.get("maxPrice").getAsBigDecimal();
            min = min == null || low.compareTo(min) < 0 ? low : min;
            max = max == null || high.compareTo(max) > 0 ? high : max;
            score = Math.min(score, spec.get("score").getAsInt());
        }
        view.addProperty("minPrice", min);
        view.addProperty("maxPrice", max);
        view.addProperty("score", score == Integer.MAX_VALUE ? 0 : score);
        return view;
    }

    /** The user's addresses or ticket holders. */
    private JsonElement receivers(Req r, String collection) {
        JsonObject user = currentUser(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray(collection)) {
            if (e.getAsJsonObject().get("userId").equals(user.get("id"))) {
                out.add(collection.equals("addresses") ? addressView(e.getAsJsonObject()) : e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    /** AddressEntity: province, city and district names from the area list. */
    private JsonObject addressView(JsonObject address) {
        JsonObject view = address.deepCopy();
        JsonObject[] area = area(address.get("cityId").getAsInt(), address.get("districtId").getAsInt());
        view.add("province", area[0].get("name"));
        view.add("city", area[1].get("name"));
        view.addProperty("district", area[2] == null ? "" : area[2].get("name").getAsString());
        return view;
    }

    /** {province, city, district or null}; refused when the city or its district is unknown. */
    private JsonObject[] area(int cityId, int districtId) {
        for (JsonElement p : db.getAsJsonArray("provinces")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("citys")) {
                if (c.getAsJsonObject().get("id").getAsInt() != cityId) {
                    continue;
                }
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districts")) {
                    if (d.getAsJsonObject().get("id").getAsInt() == districtId) {
                        return new JsonObject[]{p.getAsJsonObject(), c.getAsJsonObject(), d.getAsJsonObject()};
                    }
                }
                if (districtId == 0) {
                    return new JsonObject[]{p.getAsJsonObject(), c.getAsJsonObject(), null};
                }
            }
        }
        throw fail("所选地区无效");
    }

    private JsonElement saveAddress(Req r, JsonObject address) {
        JsonObject user = currentUser(r);
        JsonObject entry = address == null ? new JsonObject() : address;
        String realName = param(r, "realName", "请输入收货人姓名");
        String phone = phone(r);
        int cityId = intParam(r, "cityId", "cityId");
        int districtId = r.form.containsKey("districtId") ? intParam(r, "districtId", "districtId") : 0;
        String detail = param(r, "detail", "请输入详细地址");
        area(cityId, districtId);
        entry.addProperty("realName", realName);
        entry.addProperty("phone", phone);
        entry.addProperty("cityId", cityId);
        entry.addProperty("districtId", districtId);
        entry.addProperty("detail", detail);
        saveReceiver(r, user, "addresses", entry);
        return null;
    }

    /** sex as the app's gender list: 0 female, 1 male, 2 group; cardNo an 18-character ID number. */
    private JsonElement savePerson(Req r, JsonObject person) {
        JsonObject user = currentUser(r);
        JsonObject entry = person == null ? new JsonObject() : person;
        String realName = param(r, "realName", "请填写购票人姓名");
        String phone = phone(r);
        int sex = intParam(r, "sex", "sex");
        String cardNo = param(r, "cardNo", "请输入证件号码").toUpperCase();
        if (sex < 0 || sex > 2) {
            throw fail("性别无效");
        }
        if (!cardNo.matches("\\d{17}[0-9X]")) {
            throw fail("证件号码格式不正确");
        }
        entry.addProperty("realName", realName);
        entry.addProperty("sex", sex);
        entry.addProperty("phone", phone);
        entry.addProperty("cardNo", cardNo);
        saveReceiver(r, user, "persons", entry);
        return null;
    }

    /** Stores a new entry; one default per user: setting it clears the others, and a user's first entry is it. */
    private void saveReceiver(Req r, JsonObject user, String collection, JsonObject entry) {
        boolean first = true;
        int defaultFlag = r.form.containsKey("defaultFlag") ? intParam(r, "defaultFlag", "defaultFlag") : 0;
        for (JsonElement e : db.getAsJsonArray(collection)) {
            JsonObject other = e.getAsJsonObject();
            if (other != entry && other.get("userId").equals(user.get("id"))) {
                first = false;
                if (defaultFlag == 1) {
                    other.addProperty("defaultFlag", 0);
                }
            }
        }
        entry.addProperty("defaultFlag", defaultFlag == 1 || first ? 1 : 0);
        if (!entry.has("id")) {
            entry.addProperty("id", nextId(collection));
            entry.add("userId", user.get("id"));
            db.getAsJsonArray(collection).add(entry);
        }
    }

    /** Once a day: the daily points, and the streak's reward on its 3rd, 5th and 7th day. */
    private JsonElement sign(Req r) {
        JsonObject user = currentUser(r);
        LocalDate today = LocalDate.now();
        if (!user.has("signs")) {
            user.add("signs", new JsonArray());
        }
        for (JsonElement e : user.getAsJsonArray("signs")) {
            if (day(e.getAsLong()).equals(today)) {
                throw fail("今天已经签到过了");
            }
        }
        user.getAsJsonArray("signs").add(System.currentTimeMillis());
        JsonObject rewards = db.getAsJsonObject("signRewards");
        int reward = rewards.get("daily").getAsInt();
        String streak = "sign_continual_score_" + continualDays(user);
        if (rewards.has(streak)) {
            reward += rewards.get(streak).getAsInt();
        }
        user.addProperty("score", user.get("score").getAsInt() + reward);
        return null;
    }

    /** SignInDayEntity: this month's sign-ins, the streak within it, and the streak rewards. */
    private JsonElement signList(Req r) {
        JsonObject user = currentUser(r);
        JsonObject out = db.getAsJsonObject("signRewards").deepCopy();
        out.remove("daily");
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        if (user.has("signs")) {
            for (JsonElement e : user.getAsJsonArray("signs")) {
                if (day(e.getAsLong()).withDayOfMonth(1).equals(today.withDayOfMonth(1))) {
                    days.add(e.getAsLong());
                }
            }
        }
        out.add("days", days);
        out.addProperty("continualDays", continualDays(user));
        return out;
    }

    /** Days in a row signed this month, up to today (or yesterday when today is not signed yet). */
    private int continualDays(JsonObject user) {
        Set<LocalDate> signed = new HashSet<>();
        if (user.has("signs")) {
            for (JsonElement e : user.getAsJsonArray("signs")) {
                signed.add(day(e.getAsLong()));
            }
        }
        LocalDate day = LocalDate.now();
        if (!signed.contains(day)) {
            day = day.minusDays(1);
        }
        int streak = 0;
        while (signed.contains(day) && day.getMonth() == LocalDate.now().getMonth()) {
            streak++;
            day = day.minusDays(1);
        }
        return streak;
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private int nextId(String collection) {
        int id = 0;
        for (JsonElement e : db.getAsJsonArray(collection)) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

    // ---- checks ----

    private static Fail fail(String message) {
        return new Fail(CODE_FAIL, message);
    }

    private JsonObject currentUser(Req r) {
        Integer id = r.token == null ? null : sessions.get(r.token);
        JsonObject user = id == null ? null : find("users", id);
        if (user == null) {
            throw new Fail(CODE_NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    private static String param(Req r, String key, String missing) {
        String value = r.form.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw fail(missing);
        }
        return value.trim();
    }

    private static String phone(Req r) {
        String phone = param(r, "phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        return phone;
    }

    /** The app sends the MD5 hex of the password. */
    private static String password(Req r) {
        String password = param(r, "password", "请输入密码").toLowerCase();
        if (!password.matches("[0-9a-f]{32}")) {
            throw fail("密码格式不正确");
        }
        return password;
    }

    private static int intParam(Req r, String key, String label) {
        String value = param(r, key, "缺少参数：" + label);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw fail("参数无效：" + label);
        }
    }

    private static double doubleParam(Req r, String key) {
        String value = param(r, key, "缺少位置信息");
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw fail("位置信息无效");
        }
    }

    private JsonObject registeredUser(String phone) {
        JsonObject user = userByPhone(phone);
        if (user == null) {
            throw fail("该手机号未注册");
        }
        return user;
    }

    /** Checks and uses up the code sent to phone for type. */
    private void useCode(String phone, int type, String code) {
        String key = phone + "#" + type;
        SentCode sent = codes.get(key);
        if (sent == null) {
            throw fail("请先获取验证码");
        }
        if (System.currentTimeMillis() > sent.expiresAt) {
            codes.remove(key);
            throw fail("验证码已过期，请重新获取");
        }
        if (!sent.code.equals(code)) {
            throw fail("验证码错误");
        }
        codes.remove(key);
    }

    // ---- data ----

    private JsonObject find(String collection, int id) {
        for (JsonElement e : db.getAsJsonArray(collection)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The entities of collection with these ids, in that order, as the app reads them; unknown ids are skipped. */
    private JsonArray views(String collection, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject item = find(collection, id.getAsInt());
            if (item == null) {
                continue;
            }
            if (collection.equals("medias")) {
                out.add(mediaView(item));
            } else if (collection.equals("singers")) {
                out.add(singerView(item, true));
            } else {
                out.add(albumView(item));
            }
        }
        return out;
    }

    /** MediasUserEntity: the profile, VIP flag from the expiry time, follow counts from the follow list. */
    private JsonObject userView(JsonObject user) {
        JsonObject view = new JsonObject();
        for (String field : USER_FIELDS) {
            if (user.has(field)) {
                view.add(field, user.get(field).deepCopy());
            }
        }
        int id = user.get("id").getAsInt();
        view.addProperty("vipFlag", user.get("vipExpireTime").getAsLong() > System.currentTimeMillis() ? 1 : 0);
        int following = 0, fans = 0;
        for (JsonElement e : db.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            following += f.get("userId").getAsInt() == id ? 1 : 0;
            fans += f.get("targetId").getAsInt() == id ? 1 : 0;
        }
        view.addProperty("focusingCount", following);
        view.addProperty("focusedCount", fans);
        for (JsonElement s : db.getAsJsonArray("singers")) {
            if (s.getAsJsonObject().get("userId").getAsInt() == id) {
                view.add("singer", singerView(s.getAsJsonObject(), false));
            }
        }
        return view;
    }

    /** SingerEntity, with its user account when it has one and withUser is set. */
    private JsonObject singerView(JsonObject singer, boolean withUser) {
        JsonObject view = singer.deepCopy();
        JsonObject user = find("users", singer.get("userId").getAsInt());
        if (withUser && user != null) {
            view.add("user", userView(user));
        }
        return view;
    }

    /** MediasEntity: singers, first singer, CD names and resources resolved from their ids. */
    private JsonObject mediaView(JsonObject media) {
        JsonObject view = media.deepCopy();
        view.remove("singerIds");
        view.remove("cdIds");
        JsonArray singers = new JsonArray();
        for (JsonElement id : media.getAsJsonArray("singerIds")) {
            JsonObject singer = find("singers", id.getAsInt());
            if (singer != null) {
                singers.add(singerView(singer, false));
            }
        }
        view.add("singers", singers);
        if (singers.size() > 0) {
            view.add("singer", singers.get(0).deepCopy());
        }
        JsonArray cds = new JsonArray();
        for (JsonElement id : media.getAsJsonArray("cdIds")) {
            JsonObject cd = find("cds", id.getAsInt());
            if (cd != null) {
                JsonObject name = new JsonObject();
                name.add("name", cd.get("name"));
                cds.add(name);
            }
        }
        view.add("cds", cds);
        if (media.has("resource")) {
            JsonArray resources = new JsonArray();
            resources.add(media.get("resource").deepCopy());
            view.add("resources", resources);
        }
        return view;
    }

    /** CDMediaItemEntity (playlist or CD): its songs and owner resolved from their ids. */
    private JsonObject albumView(JsonObject album) {
        JsonObject view = album.deepCopy();
        view.remove("mediaIds");
        view.add("medias", views("medias", album.getAsJsonArray("mediaIds")));
        JsonObject owner = find("users", album.get("userId").getAsInt());
        if (owner != null) {
            view.add("user", userView(owner));
        }
        return view;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** seed.json from the class path (backend/seed.json), else from stubs/backend/ under the working directory. */
    private static JsonObject loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs", "backend", "seed.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
