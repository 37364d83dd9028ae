/*
 * Builds a loading dialog in code, with a ProgressWheel and the message in a padded horizontal
 * row. It wraps them in an AlertDialog, shows it at once and returns it.
 */
package com.lanrelin.app.jiangtan.framework.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.common.util.DisplayUtils;

public class DialogUtils {
    /** Shows a dialog with a spinning wheel and message that only the caller can dismiss. */
    public static AlertDialog showLoadingDialog(Context context, String message) {
        // 20 dp is converted once and used both for the row's padding and the gap before the text.
        int padding = DisplayUtils.dpToPx(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressWheel(context));
        TextView text = new TextView(context);
        text.setPadding(padding, 0, 0, 0);
        text.setText(message);
        layout.addView(text);
        // Not cancelable, so the back key and taps outside leave it open. The caller must dismiss
        // the returned dialog when its work ends.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
        dialog.show();
        return dialog;
    }
}
