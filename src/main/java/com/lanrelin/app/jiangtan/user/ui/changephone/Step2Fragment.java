/*
 * Second step of changing the phone: the user enters a new number, requests an SMS code for it,
 * and submits the code, the number and the step-one phone token to UserApi.replacePhone. The token
 * arrives through the fragment arguments set by newInstance. When the call completes the host
 * activity is finished, which ends the flow; errors only show a toast.
 */
package com.lanrelin.app.jiangtan.user.ui.changephone;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.jiangtan.framework.base.BaseFragment;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;
import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import com.lanrelin.app.jiangtan.user.api.model.NewPhoneRequest;
import com.lanrelin.app.jiangtan.user.di.UserSdk;
import com.lanrelin.app.jiangtan.user.ui.DaggerUserComponent;
import com.lanrelin.app.jiangtan.user.ui.widget.CountDownButton;
import com.lanrelin.app.sms.SmsManager;

public class Step2Fragment extends BaseFragment {
    /**
     * Assigned by Step2Fragment_MembersInjector from initView, which is why it is package-private.
     */
    UserApi userService;
    private String token;
    private EditText phoneInput;
    private EditText captchaInput;

    /**
     * Arguments are kept across fragment re-creation, unlike plain fields; initData reads the
     * value back under the same token key.
     */
    public static Step2Fragment newInstance(String token) {
        Step2Fragment fragment = new Step2Fragment();
        Bundle args = new Bundle();
        args.putString("token", token);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        DaggerUserComponent.builder()
                .userModule(UserSdk.getInstance().getComponent())
                .setFrameworkModule(new ActivityModule(getActivity())).build()
                .injectStep2Fragment(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requires creation through newInstance: without arguments, getArguments returns null and
        // this line throws.
        token = getArguments().getString("token");

        phoneInput = getView().findViewById(R.id.et_phone);
        captchaInput = getView().findViewById(R.id.et_captcha);
        CountDownButton sendCaptchaButton = getView().findViewById(R.id.btn_send_captcha);
        sendCaptchaButton.setOnClickListener(view -> {
            String phone = phoneInput.getText().toString().trim();
            // Unlike step one, the number is checked with StringUtils.isPhone before the countdown
            // starts, so an invalid number sends nothing and leaves the button idle.
            if (!StringUtils.isPhone(phone)) {
                ToastUtils.showToast(getContext(), "请输入手机号码");
                return;
            }
            sendCaptchaButton.startCountDown();
            SmsManager.getInstance()
                    .sendSms(phone, new SmsManager.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String message, Throwable cause) {
                            // A failure resets the countdown so another code can be requested.
                            sendCaptchaButton.resetCountDown();
                            ToastUtils.showToast(getContext(), message);
                            com.orhanobut.logger.Logger.e(cause, "sendSms");
                        }
                    });
        });

        getView().findViewById(R.id.btn_ok).setOnClickListener(view -> {
            String phone = phoneInput.getText().toString().trim();
            String captcha = captchaInput.getText().toString().trim();

            // The phone is checked before the code, so if both are wrong only the phone prompt
            // shows; either failure returns without a dialog or request.
            if (!StringUtils.isPhone(phone)) {
                ToastUtils.showToast(getContext(), "请输入手机号码");
                return;
            }
            if (StringUtils.isEmpty(captcha)) {
                ToastUtils.showToast(getContext(), "请输入验证码");
                return;
            }

            AlertDialog dialog = DialogUtils.showLoadingDialog(getContext(), "正在检查...");

            NewPhoneRequest request = new NewPhoneRequest();
            request.setSms(captcha);
            request.setNewPhone(phone);
            // The token from step one's verifyOldPhone is sent together with the new number and
            // code.
            request.setPhoneToken(token);

            // Same threading and lifecycle chain as step one: work runs on balanceExecutor,
            // callbacks come on the main thread, doFinally dismisses the dialog, and the call is
            // disposed on DESTROY.
            userService.replacePhone(request)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally(() -> dialog.dismiss())
                    .compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                    .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            // Finishing ChangePhoneActivity closes both steps, including the
                            // Step1Fragment held on the back stack.
                            getActivity().finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast(getContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                            com.orhanobut.logger.Logger.e(e, "checkNewPhone");
                        }
                    });
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone_step2;
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
    }
}
