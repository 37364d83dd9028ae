/*
 * Binds four activity classes to router paths through the shared route helper; the class holds no
 * state and offers only a static method.
 */
package com.lanrelin.app.jiangtan.user;

import static com.lanrelin.app.jiangtan.framework.init.ArouterInitializer.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.lanrelin.app.jiangtan.user.ui.forgotpwd.ForgotPwdActivity;
import com.lanrelin.app.jiangtan.user.ui.login.LoginActivity;
import com.lanrelin.app.jiangtan.user.ui.register.RegisterActivity;
import com.lanrelin.app.jiangtan.user.ui.settting.SettingActivity;

/** The user screens' paths, registered without the annotation processor's generated classes. */
public final class UserRoutes {
    private UserRoutes() {
    }

    public static void register() {
        // Each is an ACTIVITY route under /user/activity/.
        route(RouteType.ACTIVITY, LoginActivity.class, "/user/activity/login");
        route(RouteType.ACTIVITY, RegisterActivity.class, "/user/activity/register");
        route(RouteType.ACTIVITY, ForgotPwdActivity.class, "/user/activity/forgotPwd");
        route(RouteType.ACTIVITY, SettingActivity.class, "/user/activity/settings");
    }
}
