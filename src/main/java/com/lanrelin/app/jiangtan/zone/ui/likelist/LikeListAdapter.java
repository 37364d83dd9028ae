package com.lanrelin.app.jiangtan.zone.ui.likelist;

import com.lanrelin.app.jiangtan.framework.widget.RoundImageView;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.api.response.UserInfo;

public class LikeListAdapter extends com.chad.library.a.a.b_2<UserInfo, com.chad.library.a.a.c_2> {
    public LikeListAdapter() {
        super(R.layout.item_like_list);
    }

    /**
     * The click listener is set again on every bind, so a recycled row always opens the user it
     * now shows.
     */
    @Override
    protected void a(com.chad.library.a.a.c_2 baseViewHolder, UserInfo userInfo) {
        ((RoundImageView) baseViewHolder.a(R.id.iv_icon)).setUrl(userInfo.getAvatar());
        baseViewHolder.a(R.id.tv_name, userInfo.getNickname());
        // The user's id is passed as "userId" to the "/zone/activity/userTiding" route.
        baseViewHolder.itemView.setOnClickListener(v ->
                com.alibaba.android.arouter.e.a_2.a().a("/zone/activity/userTiding")
                        .a("userId", userInfo.getId()).j());
    }
}
