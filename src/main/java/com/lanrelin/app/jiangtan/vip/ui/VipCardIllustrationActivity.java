/*
 * Shows the member card rights screen. initView injects api through VipCardComponent and initState
 * binds the rights layout. afterViewCreated fetches the rights text and puts it into tvContent.
 * afterViewCreated reads both api and binding, so it must run after the other two have set them.
 */
package com.lanrelin.app.jiangtan.vip.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.vip.R;
import com.lanrelin.app.jiangtan.vip.api.VipCardApi;
import com.lanrelin.app.jiangtan.vip.api.model.CardRights;
import com.lanrelin.app.jiangtan.vip.databinding.ActivityVipcardRightsBinding;
import com.lanrelin.app.jiangtan.vip.di.VipManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 会员卡权益
 */
public class VipCardIllustrationActivity extends BaseActivity {
    /**
     * Filled by VipCardIllustrationActivityMembersInjector and null until initView runs.
     */
    VipCardApi api;

    private ActivityVipcardRightsBinding binding;

    @Override
    protected void initView() {
        VipCardComponent.builder()
                .component(VipManager.getInstance().getComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        // The binding returned here is the screen's content view. afterViewCreated and getToolbar
        // use it later.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vipcard_rights);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // The request runs on balanceExecutor and its result comes back on the main thread. The
        // stream is ended once the activity reaches DESTROY.
        api.getCardRights().subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DisposableSingleObserver<CardRights>() {
                    @Override
                    public void onSuccess(CardRights cardRights) {
                        // A missing desc field arrives as null, and TextView shows a null text as
                        // empty.
                        binding.tvContent.setText(cardRights.getDesc());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the throwable with the message getVipCardRights, then toasts the
                        // exception's message with the application context.
                        com.orhanobut.logger.Logger.e(e, "getVipCardRights");
                        ToastUtils.showToast(getApplicationContext(), e.getMessage());
                    }
                });
    }

    @Override
    protected AppBar getToolbar() {
        // binding must be set by initState first. The appbar view must be an AppBar, or the cast
        // throws ClassCastException.
        return (AppBar) binding.appbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.vip_card_right_title);
    }
}
