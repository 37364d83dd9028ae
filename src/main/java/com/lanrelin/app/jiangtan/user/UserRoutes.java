package com.lanrelin.app.jiangtan.user;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.user.ui.forgotpwd.ForgotPwdActivity;
import com.lanrelin.app.jiangtan.user.ui.login.LoginActivity;
import com.lanrelin.app.jiangtan.user.ui.register.RegisterActivity;
import com.lanrelin.app.jiangtan.user.ui.settting.SettingActivity;

/** The user screens' paths, registered without the annotation processor's generated classes. */
public final class UserRoutes {
    private UserRoutes() {
    }

    public static void register() {
        ARouter.getInstance().addRouteGroup(atlas -> {
            put(atlas, "/user/activity/login", LoginActivity.class);
            put(atlas, "/user/activity/register", RegisterActivity.class);
            put(atlas, "/user/activity/forgotPwd", ForgotPwdActivity.class);
            put(atlas, "/user/activity/settings", SettingActivity.class);
        });
    }

    private static void put(java.util.Map<String, RouteMeta> atlas, String path, Class<?> activity) {
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, activity, path, "user", null, -1, Integer.MIN_VALUE));
    }
}
