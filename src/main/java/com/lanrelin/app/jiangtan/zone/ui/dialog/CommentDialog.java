/*
 * Full-screen transparent dialog for typing a comment: it opens the soft keyboard on the input,
 * hands the trimmed text to a caller-supplied submit listener, and closes itself when the keyboard
 * goes away or the backdrop is tapped. onCreateView removes the title and background, onStart
 * stretches the window over the whole screen with no dimming, and onViewCreated wires the input,
 * the buttons and a global layout listener. That listener infers keyboard state from the visible
 * display frame, dismisses the dialog when the keyboard hides, and reports the edit bar's screen Y
 * while the keyboard is up. Both listeners are read only when their events fire, so an unset one
 * just skips that step.
 */
package com.lanrelin.app.jiangtan.zone.ui.dialog;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.lanrelin.app.common.util.KeyboardUtils;
import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.jiangtan.zone.R;

/**
 * 输入评论的弹窗
 */

public class CommentDialog extends DialogFragment {
    private EditText commentInput;
    private Button postButton;
    /**
     * Receives the on-screen top Y of editLayout each time it changes while the keyboard is shown;
     * may be null.
     */
    private KeyboardOffsetListener heightListener;
    private View editLayout;
    /**
     * Performs the actual posting; if it is null, tapping post with non-empty text does nothing.
     */
    private CommentSubmitListener submitListener;

    public void setHeightListener(KeyboardOffsetListener heightListener) {
        this.heightListener = heightListener;
    }

    public void setSubmitListener(CommentSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called only on a shown-to-hidden keyboard transition, so closing the keyboard also closes
     * the dialog.
     */
    private void onKeyboardHidden() {
        dismiss();
    }

    /**
     * Called on each hidden-to-shown transition; currently does nothing.
     */
    private void onKeyboardShown() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before content is added, which is why it is done
        // before the inflated view is returned.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_comment, container, false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window has its attributes by then; MATCH_PARENT on
        // both axes lets the transparent root cover the screen, so taps outside the edit bar reach
        // the root click listener, and dimAmount 0 leaves the content behind undimmed.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        params.dimAmount = 0f;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onViewCreated(final View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        commentInput = (EditText) rootView.findViewById(R.id.et_ss);
        postButton = (Button) rootView.findViewById(R.id.btn_post);
        editLayout = rootView.findViewById(R.id.layout_edit);
        // Posted so that the keyboard request runs once the field is attached to the window.
        commentInput.post(() -> KeyboardUtils.showSoftInput(getContext(), commentInput));
        rootView.findViewById(R.id.root).setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(getActivity());
            dismiss();
        });
        postButton.setOnClickListener(v -> {
            // Trimmed, so input made only of spaces counts as empty and shows the hint toast
            // instead of being submitted.
            String input = commentInput.getText().toString().trim();
            if (StringUtils.isEmpty((CharSequence) input)) {
                ToastUtils.showToast(getContext(), "说点什么吧~");
            } else if (submitListener != null) {
                // The dialog stays open until the callback reports success; on error it shows the
                // message and keeps the typed text for another try.
                submitListener.submit(input, new CommentSubmitListener.CommentSubmitCallback() {
                    @Override
                    public void onSuccess() {
                        dismiss();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.showToast(getContext(), errorMsg);
                    }
                });
            }
        });
        // Runs on every layout pass, so the two fields below carry state from one pass to the
        // next.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so the first pass that measures a keyboard counts as a transition to
            // shown.
            private boolean keyboardShown;
            private int lastEditY;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // Example: a root 1920 px tall with a visible frame from 0 to 1100 gives 820,
                // which is over 100 and counts as shown; a full frame gives 0, which counts as
                // hidden.
                int keypadHeight = screenHeight - (r.bottom - r.top);
                // 可见区域比根视图矮出 100 像素以上时视为软键盘已弹出
                boolean isShown = Math.abs(keypadHeight) > 100;
                // Callbacks fire only when the state flips, so repeated layout passes with the
                // keyboard hidden do not call dismiss again.
                if (keyboardShown != isShown) {
                    keyboardShown = isShown;
                    if (!keyboardShown) {
                        onKeyboardHidden();
                    } else {
                        onKeyboardShown();
                    }
                }
                if (keyboardShown) {
                    int[] ints = new int[2];
                    editLayout.getLocationOnScreen(ints);
                    // Reports only a changed Y: if the keyboard grows and the bar moves from 1000
                    // to 920 the listener fires again, while an unchanged 920 does not; lastEditY
                    // is updated either way.
                    if (heightListener != null && lastEditY != ints[1]) {
                        heightListener.onHeightChanged(ints[1]);
                    }
                    lastEditY = ints[1];
                }
            }
        });
    }

    public interface KeyboardOffsetListener {
        /**
         * marginTop is the edit bar's absolute Y on screen, taken from getLocationOnScreen.
         */
        void onHeightChanged(int marginTop);
    }

    public interface CommentSubmitListener {
        /**
         * The implementation must call onSuccess to close the dialog or onError to show a toast;
         * calling neither leaves the dialog open.
         */
        void submit(String text, CommentSubmitCallback callback);

        interface CommentSubmitCallback {
            void onSuccess();

            void onError(String errorMsg);
        }
    }
}
