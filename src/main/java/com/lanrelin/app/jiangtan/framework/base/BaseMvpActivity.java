package com.lanrelin.app.jiangtan.framework.base;

import com.lanrelin.app.jiangtan.framework.mvp.Contract;

public abstract class BaseMvpActivity<P extends Contract.View2> extends BaseActivity implements Contract.Presenter<P> {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getView2() must not be null here.
        getView2().detach();
    }

}
