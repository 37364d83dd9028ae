/*
 * Bottom dialog that preselects the radio option matching a sex value passed through newInstance,
 * and reports the newly chosen value to a SexListener before closing. Values and option positions
 * are converted both ways: 1 and 2 map to the first and second options, and 0 maps to the third.
 */
package com.lanrelin.app.jiangtan.user.ui.dialog;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanrelin.app.jiangtan.framework.widget.bottomDialog.BaseBottomDialog;
import com.lanrelin.app.jiangtan.user.R;

public class ChangeSexDialog extends BaseBottomDialog {

    private SexListener listener;

    /**
     * Use this factory, because initData reads the sex argument from getArguments, which holds
     * nothing if the dialog is built with the plain constructor.
     */
    public static ChangeSexDialog newInstance(int userSex) {
        ChangeSexDialog dialog = new ChangeSexDialog();
        Bundle args = new Bundle();
        args.putInt("sex", userSex);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int sex = getArguments().getInt("sex");
        // sex 0 is shown as the last option, other values shift down by one
        int checkIndex = sex == 0 ? 2 : (sex - 1);
        // Only 0, 1 and 2 round-trip; for example, 2 gives index 1, and the listener turns index 1
        // back into 2.
        RadioGroup group = getView().findViewById(R.id.rg);
        ((RadioButton) group.getChildAt(checkIndex)).setChecked(true);
        // The option is checked before this listener is attached, so the preselection neither
        // fires a callback nor dismisses the dialog.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // maps the option index back to the sex value
                int mSex = group.indexOfChild(getView().findViewById(checkedId)) + 1;
                if (listener != null) {
                    // Worked example: the third option gives index 2, plus one is 3, and 3 % 3 is
                    // 0; the first option gives 1 and the second gives 2.
                    listener.onSexChanged(mSex % 3);
                }
                dismiss();
            }
        });
    }

    public void setListener(SexListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_sex;
    }

    public interface SexListener {
        void onSexChanged(int sex);
    }
}
