/*
 * Gson model for the list of store strings in the JSON field "stores". The list is null if that
 * field is absent.
 */
package com.lanrelin.app.jiangtan.vip.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardStores {
    @SerializedName("stores")
    private List<String> stores;

    public List<String> getStores() {
        return stores;
    }
}
