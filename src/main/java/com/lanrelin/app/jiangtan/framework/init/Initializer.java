package com.lanrelin.app.jiangtan.framework.init;

import android.content.Context;

/**
 * description：定义一个初始化接口
 * 
 */

public interface Initializer {

    /**
     * 初始化
     * @param context 应用context
     * @param debug 是否为Debug状态
     * @throws Exception 初始化异常
     */
    void init(Context context, boolean debug) throws Exception;
}
