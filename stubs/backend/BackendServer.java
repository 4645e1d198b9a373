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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
        route("favor/delete", r -> mark(r, "favors", false));
        route("zan/create", r -> mark(r, "zans", true));
        route("zan/delete", r -> mark(r, "zans", false));
        route("comment/getList", this::commentList);
        route("comment/create", this::commentCreate);
        route("comment/delete", this::commentDelete);
        route("focus/create", r -> focus(r, true));
        route("focus/delete", r -> focus(r, false));
        route("moment/getList", this::momentList);
        // playlists and videos (issue 9)
        route("playlist/info", this::playlistInfo);
        route("playlist/update", this::playlistUpdate);
        route("playlist/delete", this::playlistDelete);
        route("playlist/removeMedia", this::playlistRemoveMedia);
        route("favor/getPlaylistList", this::favorPlaylistList);
        route("home/video", this::homeVideo);
        route("banner/getList", this::bannerList);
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

    /** A copy of what the server stores for the playlist with this id, or null. */
    public synchronized JsonObject playlist(int id) {
        JsonObject playlist = find("playlists", id);
        return playlist == null ? null : playlist.deepCopy();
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

    /** A playlist with its songs, owner, the caller's favour flag, comment count and share link. */
    private JsonElement playlistInfo(Req r) {
        JsonObject playlist = playlist(r);
        JsonObject view = albumView("playlists", playlist);
        view.addProperty("shareUrl", "https://app.example/share/playlist/" + playlist.get("id").getAsInt());
        return view;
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
        if (media.get("type").getAsInt() == TARGET_VIDEO && viewer != 0
                && find("users", viewer).get("vipExpireTime").getAsLong() > System.currentTimeMillis()) {
            // a VIP watches every episode in every quality in full
            for (JsonElement res : view.getAsJsonArray("resources")) {
                for (JsonElement q : res.getAsJsonObject().getAsJsonArray("qualities")) {
                    q.getAsJsonObject().addProperty("playableSeconds", -1);
                }
            }
            view.add("resource", view.getAsJsonArray("resources").get(0).deepCopy());
        }
        if (media.has("relatedMediaIds")) {
            view.remove("relatedMediaIds");
            view.add("relatedMedias", views("medias", media.getAsJsonArray("relatedMediaIds")));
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
                : set.equals("comments") && targetType == 5 ? "moments" : null;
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

    /** CircleMomentsListEntity; filters userId, circleId, topicId, keyword, userVerifiedFlag 1 (verified authors);
        sortType 1 by likes, else newest first. */
    private JsonElement momentList(Req r) {
        Integer userId = optInt(r, "userId"), circleId = optInt(r, "circleId"), topicId = optInt(r, "topicId"),
                verified = optInt(r, "userVerifiedFlag"), sortType = optInt(r, "sortType");
        String keyword = r.form.getOrDefault("keyword", "").trim();
        List<JsonObject> moments = newestFirst(items("moments", m -> m.get("deleted").getAsInt() == 0
                && (userId == null || m.get("userId").getAsInt() == userId)
                && (circleId == null || m.get("circleId").getAsInt() == circleId)
                && (topicId == null || has(m, "topicIds", topicId))
                && (verified == null || verified != 1 || verifiedUser(m.get("userId").getAsInt()))
                && m.get("content").getAsString().contains(keyword)));
        if (sortType != null && sortType == 1) {
            moments.sort(Comparator.comparingInt((JsonObject m) -> -markCount("zans", 10, m.get("id").getAsInt())));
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
        return view;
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
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(collection)) {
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

    /** MediasEntity: singers, first singer, CD names and resources resolved from their ids; the viewer's flags. */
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
        int id = media.get("id").getAsInt();
        view.addProperty("favorFlag", marked("favors", viewer, 0, id) != null ? 1 : 0);
        view.addProperty("zanFlag", marked("zans", viewer, 0, id) != null ? 1 : 0);
        view.addProperty("zanCount", markCount("zans", 0, id));
        view.addProperty("commentCount", commentCount("medias", id));
        return view;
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
