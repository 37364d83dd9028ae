/*
 * Gson model for the stores map response: the pagination block plus the list under the JSON key
 * stores, held as AttractionSummary items.
 */
package com.lanrelin.app.jiangtan.map.net;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.resp.PageInfo;
import com.lanrelin.app.jiangtan.map.model.AttractionSummary;

import java.util.List;

public class ShopsResp {
    @SerializedName("pagination")
    private PageInfo pagination;
    @SerializedName("stores")
    private List<AttractionSummary> shopBriefInfos;


    public PageInfo getPagination() {
        return pagination;
    }

    public List<AttractionSummary> getShopBriefInfos() {
        return shopBriefInfos;
    }
}
