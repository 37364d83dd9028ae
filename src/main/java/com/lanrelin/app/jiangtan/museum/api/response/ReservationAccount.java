/*
 * One entry of the account list. It is read-only once Gson has filled account_id and name from the
 * response.
 */
package com.lanrelin.app.jiangtan.museum.api.response;

import com.google.gson.annotations.SerializedName;

public class ReservationAccount {
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("name")
    private String name;

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }
}
