/*
 * Empty module type; the component builder accepts an instance only to null-check it.
 */
package com.lanrelin.app.jiangtan.shops.ui.detail;

public class ShopDetailModule {

}
