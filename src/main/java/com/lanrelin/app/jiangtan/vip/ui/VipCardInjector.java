/*
 * One inject overload per vip card screen. VipCardComponent implements it, and its Builder returns
 * this type.
 */
package com.lanrelin.app.jiangtan.vip.ui;

public interface VipCardInjector {
  void inject(VipCardActivity activity);
  void inject(VipCardIllustrationActivity activity);
  void inject(VipCardUseSceneActivity activity);
}
