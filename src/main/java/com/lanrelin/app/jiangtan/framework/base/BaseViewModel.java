/*
 * Observable view model base that forwards user-facing actions to a ResultCallback and collects Rx
 * subscriptions for later disposal. The callback arrives through the constructor, and each
 * forwarding method throws a NullPointerException when it is null. Disposables go into a
 * CompositeDisposable created on first use; disposeAll, called by the MVVM activity and fragment
 * on destroy, disposes them and drops the container.
 */
package com.lanrelin.app.jiangtan.framework.base;

import android.databinding.BaseObservable;
import android.support.annotation.StringRes;

import com.lanrelin.app.jiangtan.framework.helper.ActivityResultHelper;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

public abstract class BaseViewModel extends BaseObservable {

    protected ResultCallback viewComponent;

    protected io.reactivex.disposables.CompositeDisposable disposables;

    public BaseViewModel(ResultCallback viewComponent) {
        this.viewComponent = viewComponent;
    }

    /**
     * Forwards to finishWithResult, so it ends the view with a result rather than registering
     * anything.
     */
    protected void addCallback(int resId, ActivityResultHelper.ResultData resultData) {
        if (viewComponent == null) {
            throw new NullPointerException("Dagger View Component should include BaseViewModule");
        }
        viewComponent.finishWithResult(resId, resultData);
    }

    protected void showMessage(@StringRes int resId, Object... args) {
        if (viewComponent == null) {
            throw new NullPointerException("Dagger View Component should include BaseViewModule");
        }
        viewComponent.showMessage(resId, args);
    }

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // Created on the first add, so a view model without subscriptions never allocates one, and
        // after disposeAll the next add starts a fresh container.
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected void showText(String text) {
        if (viewComponent == null) {
            throw new NullPointerException("Dagger View Component should include BaseViewModule");
        }
        viewComponent.showToast(text);
    }

    protected void disposeAll() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        // Dropping the reference lets addDisposable make a new container, because a disposed
        // CompositeDisposable disposes anything added to it right away.
        disposables = null;
    }
}
