package backend;

import static backend.BackendServer.LOGIN;
import static backend.BackendServer.OPTIONAL;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Scenes, weather, shops (list, sorting, map, detail), favourites and shop comments. */
final class PlaceRoutes {
    private PlaceRoutes() {}

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("GET", "scenes/map", OPTIONAL, r -> {
            JsonArray a = new JsonArray();
            st.scenes.forEach(o -> a.add(Store.pick(o, "id", "name", "location", "thumbnail", "abstract", "audio")));
            return Store.obj("scenes", a);
        });
        s.route("GET", "scenes/{id}/get", OPTIONAL, r -> Store.pick(Store.find(st.scenes, r.p("id"), "景点不存在"), "id", "desc"));
        s.route("GET", "getWeather", OPTIONAL, r -> st.weather.deepCopy());
        s.route("GET", "stores/map", OPTIONAL, r -> {
            JsonArray a = new JsonArray();
            st.shops.forEach(o -> a.add(Store.pick(o, "id", "type", "thumbnail", "name", "location", "consumption")));
            JsonObject out = Store.obj("pagination", Store.obj("next_cursor", "0"));
            out.add("stores", a);
            return out;
        });
        s.route("GET", "stores/favorites", LOGIN, r ->
                r.page(Store.mine(st.favorites, r.me()), "stores", f -> brief(st, Store.find(st.shops, Store.s(f, "_shop"), ""))));
        s.route("GET", "stores/comments/mine", LOGIN, r -> r.page(Store.mine(st.shopComments, r.me()), "comments", c -> comment(st, c)));
        s.route("GET", "stores", OPTIONAL, r -> {
            int type = r.qi("type", 0);
            Double lon = r.qd("longitude"), lat = r.qd("latitude");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : st.shops) if (type <= 0 || o.get("type").getAsInt() == type) l.add(o);
            Comparator<JsonObject> byId = Comparator.comparingLong(o -> Long.parseLong(Store.s(o, "id")));
            Comparator<JsonObject> c = switch (r.qi("sortby", 0)) {
                case 1 -> lon == null || lat == null ? byId : Comparator.comparingDouble(o -> distance(o, lon, lat));
                case 2 -> Comparator.comparingDouble(o -> rate(st, o));
                case 3 -> Comparator.comparingInt(o -> o.get("consumption").getAsInt());
                default -> byId;
            };
            l.sort(c.thenComparing(byId));
            return r.page(l, "stores", o -> brief(st, o));
        });
        s.route("GET", "stores/{id}/get", OPTIONAL, r -> {
            JsonObject shop = Store.find(st.shops, r.p("id"), "商家不存在");
            JsonObject d = Store.pick(shop, "id", "photos", "name", "business_hour", "service", "addr", "phone", "location", "consumption");
            List<JsonObject> cs = comments(st, shop);
            d.addProperty("rate", rate(st, shop));
            d.addProperty("favorite", favorite(st, shop, r.user) != null ? 1 : 0);
            d.addProperty("comments_count", cs.size());
            JsonArray recent = new JsonArray();
            for (int i = cs.size() - 1; i >= Math.max(0, cs.size() - 3); i--) recent.add(comment(st, cs.get(i)));
            d.add("comments", recent);
            return d;
        });
        s.route("POST", "stores/{id}/favorite", LOGIN, r -> {
            JsonObject shop = Store.find(st.shops, r.p("id"), "商家不存在");
            if (favorite(st, shop, r.me()) == null) {
                JsonObject f = st.record(r.user);
                f.addProperty("_shop", Store.s(shop, "id"));
                st.favorites.add(f);
            }
            return null;
        });
        s.route("DELETE", "stores/{id}/favorite", LOGIN, r -> {
            st.favorites.remove(favorite(st, Store.find(st.shops, r.p("id"), "商家不存在"), r.me()));
            return null;
        });
        s.route("GET", "stores/{id}/comments", OPTIONAL, r ->
                r.page(comments(st, Store.find(st.shops, r.p("id"), "商家不存在")), "comments", c -> comment(st, c)));
        s.route("POST", "stores/{id}/comments", LOGIN, r -> {
            JsonObject shop = Store.find(st.shops, r.p("id"), "商家不存在");
            int rate = r.str("rate") == null ? 0 : Integer.parseInt(r.str("rate"));
            if (rate < 1 || rate > 5) throw new ApiError(400, "请为商家评分");
            JsonObject c = st.record(r.me());
            c.addProperty("_shop", Store.s(shop, "id"));
            c.addProperty("rate", rate);
            c.addProperty("content", r.need("content", "请填写评价内容"));
            c.add("imgs", UserRoutes.arr(r, "imgs"));
            st.shopComments.add(c);
            return null;
        });
        s.route("DELETE", "stores/{id}/comments/{cid}", LOGIN, r -> {
            JsonObject c = Store.find(st.shopComments, r.p("cid"), "评论不存在");
            if (!r.p("id").equals(Store.s(c, "_shop"))) throw new ApiError(404, "评论不存在");
            if (!Store.owned(c, r.me())) throw new ApiError(403, "只能删除自己的评论");
            st.shopComments.remove(c);
            return null;
        });
    }

    private static List<JsonObject> comments(Store st, JsonObject shop) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : st.shopComments) if (Store.s(shop, "id").equals(Store.s(c, "_shop"))) l.add(c);
        return l;
    }

    private static JsonObject favorite(Store st, JsonObject shop, Store.User u) {
        for (JsonObject f : Store.mine(st.favorites, u)) if (Store.s(shop, "id").equals(Store.s(f, "_shop"))) return f;
        return null;
    }

    /** The average of the shop's comment rates (one decimal), or its seeded rate when it has none. */
    static float rate(Store st, JsonObject shop) {
        List<JsonObject> cs = comments(st, shop);
        if (cs.isEmpty()) return shop.get("rate").getAsFloat();
        double sum = 0;
        for (JsonObject c : cs) sum += c.get("rate").getAsInt();
        return Math.round(sum * 10 / cs.size()) / 10f;
    }

    private static JsonObject brief(Store st, JsonObject shop) {
        JsonObject o = Store.pick(shop, "id", "type", "thumbnail", "name", "business_hour", "location", "consumption");
        o.addProperty("rate", rate(st, shop));
        return o;
    }

    private static JsonObject comment(Store st, JsonObject c) {
        JsonObject o = Store.pick(c, "id", "created_at", "content", "imgs", "rate");
        o.add("by", st.brief(Store.s(c, "_user")));
        JsonObject shop = Store.find(st.shops, Store.s(c, "_shop"), "商家不存在"), to = Store.obj("id", Store.s(shop, "id"));
        to.addProperty("name", Store.s(shop, "name"));
        o.add("to", to);
        return o;
    }

    /** Metres between the shop and the given point (haversine). */
    static double distance(JsonObject shop, double lon, double lat) {
        JsonObject l = shop.getAsJsonObject("location");
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(l.get("latitude").getAsDouble());
        double dp = p2 - p1, dl = Math.toRadians(l.get("longitude").getAsDouble() - lon);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
