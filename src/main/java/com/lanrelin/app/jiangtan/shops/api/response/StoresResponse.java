package com.lanrelin.app.jiangtan.shops.api.response;

import com.google.gson.a.c_2;
import com.lanrelin.app.jiangtan.framework.net.resp.PageInfo;
import com.lanrelin.app.jiangtan.shops.bean.Shop;

import java.util.List;

/**
 * Only deserialization fills these fields. Either getter returns null when its key is missing from
 * the body.
 */
public class StoresResponse {
    @c_2(a = "pagination")
    private PageInfo pagination;
    @c_2(a = "stores")
    private List<Shop> stores;

    public PageInfo getPagination() {
        return pagination;
    }

    public List<Shop> getStores() {
        return stores;
    }
}
