/*
 * Binds each UserInfo to an item_like_list row, putting the avatar URL into the RoundImageView and
 * the nickname into the name text. Tapping the row routes to "/zone/activity/userTiding" with the
 * user's id as "userId".
 */
package com.lanrelin.app.jiangtan.zone.ui.likelist;

import com.lanrelin.app.jiangtan.framework.widget.RoundImageView;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.api.response.UserInfo;

public class LikeListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<UserInfo, com.chad.library.adapter.base.BaseViewHolder> {
    public LikeListAdapter() {
        super(R.layout.item_like_list);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder baseViewHolder, UserInfo userInfo) {
        ((RoundImageView) baseViewHolder.getView(R.id.iv_icon)).setUrl(userInfo.getAvatar());
        baseViewHolder.setText(R.id.tv_name, userInfo.getNickname());
        // Rebound on every convert, so a recycled row always opens the user it currently shows.
        baseViewHolder.itemView.setOnClickListener(v ->
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zone/activity/userTiding")
                        .withString("userId", userInfo.getId()).navigation());
    }
}
