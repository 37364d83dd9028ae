/*
 * Injection entry point for ApplyActivity's fields, implemented by DaggerApplyComponent.
 */
package com.lanrelin.app.jiangtan.activity.ui.apply;

public interface ApplyComponent {

  void inject(ApplyActivity activity);
}
