/*
 * Gson reads a store list reply into pagination and stores; listStores and listFavorites both
 * return this shape, and a missing key leaves the matching getter returning null.
 */
package com.lanrelin.app.jiangtan.shops.api.response;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.resp.PageInfo;
import com.lanrelin.app.jiangtan.shops.bean.Shop;

import java.util.List;

public class StoresResponse {
    @SerializedName(value="pagination")
    private PageInfo pagination;
    @SerializedName(value="stores")
    private List<Shop> stores;

    public PageInfo getPagination() {
        return pagination;
    }

    public List<Shop> getStores() {
        return stores;
    }
}
