/*
 * Binding helper that passes a user list to an ExpandOrderUserList view. An empty list is skipped,
 * so the view keeps its previous data; any other view type fails the cast.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import android.view.View;

import com.lanrelin.app.common.util.CollectionUtils;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationAccount;
import com.lanrelin.app.jiangtan.museum.widget.ExpandOrderUserList;

import java.util.List;

public class OrderUserListBinder {

    public static void bindUsers(View view, List<ReservationAccount> users){
        if(!CollectionUtils.isEmpty(users)) {
            ((ExpandOrderUserList) view).setData(users);
        }
    }
}
