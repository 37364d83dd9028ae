/*
 * Extends the framework AppComponent with one extra accessor, so a single object exposes both the
 * shared services and UserApi.
 */
package com.lanrelin.app.jiangtan.user.di;

import com.lanrelin.app.jiangtan.framework.di.AppComponent;
import com.lanrelin.app.jiangtan.user.api.UserApi;

public interface UserSdkComponent extends AppComponent {

    UserApi userApi();
}
