package backend;

import static backend.BackendServer.LOGIN;
import static backend.BackendServer.OPTIONAL;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/** The zone: posts ("activities") with likes and comments. */
final class ZoneRoutes {
    private ZoneRoutes() {}

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("GET", "activities", OPTIONAL, r -> r.page(st.posts, "activities", p -> post(st, p, r.user)));
        s.route("POST", "activities", LOGIN, r -> {
            JsonObject p = st.record(r.me());
            p.addProperty("content", r.str("content") == null ? "" : r.str("content"));
            p.add("imgs", UserRoutes.arr(r, "imgs"));
            if (Store.s(p, "content").isBlank() && p.getAsJsonArray("imgs").size() == 0) throw new ApiError(400, "请输入内容或选择图片");
            p.add("_likes", new JsonArray());
            p.add("_comments", new JsonArray());
            st.posts.add(p);
            return null;
        });
        s.route("GET", "activities/by/{userId}", OPTIONAL, r -> {
            if (!st.users.containsKey(r.p("userId"))) throw new ApiError(404, "用户不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : st.posts) if (r.p("userId").equals(Store.s(p, "_user"))) l.add(p);
            return r.page(l, "activities", p -> {
                JsonObject o = Store.pick(p, "id", "content", "created_at");
                JsonArray urls = new JsonArray();
                for (JsonElement i : p.getAsJsonArray("imgs"))
                    urls.add(i.isJsonObject() ? i.getAsJsonObject().get("url") : i);
                o.add("imgs", urls);
                return o;
            });
        });
        s.route("GET", "activities/{id}/get", OPTIONAL, r -> post(st, find(st, r), r.user));
        s.route("DELETE", "activities/{id}", LOGIN, r -> {
            JsonObject p = find(st, r);
            if (!Store.owned(p, r.me())) throw new ApiError(403, "只能删除自己的动态");
            st.posts.remove(p);
            return null;
        });
        s.route("GET", "activities/{id}/likes", OPTIONAL, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement u : find(st, r).getAsJsonArray("_likes")) if (st.brief(u.getAsString()) != null) l.add(st.brief(u.getAsString()));
            return r.page(l, "likes", u -> u);
        });
        s.route("POST", "activities/{id}/likes", LOGIN, r -> {
            JsonArray likes = find(st, r).getAsJsonArray("_likes");
            if (!likes.contains(new JsonPrimitive(r.me().id))) likes.add(r.user.id);
            return null;
        });
        s.route("DELETE", "activities/{id}/likes", LOGIN, r -> {
            find(st, r).getAsJsonArray("_likes").remove(new JsonPrimitive(r.me().id));
            return null;
        });
        s.route("POST", "activities/{id}/comments", LOGIN, r -> {
            JsonArray comments = find(st, r).getAsJsonArray("_comments");
            JsonObject c = st.record(r.me());
            c.addProperty("content", r.need("content", "请输入评论内容"));
            String to = r.str("reply_to");
            if (to != null && !st.users.containsKey(to)) throw new ApiError(400, "回复的用户不存在");
            if (to != null) c.addProperty("_reply", to);
            comments.add(c);
            return comment(st, c);
        });
        s.route("DELETE", "activities/{id}/comments/{cid}", LOGIN, r -> {
            JsonArray comments = find(st, r).getAsJsonArray("_comments");
            for (JsonElement e : comments) {
                if (!r.p("cid").equals(Store.s(e.getAsJsonObject(), "id"))) continue;
                if (!Store.owned(e.getAsJsonObject(), r.me())) throw new ApiError(403, "只能删除自己的评论");
                comments.remove(e);
                return null;
            }
            throw new ApiError(404, "评论不存在");
        });
    }

    private static JsonObject find(Store st, Req r) {
        return Store.find(st.posts, r.p("id"), "动态不存在");
    }

    /** A post as the feed shows it; like is 1 when the caller likes it. */
    private static JsonObject post(Store st, JsonObject p, Store.User me) {
        JsonObject o = Store.pick(p, "id", "content", "imgs", "created_at");
        o.add("by", st.brief(Store.s(p, "_user")));
        JsonArray likedBy = new JsonArray(), comments = new JsonArray();
        for (JsonElement u : p.getAsJsonArray("_likes")) if (st.brief(u.getAsString()) != null) likedBy.add(st.brief(u.getAsString()));
        for (JsonElement c : p.getAsJsonArray("_comments")) comments.add(comment(st, c.getAsJsonObject()));
        o.add("like_by", likedBy);
        o.addProperty("like", me != null && p.getAsJsonArray("_likes").contains(new JsonPrimitive(me.id)) ? 1 : 0);
        o.add("comments", comments);
        return o;
    }

    private static JsonObject comment(Store st, JsonObject c) {
        JsonObject o = Store.pick(c, "id", "content", "created_at");
        o.add("by", st.brief(Store.s(c, "_user")));
        if (c.has("_reply")) o.add("replay", st.brief(Store.s(c, "_reply")));
        return o;
    }
}
