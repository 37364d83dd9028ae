/*
 * Fragment base for the MVP contract that attaches the presenter during BaseFragment's init
 * sequence and detaches it when the view is destroyed.
 */
package com.lanrelin.app.jiangtan.framework.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanrelin.app.jiangtan.framework.mvp.Contract;

public abstract class BaseMvpFragment<P extends Contract.Presenter> extends BaseFragment implements Contract.View<P> {

    protected P presenter;

    @Override
    protected void initPresenter(@Nullable Bundle savedInstanceState) {
        // initPresenter runs after initView and initData, so getPresenter may depend on them; a
        // null presenter stops initialization here.
        if (getPresenter() == null) {
            throw new NullPointerException("presenter can`t be null");
        }
        presenter = getPresenter();
        presenter.attach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching is tied to the view's lifetime, pairing with the attach made after the view
        // was set up.
        presenter.detach();
    }
}
