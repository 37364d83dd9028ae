package com.lanrelin.app.jiangtan.message;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.message.ui.detail.MessageDetailActivity;
import com.lanrelin.app.jiangtan.message.ui.list.MessageListFragment;

/** Registers the message module's router paths (group "message"). */
public class MessageRoutes {
    public static void register() {
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/message/list", RouteMeta.build(RouteType.FRAGMENT, MessageListFragment.class, "/message/list", "message", null, -1, Integer.MIN_VALUE));
            atlas.put("/message/detail", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/message/detail", "message", null, -1, Integer.MIN_VALUE));
        });
    }
}
