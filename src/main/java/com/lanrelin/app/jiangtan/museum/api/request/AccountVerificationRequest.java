/*
 * Request body for the account verification POST. Callers fill the id, the name, and the front and
 * back values through setters, and Gson writes them under the snake_case keys shown.
 */
package com.lanrelin.app.jiangtan.museum.api.request;

import com.google.gson.annotations.SerializedName;

public class AccountVerificationRequest {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("id_front")
    private String idFront;
    @SerializedName("id_back")
    private String idBack;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdFront(String idFront) {
        this.idFront = idFront;
    }

    public void setIdBack(String idBack) {
        this.idBack = idBack;
    }
}
