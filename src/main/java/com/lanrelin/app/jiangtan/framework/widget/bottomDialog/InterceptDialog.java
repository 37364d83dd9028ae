/*
 * Dialog whose cancel, which back presses go through, first asks an optional listener and is
 * skipped when the listener returns true.
 */
package com.lanrelin.app.jiangtan.framework.widget.bottomDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

public class InterceptDialog extends Dialog {
    private BackPressListener listener;
    public InterceptDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public void setListener(BackPressListener listener) {
        this.listener=listener;
    }

    @Override
    public void cancel() {
        // With no listener, or when the listener returns false, cancel behaves as usual.
        if(listener==null||!listener.interceptBack()) {
            super.cancel();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface BackPressListener {
        boolean interceptBack();
    }
}
