/*
 * Activity base for the MVP contract that detaches the presenter returned by getPresenter once the
 * activity is destroyed.
 */
package com.lanrelin.app.jiangtan.framework.base;

import com.lanrelin.app.jiangtan.framework.mvp.Contract;

public abstract class BaseMvpActivity<P extends Contract.Presenter> extends BaseActivity implements Contract.View<P> {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().detach();
    }

}
