/*
 * Declares the one entry point that injects dependencies into SplashActivity.
 */
package com.lanrelin.app.jiangtan.app.ui.splash;

public interface SplashComponent {
    /**
     * 向启动页注入所需依赖。
     */
    void inject(SplashActivity activity);
}
