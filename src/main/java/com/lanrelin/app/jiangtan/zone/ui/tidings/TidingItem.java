package com.lanrelin.app.jiangtan.zone.ui.tidings;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrelin.app.jiangtan.zone.api.response.UserActivityList;

/**
 * One row of UserTidingsAdapter: type 0 is the image wall on top, type 1 a post of the user.
 */
public class TidingItem implements MultiItemEntity {
    private final int itemType;
    private final UserActivityList.ActivitySummary tidingItem;

    public TidingItem(int itemType, UserActivityList.ActivitySummary tidingItem) {
        this.itemType = itemType;
        this.tidingItem = tidingItem;
    }

    public UserActivityList.ActivitySummary getTidingItem() {
        return tidingItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
