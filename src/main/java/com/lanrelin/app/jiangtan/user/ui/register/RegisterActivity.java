/*
 * Creates an account from a phone number, an SMS code and a password. The send-code button
 * validates the phone, starts its countdown at once and asks SmsManager to send a code; on failure
 * it resets the countdown and shows the error. The register button validates all three fields,
 * posts a RegisterRequest, saves the returned tokens and fetches the profile. Then, as login does,
 * it caches the user, posts LoginedEvent and routes to the main screen. Injection in initView and
 * binding creation in initState must both happen before these handlers fire.
 */
package com.lanrelin.app.jiangtan.user.ui.register;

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
import com.lanrelin.app.jiangtan.user.api.model.RegisterRequest;
import com.lanrelin.app.jiangtan.user.binding.ActivityRegisterBinding;
import com.lanrelin.app.jiangtan.user.di.UserSdk;
import com.lanrelin.app.jiangtan.user.ui.DaggerUserComponent;
import com.lanrelin.app.jiangtan.user.ui.widget.PasswordVisibilityToggle;
import com.lanrelin.app.sms.SmsManager;

public class RegisterActivity extends BaseActivity {
    /**
     * Package-private so RegisterActivityMembersInjector can set it; it serves both the register
     * request and the profile request.
     */
    UserApi userService;

    TokenStore sessionManager;

    private ActivityRegisterBinding binding;

    @Override
    protected void initView() {
        DaggerUserComponent.builder()
                .userModule(UserSdk.getInstance().getComponent())
                .setFrameworkModule(new ActivityModule(this))
                .build()
                .injectRegisterActivity(this);
    }

    @Override
    protected AppBar getToolbar() {
        // Reads binding, so it would throw NullPointerException if called before initState creates
        // the binding.
        return (AppBar) binding.appBar;
    }

    @Override
    protected String getTitleText() {
        return "注册";
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because the layout comes from DataBindingUtil in initState.
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_register);

        new PasswordVisibilityToggle().setup(binding.ivPwdShow, binding.etPwd);

        binding.btnSendCaptcha.setOnClickListener(v -> {
            String phone = binding.etPhone.getText().toString().trim();
            if (!StringUtils.isPhone(phone)) {
                ToastUtils.showToast(this, "请输入正确的手机号");
                return;
            }
            // The countdown starts before SmsManager reports back. onFailure resets it so the user
            // can ask again, while success leaves it running.
            binding.btnSendCaptcha.startCountDown();
            SmsManager.getInstance().sendSms(phone, new SmsManager.Callback() {
                // Nothing happens on success; the countdown started above simply keeps running.
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String errMsg, Throwable cause) {
                    binding.btnSendCaptcha.resetCountDown();


                    ToastUtils.showToast(getApplicationContext(), errMsg);
                    com.orhanobut.logger.Logger.e(cause, "SmsManager sendSms");
                }
            });
        });
        binding.btnRegister.setOnClickListener(v -> {
            // The phone is read again here rather than reused from the send-code tap, so the
            // request carries whatever the field holds when the user submits.
            String phone = binding.etPhone.getText().toString().trim();
            if (!StringUtils.isPhone(phone)) {
                ToastUtils.showToast(this, "请输入正确的手机号");
                return;
            }
            // Checks run phone, then code, then password, and only the first failure produces a
            // toast.
            String sms = binding.etCaptcha.getText().toString().trim();
            if (StringUtils.isEmpty(sms)) {
                ToastUtils.showToast(this, "请输入验证码");
                return;
            }
            String pwd = binding.etPwd.getText().toString().trim();
            if (StringUtils.isEmpty(pwd)) {
                ToastUtils.showToast(this, "请输入密码");
                return;
            }
            AlertDialog dialog = DialogUtils.showLoadingDialog(this, "正在提交...");
            RegisterRequest register = new RegisterRequest();
            register.setPhone(phone);
            register.setPwd(pwd);
            register.setSms(sms);

            // Same two-step chain as login: register, store the tokens, then fetch the profile. An
            // error in either step skips straight to onError.
            userService.register(register)
                    .flatMap(new Function<ApiResponse, SingleSource<UserInfo>>() {
                        @Override
                        public SingleSource<UserInfo> apply(ApiResponse response) throws Exception {
                            sessionManager.saveTokens(response);
                            return userService.getProfile();
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        // Disposal from bindUntilEvent travels upstream, so this dismissal still
                        // runs if the activity is destroyed mid-request.
                        dialog.dismiss();
                    })
                    .compose(this.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                    .subscribe(new io.reactivex.observers.DisposableSingleObserver<UserInfo>() {
                        @Override
                        public void onSuccess(UserInfo userInfo) {
                            // The user is cached before LoginedEvent is posted, and the activity
                            // finishes before routing to the main screen.
                            UserManager.getInstance().saveUser(userInfo);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new LoginedEvent());
                            finish();
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/app/activity/main")
                                    .navigation();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors from either the register step or the profile step are logged,
                            // then shown as a toast through ErrorMessageResolver.
                            com.orhanobut.logger.Logger.e(e, "register");
                            ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                        }
                    });
        });
    }
}
