/*
 * Declares three GET endpoints, resolved against the Retrofit base URL: the card number, its
 * rights text and its store list. Each is returned as an RxJava Single of a Gson model.
 */
package com.lanrelin.app.jiangtan.vip.api;

import com.lanrelin.app.jiangtan.vip.api.model.CardInfo;
import com.lanrelin.app.jiangtan.vip.api.model.CardRights;
import com.lanrelin.app.jiangtan.vip.api.model.CardStores;

import io.reactivex.Single;
import retrofit2.http.GET;

public interface VipCardApi {
    @GET("card")
    Single<CardInfo> getCard();

    @GET("card/rights")
    Single<CardRights> getCardRights();

    @GET("card/stores")
    Single<CardStores> getCardStores();
}
