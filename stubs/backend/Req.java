package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;

/** One API request: path parameters, query, JSON body and the signed-in user (or null). */
final class Req {
    final HttpExchange ex;
    final Map<String, String> path = new HashMap<>(), query = new HashMap<>();
    Store.User user;
    private JsonObject body;

    Req(HttpExchange ex, Matcher m, List<String> names) {
        this.ex = ex;
        for (int i = 0; i < names.size(); i++) path.put(names.get(i), m.group(i + 1));
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String p(String k) {
        return path.get(k);
    }

    String q(String k) {
        String v = query.get(k);
        return v == null || v.isEmpty() ? null : v;
    }

    int qi(String k, int def) {
        return q(k) == null ? def : Integer.parseInt(q(k));
    }

    Double qd(String k) {
        return q(k) == null ? null : Double.valueOf(q(k));
    }

    JsonObject body() throws IOException {
        if (body == null) {
            String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement e = s.isBlank() ? null : new JsonParser().parse(s);
            body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        return body;
    }

    String str(String k) throws IOException {
        JsonElement e = body().get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A body string that must not be blank, else 400 with msg. */
    String need(String k, String msg) throws IOException {
        String v = str(k);
        if (v == null || v.isBlank()) throw new ApiError(400, msg);
        return v;
    }

    Store.User me() {
        if (user == null) throw new ApiError(401, "请先登录");
        return user;
    }

    /**
     * One page of items (given in ascending order) by cursor: `order` asc/desc (default desc),
     * `limit` (default 20), `starting_after` = id of the last item seen; next_cursor "0" = last page.
     */
    JsonObject page(List<JsonObject> asc, String key, Function<JsonObject, JsonElement> view) {
        List<JsonObject> l = new ArrayList<>(asc);
        boolean desc = !"asc".equalsIgnoreCase(q("order"));
        if (desc) Collections.reverse(l);
        int limit = Math.max(1, Math.min(100, qi("limit", 20))), start = 0;
        String after = q("starting_after");
        if (after != null) {
            int found = -1, next = -1;
            for (int i = 0; i < l.size() && found < 0 && !after.equals("0"); i++) {
                String id = Store.s(l.get(i), "id");
                if (id.equals(after)) found = i;
                else if (next < 0 && id.matches("\\d+") && after.matches("\\d+")
                        && (desc ? Long.parseLong(id) < Long.parseLong(after) : Long.parseLong(id) > Long.parseLong(after))) next = i;
            }
            // A cursor whose item is gone resumes at the first item beyond its (numeric) id.
            start = found >= 0 ? found + 1 : next >= 0 ? next : l.size();
        }
        List<JsonObject> pg = l.subList(start, Math.min(l.size(), start + limit));
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        pg.forEach(o -> items.add(view.apply(o)));
        out.add("pagination", Store.obj("next_cursor", start + limit < l.size() ? Store.s(pg.get(pg.size() - 1), "id") : "0"));
        out.add(key, items);
        return out;
    }
}
