package com.lanrelin.app.jiangtan.framework.net.resp;

import com.google.gson.annotations.SerializedName;

/** A list's paging: the cursor of the next page, "0" when this page is the last. */
public class PageInfo {
    @SerializedName("next_cursor")
    private String nextCursor;

    public String getCursor() {
        return nextCursor;
    }
}
