package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The stand-in's whole state, in memory; guarded by synchronizing on the Store. */
final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long ACCESS_TTL = 2 * 3600_000L, CODE_TTL = 10 * 60_000L, DAY = 86400_000L;
    static final SecureRandom RND = new SecureRandom();

    static final class User {
        String id, phone, pwd, nickname, avatar, birthday, card;
        int gender;
        boolean admin;
    }

    record Tok(String user, long exp) {}

    final String base;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Tok> access = new HashMap<>(), refresh = new HashMap<>(), phoneTokens = new HashMap<>();
    final Map<String, Tok> sms = new HashMap<>(); // phone -> (code, expiry)
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final JsonArray banners;
    final JsonObject weather, vip;
    final List<JsonObject> scenes, shops, shopComments, favorites, posts, accounts, museum, events, msgs,
            feedback = new ArrayList<>();
    private long seq = 1000;

    /**
     * Reads the seed: "${base}" becomes this server's URL, and a string "@+3d" / "@-5h" becomes the
     * ISO date that many days / hours from now.
     */
    Store(String base, Path seed) throws IOException {
        this.base = base;
        Matcher m = Pattern.compile("\"@([+-]\\d+)([dh])\"").matcher(Files.readString(seed).replace("${base}", base));
        StringBuilder text = new StringBuilder();
        long now = System.currentTimeMillis();
        while (m.find()) {
            long ms = Long.parseLong(m.group(1)) * (m.group(2).equals("d") ? DAY : 3600_000L);
            m.appendReplacement(text, "\"" + iso(now + ms) + "\"");
        }
        m.appendTail(text);
        JsonObject s = new JsonParser().parse(text.toString()).getAsJsonObject();
        for (JsonElement e : s.getAsJsonArray("users")) {
            User u = GSON.fromJson(e, User.class);
            users.put(u.id, u);
        }
        banners = s.getAsJsonArray("banners");
        weather = s.getAsJsonObject("weather");
        vip = s.getAsJsonObject("vip");
        scenes = list(s, "scenes");
        shops = list(s, "shops");
        shopComments = list(s, "shop_comments");
        favorites = list(s, "favorites");
        posts = list(s, "posts");
        accounts = list(s, "accounts");
        museum = list(s, "museum_reservations");
        events = list(s, "activity_reservations");
        msgs = list(s, "msgs");
    }

    private List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("id")) o.addProperty("id", nextId());
            l.add(o);
        }
        return l;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    /** A new record with a fresh id and created_at, owned by user (may be null). */
    JsonObject record(User user) {
        JsonObject o = obj("id", nextId());
        o.addProperty("created_at", iso(System.currentTimeMillis()));
        if (user != null) o.addProperty("_user", user.id);
        return o;
    }

    // ---- users, tokens, SMS ----

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    JsonObject brief(String userId) {
        User u = users.get(userId);
        if (u == null) return null;
        JsonObject o = obj("id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        return o;
    }

    JsonObject tokens(String userId, String refreshToken) {
        String a = token();
        access.put(a, new Tok(userId, System.currentTimeMillis() + ACCESS_TTL));
        if (refreshToken == null) refresh.put(refreshToken = token(), new Tok(userId, Long.MAX_VALUE));
        JsonObject o = obj("access_token", a);
        o.addProperty("refresh_token", refreshToken);
        return o;
    }

    static String token() {
        byte[] b = new byte[18];
        RND.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** The user of the (first) X-token; 401 when it is missing (on LOGIN), unknown or expired. */
    User auth(List<String> tokens, int level) {
        if (level == BackendServer.OPEN) return null;
        if (tokens == null || tokens.isEmpty()) {
            if (level == BackendServer.LOGIN) throw new ApiError(401, "请先登录");
            return null;
        }
        Tok k = access.get(tokens.get(0));
        if (k != null && k.exp() > System.currentTimeMillis() && users.containsKey(k.user())) return users.get(k.user());
        throw new ApiError(401, k != null ? "登录已过期" : "登录凭证无效");
    }

    void sendSms(String phone) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        sms.put(phone, new Tok(code, System.currentTimeMillis() + CODE_TTL));
        lastSms.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
    }

    /** Accepts the phone's last code once, within its lifetime. */
    void checkSms(String phone, String code) {
        Tok t = sms.get(phone);
        if (t == null || t.exp() < System.currentTimeMillis() || !t.user().equals(code)) throw new ApiError(400, "验证码错误");
        sms.remove(phone);
    }

    // ---- JSON helpers ----

    static JsonObject obj(String k, Object v) {
        JsonObject o = new JsonObject();
        if (v instanceof JsonElement e) o.add(k, e);
        else o.addProperty(k, (String) v);
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A copy of the listed keys that o has. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k).deepCopy());
        return r;
    }

    /** A copy without the internal "_" keys. */
    static JsonObject strip(JsonObject o) {
        JsonObject r = new JsonObject();
        o.entrySet().forEach(e -> { if (!e.getKey().startsWith("_")) r.add(e.getKey(), e.getValue().deepCopy()); });
        return r;
    }

    static JsonObject find(List<JsonObject> l, String id, String missing) {
        for (JsonObject o : l) if (id.equals(s(o, "id"))) return o;
        throw new ApiError(404, missing);
    }

    static boolean owned(JsonObject o, User u) {
        return u != null && u.id.equals(s(o, "_user"));
    }

    static List<JsonObject> mine(List<JsonObject> l, User u) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (owned(o, u)) r.add(o);
        return r;
    }

    static String iso(long ms) {
        return DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(ms).truncatedTo(ChronoUnit.SECONDS));
    }

    /** Milliseconds of an ISO date string; 400 with msg when missing or malformed. */
    static long millis(String iso, String msg) {
        try {
            return Instant.parse(iso).toEpochMilli();
        } catch (RuntimeException e) {
            throw new ApiError(400, msg);
        }
    }
}
