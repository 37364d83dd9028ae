/*
 * Contract through which screen logic finishes its Activity with a result and shows toasts or a
 * progress dialog; showProgress returns a DialogDismisser that closes the dialog it opened.
 */
package com.lanrelin.app.jiangtan.framework.helper;

import android.support.annotation.StringRes;

public interface ResultCallback {

    interface DialogDismisser {
        void dismiss();
    }

    void finishWithResult(int resultCode, ActivityResultHelper.ResultData data);

    void showMessage(@StringRes int resId, Object... args);

    void showToast(String msg);

    DialogDismisser showProgress(String content);

}
