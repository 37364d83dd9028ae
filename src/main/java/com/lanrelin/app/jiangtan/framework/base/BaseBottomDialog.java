/*
 * Dialog fragment shown as a full-width panel along the bottom of the screen that slides up when
 * shown and slides down before it is dismissed. onCreateView inflates the content, and onStart
 * positions the window; on the first layout pass it then builds the animators from the measured
 * content height and starts the show animation. initViews runs once the host activity exists.
 * dismiss only plays the hide animation, whose end listener calls the real DialogFragment dismiss,
 * and the back key on the InterceptDialog is routed into the same dismiss.
 */
package com.lanrelin.app.jiangtan.framework.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

import com.lanrelin.app.jiangtan.framework.widget.bottomDialog.InterceptDialog;

public abstract class BaseBottomDialog extends DialogFragment {
    /**
     * Both animators are built in initAnimators, because their distance depends on the content
     * view's measured height.
     */
    private Animator showAnimator;

    private Animator hideAnimator;

    /**
     * Set when the show animation starts, which stops onStart from playing it again when the
     * dialog is restarted.
     */
    private boolean animatedIn;

    /**
     * True while either animation runs; dismiss ignores calls in that time, so repeated taps don't
     * restart the hide.
     */
    private boolean animating = false;

    private View contentView;

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    void initAnimators() {
        // The travel is 1.2 times the content height, so the panel starts beyond its own height;
        // for example a 400 px panel slides from 480 to 0.
        final float yDist = contentView.getHeight() * 1.2f;

        showAnimator = ObjectAnimator.ofFloat(contentView, "translationY",
                yDist, 0);
        showAnimator.setDuration(250);
        showAnimator.setInterpolator(new LinearOutSlowInInterpolator());

        hideAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0,
                yDist);
        hideAnimator.setTarget(contentView);
        hideAnimator.setDuration(250);
        hideAnimator.setInterpolator(new AccelerateInterpolator());
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                animatedIn = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls the inherited dismiss directly, since this class's dismiss would only
                // start the hide animation again.
                animating = false;
                BaseBottomDialog.super.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // While an animation runs the call is dropped; otherwise the dialog closes when the hide
        // animation ends.
        if (!animating)
            hideAnimator.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        InterceptDialog dialog = new InterceptDialog(getContext(),getTheme());
        // Back presses go through the animated dismiss, and the listener returns true.
        dialog.setListener(new InterceptDialog.BackPressListener() {
            @Override
            public boolean interceptBack() {
                dismiss();
                return true;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, which
        // DialogFragment does only after onCreateView returns.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Bottom gravity with match-parent width docks the panel along the bottom edge, and the
        // transparent background leaves only the content view visible.
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!animatedIn) {
            // Waits until the content has a height, removes itself so it runs once, then builds
            // the animators and plays the show animation.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    initAnimators();
                    showAnimator.start();
                }
            });
        }
    }
}
