/*
 * First step of changing the phone: the user proves they own the current number. The send button
 * sends an SMS code to the phone of UserManager's current user. The next button posts that code
 * and the old phone to UserApi.verifyOldPhone. On success the returned phone token goes to the
 * host ChangePhoneActivity, which shows Step2Fragment. DaggerUserComponent fills userService in
 * initView.
 */
package com.lanrelin.app.jiangtan.user.ui.changephone;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrelin.app.common.util.KeyboardUtils;
import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.jiangtan.framework.base.BaseFragment;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;
import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import com.lanrelin.app.jiangtan.user.data.model.PhoneTokenInfo;
import com.lanrelin.app.jiangtan.user.api.model.OldPhoneRequest;
import com.lanrelin.app.jiangtan.user.di.UserSdk;
import com.lanrelin.app.jiangtan.user.ui.DaggerUserComponent;
import com.lanrelin.app.jiangtan.user.ui.widget.CountDownButton;
import com.lanrelin.app.sms.SmsManager;

public class Step1Fragment extends BaseFragment {
    /**
     * Package-private so that Step1Fragment_MembersInjector, in the same package, can assign it;
     * null until initView injects it.
     */
    UserApi userService;

    private CountDownButton sendCaptchaButton;
    private EditText captchaInput;

    @Override
    protected void initView() {
        DaggerUserComponent.builder()
                .userModule(UserSdk.getInstance().getComponent())
                .setFrameworkModule(new ActivityModule(getActivity())).build().injectStep1Fragment((this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        TextView labelPhone = getView().findViewById(R.id.tv_label_phone);
        // The phone is read from the current user and passed through StringUtils.formatPhone into
        // the label_check_old_phone template.
        String secuPhone=StringUtils.formatPhone(UserManager.getInstance().getUser().getPhone());
        labelPhone.setText(String.format(getString(R.string.label_check_old_phone), secuPhone));

        captchaInput = getView().findViewById(R.id.et_captcha);

        sendCaptchaButton = getView().findViewById(R.id.btn_send_captcha);
        sendCaptchaButton.setOnClickListener(view -> {
            // The countdown starts before the SMS call. onFailure resets it so the user can
            // request again, while onSuccess leaves it running.
            sendCaptchaButton.startCountDown();

            String oldPhone = UserManager.getInstance().getUser().getPhone();
            SmsManager.getInstance()
                    .sendSms(oldPhone, new SmsManager.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String message, Throwable cause) {
                            sendCaptchaButton.resetCountDown();

                            ToastUtils.showToast(getContext(), message);
                            com.orhanobut.logger.Logger.e(cause, "sendSms");
                        }
                    });
        });

        getView().findViewById(R.id.btn_next).setOnClickListener(view -> {
            String captcha = captchaInput.getText().toString().trim();
            // The input is trimmed first, so an empty or whitespace-only code is rejected here,
            // before any dialog or request is made.
            if (StringUtils.isEmpty(captcha)) {
                ToastUtils.showToast(getContext(), "请输入验证码");
                return;
            }
            AlertDialog dialog = DialogUtils.showLoadingDialog(getContext(), "正在检查...");

            OldPhoneRequest request = new OldPhoneRequest();
            request.setSms(captcha);
            request.setOldPhone(UserManager.getInstance().getUser().getPhone());
            // The call runs on ThreadPools.balanceExecutor and reports on the main thread.
            // doFinally dismisses the loading dialog on success, error or disposal. bindUntilEvent
            // disposes the call when the fragment is destroyed, so no callback reaches a destroyed
            // view.
            userService.verifyOldPhone(request)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        dialog.dismiss();
                    })
                    .compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                    .subscribe(new io.reactivex.observers.DisposableSingleObserver<PhoneTokenInfo>() {
                        @Override
                        public void onSuccess(PhoneTokenInfo tokenInfo) {
                            // The cast requires this fragment to live in ChangePhoneActivity; any
                            // other host throws ClassCastException here.
                            sendCaptchaButton.resetCountDown();
                            ((ChangePhoneActivity) getActivity()).showStep2(tokenInfo.getPhoneToken());
                        }

                        @Override
                        public void onError(Throwable e) {
                            com.orhanobut.logger.Logger.e(e, "checkOldPhone");
                            // Only logs and shows a toast; the user stays on step one and can
                            // submit again.
                            ToastUtils.showToast(getContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                        }
                    });
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone_step1;
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the fragment stops, for example when step two replaces
        // it or the app goes to the background.
        KeyboardUtils.hideSoftInput(getActivity());
    }
}
