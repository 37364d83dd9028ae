/*
 * Bottom dialog that reads a nickname from a text field, hands the trimmed value to a registered
 * NickListener and then closes; cancel closes it without calling back.
 */
package com.lanrelin.app.jiangtan.user.ui.dialog;

import android.os.Bundle;
import android.widget.EditText;

import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.jiangtan.framework.widget.bottomDialog.BaseBottomDialog;
import com.lanrelin.app.jiangtan.user.R;

public class ChangeNickDialog extends BaseBottomDialog {

    private EditText nickInput;
    private NickListener listener;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        nickInput = getView().findViewById(R.id.et);
        getView().findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        getView().findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Empty or whitespace-only input shows a toast and leaves the dialog open.
            String nick = nickInput.getText().toString().trim();
            if (StringUtils.isEmpty(nick)) {
                ToastUtils.showToast(getContext(), "昵称不能为空");
                return;
            }
            // The listener is read at tap time, so setListener may be called any time before that;
            // with no listener the dialog still closes.
            if (listener != null) {
                listener.onNickChanged(nick);
            }
            dismiss();
        });
    }

    public void setListener(NickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_nick;
    }

    public interface NickListener {
        void onNickChanged(String nick);
    }
}
