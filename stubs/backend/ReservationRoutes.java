package backend;

import static backend.BackendServer.LOGIN;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Museum visitors and reservations (0 pending, 1 success, 2 fail, 3 expired: a success whose day has
 * passed) and activity applications (0 applying, 1 success, 2 fail), each per user.
 */
final class ReservationRoutes {
    private ReservationRoutes() {}

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("POST", "reservations/account", LOGIN, r -> {
            String name = r.need("name", "请输入姓名"), card = r.need("id", "请输入身份证号").toUpperCase();
            if (!card.matches("\\d{17}[\\dX]")) throw new ApiError(400, "身份证号格式不正确");
            for (JsonObject a : Store.mine(st.accounts, r.me()))
                if (card.equals(Store.s(a, "_card"))) throw new ApiError(409, "该游客已添加");
            JsonObject a = st.record(r.user);
            a.addProperty("name", name);
            a.addProperty("_card", card);
            a.addProperty("_front", r.need("id_front", "请上传身份证正面照片"));
            a.addProperty("_back", r.need("id_back", "请上传身份证反面照片"));
            st.accounts.add(a);
            return null;
        });
        s.route("GET", "reservations/account", LOGIN, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : Store.mine(st.accounts, r.me())) {
                JsonObject v = Store.obj("account_id", Store.s(o, "id"));
                v.addProperty("name", Store.s(o, "name"));
                a.add(v);
            }
            return Store.obj("accounts", a);
        });
        s.route("POST", "reservations/museum", LOGIN, r -> {
            JsonObject visitor = null;
            for (JsonObject a : Store.mine(st.accounts, r.me())) if (Store.s(a, "id").equals(r.str("by_id"))) visitor = a;
            if (visitor == null) throw new ApiError(400, "请选择游客");
            long at = Store.millis(r.str("appoint_at"), "请选择预约日期");
            if (at + Store.DAY < System.currentTimeMillis()) throw new ApiError(400, "不能预约已过去的日期");
            for (JsonObject o : Store.mine(st.museum, r.user))
                if (Store.s(o, "_by").equals(Store.s(visitor, "id")) && Math.abs(Store.millis(Store.s(o, "appoint_at"), "") - at) < Store.DAY
                        && state(o) != 2) throw new ApiError(409, "该游客当天已有预约");
            JsonObject o = st.record(r.user);
            o.addProperty("_by", Store.s(visitor, "id"));
            o.addProperty("appoint_at", Store.iso(at));
            o.addProperty("state", 0);
            st.museum.add(o);
            return null;
        });
        s.route("GET", "reservations/museum", LOGIN, r -> {
            Integer want = r.q("state") == null ? null : r.qi("state", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : Store.mine(st.museum, r.me()))
                if (want == null || state(o) == want || want == 1 && state(o) == 3) l.add(o);
            return r.page(l, "reservations", o -> {
                JsonObject v = Store.pick(o, "id", "appoint_at");
                v.addProperty("state", state(o));
                return v;
            });
        });
        s.route("GET", "reservations/museum/{id}", LOGIN, r -> {
            JsonObject o = own(st.museum, r, "预约不存在");
            JsonObject v = Store.pick(o, "appoint_at", "cause"), visitor = Store.find(st.accounts, Store.s(o, "_by"), "游客不存在");
            v.addProperty("state", state(o));
            JsonObject by = Store.obj("id", Store.s(visitor, "_card"));
            by.addProperty("name", Store.s(visitor, "name"));
            v.add("by", by);
            return v;
        });
        s.route("DELETE", "reservations/museum/{id}", LOGIN, r -> {
            st.museum.remove(own(st.museum, r, "预约不存在"));
            return null;
        });
        s.route("POST", "reservations/activity", LOGIN, r -> {
            JsonObject o = st.record(r.me());
            o.addProperty("title", r.need("title", "请输入活动名称"));
            long from = Store.millis(r.str("appoint_from"), "请选择开始时间"), end = Store.millis(r.str("appoint_end"), "请选择结束时间");
            if (end <= from) throw new ApiError(400, "结束时间必须晚于开始时间");
            int scale = r.str("scale") == null ? 0 : Integer.parseInt(r.str("scale"));
            if (scale <= 0) throw new ApiError(400, "请输入活动规模");
            o.addProperty("appoint_from", Store.iso(from));
            o.addProperty("appoint_end", Store.iso(end));
            o.addProperty("scale", scale);
            for (String k : new String[]{"desc", "location", "host", "contact", "remark"}) o.addProperty(k, r.str(k));
            o.addProperty("state", 0);
            st.events.add(o);
            return null;
        });
        s.route("GET", "reservations/activity", LOGIN, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : Store.mine(st.events, r.me()))
                if (r.q("state") == null || o.get("state").getAsInt() == r.qi("state", 0)) l.add(o);
            return r.page(l, "reservations", o -> Store.pick(o, "id", "title", "appoint_from", "appoint_end", "state", "cause"));
        });
        s.route("GET", "reservations/activity/{id}", LOGIN, r -> Store.strip(own(st.events, r, "申请不存在")));
        s.route("DELETE", "reservations/activity/{id}", LOGIN, r -> {
            st.events.remove(own(st.events, r, "申请不存在"));
            return null;
        });
    }

    private static JsonObject own(List<JsonObject> l, Req r, String missing) {
        JsonObject o = Store.find(l, r.p("id"), missing);
        if (!Store.owned(o, r.me())) throw new ApiError(404, missing);
        return o;
    }

    /** The stored state, with a success whose day is over shown as expired (3). */
    static int state(JsonObject o) {
        int s = o.get("state").getAsInt();
        return s == 1 && Store.millis(Store.s(o, "appoint_at"), "") + Store.DAY < System.currentTimeMillis() ? 3 : s;
    }
}
