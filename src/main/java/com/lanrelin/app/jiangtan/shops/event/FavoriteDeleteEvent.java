/*
 * Holds one shop id, fixed at construction and read back through its getter.
 */
package com.lanrelin.app.jiangtan.shops.event;

public class FavoriteDeleteEvent {
    private String deleteShopId;
    public FavoriteDeleteEvent(String shopId){
        this.deleteShopId = shopId;
    }
    public String getDeleteShopId(){
        return deleteShopId;
    }
}
