/*
 * Shows reservation accounts as a single-choice list of checkable rows inside an inner container
 * whose height is capped at three rows. setData rebuilds everything and selects the first row.
 * Each tap moves the check mark and checkedIndex, which getCheckedAccount reads. With more than
 * three accounts an expand button is added below; it toggles between expandList and collapseList,
 * which animate the container's height between the capped and full sizes.
 */
package com.lanrelin.app.jiangtan.museum.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.jiangtan.museum.R;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationAccount;

import java.util.ArrayList;
import java.util.List;

public class ExpandOrderUserList extends LinearLayout {

  private List<ReservationAccount> accounts;
  private List<CheckedTextView> itemViews;
  private LinearLayout listContainer;
  /**
   * Height of one row in pixels, fixed at 50dp; every height target is a multiple of it.
   */
  private int itemHeight;
  private ValueAnimator expandAnimator;
  private ValueAnimator collapseAnimator;
  /**
   * Index into both accounts and itemViews, which are kept in the same order.
   */
  private int checkedIndex = 0;

  public ExpandOrderUserList(Context context) {
    this(context, null);
  }

  public ExpandOrderUserList(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandOrderUserList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    itemHeight = DisplayUtils.dpToPx(context, 50.0F);
  }

  public ReservationAccount getCheckedAccount(){
    // Returns null before setData, and afterwards the account of the selected row.
    return accounts == null ? null : accounts.get(checkedIndex);
  }


  @Override
  protected void onDetachedFromWindow() {
    // Stops running height animations so they do not keep resizing a detached view.
    if (expandAnimator != null) expandAnimator.cancel();
    if(collapseAnimator != null) collapseAnimator.cancel();
    super.onDetachedFromWindow();
  }

  public void setData(List<ReservationAccount> accounts) {
    if (this.accounts != null && this.accounts != accounts) this.accounts.clear();
    this.accounts = accounts;
    if(itemViews != null) itemViews.clear();
    // Resetting to 0 matches the row that addUserViews checks first.
    checkedIndex = 0;
    removeAllViews();
    addUserViews();
    // Exactly three accounts fit in the capped height, so the button appears only from four
    // accounts up.
    if (accounts.size() > 3) {
      addExpandButton();
    }
  }

  private void addUserViews() {
    int initialHeight;
    if (accounts.size() < 3) {
      initialHeight = itemHeight * accounts.size();
    } else {
      // Example: 5 accounts at 150px per row give 450px, showing three rows with the rest clipped
      // until expanded.
      initialHeight = 3 * itemHeight;  // 高度最高是三项用户的高度
    }
    listContainer = new LinearLayout(getContext());
    listContainer.setOrientation(VERTICAL);
    listContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        initialHeight));
    itemViews = new ArrayList<>();
    for (int i = 0; i < accounts.size(); i++) {
      ReservationAccount account = accounts.get(i);
      CheckedTextView itemView = (CheckedTextView) LayoutInflater.from(getContext())
          .inflate(R.layout.textview_checkable_user, listContainer, false);
      itemView.setText(account.getName());
      itemView.setOnClickListener(v -> {
        // The tag set below holds the row's position, so one listener body serves all rows.
        int index = (int) v.getTag();
        if (index != this.checkedIndex) {
          // Unchecks the old row and removes its check icon before marking the tapped one; tapping
          // the row already checked changes nothing.
          this.itemViews.get(this.checkedIndex).setChecked(false);
          this.itemViews.get(this.checkedIndex).setCompoundDrawablesWithIntrinsicBounds(null,null,
              null,null);

          this.checkedIndex = index;
          ((CheckedTextView) v).setChecked(true);
          this.itemViews.get(this.checkedIndex).setCompoundDrawablesWithIntrinsicBounds(null,null,
              ContextCompat.getDrawable(getContext(),R.drawable.ic_check),null);
        }
      });
      itemView.setTag(i);
      itemViews.add(itemView);
      listContainer.addView(itemView);
    }
    // The first row starts checked, with the icon on its right side.
    itemViews.get(0).setChecked(true);
    itemViews.get(0).setCompoundDrawablesWithIntrinsicBounds(null,null,
        ContextCompat.getDrawable(getContext(),R.drawable.ic_check),null);
    addView(listContainer);
  }

  private void addExpandButton() {
    View expandButton = LayoutInflater.from(getContext()).inflate(R.layout.button_expand, this,
        false);
    CheckedTextView expandText = (CheckedTextView) expandButton.findViewById(R.id.tv_expand);
    expandButton.setOnClickListener(v -> {
      // The CheckedTextView's checked state records whether the list is expanded and picks the
      // label shown next.
      expandText.setChecked(!expandText.isChecked());
      if (expandText.isChecked()) {
        expandList();
        expandText.setText(getResources().getString(R.string.collapse_all));
      } else {
        collapseList();
        expandText.setText(getResources().getString(R.string.expand_all));
      }
    });
    addView(expandButton);
  }

  private void collapseList() {
    if (expandAnimator != null) {
      // Cancelling the opposite animation first keeps two animators from writing the height at
      // once.
      expandAnimator.cancel();
      expandAnimator = null;
    }
    final int startHeight = listContainer.getHeight();
    final int finalHeight;
    if (itemViews.size() < 3)
      finalHeight = itemViews.size() * itemHeight;
    else
      finalHeight = itemHeight * 3;

    if (collapseAnimator == null) {
      collapseAnimator = ValueAnimator.ofFloat(0, 1);
      collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          ViewGroup.LayoutParams params = listContainer.getLayoutParams();
          params.height = (int) (startHeight + (finalHeight - startHeight) * animation
              .getAnimatedFraction());
          listContainer.setLayoutParams(params);
        }
      });
    }
    collapseAnimator.start();
  }

  private void expandList() {
    if (collapseAnimator != null) {
      collapseAnimator.cancel();
      collapseAnimator = null;
    }
    final int startHeight = listContainer.getHeight();
    // With 5 rows at 150px the full height is 750px.
    final int finalHeight = itemViews.size() * itemHeight; // 展开最大高度为向上取整(accounts.size) 乘 用户项目高度
    // A fresh animator is built on each expand, so its listener uses this call's start and end
    // heights.
    expandAnimator = ValueAnimator.ofFloat(0, 1);
    expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = listContainer.getLayoutParams();
        // Linear blend between the two heights: expanding from 450 to 750px, a fraction of 0.25
        // gives 525px.
        params.height = (int) (startHeight + (finalHeight - startHeight) * animation
            .getAnimatedFraction());
        listContainer.setLayoutParams(params);
      }
    });
    expandAnimator.start();
  }
}
