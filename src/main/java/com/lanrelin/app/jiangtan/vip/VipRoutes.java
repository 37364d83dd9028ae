package com.lanrelin.app.jiangtan.vip;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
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
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/vip/activity/card", RouteMeta.build(RouteType.ACTIVITY, VipCardActivity.class, "/vip/activity/card", "vip", -1, Integer.MIN_VALUE));
            atlas.put("/vip/activity/illustration", RouteMeta.build(RouteType.ACTIVITY, VipCardIllustrationActivity.class, "/vip/activity/illustration", "vip", -1, Integer.MIN_VALUE));
            atlas.put("/vip/activity/usescene", RouteMeta.build(RouteType.ACTIVITY, VipCardUseSceneActivity.class, "/vip/activity/usescene", "vip", -1, Integer.MIN_VALUE));
        });
    }
}
