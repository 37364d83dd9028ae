/*
 * Shows the member card screen. initView injects api through VipCardComponent, and initState binds
 * the layout and wires two rows to routed screens. afterViewCreated then fetches the card number
 * off the main thread and writes it into the layout. afterViewCreated reads both api and binding,
 * so it must run only after initView and initState have set them.
 */
package com.lanrelin.app.jiangtan.vip.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.vip.R;
import com.lanrelin.app.jiangtan.vip.api.VipCardApi;
import com.lanrelin.app.jiangtan.vip.api.model.CardInfo;
import com.lanrelin.app.jiangtan.vip.databinding.ActivityVipcardBinding;
import com.lanrelin.app.jiangtan.vip.di.VipManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员卡页面
 */
public class VipCardActivity extends BaseActivity {
    /**
     * Filled by VipCardActivityMembersInjector during initView and null before that. It is
     * package-private so that the injector, in the same package, can assign it.
     */
    VipCardApi api;

    private ActivityVipcardBinding binding;

    @Override
    protected void initView() {
        // Builds a new VipCardComponent from the module-wide VipComponent and injects api.
        // component() throws NullPointerException on a null VipComponent. The ActivityModule is
        // null-checked but not kept.
        VipCardComponent.builder()
                .component(VipManager.getInstance().getComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        // setContentView both sets the screen content and returns the binding, so the layout comes
        // from here rather than from getLayoutId.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vipcard);
        // Each row opens a screen by ARouter path string. These paths must match the routes the
        // rights and use-scene screens declare.
        binding.layoutIllustration.setOnClickListener(v -> ARouter.getInstance().build("/vip/activity/illustration")
                .navigation());
        binding.layoutUseScene.setOnClickListener(v -> ARouter.getInstance().build("/vip/activity/usescene")
                .navigation());
    }

    @Override
    protected int getLayoutId() {
        // The content view is set through data binding in initState instead of through this id.
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // The request runs on the shared balanceExecutor pool and its result is delivered on the
        // main thread. The stream is ended when the activity reaches DESTROY.
        api.getCard().subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DisposableSingleObserver<CardInfo>() {
                    @Override
                    public void onSuccess(CardInfo cardInfo) {
                        // Prefixes "No.", so a number 12345 shows as No.12345. A missing number
                        // field is null and string concatenation shows No.null.
                        binding.tvCardNo.setText("No." + cardInfo.getNumber());
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.orhanobut.logger.Logger.e(e, "getVipCardInfo");
                        // Logs the throwable with the message getVipCardInfo, then toasts the
                        // exception's own message using the application context.
                        ToastUtils.showToast(getApplicationContext(), e.getMessage());
                    }
                });
    }

    @Override
    protected AppBar getToolbar() {
        // binding must already be set by initState. The appbar view must be an AppBar, or this
        // cast throws ClassCastException.
        return (AppBar) binding.appbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.vip_card_title);
    }
}
