/*
 * DialogFragment base that shows its layout as a full-width sheet pinned to the bottom of the
 * window and slides it in and out. onCreateView inflates the subclass layout. onStart sets up the
 * window and, on the first layout pass, builds both animators from the measured height and plays
 * the slide-in. dismiss, and the back key routed through InterceptDialog, play the slide-out and
 * only then really dismiss. Subclasses fill getLayoutId, initViews and initData, which run after
 * the activity is created.
 */
package com.lanrelin.app.jiangtan.framework.widget.bottomDialog;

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

public abstract class BaseBottomDialog extends DialogFragment {

    /**
     * Set when the slide-in starts, so a later onStart on the same instance does not play it
     * again.
     */
    private boolean shown;

    private View contentView;

    private Animator showAnimator;

    private Animator hideAnimator;

    /**
     * True while either animator runs; dismiss ignores calls during that time.
     */
    private boolean animating=false;

    protected abstract void initViews();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    void setupAnimators() {
        // Travel is 1.2 times the content height, so a 400 px sheet moves 480 px and starts below
        // the bottom edge.
        float distance=contentView.getHeight()*1.2f;
        showAnimator = ObjectAnimator.ofFloat(contentView, "translationY", distance, 0);
        showAnimator.setDuration(250);
        showAnimator.setInterpolator(new LinearOutSlowInInterpolator());//减速
        hideAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0, distance);
        hideAnimator.setTarget(contentView);
        hideAnimator.setDuration(250);
        hideAnimator.setInterpolator(new AccelerateInterpolator());//加速
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating=true;
                shown=true;
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                animating=false;
            }
        });
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating=false;
                // Calls the base dismiss directly, since this class's dismiss would start the hide
                // animation again.
                BaseBottomDialog.super.dismiss();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animating=true;
            }
        });
    }

    @Override
    public void dismiss() {
        // No animators yet means the sheet was never laid out, so it closes at once.
        if(hideAnimator==null) {
            super.dismiss();
        } else if(!animating) {
            hideAnimator.start();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        InterceptDialog interceptDialog= new InterceptDialog(getContext(),getTheme());
        // Back presses and outside-touch cancels become this class's animated dismiss.
        interceptDialog.setListener(new InterceptDialog.BackPressListener() {
            @Override
            public boolean interceptBack() {
                dismiss();
                return true;
            }
        });
        return interceptDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog's content view is set, which happens after onCreateView
        // returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Bottom gravity, full width and a transparent background make the layout itself the
        // visible sheet.
        wl.gravity = Gravity.BOTTOM;
        wl.width=WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if(!shown) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so it runs only once; by then contentView has a height for
                    // setupAnimators.
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setupAnimators();
                    showAnimator.start();
                }
            });
        }
    }
}
