/* Stand-in for the app's backend server (not available): an in-memory HTTP server on the JDK's HttpServer,
   seeded from stubs/backend/seed.json, answering the app's form POSTs under /user/api/ as {"code","message","data"}. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

public final class BackendServer {

    public static final int CODE_OK = 0;
    public static final int CODE_FAIL = 1;
    public static final int CODE_NOT_LOGGED_IN = 401;
    /** Name of the login cookie. */
    public static final String COOKIE = "SESSION";
    /** Verification code types, as Api.CODE_* sends them. */
    static final int CODE_REGISTER = 0, CODE_BIND = 1, CODE_LOGIN = 2, CODE_RESET_PWD = 3, CODE_UNREGISTER = 4;
    /** Target types, as Constant.TARGETTYPE_* sends them. */
    static final int TARGET_VIDEO = 1, TARGET_PLAYLIST = 2;
    private static final long DEFAULT_CODE_TTL = 5 * 60 * 1000L;
    /** How long a sent verification code stays valid; tests may shorten it, reset() restores it. */
    public static volatile long codeTtlMillis = DEFAULT_CODE_TTL;

    private static final String API_PATH = "/user/api/";
    private static final String FILES_PATH = "/files/";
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
    /** Id of the user the current request is logged in as, 0 when none: the views' flags are theirs. */
    private int viewer;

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
        route("post/updatePerson", r -> savePerson(r, own(r, "persons", "postPersonId", "请选择购票人")));
        route("my/sign", this::sign);
        route("my/getSignList", this::signList);
        route("my/getCommodityList", this::scoreCommodityList);
        // shared lists and actions: styles, media, playlists, CDs, radios, favor, zan, comments, focus, moments
        route("common/getStyleList", this::styleList);
        route("common/getStyleListByParent", this::styleListByParent);
        route("common/getVodPlayAuth", this::vodPlayAuth);
        route("media/getList", this::mediaList);
        route("media/info", this::mediaInfo);
        route("my/notifyPlayback", this::notifyPlayback);
        route("playlist/getList", this::playlistList);
        route("playlist/create", this::playlistCreate);
        route("playlist/addMedia", this::playlistAddMedia);
        route("cd/getList", this::cdList);
        route("radio/getList", this::radioList);
        route("favor/create", r -> mark(r, "favors", true));
        // the player refreshes the song only when favor/delete answers with data: the id uncollected
        route("favor/delete", r -> {
            mark(r, "favors", false);
            return new JsonPrimitive(intParam(r, "targetId", "targetId"));
        });
        route("zan/create", r -> mark(r, "zans", true));
        route("zan/delete", r -> mark(r, "zans", false));
        route("comment/getList", this::commentList);
        route("comment/create", this::commentCreate);
        route("comment/delete", this::commentDelete);
        route("focus/create", r -> focus(r, true));
        route("focus/delete", r -> focus(r, false));
        route("moment/getList", this::momentList);
        // area 12-13: circles, topics, moments, report, share
        route("home/circle", this::homeCircle);
        route("circle/getList", this::circleList);
        route("circle/info", r -> circleView(circle(r)));
        route("circle/update", this::circleUpdate);
        route("circle/getMemberList", this::circleMemberList);
        route("circle/removeMembers", this::circleRemoveMembers);
        route("circle/deleteAdmin", this::circleDeleteAdmin);
        route("circle/setTopMoment", this::circleSetTopMoment);
        route("circle/createPending", this::circleCreatePending);
        route("circle/createPendingAdmin", this::circleCreatePendingAdmin);
        route("focus/getCircleList", this::focusCircleList);
        route("focus/getUserListByFocusing", this::focusingUserList);
        route("moment/getListByFocusCircle", this::momentListByFocusCircle);
        route("moment/getListByDistance", this::momentListByDistance);
        route("moment/getTopicList", this::topicList);
        route("moment/info", r -> momentView(moment(r)));
        route("moment/create", this::momentCreate);
        route("moment/delete", this::momentDelete);
        route("report/create", this::reportCreate);
        route("my/notifyShare", this::notifyShare);
        // search and singers
        route("common/search", this::commonSearch);
        route("singer/getList", this::singerList);
        route("singer/info", this::singerInfo);
        route("user/getList", this::userList);
        // mine, messages, VIP and creator certification
        route("my/update", this::myUpdate);
        route("user/info", this::userInfo);
        route("focus/getUserListByFocusing", r -> followList(r, true));
        route("focus/getUserListByFocused", r -> followList(r, false));
        route("favor/getMediaList", r -> markedMedias(r, "favors", meOr(r, optInt(r, "userId"))));
        route("zan/getMediaList", r -> markedMedias(r, "zans", meOr(r, null)));
        route("my/getPlaybackList", this::playbackList);
        route("message/getSummary", this::messageSummary);
        route("message/getList", this::messageList);
        route("order/getVipMenuList", this::vipMenuList);
        route("order/charge", this::vipCharge);
        route("common/getCountryList", r -> db.getAsJsonArray("countries").deepCopy());
        route("my/submitUserVerification", this::submitVerification);
        // music square, sorts, CDs and radio channels
        route("group/everyday", this::groupEveryday);
        route("group/elite", this::groupElite);
        route("group/getList", this::groupList);
        route("group/info", this::groupInfo);
        route("cd/info", this::cdInfo);
        route("radio/info", this::radioInfo);
        // playlists and videos
        route("playlist/info", this::playlistInfo);
        route("playlist/update", this::playlistUpdate);
        route("playlist/delete", this::playlistDelete);
        route("playlist/removeMedia", this::playlistRemoveMedia);
        route("favor/getPlaylistList", this::favorPlaylistList);
        route("home/video", this::homeVideo);
        route("banner/getList", this::bannerList);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(API_PATH, this::serve);
        // player: lyric and audio files (GET), as the storage and VOD services hand them out
        route("media/getShareImage", this::shareImage);
        server.createContext(FILES_PATH, this::serveFile);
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

    /** Where the storage (lyrics, audio) and VOD download files are served from. */
    public String filesUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + FILES_PATH;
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

    /** A copy of what the server stores in this collection (playbacks, playlists, shareImages, ...). */
    public synchronized JsonArray collection(String name) {
        return db.getAsJsonArray(name).deepCopy();
    }

    /** Whether the user follows the target user. */
    public synchronized boolean follows(int userId, int targetId) {
        return follows("follows", userId, targetId);
    }

    /** Adds an item (JSON, without its id) to a collection under the next free id, as the server's operators would. */
    public synchronized void add(String collection, String json) {
        JsonObject item = JsonParser.parseString(json).getAsJsonObject();
        item.addProperty("id", nextId(collection));
        db.getAsJsonArray(collection).add(item);
    }

    /**
     * The payment service's notice that an order sent to payment (order/pay) is paid: it moves on to
     * paid and its goods count as sold; a VIP charge order extends the user's VIP by its plan's days from
     * the later of now and the current expiry. Only a test calls it; no run of the app is ever paid.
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
        if (order.has("vipMenuId")) {
            JsonObject user = find("users", order.get("userId").getAsInt());
            long from = Math.max(System.currentTimeMillis(), user.get("vipExpireTime").getAsLong());
            long days = find("vipMenus", order.get("vipMenuId").getAsInt()).get("days").getAsLong();
            user.addProperty("vipExpireTime", from + days * 24 * 3600 * 1000);
        }
    }

    /** Copies of the orders of the user with this phone, oldest first. */
    public synchronized List<JsonObject> orders(String phone) {
        List<JsonObject> out = new ArrayList<>();
        items("orders", o -> o.get("userId").equals(userByPhone(phone).get("id"))).forEach(o -> out.add(o.deepCopy()));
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
                    Integer viewerId = r.token == null ? null : sessions.get(r.token);
                    viewer = viewerId == null ? 0 : viewerId;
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
            if (m.getAsJsonObject().get("type").getAsInt() == 0) {
                medias.add(m.getAsJsonObject());
            }
        }
        medias.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(count, medias.size()); i++) {
            out.add(mediaView(medias.get(i)));
        }
        return out;
    }

    // ---- playlist/*, favor/getPlaylistList, home/video, banner/getList ----

    private JsonElement playlistInfo(Req r) {
        return albumInfo(r, "playlists", intParam(r, "playlistId", "playlistId"), "歌单不存在");
    }

    /** The owner's edit: name, a description of 10 to 100 characters, cover and style tags. */
    private JsonElement playlistUpdate(Req r) {
        JsonObject playlist = ownPlaylist(r);
        String name = param(r, "name", "请输入歌单名称");
        String description = r.form.getOrDefault("description", "").trim();
        if (description.length() < 10 || description.length() > 100) {
            throw fail("歌单简介需10-100字");
        }
        JsonArray styleIds = "[]".equals(r.form.get("styleIds")) ? new JsonArray() : idArray(r, "styleIds");
        for (JsonElement id : styleIds) {
            if (find("styles", id.getAsInt()) == null) {
                throw fail("分类不存在");
            }
        }
        playlist.addProperty("name", name);
        playlist.addProperty("description", description);
        if (r.form.containsKey("imagePath")) {
            playlist.addProperty("imagePath", r.form.get("imagePath").trim());
        }
        playlist.add("styleIds", styleIds);
        return null;
    }

    /** Deletes all the listed playlists, or none when one of them is not the caller's. */
    private JsonElement playlistDelete(Req r) {
        JsonObject user = currentUser(r);
        List<JsonObject> doomed = new ArrayList<>();
        for (JsonElement id : idArray(r, "playlistIds")) {
            doomed.add(owned(user, find("playlists", id.getAsInt())));
        }
        for (JsonObject playlist : doomed) {
            db.getAsJsonArray("playlists").remove(playlist);
        }
        return null;
    }

    private JsonElement playlistRemoveMedia(Req r) {
        JsonObject playlist = ownPlaylist(r);
        JsonArray remove = idArray(r, "mediaIds");
        JsonArray kept = new JsonArray();
        for (JsonElement id : playlist.getAsJsonArray("mediaIds")) {
            if (!remove.contains(new JsonPrimitive(id.getAsInt()))) {
                kept.add(id);
            }
        }
        playlist.add("mediaIds", kept);
        return null;
    }

    /** The playlists the caller collected, the last collected first, paged. */
    private JsonElement favorPlaylistList(Req r) {
        int userId = currentUser(r).get("id").getAsInt();
        List<JsonObject> favors = newestFirst(items("favors", f -> f.get("userId").getAsInt() == userId
                && f.get("targetType").getAsInt() == TARGET_PLAYLIST && find("playlists", f.get("targetId").getAsInt()) != null));
        return page(r, favors, f -> albumView("playlists", find("playlists", f.get("targetId").getAsInt())));
    }

    /** Videos tab: banners, the variety playlists and one section per video category with its newest videos. */
    private JsonElement homeVideo(Req r) {
        JsonObject home = db.getAsJsonObject("videoHome");
        JsonObject out = new JsonObject();
        out.add("banners", home.getAsJsonArray("banners").deepCopy());
        out.add("playlists", views("playlists", home.getAsJsonArray("playlistIds")));
        JsonArray items = new JsonArray();
        for (JsonElement id : home.getAsJsonArray("sectionStyleIds")) {
            JsonObject style = find("styles", id.getAsInt());
            JsonObject section = new JsonObject();
            section.add("id", style.get("id"));
            section.add("name", style.get("name"));
            JsonArray medias = new JsonArray();
            for (JsonObject m : videosUnder(style.get("id").getAsInt())) {
                if (medias.size() < home.get("sectionSize").getAsInt()) {
                    medias.add(mediaView(m));
                }
            }
            section.add("medias", medias);
            items.add(section);
        }
        out.add("items", items);
        return out;
    }

    /** Banners of a place (type 5 a video category, its styleId the category's; 6 variety shows). */
    private JsonElement bannerList(Req r) {
        int type = intParam(r, "type", "type");
        Integer styleId = r.form.containsKey("styleId") ? intParam(r, "styleId", "styleId") : null;
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("banners")) {
            JsonObject banner = e.getAsJsonObject();
            if (banner.get("type").getAsInt() == type
                    && (styleId == null || banner.get("styleId").getAsInt() == styleId)) {
                JsonObject view = banner.deepCopy();
                view.remove("styleId");
                out.add(view);
            }
        }
        return out;
    }

    /** Videos whose styles are the given style or one of its children, newest first. */
    private List<JsonObject> videosUnder(int styleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("medias")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("type").getAsInt() != TARGET_VIDEO) {
                continue;
            }
            for (JsonElement s : m.getAsJsonArray("styleIds")) {
                JsonObject style = find("styles", s.getAsInt());
                if (s.getAsInt() == styleId || (style != null && style.get("parentStyleId").getAsInt() == styleId)) {
                    out.add(m);
                    break;
                }
            }
        }
        out.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return out;
    }

    /** Whether one of the video's episodes (its resources) is the VOD media vid. */
    private static boolean hasEpisode(JsonObject media, String vid) {
        for (JsonElement e : media.has("resources") ? media.getAsJsonArray("resources") : new JsonArray()) {
            if (vid.equals(e.getAsJsonObject().get("aliyunMediaId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject playlist(Req r) {
        JsonObject playlist = find("playlists", intParam(r, "playlistId", "playlistId"));
        if (playlist == null) {
            throw fail("歌单不存在");
        }
        return playlist;
    }

    private JsonObject ownPlaylist(Req r) {
        return owned(currentUser(r), playlist(r));
    }

    private static JsonObject owned(JsonObject user, JsonObject playlist) {
        if (playlist == null) {
            throw fail("歌单不存在");
        }
        if (playlist.get("userId").getAsInt() != user.get("id").getAsInt()) {
            throw fail("只能修改自己的歌单");
        }
        return playlist;
    }

    // ---- group/*, cd/info, radio/info ----

    /**
     * The day's picks for the user: count songs taken in turn from the song list, starting at a
     * place that moves on each day (China time) and differs between users.
     */
    private JsonElement groupEveryday(Req r) {
        int userId = currentUser(r).get("id").getAsInt();
        JsonObject everyday = db.getAsJsonObject("everyday");
        List<JsonObject> songs = items("medias", m -> m.get("type").getAsInt() == 0
                && m.get("enabled").getAsInt() == 1 && m.get("deleted").getAsInt() == 0);
        JsonArray picks = new JsonArray();
        if (!songs.isEmpty()) {
            long day = Math.floorDiv(System.currentTimeMillis() + 8 * 3600_000L, 86_400_000L);
            int start = (int) ((day + userId) % songs.size());
            for (int i = 0; i < Math.min(everyday.get("count").getAsInt(), songs.size()); i++) {
                picks.add(mediaView(songs.get((start + i) % songs.size())));
            }
        }
        JsonObject out = new JsonObject();
        out.add("backgroundPath", everyday.get("backgroundPath"));
        out.add("medias", picks);
        return out;
    }

    /** The square's picked songs (its section 3), all of them. */
    private JsonElement groupElite(Req r) {
        JsonObject out = new JsonObject();
        for (JsonElement e : db.getAsJsonObject("square").getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 3) {
                out.add("medias", views("medias", e.getAsJsonObject().getAsJsonArray("mediaIds")));
            }
        }
        return out;
    }

    /** The shown sorts by sortValue, each with the first three of its list. */
    private JsonElement groupList(Req r) {
        List<JsonObject> groups = items("groups", g -> g.get("enabled").getAsInt() == 1 && g.get("deleted").getAsInt() == 0);
        groups.sort(Comparator.comparingInt(g -> g.get("sortValue").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject group : groups) {
            out.add(groupView(group, 3));
        }
        return out;
    }

    private JsonElement groupInfo(Req r) {
        JsonObject group = find("groups", intParam(r, "groupId", "groupId"));
        if (group == null || group.get("enabled").getAsInt() != 1 || group.get("deleted").getAsInt() != 0) {
            throw fail("榜单不存在");
        }
        return groupView(group, Integer.MAX_VALUE);
    }

    /**
     * SortEntity: its list of songs (chosen, or the newest), playlists, CDs or channels, at most
     * limit entries.
     */
    private JsonObject groupView(JsonObject group, int limit) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "name", "headPhotoPath", "backgroundPath", "createTime", "enabled",
                "deleted", "sortValue", "targetType", "type"}) {
            view.add(field, group.get(field));
        }
        String kind = group.has("playlistIds") ? "playlists" : group.has("cdIds") ? "cds"
                : group.has("radioIds") ? "radios" : "medias";
        JsonArray list = group.has("latest") ? latestMedias(group.get("latest").getAsInt())
                : views(kind, group.getAsJsonArray(kind.substring(0, kind.length() - 1) + "Ids"));
        JsonArray shown = new JsonArray();
        for (int i = 0; i < Math.min(limit, list.size()); i++) {
            shown.add(list.get(i));
        }
        view.add(kind, shown);
        return view;
    }

    private JsonElement cdInfo(Req r) {
        return albumInfo(r, "cds", intParam(r, "cdId", "cdId"), "专辑不存在");
    }

    private JsonElement radioInfo(Req r) {
        return albumInfo(r, "radios", intParam(r, "radioId", "radioId"), "电台不存在");
    }

    /** A playlist's, CD's or channel's page: its songs and owner, and the link a share carries. */
    private JsonObject albumInfo(Req r, String collection, int id, String missing) {
        JsonObject album = find(collection, id);
        if (album == null) {
            throw fail(missing);
        }
        JsonObject view = albumView(collection, album);
        view.addProperty("shareUrl", "https://app.example/share/" + collection + "?targetId=" + id);
        return view;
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
        user.addProperty("nimAccid", String.valueOf(10000000 + id));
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
        for (JsonElement style : styles(s -> s.get("targetType").getAsInt() == TARGET_GOODS)) {
            JsonObject section = new JsonObject();
            section.add("id", style.getAsJsonObject().get("id"));
            section.add("name", style.getAsJsonObject().get("name"));
            JsonArray commodities = new JsonArray();
            for (JsonObject c : commoditiesOf(style.getAsJsonObject().get("id").getAsInt())) {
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
        JsonObject out = page(r, commoditiesOf(intParam(r, "styleId", "styleId")), this::commodityView);
        out.add("titalCount", out.remove("totalCount"));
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
        items("commodities", c -> commodityView(c).get("score").getAsInt() > 0).forEach(c -> out.add(commodityView(c)));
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
            JsonObject person = own(r, "persons", "postPersonId", "请选择购票人");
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

    /** OrderListEntity: the user's store orders (not VIP charges) in one state, newest first. */
    private JsonElement orderList(Req r) {
        JsonObject user = currentUser(r);
        int status = intParam(r, "status", "status");
        return page(r, newestFirst(items("orders", o -> o.get("userId").equals(user.get("id"))
                && o.get("status").getAsInt() == status && !o.has("vipMenuId"))), this::orderView);
    }

    /** An unpaid order may be cancelled: it closes, and its stock and points come back. */
    private JsonElement orderCancel(Req r) {
        JsonObject order = ownOrder(r);
        if (order.get("status").getAsInt() != ORDER_UNPAID) {
            throw fail("订单当前状态不能取消");
        }
        JsonObject user = find("users", order.get("userId").getAsInt());
        for (JsonElement e : order.has("specs") ? order.getAsJsonArray("specs") : new JsonArray()) {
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
        return items("commodities", c -> has(c, "styleIds", styleId));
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
        for (JsonObject e : items(collection, e -> e.get("userId").equals(user.get("id")))) {
            out.add(collection.equals("addresses") ? addressView(e) : e.deepCopy());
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
        int districtId = optInt(r, "districtId") == null ? 0 : optInt(r, "districtId");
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
        int defaultFlag = optInt(r, "defaultFlag") == null ? 0 : optInt(r, "defaultFlag");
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

    // ---- shared lists and actions: styles, media, playlists, CDs, radios, favor, zan, comments, focus, moments ----

    /** Constant.TARGETTYPE_* of the album collections, as favor/* is sent them. */
    private static final Map<String, Integer> ALBUM_TYPES = Map.of("playlists", 2, "cds", 3, "radios", 4);

    /** Top-level styles of a targetType (Constant.TARGETTYPE_*: 0 music, 1 video, 2 playlist, 4 radio, 7 singer,
        8 goods, 10 circle, 13 musician), by sortValue. */
    private JsonElement styleList(Req r) {
        int targetType = intParam(r, "targetType", "targetType");
        return styles(s -> s.get("targetType").getAsInt() == targetType && s.get("parentStyleId").getAsInt() == 0);
    }

    private JsonElement styleListByParent(Req r) {
        int parent = intParam(r, "parentStyleId", "parentStyleId");
        if (find("styles", parent) == null) {
            throw fail("分类不存在");
        }
        return styles(s -> s.get("parentStyleId").getAsInt() == parent);
    }

    private JsonArray styles(Predicate<JsonObject> filter) {
        List<JsonObject> styles = items("styles", filter);
        styles.sort(Comparator.comparingInt(s -> s.get("sortValue").getAsInt()));
        JsonArray out = new JsonArray();
        styles.forEach(s -> out.add(s.deepCopy()));
        return out;
    }

    /** AliVodEntity for the media with this aliyunMediaId: vid and a play auth token kept for it. */
    private JsonElement vodPlayAuth(Req r) {
        String vid = param(r, "aliyunMediaId", "缺少媒体编号");
        if (items("medias", m -> (m.has("resource")
                && vid.equals(m.getAsJsonObject("resource").get("aliyunMediaId").getAsString())) || hasEpisode(m, vid)).isEmpty()) {
            throw fail("媒体不存在");
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("vid", vid);
        auth.addProperty("playAuth", randomHex(16));
        auth.addProperty("region", "cn-shanghai");
        JsonObject kept = auth.deepCopy();
        kept.addProperty("userId", viewer);
        kept.addProperty("createTime", System.currentTimeMillis());
        db.getAsJsonArray("playAuths").add(kept);
        return auth;
    }

    /** MediasListEntity, newest first; filters: type, styleId, singerId, userId, name (or keyword), videoType. */
    private JsonElement mediaList(Req r) {
        Integer type = optInt(r, "type"), styleId = optInt(r, "styleId"), singerId = optInt(r, "singerId"),
                userId = optInt(r, "userId"), videoType = optInt(r, "videoType");
        String name = r.form.containsKey("name") ? r.form.get("name").trim() : r.form.getOrDefault("keyword", "").trim();
        List<JsonObject> medias = items("medias", m -> m.get("enabled").getAsInt() == 1
                && (type == null || m.get("type").getAsInt() == type)
                && (styleId == null || has(m, "styleIds", styleId))
                && (singerId == null || has(m, "singerIds", singerId))
                && (userId == null || m.get("userId").getAsInt() == userId)
                && (videoType == null || (m.has("videoType") ? m.get("videoType").getAsInt() : 0) == videoType)
                && m.get("name").getAsString().contains(name));
        return page(r, newestFirst(medias), this::mediaView);
    }

    private JsonElement mediaInfo(Req r) {
        JsonObject media = find("medias", intParam(r, "mediaId", "mediaId"));
        if (media == null || media.get("deleted").getAsInt() == 1) {
            throw fail("歌曲不存在");
        }
        if (media.get("enabled").getAsInt() != 1) {
            throw fail("该歌曲已下架");
        }
        JsonObject view = mediaView(media);
        view.addProperty("shareUrl", "https://app.example/share/media/" + media.get("id").getAsInt());
        if (view.has("singer")) {
            view.add("singer", singerView(find("singers", view.getAsJsonObject("singer").get("id").getAsInt()), true));
        }
        return view;
    }

    /** Records a play of the current user; a media played again moves to the newest play. */
    private JsonElement notifyPlayback(Req r) {
        JsonObject user = currentUser(r);
        JsonObject media = find("medias", intParam(r, "mediaId", "mediaId"));
        if (media == null) {
            throw fail("歌曲不存在");
        }
        int userId = user.get("id").getAsInt(), mediaId = media.get("id").getAsInt();
        JsonArray plays = db.getAsJsonArray("playbacks");
        for (Iterator<JsonElement> it = plays.iterator(); it.hasNext(); ) {
            JsonObject p = it.next().getAsJsonObject();
            if (p.get("userId").getAsInt() == userId && p.get("mediaId").getAsInt() == mediaId) {
                it.remove();
            }
        }
        JsonObject play = new JsonObject();
        play.addProperty("userId", userId);
        play.addProperty("mediaId", mediaId);
        play.addProperty("mediaType", media.get("type").getAsInt());
        play.addProperty("createTime", System.currentTimeMillis());
        plays.add(play);
        return null;
    }

    /** CDMediaEntity of playlists, newest first; userId -1 is the current user's; styleId, name. */
    private JsonElement playlistList(Req r) {
        Integer userId = optInt(r, "userId"), styleId = optInt(r, "styleId");
        int owner = userId != null && userId == -1 ? currentUser(r).get("id").getAsInt() : userId == null ? 0 : userId;
        String name = r.form.getOrDefault("name", "").trim();
        List<JsonObject> lists = items("playlists", p -> (userId == null || p.get("userId").getAsInt() == owner)
                && (styleId == null || has(p, "styleIds", styleId)) && p.get("name").getAsString().contains(name));
        return page(r, newestFirst(lists), p -> albumView("playlists", p));
    }

    private JsonElement playlistCreate(Req r) {
        JsonObject user = currentUser(r);
        JsonObject playlist = new JsonObject();
        playlist.addProperty("id", nextId("playlists"));
        playlist.addProperty("name", param(r, "name", "请输入歌单名称"));
        playlist.addProperty("description", r.form.getOrDefault("description", ""));
        playlist.addProperty("imagePath", "");
        playlist.add("imagePaths", new JsonArray());
        playlist.addProperty("createTime", System.currentTimeMillis());
        playlist.add("userId", user.get("id"));
        playlist.add("styleIds", new JsonArray());
        playlist.add("mediaIds", new JsonArray());
        db.getAsJsonArray("playlists").add(playlist);
        return null;
    }

    /** mediaIds: a JSON array of media ids, added to the end of the current user's playlist once each. */
    private JsonElement playlistAddMedia(Req r) {
        JsonObject user = currentUser(r);
        JsonObject playlist = find("playlists", intParam(r, "playlistId", "playlistId"));
        if (playlist == null) {
            throw fail("歌单不存在");
        }
        if (playlist.get("userId").getAsInt() != user.get("id").getAsInt()) {
            throw fail("只能修改自己的歌单");
        }
        JsonArray ids = idArray(r, "mediaIds");
        JsonArray songs = playlist.getAsJsonArray("mediaIds");
        for (JsonElement id : ids) {
            if (find("medias", id.getAsInt()) == null) {
                throw fail("歌曲不存在");
            }
        }
        for (JsonElement id : ids) {
            if (!songs.contains(id)) {
                songs.add(id);
            }
        }
        return null;
    }

    /** CDMediaEntity of CDs, newest first; styleId, singerId (a singer of one of its songs), type, name. */
    private JsonElement cdList(Req r) {
        Integer styleId = optInt(r, "styleId"), singerId = optInt(r, "singerId"), type = optInt(r, "type");
        String name = r.form.getOrDefault("name", "").trim();
        List<JsonObject> cds = items("cds", c -> (styleId == null || has(c, "styleIds", styleId))
                && (type == null || c.get("type").getAsInt() == type) && c.get("name").getAsString().contains(name)
                && (singerId == null || !items("medias", m -> has(c, "mediaIds", m.get("id").getAsInt())
                        && has(m, "singerIds", singerId)).isEmpty()));
        return page(r, newestFirst(cds), c -> albumView("cds", c));
    }

    /** CDMediaEntity of radio channels, newest first; styleId, name. */
    private JsonElement radioList(Req r) {
        Integer styleId = optInt(r, "styleId");
        String name = r.form.getOrDefault("name", "").trim();
        List<JsonObject> radios = items("radios", c -> (styleId == null || has(c, "styleIds", styleId))
                && c.get("name").getAsString().contains(name));
        return page(r, newestFirst(radios), c -> albumView("radios", c));
    }

    /** The collection a favor, zan or comment of targetType points at, or null. */
    private static String targetCollection(String set, int targetType) {
        if (targetType == 0 || targetType == 1) {
            return "medias";
        }
        if (set.equals("zans")) {
            return targetType == 6 ? "comments" : targetType == 5 || targetType == 10 ? "moments" : null;
        }
        String[] albums = {"playlists", "cds", "radios"};
        return targetType >= 2 && targetType <= 4 ? albums[targetType - 2]
                : set.equals("comments") && (targetType == 5 || targetType == 10) ? "moments" : null;
    }

    /** The one targetType a favor or zan is kept under: 0 for any media, 10 for a moment. */
    private static int keptType(String collection, int targetType) {
        return collection.equals("medias") ? 0 : collection.equals("moments") ? 10 : targetType;
    }

    /** favor/* and zan/*: the current user marks or unmarks targetId of targetType. */
    private JsonElement mark(Req r, String set, boolean on) {
        JsonObject user = currentUser(r);
        int targetType = intParam(r, "targetType", "targetType");
        int targetId = intParam(r, "targetId", "targetId");
        String collection = targetCollection(set, targetType);
        if (collection == null) {
            throw fail("不支持的类型");
        }
        if (find(collection, targetId) == null) {
            throw fail("内容不存在");
        }
        int userId = user.get("id").getAsInt(), type = keptType(collection, targetType);
        JsonObject mark = marked(set, userId, type, targetId);
        boolean favor = set.equals("favors");
        if (on && mark != null) {
            throw fail(favor ? "已经收藏过了" : "已经赞过了");
        }
        if (!on && mark == null) {
            throw fail(favor ? "尚未收藏" : "尚未点赞");
        }
        if (on) {
            mark = new JsonObject();
            mark.addProperty("userId", userId);
            mark.addProperty("targetType", type);
            mark.addProperty("targetId", targetId);
            mark.addProperty("createTime", System.currentTimeMillis());
            db.getAsJsonArray(set).add(mark);
        } else {
            db.getAsJsonArray(set).remove(mark);
        }
        return null;
    }

    private JsonObject marked(String set, int userId, int type, int id) {
        for (JsonElement e : db.getAsJsonArray(set)) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("userId").getAsInt() == userId && m.get("targetType").getAsInt() == type
                    && m.get("targetId").getAsInt() == id) {
                return m;
            }
        }
        return null;
    }

    private int markCount(String set, int type, int id) {
        return items(set, m -> m.get("targetType").getAsInt() == type && m.get("targetId").getAsInt() == id).size();
    }

    private int commentCount(String collection, int id) {
        return items("comments", c -> collection.equals(targetCollection("comments", c.get("targetType").getAsInt()))
                && c.get("targetId").getAsInt() == id).size();
    }

    /** CommentListEntity of targetType/targetId (as comment/create was sent them), newest first. */
    private JsonElement commentList(Req r) {
        int targetType = intParam(r, "targetType", "targetType");
        int targetId = intParam(r, "targetId", "targetId");
        String collection = targetCollection("comments", targetType);
        List<JsonObject> comments = items("comments", c -> c.get("targetId").getAsInt() == targetId
                && collection != null && collection.equals(targetCollection("comments", c.get("targetType").getAsInt())));
        return page(r, newestFirst(comments), this::commentView);
    }

    private JsonElement commentCreate(Req r) {
        JsonObject user = currentUser(r);
        int targetType = intParam(r, "targetType", "targetType");
        int targetId = intParam(r, "targetId", "targetId");
        String content = param(r, "content", "请输入评论内容");
        String collection = targetCollection("comments", targetType);
        if (collection == null || find(collection, targetId) == null) {
            throw fail("评论对象不存在");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId("comments"));
        comment.add("userId", user.get("id"));
        comment.addProperty("targetType", targetType);
        comment.addProperty("targetId", targetId);
        comment.addProperty("content", content);
        comment.addProperty("contentExtras", r.form.getOrDefault("contentExtras", ""));
        comment.addProperty("createTime", System.currentTimeMillis());
        db.getAsJsonArray("comments").add(comment);
        return null;
    }

    /** Only its author deletes a comment; its likes go with it. */
    private JsonElement commentDelete(Req r) {
        JsonObject user = currentUser(r);
        JsonObject comment = find("comments", intParam(r, "commentId", "commentId"));
        if (comment == null) {
            throw fail("评论不存在");
        }
        if (comment.get("userId").getAsInt() != user.get("id").getAsInt()) {
            throw fail("只能删除自己的评论");
        }
        db.getAsJsonArray("comments").remove(comment);
        int id = comment.get("id").getAsInt();
        db.getAsJsonArray("zans").asList().removeIf(z -> z.getAsJsonObject().get("targetType").getAsInt() == 6
                && z.getAsJsonObject().get("targetId").getAsInt() == id);
        return null;
    }

    /** CommentEntity: its author and likes; the viewer's zanFlag. */
    private JsonObject commentView(JsonObject comment) {
        JsonObject view = comment.deepCopy();
        int id = comment.get("id").getAsInt();
        view.remove("userId");
        view.remove("contentExtras");
        JsonObject author = find("users", comment.get("userId").getAsInt());
        if (author != null) {
            view.add("user", userView(author));
        }
        // the app likes a comment through its targetType / targetId (CommentListActivity, MomentDetailActivity)
        view.addProperty("targetType", 6);
        view.addProperty("targetId", id);
        view.addProperty("zanCount", markCount("zans", 6, id));
        view.addProperty("zanFlag", marked("zans", viewer, 6, id) != null ? 1 : 0);
        return view;
    }

    /** focus/*: targetType 11 a user, 10 a circle; answers FocusChangeEntity as it stands after the call. */
    private JsonElement focus(Req r, boolean on) {
        JsonObject user = currentUser(r);
        int targetType = intParam(r, "targetType", "targetType");
        int targetId = intParam(r, "targetId", "targetId");
        String set = targetType == 11 ? "follows" : targetType == 10 ? "circleFollows" : null;
        if (set == null) {
            throw fail("不支持的类型");
        }
        if (find(targetType == 11 ? "users" : "circles", targetId) == null) {
            throw fail(targetType == 11 ? "用户不存在" : "圈子不存在");
        }
        int userId = user.get("id").getAsInt();
        if (targetType == 11 && targetId == userId) {
            throw fail("不能关注自己");
        }
        boolean following = follows(set, userId, targetId);
        if (on == following) {
            throw fail(on ? "已经关注过了" : "尚未关注");
        }
        if (on) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", userId);
            f.addProperty("targetId", targetId);
            f.addProperty("createTime", System.currentTimeMillis());
            db.getAsJsonArray(set).add(f);
        } else {
            db.getAsJsonArray(set).asList().removeIf(e -> e.getAsJsonObject().get("userId").getAsInt() == userId
                    && e.getAsJsonObject().get("targetId").getAsInt() == targetId);
        }
        JsonObject change = new JsonObject();
        change.addProperty("focusingFlag", on ? 1 : 0);
        change.addProperty("focusedFlag", targetType == 11 && follows(set, targetId, userId) ? 1 : 0);
        return change;
    }

    private boolean follows(String set, int userId, int targetId) {
        return !items(set, f -> f.get("userId").getAsInt() == userId && f.get("targetId").getAsInt() == targetId).isEmpty();
    }

    /** CircleMomentsListEntity; filters userId, circleId, topicId, keyword, userVerifiedFlag 1 (verified authors;
        userId is then the viewer, not an author); sortType 1 by likes, else newest first. */
    private JsonElement momentList(Req r) {
        Integer userId = optInt(r, "userId"), circleId = optInt(r, "circleId"), topicId = optInt(r, "topicId"),
                verified = optInt(r, "userVerifiedFlag"), sortType = optInt(r, "sortType");
        String keyword = r.form.getOrDefault("keyword", "").trim();
        List<JsonObject> moments = newestFirst(items("moments", m -> m.get("deleted").getAsInt() == 0
                && (userId == null || Integer.valueOf(1).equals(verified) || m.get("userId").getAsInt() == userId)
                && (circleId == null || m.get("circleId").getAsInt() == circleId)
                && (topicId == null || has(m, "topicIds", topicId))
                && (verified == null || verified != 1 || verifiedUser(m.get("userId").getAsInt()))
                && m.get("content").getAsString().contains(keyword)));
        if (sortType != null && sortType == 1) {
            moments.sort(Comparator.comparingInt((JsonObject m) -> -markCount("zans", 10, m.get("id").getAsInt())));
        }
        if (circleId != null) {
            moments.sort(Comparator.comparingInt((JsonObject m) -> -m.get("sortValue").getAsInt()));
        }
        return page(r, moments, this::momentView);
    }

    private boolean verifiedUser(int id) {
        JsonObject user = find("users", id);
        return user != null && user.get("role").getAsInt() != 0;
    }

    /** CircleMomentsEntity: author, circle, attached song, playlist or singer, topics; likes and comments. */
    private JsonObject momentView(JsonObject moment) {
        JsonObject view = moment.deepCopy();
        int id = moment.get("id").getAsInt();
        for (String field : new String[]{"topicIds", "playlistId", "singerId"}) {
            view.remove(field);
        }
        JsonObject author = find("users", moment.get("userId").getAsInt());
        if (author != null) {
            view.add("user", userView(author));
        }
        JsonObject circle = find("circles", moment.get("circleId").getAsInt());
        if (circle != null) {
            view.add("circle", circleView(circle));
        }
        JsonObject media = find("medias", moment.get("mediaId").getAsInt());
        if (media != null) {
            view.add("media", mediaView(media));
        }
        JsonObject playlist = moment.has("playlistId") ? find("playlists", moment.get("playlistId").getAsInt()) : null;
        if (playlist != null) {
            view.add("playlist", albumView("playlists", playlist));
        }
        JsonObject singer = moment.has("singerId") ? find("singers", moment.get("singerId").getAsInt()) : null;
        if (singer != null) {
            view.add("singer", singerView(singer, true));
        }
        JsonArray topics = new JsonArray();
        for (JsonElement t : moment.getAsJsonArray("topicIds")) {
            JsonObject topic = find("topics", t.getAsInt());
            if (topic != null) {
                JsonObject tv = topic.deepCopy();
                tv.addProperty("momentCount", items("moments", m -> m.get("deleted").getAsInt() == 0
                        && has(m, "topicIds", t.getAsInt())).size());
                topics.add(tv);
            }
        }
        view.add("topics", topics);
        view.addProperty("zanCount", markCount("zans", 10, id));
        view.addProperty("zanFlag", marked("zans", viewer, 10, id) != null ? 1 : 0);
        view.addProperty("commentCount", commentCount("moments", id));
        view.addProperty("shareUrl", "https://app.example/share/moment/" + id);
        return view;
    }

    /** CircleEntity: its owner, fans count and the viewer's focusFlag. */
    private JsonObject circleView(JsonObject circle) {
        JsonObject view = circle.deepCopy();
        int id = circle.get("id").getAsInt();
        JsonObject owner = find("users", circle.get("userId").getAsInt());
        if (owner != null) {
            view.add("user", userView(owner));
        }
        view.addProperty("focusFlag", follows("circleFollows", viewer, id) ? 1 : 0);
        view.addProperty("focusedCount", items("circleFollows", f -> f.get("targetId").getAsInt() == id).size());
        view.remove("adminIds");
        view.add("adminUsers", new JsonArray());
        for (JsonElement a : circle.getAsJsonArray("adminIds")) {
            JsonObject admin = find("users", a.getAsInt());
            if (admin != null) {
                view.getAsJsonArray("adminUsers").add(userView(admin));
            }
        }
        view.addProperty("opAdminFlag", has(circle, "adminIds", viewer) ? 1 : 0);
        view.addProperty("shareUrl", "https://app.example/share/circle/" + id);
        return view;
    }

    // ---- mine, messages, VIP and creator certification ----

    /** The fields sent change, all or none: nickName, headPhotoPath, backgroundPath (OSS object names), sex,
        birthDate, cityId. */
    private JsonElement myUpdate(Req r) {
        JsonObject user = currentUser(r), changes = new JsonObject();
        for (String field : new String[]{"nickName", "headPhotoPath", "backgroundPath"}) {
            if (r.form.containsKey(field)) {
                changes.addProperty(field, param(r, field, field.equals("nickName") ? "昵称不能为空" : "缺少图片"));
            }
        }
        Integer sex = optInt(r, "sex"), cityId = optInt(r, "cityId");
        if (sex != null && (sex < 0 || sex > 2)) {
            throw fail("性别无效");
        }
        if (cityId != null && !isArea(cityId)) {
            throw fail("地区无效");
        }
        if (r.form.containsKey("birthDate") && longParam(r, "birthDate") > System.currentTimeMillis()) {
            throw fail("生日无效");
        }
        if (r.form.containsKey("birthDate")) {
            changes.addProperty("birthDate", longParam(r, "birthDate"));
        }
        changes.addProperty("sex", sex);
        changes.addProperty("cityId", cityId);
        changes.entrySet().forEach(e -> {
            if (!e.getValue().isJsonNull()) {
                user.add(e.getKey(), e.getValue());
            }
        });
        return null;
    }

    private JsonElement userInfo(Req r) {
        JsonObject user = find("users", intParam(r, "userId", "userId"));
        if (user == null) {
            throw fail("用户不存在");
        }
        return userView(user);
    }

    /** A city or district id of the province list. */
    private boolean isArea(int id) {
        for (JsonElement p : db.getAsJsonArray("provinces")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("citys")) {
                if (c.getAsJsonObject().get("id").getAsInt() == id
                        || !items(c.getAsJsonObject().getAsJsonArray("districts"), d -> d.get("id").getAsInt() == id).isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** userId when one is sent (not 0), else the current user's id. */
    private int meOr(Req r, Integer userId) {
        return userId != null && userId != 0 ? userId : currentUser(r).get("id").getAsInt();
    }

    /** UserListEntity: whom userId (0 or none: the current user) follows, or who follows them; newest first. */
    private JsonElement followList(Req r, boolean following) {
        int id = meOr(r, optInt(r, "userId"));
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject f : items("follows", f -> f.get(following ? "userId" : "targetId").getAsInt() == id)) {
            JsonObject user = find("users", f.get(following ? "targetId" : "userId").getAsInt());
            if (user != null) {
                users.add(0, user);
            }
        }
        return page(r, users, this::userView);
    }

    /** MediasListEntity of the media of type (0 songs, 1 videos) the user favored or liked, newest first. */
    private JsonElement markedMedias(Req r, String set, int userId) {
        int type = intParam(r, "type", "type");
        List<JsonObject> medias = new ArrayList<>();
        for (JsonObject m : newestFirst(items(set, m -> m.get("userId").getAsInt() == userId
                && m.get("targetType").getAsInt() == 0))) {
            JsonObject media = find("medias", m.get("targetId").getAsInt());
            if (media != null && media.get("type").getAsInt() == type) {
                medias.add(media);
            }
        }
        return page(r, medias, this::mediaView);
    }

    /** RecentlyMediaEntity list: what my/notifyPlayback stored for the current user of mediaType, newest first. */
    private JsonElement playbackList(Req r) {
        int userId = currentUser(r).get("id").getAsInt(), type = intParam(r, "mediaType", "mediaType");
        List<JsonObject> plays = newestFirst(items("playbacks", p -> p.get("userId").getAsInt() == userId
                && p.get("mediaType").getAsInt() == type));
        return page(r, plays, p -> {
            JsonObject view = new JsonObject();
            view.add("media", mediaView(find("medias", p.get("mediaId").getAsInt())));
            view.add("createTime", p.get("createTime"));
            return view;
        }).get("list");
    }

    /** Message types of message/getList, as MessageFragment opens them. */
    private static final int MSG_SYSTEM = 0, MSG_ZAN = 1, MSG_COMMENT = 2, MSG_FOCUS = 3, MSG_CALL = 4;
    private static final Map<String, String> NOUNS = Map.of("medias", "作品", "playlists", "歌单", "cds", "专辑",
            "radios", "电台", "moments", "动态", "comments", "评论");

    /** MessageSummaryEntity: unread count and newest message of the system, fans, comment and like messages. */
    private JsonElement messageSummary(Req r) {
        JsonObject user = currentUser(r), out = new JsonObject();
        String[] names = {"system", "zan", "comment", "focus"};
        for (int type = MSG_SYSTEM; type <= MSG_FOCUS; type++) {
            List<JsonObject> messages = messages(user, type);
            JsonObject item = new JsonObject();
            item.addProperty("unreadCount", messages.stream().filter(m -> m.get("readFlag").getAsInt() == 0).count());
            if (!messages.isEmpty()) {
                item.add("latest", messages.get(0));
            }
            out.add(names[type], item);
        }
        return out;
    }

    /** MessageItemEntity of one type, newest first; the type counts as read from now on. */
    private JsonElement messageList(Req r) {
        JsonObject user = currentUser(r);
        int type = intParam(r, "type", "type");
        if (type < MSG_SYSTEM || type > MSG_CALL) {
            throw fail("消息类型无效");
        }
        JsonObject list = page(r, messages(user, type), m -> m);
        if (!user.has("messageReads")) {
            user.add("messageReads", new JsonObject());
        }
        user.getAsJsonObject("messageReads").addProperty(String.valueOf(type), System.currentTimeMillis());
        return list;
    }

    /**
     * The user's messages of a type as LatestEntity, newest first, made from what others stored: likes of
     * the user's works, moments and comments, comments on them, follows, @ mentions in comments (contentExtras);
     * system notices come from systemMessages (userId 0: everyone). readFlag: not newer than the type's last read.
     */
    private List<JsonObject> messages(JsonObject user, int type) {
        int me = user.get("id").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        if (type == MSG_SYSTEM) {
            for (JsonObject s : items("systemMessages", s -> s.get("userId").getAsInt() == 0 || s.get("userId").getAsInt() == me)) {
                out.add(message(type, s, 0, s.get("title").getAsString(), s.get("content").getAsString(), null, null));
                out.get(out.size() - 1).add("targetType", s.get("targetType"));
                out.get(out.size() - 1).add("targetId", s.get("targetId"));
            }
        } else if (type == MSG_FOCUS) {
            for (JsonObject f : items("follows", f -> f.get("targetId").getAsInt() == me)) {
                JsonObject m = message(type, f, f.get("userId").getAsInt(), "关注了你", "", null, null);
                m.addProperty("targetType", 11);
                m.add("targetId", f.get("userId"));
                out.add(m);
            }
        } else if (type == MSG_ZAN) {
            for (JsonObject z : items("zans", z -> z.get("userId").getAsInt() != me)) {
                String collection = targetCollection("zans", z.get("targetType").getAsInt());
                JsonObject target = find(collection, z.get("targetId").getAsInt());
                if (target != null && target.get("userId").getAsInt() == me) {
                    out.add(message(type, z, z.get("userId").getAsInt(), "赞了你的" + NOUNS.get(collection), "", collection, target));
                }
            }
        } else {
            for (JsonObject c : items("comments", c -> c.get("userId").getAsInt() != me)) {
                String collection = targetCollection("comments", c.get("targetType").getAsInt());
                JsonObject target = find(collection, c.get("targetId").getAsInt());
                boolean mine = target != null && target.get("userId").getAsInt() == me;
                if (type == MSG_COMMENT ? mine : mentions(c, me)) {
                    out.add(message(type, c, c.get("userId").getAsInt(), type == MSG_COMMENT ? "评论了你的"
                            + NOUNS.get(collection) : "在评论中@了你", c.get("content").getAsString(), "comments", c));
                }
            }
        }
        long read = user.has("messageReads") && user.getAsJsonObject("messageReads").has(String.valueOf(type))
                ? user.getAsJsonObject("messageReads").get(String.valueOf(type)).getAsLong() : 0;
        for (JsonObject m : out) {
            m.addProperty("readFlag", m.get("createTime").getAsLong() <= read ? 1 : 0);
        }
        return newestFirst(out);
    }

    /** One LatestEntity; target (in collection) names what it opens: a liked comment opens what it comments. */
    private JsonObject message(int type, JsonObject source, int fromId, String title, String content,
                               String collection, JsonObject target) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("createTime", source.has("createTime") ? source.get("createTime").getAsLong() : 0);
        JsonObject from = find("users", fromId);
        if (from != null) {
            m.add("fromUser", userView(from));
        }
        if (collection != null && collection.equals("comments")) {
            collection = targetCollection("comments", target.get("targetType").getAsInt());
            target = find(collection, target.get("targetId").getAsInt());
        }
        if (target != null) {
            int id = target.get("id").getAsInt();
            m.addProperty("targetType", collection.equals("medias") ? target.get("type").getAsInt()
                    : collection.equals("moments") ? 5 : ALBUM_TYPES.get(collection));
            m.addProperty("targetId", id);
            if (collection.equals("medias")) {
                m.add("media", mediaView(target));
            }
            JsonArray files = target.getAsJsonArray("files");
            m.addProperty("imagePath", target.has("imagePath") ? target.get("imagePath").getAsString()
                    : files != null && files.size() > 0 ? files.get(0).getAsJsonObject().get("path").getAsString() : "");
        }
        return m;
    }

    /** VipCenterEntity: the VIP centre's picture and the plans. */
    private JsonElement vipMenuList(Req r) {
        JsonObject out = new JsonObject();
        out.add("vipImagePath", db.get("vipImagePath"));
        out.add("vipMenuList", db.getAsJsonArray("vipMenus").deepCopy());
        return out;
    }

    /** An unpaid order of a VIP plan, paid through order/pay; answers OrderCreateEntity. */
    private JsonElement vipCharge(Req r) {
        JsonObject user = currentUser(r);
        JsonObject menu = find("vipMenus", intParam(r, "vipMenuId", "vipMenuId"));
        if (menu == null) {
            throw fail("会员套餐不存在");
        }
        JsonObject order = newOrder(user, menu.get("price").getAsBigDecimal());
        order.add("vipMenuId", menu.get("id"));
        JsonObject out = new JsonObject();
        out.add("orderId", order.get("id"));
        return out;
    }

    /** Big-V (role 1, with url) or star (role 3, with licensePath) certification: kept pending review. */
    private JsonElement submitVerification(Req r) {
        JsonObject user = currentUser(r);
        int role = intParam(r, "role", "role");
        if (role != 1 && role != 3) {
            throw fail("认证类型无效");
        }
        String[] fields = {"headPhotoPath", "backgroundPath", "stageName", "sex", "birthDate", "cityId", "description",
                "profiles", "cardType", "cardFrontPath", "cardBackPath", "cardNo", "realName", "countryId", "email",
                role == 1 ? "url" : "licensePath"};
        JsonObject verification = new JsonObject();
        for (String field : fields) {
            verification.addProperty(field, param(r, field, "请完善认证资料：" + field));
        }
        if (find("countries", intParam(r, "countryId", "countryId")) == null) {
            throw fail("国家或地区无效");
        }
        int id = 0;
        for (JsonElement u : db.getAsJsonArray("users")) {
            for (JsonElement v : u.getAsJsonObject().getAsJsonArray("verifications")) {
                if (v.getAsJsonObject().get("status").getAsInt() == 0 && u == user) {
                    throw fail("认证申请审核中，请耐心等待");
                }
                id = Math.max(id, v.getAsJsonObject().get("id").getAsInt());
            }
        }
        verification.addProperty("id", id + 1);
        verification.addProperty("role", role);
        verification.addProperty("status", 0);
        verification.addProperty("createTime", System.currentTimeMillis());
        user.getAsJsonArray("verifications").add(verification);
        return null;
    }

    /** The comment's contentExtras (a JSON array of CommentCallEntity) names the user. */
    private static boolean mentions(JsonObject comment, int userId) {
        try {
            for (JsonElement call : JsonParser.parseString(comment.get("contentExtras").getAsString()).getAsJsonArray()) {
                if (call.getAsJsonObject().get("userId").getAsInt() == userId) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            // no mentions
        }
        return false;
    }

    // ---- home/circle, circle/*, focus/getCircleList, moment/* (but getList), report/create, my/notifyShare ----

    /** CircleSquareEntity: banners, circles by sortValue, topics by moment count, moments by likes, verified authors' moments. */
    private JsonElement homeCircle(Req r) {
        JsonObject out = new JsonObject();
        out.add("banners", db.getAsJsonObject("circleSquare").getAsJsonArray("banners").deepCopy());
        List<JsonObject> circles = items("circles", c -> c.get("enabled").getAsInt() == 1 && c.get("deleted").getAsInt() == 0);
        circles.sort(Comparator.comparingInt(c -> c.get("sortValue").getAsInt()));
        out.add("circles", page(r, circles, this::circleView).get("list"));
        out.add("topics", page(r, topics(t -> true), this::topicView).get("list"));
        List<JsonObject> liked = newestFirst(items("moments", m -> m.get("deleted").getAsInt() == 0));
        liked.sort(Comparator.comparingInt((JsonObject m) -> -markCount("zans", 10, m.get("id").getAsInt())));
        out.add("circleMoments", page(r, liked, this::momentView).get("list"));
        out.add("userMoments", page(r, newestFirst(items("moments", m -> m.get("deleted").getAsInt() == 0
                && verifiedUser(m.get("userId").getAsInt()))), this::momentView).get("list"));
        return out;
    }

    /** CircleListEntity of enabled circles by sortValue; styleId, name (or keyword). */
    private JsonElement circleList(Req r) {
        Integer styleId = optInt(r, "styleId");
        String name = r.form.containsKey("name") ? r.form.get("name").trim() : r.form.getOrDefault("keyword", "").trim();
        List<JsonObject> circles = items("circles", c -> c.get("enabled").getAsInt() == 1 && c.get("deleted").getAsInt() == 0
                && (styleId == null || styleId <= 0 || has(c, "styleIds", styleId)) && c.get("name").getAsString().contains(name));
        circles.sort(Comparator.comparingInt(c -> c.get("sortValue").getAsInt()));
        return page(r, circles, this::circleView);
    }

    private JsonObject circle(Req r) {
        JsonObject circle = find("circles", intParam(r, "circleId", "circleId"));
        if (circle == null || circle.get("deleted").getAsInt() == 1) {
            throw fail("圈子不存在");
        }
        return circle;
    }

    /** The circle of circleId, when the current user is one of its admins. */
    private JsonObject adminCircle(Req r) {
        int userId = currentUser(r).get("id").getAsInt();
        JsonObject circle = circle(r);
        if (!has(circle, "adminIds", userId)) {
            throw fail("只有圈子管理员可以操作");
        }
        return circle;
    }

    private JsonElement circleUpdate(Req r) {
        JsonObject circle = adminCircle(r);
        circle.addProperty("name", param(r, "name", "请输入圈子名称"));
        for (String field : new String[]{"backgroundPath", "headPhotoPath"}) {
            if (r.form.containsKey(field)) {
                circle.addProperty(field, r.form.get(field).trim());
            }
        }
        return null;
    }

    /** MemberListEntity: the circle's followers, for its admins. */
    private JsonElement circleMemberList(Req r) {
        int id = adminCircle(r).get("id").getAsInt();
        List<JsonObject> members = items("users", u -> follows("circleFollows", u.get("id").getAsInt(), id));
        return page(r, members, this::userView);
    }

    /** userIds: a JSON array; their follows of the circle end. Admins are not removed. */
    private JsonElement circleRemoveMembers(Req r) {
        JsonObject circle = adminCircle(r);
        int id = circle.get("id").getAsInt();
        JsonArray userIds = idArray(r, "userIds");
        for (JsonElement u : userIds) {
            if (has(circle, "adminIds", u.getAsInt())) {
                throw fail("不能移除管理员");
            }
            if (!follows("circleFollows", u.getAsInt(), id)) {
                throw fail("该用户不是圈子成员");
            }
        }
        db.getAsJsonArray("circleFollows").asList().removeIf(f -> f.getAsJsonObject().get("targetId").getAsInt() == id
                && userIds.contains(f.getAsJsonObject().get("userId")));
        return null;
    }

    /** The current user steps down as the circle's admin. */
    private JsonElement circleDeleteAdmin(Req r) {
        JsonObject circle = adminCircle(r);
        circle.getAsJsonArray("adminIds").remove(currentUser(r).get("id"));
        return null;
    }

    /** An admin of the moment's circle pins it (sortValue Integer.MAX_VALUE, as the list shows it): it comes first in the
        circle's list; the one pinned before is unpinned. */
    private JsonElement circleSetTopMoment(Req r) {
        JsonObject moment = moment(r);
        r.form.put("circleId", moment.get("circleId").getAsString());
        int circleId = adminCircle(r).get("id").getAsInt();
        items("moments", m -> m.get("circleId").getAsInt() == circleId).forEach(m -> m.addProperty("sortValue", 0));
        moment.addProperty("sortValue", Integer.MAX_VALUE);
        return null;
    }

    /** An application to create a circle of this name, kept for the operators. */
    private JsonElement circleCreatePending(Req r) {
        JsonObject user = currentUser(r);
        String name = param(r, "name", "请输入圈子名称");
        if (!items("circles", c -> c.get("name").getAsString().equals(name)).isEmpty()
                || !items("circlePendings", c -> c.get("name").getAsString().equals(name)).isEmpty()) {
            throw fail("该圈子已存在或正在审核");
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("id", nextId("circlePendings"));
        pending.add("userId", user.get("id"));
        pending.addProperty("name", name);
        pending.addProperty("createTime", System.currentTimeMillis());
        db.getAsJsonArray("circlePendings").add(pending);
        return null;
    }

    /** An application to be the circle's admin: description, email, realName, headPhotoPath (an uploaded image). */
    private JsonElement circleCreatePendingAdmin(Req r) {
        JsonObject user = currentUser(r);
        JsonObject circle = circle(r);
        int userId = user.get("id").getAsInt(), circleId = circle.get("id").getAsInt();
        if (has(circle, "adminIds", userId)) {
            throw fail("你已经是该圈子的管理员");
        }
        if (!items("adminPendings", p -> p.get("userId").getAsInt() == userId && p.get("circleId").getAsInt() == circleId).isEmpty()) {
            throw fail("申请正在审核中");
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("userId", userId);
        pending.addProperty("circleId", circleId);
        for (String[] f : new String[][]{{"description", "请填写申请理由"}, {"email", "请填写邮箱"}, {"realName", "请填写真实姓名"}}) {
            pending.addProperty(f[0], param(r, f[0], f[1]));
        }
        pending.addProperty("headPhotoPath", r.form.getOrDefault("headPhotoPath", ""));
        pending.addProperty("createTime", System.currentTimeMillis());
        db.getAsJsonArray("adminPendings").add(pending);
        return null;
    }

    /** CircleListEntity of the circles the current user follows. */
    private JsonElement focusCircleList(Req r) {
        int userId = currentUser(r).get("id").getAsInt();
        return page(r, items("circles", c -> follows("circleFollows", userId, c.get("id").getAsInt())), this::circleView);
    }

    /** UserListEntity of the users userId (default the current user) follows. */
    private JsonElement focusingUserList(Req r) {
        Integer userId = optInt(r, "userId");
        int id = userId != null && userId > 0 ? userId : currentUser(r).get("id").getAsInt();
        return page(r, items("users", u -> follows("follows", id, u.get("id").getAsInt())), this::userView);
    }

    /** Moments of the circles the current user follows, newest first. */
    private JsonElement momentListByFocusCircle(Req r) {
        int userId = currentUser(r).get("id").getAsInt();
        return page(r, newestFirst(items("moments", m -> m.get("deleted").getAsInt() == 0
                && follows("circleFollows", userId, m.get("circleId").getAsInt()))), this::momentView);
    }

    /** Moments posted with a location, nearest to latitude/longitude first. */
    private JsonElement momentListByDistance(Req r) {
        double lat = doubleParam(r, "latitude"), lng = doubleParam(r, "longitude");
        List<JsonObject> moments = items("moments", m -> m.get("deleted").getAsInt() == 0 && m.has("lat"));
        moments.sort(Comparator.comparingDouble(m -> Math.hypot(m.get("lat").getAsDouble() - lat,
                (m.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat)))));
        return page(r, moments, this::momentView);
    }

    private List<JsonObject> topics(Predicate<JsonObject> filter) {
        List<JsonObject> topics = items("topics", filter);
        topics.sort(Comparator.comparingInt((JsonObject t) -> -topicMoments(t.get("id").getAsInt())));
        return topics;
    }

    private int topicMoments(int id) {
        return items("moments", m -> m.get("deleted").getAsInt() == 0 && has(m, "topicIds", id)).size();
    }

    private JsonObject topicView(JsonObject topic) {
        JsonObject view = topic.deepCopy();
        view.remove("styleIds");
        view.addProperty("momentCount", topicMoments(topic.get("id").getAsInt()));
        return view;
    }

    /** HotTopicListEntity, most moments first; styleId, name. */
    private JsonElement topicList(Req r) {
        Integer styleId = optInt(r, "styleId");
        String name = r.form.getOrDefault("name", "").trim();
        return page(r, topics(t -> (styleId == null || has(t, "styleIds", styleId)) && t.get("name").getAsString().contains(name)),
                this::topicView);
    }

    private JsonObject moment(Req r) {
        JsonObject moment = find("moments", intParam(r, "momentId", "momentId"));
        if (moment == null || moment.get("deleted").getAsInt() == 1) {
            throw fail("动态不存在");
        }
        return moment;
    }

    /** content; circleId, mediaId | playlistId | singerId, filePaths with fileTypes (1 video), latitude/longitude;
        its topics are the known topic names it holds as #name#. */
    private JsonElement momentCreate(Req r) {
        JsonObject user = currentUser(r);
        String content = param(r, "content", "请输入内容");
        JsonObject moment = new JsonObject();
        moment.addProperty("id", nextId("moments"));
        moment.add("userId", user.get("id"));
        Integer circleId = optInt(r, "circleId");
        if (circleId != null) {
            circle(r);
        }
        moment.addProperty("circleId", circleId == null ? 0 : circleId);
        moment.addProperty("content", content);
        moment.addProperty("createTime", System.currentTimeMillis());
        moment.addProperty("deleted", 0);
        String[][] attachments = {{"mediaId", "medias", "歌曲不存在"}, {"playlistId", "playlists", "歌单不存在"}, {"singerId", "singers", "歌手不存在"}};
        moment.addProperty("mediaId", 0);
        for (String[] a : attachments) {
            Integer id = optInt(r, a[0]);
            if (id != null && find(a[1], id) == null) {
                throw fail(a[2]);
            }
            if (id != null) {
                moment.addProperty(a[0], id);
            }
        }
        JsonArray files = new JsonArray();
        if (r.form.containsKey("filePaths")) {
            try {
                JsonArray paths = JsonParser.parseString(r.form.get("filePaths")).getAsJsonArray();
                JsonArray types = JsonParser.parseString(r.form.getOrDefault("fileTypes", "[]")).getAsJsonArray();
                for (int i = 0; i < Math.max(paths.size(), types.size()); i++) {
                    JsonObject file = new JsonObject();
                    file.addProperty("type", types.get(i).getAsInt());
                    file.addProperty("path", paths.get(i).getAsString());
                    files.add(file);
                }
            } catch (RuntimeException e) {
                throw fail("参数无效：filePaths");
            }
        }
        moment.add("files", files);
        JsonArray topicIds = new JsonArray();
        items("topics", t -> content.contains("#" + t.get("name").getAsString() + "#")).forEach(t -> topicIds.add(t.get("id")));
        moment.add("topicIds", topicIds);
        moment.addProperty("shareCount", 0);
        moment.addProperty("sortValue", 0);
        Double lat = r.form.containsKey("latitude") ? doubleParam(r, "latitude") : null;
        if (lat != null && (lat != 0 || doubleParam(r, "longitude") != 0)) {
            moment.addProperty("lat", lat);
            moment.addProperty("lng", doubleParam(r, "longitude"));
        }
        db.getAsJsonArray("moments").add(moment);
        return null;
    }

    /** Only its author deletes a moment. */
    private JsonElement momentDelete(Req r) {
        JsonObject user = currentUser(r);
        JsonObject moment = moment(r);
        if (moment.get("userId").getAsInt() != user.get("id").getAsInt()) {
            throw fail("只能删除自己的动态");
        }
        moment.addProperty("deleted", 1);
        return null;
    }

    /** A report of a song or video (0/1), playlist 2, moment 5, comment 6 or circle 10: reason, description, imagePath. */
    private JsonElement reportCreate(Req r) {
        JsonObject user = currentUser(r);
        int targetType = intParam(r, "targetType", "targetType"), targetId = intParam(r, "targetId", "targetId");
        String collection = targetType == 10 ? "circles" : targetType == 6 ? "comments" : targetCollection("comments", targetType);
        if (collection == null || find(collection, targetId) == null) {
            throw fail("举报对象不存在");
        }
        JsonObject report = new JsonObject();
        report.add("userId", user.get("id"));
        report.addProperty("targetType", targetType);
        report.addProperty("targetId", targetId);
        report.addProperty("reason", param(r, "reason", "请选择举报原因"));
        report.addProperty("description", r.form.getOrDefault("description", ""));
        report.addProperty("imagePath", r.form.getOrDefault("imagePath", "[]"));
        report.addProperty("createTime", System.currentTimeMillis());
        db.getAsJsonArray("reports").add(report);
        return null;
    }

    /** A share of a song or video (targetType 0/1) to shareType 0 WeChat moments, 1 WeChat friend, 2 Weibo. */
    private JsonElement notifyShare(Req r) {
        JsonObject user = currentUser(r);
        int shareType = intParam(r, "shareType", "shareType");
        JsonObject media = find("medias", intParam(r, "targetId", "targetId"));
        if (shareType < 0 || shareType > 2 || media == null) {
            throw fail(media == null ? "歌曲不存在" : "不支持的分享方式");
        }
        media.addProperty("shareCount", media.get("shareCount").getAsInt() + 1);
        JsonObject share = new JsonObject();
        share.add("userId", user.get("id"));
        share.addProperty("shareType", shareType);
        share.add("targetId", media.get("id"));
        share.add("targetType", media.get("type"));
        share.addProperty("createTime", System.currentTimeMillis());
        db.getAsJsonArray("shares").add(share);
        return null;
    }

    // ---- media/getShareImage and files (player) ----

    /** A lyric poster of up to four lines of the song; the poster is kept and its storage path returned. */
    private JsonElement shareImage(Req r) {
        int userId = currentUser(r).get("id").getAsInt();
        JsonObject media = find("medias", intParam(r, "mediaId", "mediaId"));
        if (media == null) {
            throw fail("歌曲不存在");
        }
        JsonArray sentences;
        try {
            sentences = JsonParser.parseString(param(r, "sentences", "请选择歌词")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("歌词格式错误");
        }
        if (sentences.size() == 0 || sentences.size() > 4) {
            throw fail("请选择1到4句歌词");
        }
        JsonArray posters = db.getAsJsonArray("shareImages");
        JsonObject poster = new JsonObject();
        poster.addProperty("id", posters.size() + 1);
        poster.addProperty("userId", userId);
        poster.add("mediaId", media.get("id"));
        poster.add("sentences", sentences);
        poster.addProperty("path", "share/lrc/" + media.get("id") + "-" + (posters.size() + 1) + ".jpg");
        posters.add(poster);
        return poster.get("path");
    }

    /**
     * GET files/<path>: a lyric file by its lrcPath, a lyric poster by its path, an audio file by a quality's fileUrl, or
     * files/vod/<vid>/<definition>: the audio of that VOD media in that quality (else its first).
     */
    private void serveFile(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(FILES_PATH.length());
            byte[] body = null;
            synchronized (this) {
                JsonObject lyrics = db.getAsJsonObject("lyrics");
                if (lyrics.has(path)) {
                    body = lyrics.get(path).getAsString().getBytes(StandardCharsets.UTF_8);
                }
                for (JsonElement poster : db.getAsJsonArray("shareImages")) {
                    if (poster.getAsJsonObject().get("path").getAsString().equals(path)) {
                        body = posterImage();
                    }
                }
                String[] vod = path.split("/");
                for (JsonElement m : db.getAsJsonArray("medias")) {
                    JsonObject res = m.getAsJsonObject().getAsJsonObject("resource");
                    if (body != null || res == null) {
                        continue;
                    }
                    JsonObject chosen = null;
                    for (JsonElement q : res.getAsJsonArray("qualities")) {
                        JsonObject quality = q.getAsJsonObject();
                        if (quality.get("fileUrl").getAsString().equals(path)) {
                            chosen = quality;
                        } else if (vod.length == 3 && vod[0].equals("vod") && vod[1].equals(res.get("aliyunMediaId").getAsString())
                                && (chosen == null || vod[2].equals(quality.get("name").getAsString()))) {
                            chosen = quality;
                        }
                    }
                    body = chosen == null ? null : audio(chosen.get("fileUrl").getAsString());
                }
            }
            if (body == null) {
                send(ex, 404, "Not Found");
            } else {
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** A media as the viewer may hear it: a VIP plays and downloads every quality of every episode in full. */
    private JsonObject forListener(JsonObject media) {
        JsonObject user = find("users", viewer);
        if (user != null && user.get("vipExpireTime").getAsLong() > System.currentTimeMillis() && media.has("resources")) {
            for (JsonElement resource : media.getAsJsonArray("resources")) {
                for (JsonElement q : resource.getAsJsonObject().getAsJsonArray("qualities")) {
                    q.getAsJsonObject().addProperty("playableSeconds", -1);
                    q.getAsJsonObject().addProperty("downloadFlag", 1);
                }
            }
            media.add("resource", media.getAsJsonArray("resources").get(0).deepCopy());
        }
        return media;
    }

    /** A lyric poster as the server renders it: a plain 300 x 400 JPEG. */
    private static byte[] posterImage() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** The stored audio: a silent 8 kHz 8-bit mono WAV whose data opens with the file's name. */
    private static byte[] audio(String name) {
        byte[] data = new byte[800];
        java.util.Arrays.fill(data, (byte) 128);
        byte[] tag = name.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(tag, 0, data, 0, tag.length);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data.length).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data.length).put(data);
        return b.array();
    }

    // ---- common/search, singer/*, user/getList ----

    /**
     * Everything whose name holds the keyword, up to count of each kind; a kind with no match is left
     * out. The keyword must come with at least 3 characters and is matched without its edge spaces.
     */
    private JsonElement commonSearch(Req r) {
        String key = param(r, "keyword", "请输入搜索内容");
        if (r.form.get("keyword").length() < 3) {
            throw fail("搜索内容至少3个字符");
        }
        int count = r.form.containsKey("count") ? intParam(r, "count", "count") : 10;
        JsonObject out = new JsonObject();
        for (int type = 0; type <= 1; type++) {
            int t = type;
            section(out, t == 0 ? "audios" : "videos", named("medias", "name", key, m -> m.get("enabled").getAsInt() == 1
                    && m.get("type").getAsInt() == t), count, this::mediaView);
        }
        for (String albums : new String[]{"playlists", "radios", "cds"}) {
            section(out, albums, named(albums, "name", key, a -> true), count, a -> albumView(albums, a));
        }
        section(out, "singers", named("singers", "name", key, s -> true), count, s -> singerView(s, true));
        section(out, "users", named("users", "nickName", key, u -> true), count, this::userView);
        return out;
    }

    private static void section(JsonObject out, String name, List<JsonObject> items, int count,
                                Function<JsonObject, JsonObject> view) {
        if (!items.isEmpty()) {
            JsonArray list = new JsonArray();
            items.stream().limit(count).forEach(item -> list.add(view.apply(item)));
            out.add(name, list);
        }
    }

    /** The items of collection that filter accepts and whose field holds key (without its edge spaces). */
    private List<JsonObject> named(String collection, String field, String key, Predicate<JsonObject> filter) {
        String k = key == null ? "" : key.trim();
        return items(collection, o -> filter.test(o) && o.get(field).getAsString().contains(k));
    }

    /**
     * SingerListEntity, newest first: by name, or by style (styleIds, a JSON array: any of them) and sex
     * (0 female, 1 male, 2 group); sortType 1 puts the most followed first.
     */
    private JsonElement singerList(Req r) {
        Integer sex = optInt(r, "sex"), sortType = optInt(r, "sortType");
        JsonArray styleIds = r.form.containsKey("styleIds") ? idArray(r, "styleIds") : null;
        List<JsonObject> singers = newestFirst(named("singers", "name", r.form.get("name"), s ->
                (sex == null || s.get("sex").getAsInt() == sex)
                && (styleIds == null || styleIds.asList().stream().anyMatch(id -> has(s, "styleIds", id.getAsInt())))));
        if (sortType != null && sortType == 1) {
            singers.sort(Comparator.comparingInt((JsonObject s) -> -items("follows",
                    f -> f.get("targetId").getAsInt() == s.get("userId").getAsInt()).size()));
        }
        return page(r, singers, s -> singerView(s, true));
    }

    /** The singer page: the singer with its account and its circle. */
    private JsonElement singerInfo(Req r) {
        JsonObject singer = find("singers", intParam(r, "singerId", "singerId"));
        if (singer == null) {
            throw fail("歌手不存在");
        }
        JsonObject view = singerView(singer, true);
        JsonObject circle = singer.has("circleId") ? find("circles", singer.get("circleId").getAsInt()) : null;
        if (circle != null) {
            view.add("circle", circleView(circle));
        }
        return view;
    }

    private JsonElement userList(Req r) {
        return page(r, named("users", "nickName", r.form.get("name"), u -> true), this::userView);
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

    /** An optional int field: null when not sent or blank. */
    private static Integer optInt(Req r, String key) {
        String value = r.form.get(key);
        return value == null || value.trim().isEmpty() ? null : intParam(r, key, key);
    }

    /** A field holding a non-empty JSON array of ids, as the app sends them with Gson. */
    private static JsonArray idArray(Req r, String key) {
        try {
            JsonArray ids = JsonParser.parseString(param(r, key, "缺少参数：" + key)).getAsJsonArray();
            for (JsonElement id : ids) {
                id.getAsInt();
            }
            if (ids.size() > 0) {
                return ids;
            }
        } catch (RuntimeException e) {
            // answered below
        }
        throw fail("参数无效：" + key);
    }

    private static long longParam(Req r, String key) {
        try {
            return Long.parseLong(param(r, key, "缺少参数：" + key));
        } catch (NumberFormatException e) {
            throw fail("参数无效：" + key);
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

    /** The objects of collection that filter accepts, in stored order. */
    private List<JsonObject> items(String collection, Predicate<JsonObject> filter) {
        return items(db.getAsJsonArray(collection), filter);
    }

    private static List<JsonObject> items(JsonArray array, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        return items;
    }

    /** One page as {totalCount, list}: pageIndex counts from 0 (default 0), pageCount items a page (default all). */
    private JsonObject page(Req r, List<JsonObject> items, Function<JsonObject, JsonObject> view) {
        Integer index = optInt(r, "pageIndex"), count = optInt(r, "pageCount");
        if ((index != null && index < 0) || (count != null && count <= 0)) {
            throw fail("分页参数无效");
        }
        long from = index == null ? 0 : (long) index * (count == null ? items.size() : count);
        long to = count == null ? items.size() : Math.min(items.size(), from + count);
        JsonArray list = new JsonArray();
        for (long i = from; i < to; i++) {
            list.add(view.apply(items.get((int) i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", items.size());
        out.add("list", list);
        return out;
    }

    private static boolean has(JsonObject item, String idsField, int id) {
        return item.has(idsField) && item.getAsJsonArray(idsField).contains(new JsonPrimitive(id));
    }

    private int nextId(String collection) {
        int id = 0;
        for (JsonElement e : db.getAsJsonArray(collection)) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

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
                out.add(albumView(collection, item));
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
        view.addProperty("focusingFlag", follows("follows", viewer, id) ? 1 : 0);
        view.addProperty("focusedFlag", follows("follows", id, viewer) ? 1 : 0);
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

    /** MediasEntity: singers, first singer, CD names, resources and related videos resolved from their ids; the viewer's flags. */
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
        if (media.has("resources")) {
            view.add("resource", media.getAsJsonArray("resources").get(0).deepCopy());
        } else if (media.has("resource")) {
            JsonArray resources = new JsonArray();
            resources.add(media.get("resource").deepCopy());
            view.add("resources", resources);
        }
        if (media.has("relatedMediaIds")) {
            view.remove("relatedMediaIds");
            view.add("relatedMedias", views("medias", media.getAsJsonArray("relatedMediaIds")));
        }
        int id = media.get("id").getAsInt();
        view.addProperty("favorFlag", marked("favors", viewer, 0, id) != null ? 1 : 0);
        view.addProperty("zanFlag", marked("zans", viewer, 0, id) != null ? 1 : 0);
        view.addProperty("zanCount", markCount("zans", 0, id));
        view.addProperty("commentCount", commentCount("medias", id));
        return forListener(view);
    }

    /** CDMediaItemEntity (playlist, CD or radio): its songs and owner resolved from their ids, the viewer's favorFlag. */
    private JsonObject albumView(String collection, JsonObject album) {
        JsonObject view = album.deepCopy();
        view.remove("mediaIds");
        view.add("medias", views("medias", album.getAsJsonArray("mediaIds")));
        JsonObject owner = find("users", album.get("userId").getAsInt());
        if (owner != null) {
            view.add("user", userView(owner));
        }
        int id = album.get("id").getAsInt();
        view.addProperty("favorFlag", marked("favors", viewer, ALBUM_TYPES.get(collection), id) != null ? 1 : 0);
        view.addProperty("commentCount", commentCount(collection, id));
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
