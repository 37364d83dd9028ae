/*
 * Binds three VIP card activity classes to router paths by calling the shared route helper once
 * each; the class holds no state.
 */
package com.lanrelin.app.jiangtan.vip;

import static com.lanrelin.app.jiangtan.framework.init.ArouterInitializer.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.lanrelin.app.jiangtan.vip.ui.VipCardActivity;
import com.lanrelin.app.jiangtan.vip.ui.VipCardIllustrationActivity;
import com.lanrelin.app.jiangtan.vip.ui.VipCardUseSceneActivity;

/**
 * The VIP card paths, registered without the annotation processor's generated classes.
 */
public final class VipRoutes {
    private VipRoutes() {
    }

    public static void register() {
        route(RouteType.ACTIVITY, VipCardActivity.class, "/vip/activity/card");
        route(RouteType.ACTIVITY, VipCardIllustrationActivity.class, "/vip/activity/illustration");
        // Written all in lower case, so a caller using useScene would not match this string.
        route(RouteType.ACTIVITY, VipCardUseSceneActivity.class, "/vip/activity/usescene");
    }
}
