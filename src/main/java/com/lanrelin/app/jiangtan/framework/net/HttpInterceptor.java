/*
 * Marker type: an OkHttp Interceptor that adds no methods of its own.
 */
package com.lanrelin.app.jiangtan.framework.net;

import okhttp3.Interceptor;

public interface HttpInterceptor extends Interceptor {
}
