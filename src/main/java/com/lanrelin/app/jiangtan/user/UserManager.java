/*
 * Keeps the signed-in user's profile cached in memory and stored in shared preferences, and reads
 * the access token from the token store; all collaborators come from the UserSdk component when
 * the single instance is built. saveUser writes the profile, getUser reloads it lazily, and logout
 * clears tokens and the stored JSON. refreshUser fetches a fresh profile, checks whether admin
 * rights were lost, then saves it.
 */
package com.lanrelin.app.jiangtan.user;

import io.reactivex.Single;

import com.google.gson.Gson;
import com.lanrelin.app.common.util.SharedPrefsHelper;
import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import com.lanrelin.app.jiangtan.user.data.model.UserInfo;
import com.lanrelin.app.jiangtan.user.di.UserSdk;
import com.lanrelin.app.jiangtan.user.event.LossAdminAuthEvent;

import org.greenrobot.eventbus.EventBus;

public class UserManager {

    private static UserManager instance;
    private SharedPrefsHelper prefs;
    private Gson gson;
    private TokenStore tokenManager;
    private UserInfo user;
    private final UserApi userRepository;

    private UserManager() {
        this.prefs = UserSdk.getInstance().getComponent().getCommonHelper();
        this.gson = UserSdk.getInstance().getComponent().getGson();
        this.tokenManager = UserSdk.getInstance().getComponent().getApiService();
        this.userRepository = UserSdk.getInstance().getComponent().userApi();
    }

    /**
     * The null check runs twice so that only the first caller inside the class lock constructs the
     * instance, and later calls skip the lock.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * 更新用户信息
     */
    public synchronized void saveUser(UserInfo user) {
        // The cache and both preference keys change together so getUser and getPhone agree;
        // getPhone reads the phone key without parsing JSON.
        this.user = user;
        prefs.putString("userPhone", user.getPhone());
        prefs.putString("userInfo", gson.toJson(user));
    }

    /**
     * 获取用户信息
     */
    public synchronized UserInfo getUser() {
        // Only the first call after start-up or logout reads preferences; when the stored JSON is
        // empty Gson yields null, and null is returned.
        if (user == null) {
            user = gson.fromJson(prefs.getString("userInfo", ""), UserInfo.class);
        }
        return user;
    }

    /**
     * 获取用户手机信息
     *
     * @return
     */
    public synchronized String getPhone() {
        return prefs.getString("userPhone", "");
    }

    /**
     * 判断用户是否已经登录
     *
     * @return true 已经登录, false 没有登录
     */
    public boolean hasToken() {
        return !StringUtils.isEmpty(tokenManager.getAccessToken());
    }

    public boolean isAdmin(){
        // Loads the cached user if needed, then reads the field; with no stored user the answer is
        // false.
        getUser();
        if (user != null){
            return user.isAdmin();
        }
        return false;
    }

    /**
     * 注销掉用户
     */
    public void logout() {
        tokenManager.clearTokens();
        // userPhone is not touched, so getPhone keeps returning the last phone after logout.
        prefs.putString("userInfo", "");
        user = null;
    }

    /**
     * 更新用户信息--强制更新的动作必须要单独开一条线程执行
     */
    public Single<UserInfo> refreshUser() {
        if (!hasToken()) {
            return Single.error(new IllegalStateException("user not login"));
        }
        return userRepository.getProfile()
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(newUser -> {
                    // isAdmin still sees the old cached user because saveUser comes after it; the
                    // sticky post reaches subscribers that register later.
                    if(isAdmin() && !newUser.isAdmin()){
                        LossAdminAuthEvent event = new LossAdminAuthEvent();
                        EventBus.getDefault().postSticky(event);
                    }
                    saveUser(newUser);
                });
    }

}
