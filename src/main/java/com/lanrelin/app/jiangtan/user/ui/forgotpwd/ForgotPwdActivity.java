/*
 * Resets the password for a phone number the user types in, after SMS verification. initView
 * injects the UserApi through the Dagger user component. initState inflates the layout and wires a
 * send-code button and a submit button, and both of them validate the typed number. Submit checks
 * the phone, the new password and the code, then sends them through forgetPassword on a background
 * pool with results on the main thread. A loading dialog stays up until the request ends or the
 * activity is destroyed, and success closes the screen.
 */
package com.lanrelin.app.jiangtan.user.ui.forgotpwd;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;
import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import com.lanrelin.app.jiangtan.user.api.model.ReplacePhoneRequest;
import com.lanrelin.app.jiangtan.user.binding.ActivityForgotPwdBinding;
import com.lanrelin.app.jiangtan.user.di.UserSdk;
import com.lanrelin.app.jiangtan.user.ui.DaggerUserComponent;
import com.lanrelin.app.jiangtan.user.ui.widget.PasswordVisibilityToggle;
import com.lanrelin.app.sms.SmsManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgotPwdActivity extends BaseActivity {

    /**
     * Set by the injection in initView and called only from the submit handler.
     */
    @Inject
    UserApi userRepository;

    /**
     * Assigned in initState; getToolbar and the click handlers depend on it.
     */
    private ActivityForgotPwdBinding binding;

    @Override
    protected void initView() {
        // Builds the user component from the shared UserSdk component plus an ActivityModule for
        // this activity, then injects userRepository.
        DaggerUserComponent.builder().userModule(UserSdk.getInstance().getComponent())
                .setFrameworkModule(new ActivityModule(this)).build().injectForgotPwdActivity(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_pwd);

        new PasswordVisibilityToggle().setup(binding.ivPwdShow, binding.etPwd);

        binding.btnSendCaptcha.setOnClickListener(v -> {
            // The number is read from the field at tap time and must pass StringUtils.isPhone
            // before the countdown starts or an SMS is requested.
            String phone = binding.etPhone.getText().toString().trim();
            if (!StringUtils.isPhone(phone)) {
                ToastUtils.showToast(getApplicationContext(), "请输入正确的手机号码");
                return;
            }
            // Started before sendSms answers; only onFailure resets it, so a successful send
            // leaves it running.
            binding.btnSendCaptcha.startCountDown();
            SmsManager.getInstance().sendSms(phone, new SmsManager.Callback() {

                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String message, Throwable throwable) {
                    binding.btnSendCaptcha.resetCountDown();
                    ToastUtils.showToast(getApplicationContext(), message);
                    com.orhanobut.logger.Logger.e(throwable, "SmsManager sendSms");
                }
            });
        });

        binding.btnOk.setOnClickListener(v -> {
            // The phone is read again here rather than reused from the send-code tap, so the
            // request carries whatever number the field holds at submit time.
            String phone = binding.etPhone.getText().toString().trim();
            // The checks run in the order phone, password, code; the first failure shows its toast
            // and returns before any dialog or request.
            if (!StringUtils.isPhone(phone)) {
                ToastUtils.showToast(getApplicationContext(), "请输入正确的手机号码");
                return;
            }
            String pwd = binding.etPwd.getText().toString().trim();
            if (StringUtils.isEmpty(pwd)) {
                ToastUtils.showToast(getApplicationContext(), "新密码不能为空");
                return;
            }
            String captcha = binding.etCaptcha.getText().toString().trim();
            if (StringUtils.isEmpty(captcha)) {
                ToastUtils.showToast(getApplicationContext(), "请输入验证码");
                return;
            }
            // Only the doFinally below dismisses this dialog, and doFinally runs on completion,
            // error or disposal.
            AlertDialog dialog = DialogUtils.showLoadingDialog(this, "正在提交...");
            ReplacePhoneRequest request = new ReplacePhoneRequest();
            request.setSms(captcha);
            // The new password travels in the replace field.
            request.setReplace(pwd);
            request.setPhone(phone);
            // doFinally sits upstream of bindUntilEvent, so disposal on DESTROY still passes
            // through it and dismisses the dialog.
            userRepository.forgetPassword(request)
                    .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> dialog.dismiss())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            // Stops the send-code countdown before finish closes the screen.
                            binding.btnSendCaptcha.resetCountDown();
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the screen stays open with its inputs, so the user can
                            // correct them and submit again; the message comes from
                            // ErrorMessageResolver.
                            com.orhanobut.logger.Logger.e(e, "changePwd");
                            ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                        }
                    });
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
    }

    /**
     * binding is null until initState runs, so this must not be called before that.
     */
    @Override
    protected AppBar getToolbar() {
        return (AppBar) binding.appBar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.user_forgot_pwd_title);
    }
}
