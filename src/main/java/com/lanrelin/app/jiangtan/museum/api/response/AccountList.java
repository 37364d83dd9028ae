/*
 * Wraps the accounts array returned by the account list GET. The list is null when the key is
 * absent.
 */
package com.lanrelin.app.jiangtan.museum.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountList {
    @SerializedName("accounts")
    private List<ReservationAccount> accounts;

    public List<ReservationAccount> getAccounts() {
        return accounts;
    }
}
