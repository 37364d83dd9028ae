package backend;

import static backend.BackendServer.LOGIN;
import static backend.BackendServer.OPEN;
import static backend.BackendServer.OPTIONAL;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/** user/*, sms, token refresh, upload token, banners, feedback, messages and the VIP card. */
final class UserRoutes {
    private UserRoutes() {}

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("POST", "sms/send", OPEN, r -> {
            st.sendSms(phone(r.str("phone")));
            return null;
        });
        s.route("POST", "user/register", OPEN, r -> {
            String phone = phone(r.str("phone")), pwd = r.need("pwd", "请输入密码");
            if (st.byPhone(phone) != null) throw new ApiError(409, "该手机号已注册");
            st.checkSms(phone, r.str("sms"));
            Store.User u = new Store.User();
            u.id = st.nextId();
            u.phone = phone;
            u.pwd = pwd;
            u.nickname = "用户" + phone.substring(7);
            u.card = String.format("8800 %04d %04d", Long.parseLong(u.id) / 10000, Long.parseLong(u.id) % 10000);
            st.users.put(u.id, u);
            return st.tokens(u.id, null);
        });
        s.route("POST", "user/login", OPEN, r -> {
            Store.User u = st.byPhone(r.str("phone"));
            if (u == null) throw new ApiError(400, "该手机号未注册");
            if (!u.pwd.equals(r.str("pwd"))) throw new ApiError(400, "密码错误");
            return st.tokens(u.id, null);
        });
        s.route("POST", "user/token", OPEN, r -> {
            String refresh = r.str("token");
            Store.Tok t = refresh == null ? null : st.refresh.get(refresh);
            if (t == null || !st.users.containsKey(t.user())) throw new ApiError(401, "登录已过期，请重新登录");
            return st.tokens(t.user(), refresh);
        });
        s.route("GET", "user/info", LOGIN, r -> {
            Store.User u = r.me();
            JsonObject o = st.brief(u.id);
            o.addProperty("phone", u.phone);
            o.addProperty("birthday", u.birthday);
            o.addProperty("gender", u.gender);
            o.addProperty("admin", u.admin);
            return o;
        });
        s.route("PUT", "user/info", LOGIN, r -> {
            Store.User u = r.me();
            if (r.str("nickname") != null) u.nickname = r.need("nickname", "昵称不能为空");
            if (r.str("gender") != null) {
                int g = Integer.parseInt(r.str("gender"));
                if (g < 0 || g > 2) throw new ApiError(400, "性别无效");
                u.gender = g;
            }
            if (r.str("birthday") != null) u.birthday = r.str("birthday");
            if (r.str("avatar") != null) u.avatar = r.str("avatar");
            return null;
        });
        s.route("PUT", "user/info/phone/old", OPEN, r -> {
            Store.User u = st.byPhone(r.str("old_phone"));
            if (u == null) throw new ApiError(400, "该手机号未注册");
            st.checkSms(u.phone, r.str("sms"));
            String t = Store.token();
            st.phoneTokens.put(t, new Store.Tok(u.id, System.currentTimeMillis() + Store.CODE_TTL));
            return Store.obj("phone_token", t);
        });
        s.route("PUT", "user/info/phone/new", OPEN, r -> {
            String pt = r.str("phone_token");
            Store.Tok t = pt == null ? null : st.phoneTokens.get(pt);
            if (t == null || t.exp() < System.currentTimeMillis() || !st.users.containsKey(t.user()))
                throw new ApiError(400, "身份验证已失效，请重新验证原手机号");
            String phone = phone(r.str("new_phone"));
            if (st.byPhone(phone) != null) throw new ApiError(409, "该手机号已被使用");
            st.checkSms(phone, r.str("sms"));
            st.phoneTokens.remove(pt);
            st.users.get(t.user()).phone = phone;
            return null;
        });
        s.route("POST", "user/pwd/forget", OPEN, r -> {
            Store.User u = st.byPhone(r.str("phone"));
            if (u == null) throw new ApiError(400, "该手机号未注册");
            String pwd = r.need("replace", "请输入新密码");
            st.checkSms(u.phone, r.str("sms"));
            u.pwd = pwd;
            return null;
        });
        s.route("POST", "uploadtoken", OPTIONAL, r ->
                Store.obj("uploadToken", s.uploads.token(r.str("res_type") == null ? 1 : Integer.parseInt(r.str("res_type")))));
        s.route("GET", "page/home/banners", OPTIONAL, r -> Store.obj("banners", st.banners.deepCopy()));
        s.route("POST", "feedback", OPTIONAL, r -> {
            JsonObject f = st.record(r.user);
            f.addProperty("content", r.need("content", "请填写反馈内容"));
            f.add("imgs", arr(r, "imgs"));
            f.addProperty("contact", r.str("contact"));
            st.feedback.add(f);
            return null;
        });
        s.route("GET", "msgs", OPTIONAL, r -> r.page(st.msgs, "msgs", Store::strip));
        s.route("POST", "msgs", LOGIN, r -> {
            if (!r.me().admin) throw new ApiError(403, "只有管理员可以发布消息");
            JsonObject m = st.record(r.user);
            m.addProperty("title", r.need("title", "请输入标题"));
            m.add("imgs", arr(r, "imgs"));
            // A picture may stand in for the content (the app confirms that case).
            m.addProperty("content", m.getAsJsonArray("imgs").size() > 0 && r.str("content") != null ? r.str("content")
                    : r.need("content", "请输入内容"));
            st.msgs.add(m);
            return null;
        });
        s.route("GET", "card", LOGIN, r -> Store.obj("number", r.me().card));
        s.route("GET", "card/rights", OPTIONAL, r -> Store.pick(st.vip, "desc"));
        s.route("GET", "card/stores", OPTIONAL, r -> Store.pick(st.vip, "stores"));
    }

    static String phone(String p) {
        if (p == null || !p.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
        return p;
    }

    /** The body's array k, or an empty array. */
    static JsonArray arr(Req r, String k) throws IOException {
        JsonElement e = r.body().get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }
}
