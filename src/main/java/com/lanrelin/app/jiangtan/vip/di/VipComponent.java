/*
 * Declares the one object the VIP graph hands out: the VipCardApi service.
 */
package com.lanrelin.app.jiangtan.vip.di;

import com.lanrelin.app.jiangtan.vip.api.VipCardApi;

public interface VipComponent {
    VipCardApi getVipService();
}
