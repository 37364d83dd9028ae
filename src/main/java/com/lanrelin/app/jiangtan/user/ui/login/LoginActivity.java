/*
 * Signs a user in with phone number and password. After local checks it calls the login endpoint,
 * hands the response to the TokenStore and then fetches the profile in the same chain. On success
 * it caches the user in UserManager, posts a LoginedEvent and routes to the main screen. The
 * UserApi and TokenStore fields are filled by the Dagger component built in initView, and binding
 * is filled in initState; the login click handler depends on all three. The close, register and
 * forgot-password controls only finish the screen or navigate through ARouter.
 */
package com.lanrelin.app.jiangtan.user.ui.login;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.event.LoginedEvent;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;
import com.lanrelin.app.jiangtan.framework.net.resp.ApiResponse;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;
import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import com.lanrelin.app.jiangtan.user.data.model.UserInfo;
import com.lanrelin.app.jiangtan.user.api.model.LoginRequest;
import com.lanrelin.app.jiangtan.user.binding.ActivityLoginBinding;
import com.lanrelin.app.jiangtan.user.di.UserSdk;
import com.lanrelin.app.jiangtan.user.ui.DaggerUserComponent;
import com.lanrelin.app.jiangtan.user.ui.widget.PasswordVisibilityToggle;

public class LoginActivity extends BaseActivity {

    /**
     * Package-private rather than private so LoginActivityMembersInjector can assign it directly;
     * it stays null until initView runs the injection.
     */
    UserApi userService;

    /**
     * Receives the tokens from the login response before the profile request is made; it is
     * injected together with userService.
     */
    TokenStore sessionManager;

    /**
     * Assigned only in initState by DataBindingUtil; afterViewCreated reads it, so initState has
     * to have run first.
     */
    private ActivityLoginBinding binding;

    @Override
    protected void initView() {
        // Builds a component from the shared UserSdk component plus an ActivityModule for this
        // activity, and injects userService and sessionManager through it.
        DaggerUserComponent.builder()
                .userModule(UserSdk.getInstance().getComponent())
                .setFrameworkModule(new ActivityModule(this))
                .build()
                .injectLoginActivity(this);
    }

    @Override
    protected AppBar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because the content view is set with DataBindingUtil in initState instead.
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // Prefills the phone field from UserManager so a returning user only has to type the
        // password.
        binding.etPhone.setText(UserManager.getInstance().getPhone());
        binding.btnLogin.setOnClickListener(v -> {
            // Both fields are trimmed, so a password made only of spaces counts as empty and is
            // rejected below.
            String phone = binding.etPhone.getText().toString().trim();
            String pwd = binding.etPwd.getText().toString().trim();
            // Validation stops at the first failing field and shows a toast; in that case no
            // dialog or request is created.
            if (!StringUtils.isPhone(phone)) {
                ToastUtils.showToast(this, "请输入正确的电话号码");
                return;
            }
            if (StringUtils.isEmpty(pwd)) {
                ToastUtils.showToast(this, "请输入密码");
                return;
            }
            // The loading dialog is dismissed in doFinally, which runs after success, after error,
            // or when the subscription is disposed.
            AlertDialog dialog = DialogUtils.showLoadingDialog(this,"正在登录...");
            LoginRequest req = new LoginRequest();
            req.setPhone(phone);
            req.setPwd(pwd);
            // Chains two requests: getProfile starts only after login succeeds and its tokens are
            // saved. A login error skips the profile call and goes straight to onError.
            // bindUntilEvent disposes the chain when the activity is destroyed.
            userService.login(req)
                    .flatMap(new Function<ApiResponse, SingleSource<UserInfo>>() {
                        @Override
                        public SingleSource<UserInfo> apply(ApiResponse response) throws Exception {
                            sessionManager.saveTokens(response);
                            return userService.getProfile();
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                    .doFinally(()->{
                        // observeOn comes before this step, so the dismissal runs on the main
                        // thread.
                        dialog.dismiss();
                    })
                    .subscribe(new io.reactivex.observers.DisposableSingleObserver<UserInfo>() {
                        @Override
                        public void onSuccess(UserInfo userInfo) {
                            // The profile is cached before the event is posted, so LoginedEvent
                            // subscribers can read the new user from UserManager.
                            UserManager.getInstance().saveUser(userInfo);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new LoginedEvent());
                            // The login screen finishes before routing, so it is not left on the
                            // back stack beneath the main screen.
                            finish();
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/app/activity/main")
                                    .navigation();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures from either request land here. ErrorMessageResolver turns
                            // the throwable into the toast text, and the full error is logged.
                            ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                            com.orhanobut.logger.Logger.e(e, "login");
                        }
                    });

        });
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        // Sets the content view and creates the binding; every later binding access depends on
        // this line.
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_login);

        new PasswordVisibilityToggle().setup(binding.ivPwdShow,binding.etPwd);
        binding.btnClose.setOnClickListener(v -> finish());
        // Register and forgot-password open their screens by ARouter path without finishing this
        // screen, so pressing back returns here.
        binding.tvRegister.setOnClickListener(v->{
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/user/activity/register").navigation();
        });
        binding.tvForgotPwd.setOnClickListener(v -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/user/activity/forgotPwd").navigation();
        });
    }
}
