/*
 * Bottom sheet that confirms a comment deletion. Tapping delete calls the confirm listener if one
 * is set and then dismisses; tapping cancel only dismisses. Buttons are wired through getView() in
 * initData, so the view must already exist when initData runs.
 */
package com.lanrelin.app.jiangtan.zone.ui.dialog;

import android.os.Bundle;

import com.lanrelin.app.jiangtan.framework.widget.bottomDialog.BaseBottomDialog;
import com.lanrelin.app.jiangtan.zone.R;

public class DeleteCommentDialog extends BaseBottomDialog {

    private DeleteConfirmListener confirmListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_comment;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getView().findViewById(R.id.tv_delete).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // Dismisses even when no listener was set, so the sheet never stays open after delete
            // is tapped.
            dismiss();
        });
        getView().findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setConfirmListener(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface DeleteConfirmListener {
        void onConfirm();
    }
}
