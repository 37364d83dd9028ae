/*
 * Builds a drop-down menu bar: a horizontal row of text tabs with thin dividers, an underline, and
 * a content area below. In that content area the inflated content, a tinted mask and a popup panel
 * are stacked. setMenu pairs tabs with popup views one-to-one. Clicking a tab shows its popup with
 * the mask; clicking it again, tapping the mask, or calling closeMenu hides them, and the
 * MenuListener hears each open and close. selectedIndex holds the open tab's child index in
 * tabContainer, or -1, and every method that styles tabs or picks popups relies on tabs sitting at
 * even child indices with dividers between them.
 */
package com.lanrelin.app.jiangtan.shops.widgets.dropdownmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.jiangtan.shops.R;

import java.util.List;

/**
 * 下拉菜单的View
 *
 */
public class DropDownMenu extends LinearLayout {
    /**
     * An index among tabContainer's children, not the tab number: the third tab is child 4. A
     * value of -1 means no menu is open.
     */
    private int selectedIndex = -1;
    private int dividerColor = 0xFFCCCCCC;
    private int selectedTextColor = 0xff890c85;
    private int unselectedTextColor = 0xff111111;
    private int selectedIconRes;
    private int unselectedIconRes;
    private int maskColor = 0x88888888;
    /**
     * Default used when no text size attribute is given; it is applied in pixels.
     */
    private int menuTextSize = 14;
    /**
     * Fraction of the screen height given to the popup panel.
     */
    private float menuHeightPercent = 0.5f;

    private LinearLayout tabContainer;
    private FrameLayout popupContainer;
    private FrameLayout contentContainer;
    private View maskView;
    private MenuListener menuListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // Each attribute falls back to the field's default above when the layout does not set it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        int underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, 0xFFCCCCCC);
        dividerColor = a.getColor(R.styleable.DropDownMenu_dddividerColor, dividerColor);
        selectedTextColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, selectedTextColor);
        unselectedTextColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, unselectedTextColor);
        int backgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, 0xffffffff);
        maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);
        menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, menuTextSize);
        selectedIconRes = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, selectedIconRes);
        unselectedIconRes = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, unselectedIconRes);
        menuHeightPercent = a.getFloat(R.styleable.DropDownMenu_ddmenuMenuHeightPercent, menuHeightPercent);
        a.recycle();

        //init tabMenuView and add it to tabMenuContainer
        tabContainer = new LinearLayout(context);
        LayoutParams tabParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabContainer.setOrientation(HORIZONTAL);
        tabContainer.setBackgroundColor(backgroundColor);
        tabContainer.setLayoutParams(tabParams);
        // Constructor-added children come first: tabs at 0, underline at 1, content container at
        // 2. Children declared in XML follow them.
        addView(tabContainer, 0);

        //init maskView
        maskView = new View(getContext());
        FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(maskParams);
        maskView.setBackgroundColor(maskColor);
        // Starts hidden. It covers the content behind an open popup, and a tap on it closes the
        // menu.
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });

        //init popupContainer
        popupContainer = new FrameLayout(getContext());
        // The height is fixed from the screen size: a 1920 px tall screen at the default 0.5 gives
        // a 960 px panel.
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (DisplayUtils.getScreenHeight(getContext()) * menuHeightPercent));
        popupContainer.setLayoutParams(containerParams);
        popupContainer.setVisibility(GONE);

        View underlineView = new View(getContext());
        LayoutParams underlineParams = new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(1));
        underlineView.setLayoutParams(underlineParams);
        underlineView.setBackgroundColor(underlineColor);
        addView(underlineView, 1);

        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(contentContainer, 2);

    }

    private void onTabClicked(View v) {
        // Steps by 2 to skip the dividers. Tab child i uses popup child i / 2, so tab child 4 uses
        // popup 2.
        for (int i = 0; i < tabContainer.getChildCount(); i += 2) {
            if (v == tabContainer.getChildAt(i)) {
                // Tapping the open tab toggles the menu closed.
                if (selectedIndex == i) {
                    closeMenu();
                } else {
                    // Entry animations run only when opening from the closed state. Switching from
                    // one open tab to another just swaps which popup child is visible.
                    if (selectedIndex == -1) {
                        popupContainer.setVisibility(VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    } else {
                        popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    }
                    selectedIndex = i;
                    ((TextView) tabContainer.getChildAt(i)).setTextColor(selectedTextColor);
                    ((TextView) tabContainer.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedIconRes), null);
                    if (menuListener != null) {
                        // Reports the child index, so listeners see 0, 2, 4 and so on rather than
                        // 0, 1, 2.
                        menuListener.onMenuOpened(selectedIndex, tabContainer.getChildAt(selectedIndex), popupContainer.getChildAt(selectedIndex / 2));
                    }
                }
            } else {
                ((TextView) tabContainer.getChildAt(i)).setTextColor(unselectedTextColor);
                ((TextView) tabContainer.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconRes), null);
                // Every other tab is reset and its popup hidden, which is how a previously open
                // tab loses its highlight when another is picked.
                popupContainer.getChildAt(i / 2).setVisibility(GONE);
            }
        }
    }

    private void addTab(@NonNull List<String> tabTexts, final int index, boolean left) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        // Left alignment with wider padding is used only when the menu has a single tab.
        if (left) {
            tab.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            tab.setGravity(Gravity.CENTER);
        }
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        // Zero width with weight 1 makes all tabs share the row equally.
        LayoutParams tabParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        tab.setLayoutParams(tabParams);
        tab.setTextColor(unselectedTextColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconRes), null);
        tab.setText(tabTexts.get(index));
        tab.setPadding(dpToPx(left ? 20 : 5), dpToPx(12), dpToPx(left ? 20 : 5), dpToPx(12));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(tab);
            }
        });
        tabContainer.addView(tab);

        // A divider follows every tab but the last, so n tabs give 2n - 1 children and tabs stay
        // at even indices.
        if (index < tabTexts.size() - 1) {
            View view = new View(getContext());
            view.setLayoutParams(new LayoutParams(dpToPx(0.5f), LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(dividerColor);
            tabContainer.addView(view);
        }
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 0.5dp at density 3 gives 1.5 +
        // 0.5 = 2 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    public void closeMenu() {
        // Does nothing when no menu is open.
        if (selectedIndex != -1) {
            ((TextView) tabContainer.getChildAt(selectedIndex)).setTextColor(unselectedTextColor);
            ((TextView) tabContainer.getChildAt(selectedIndex)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconRes), null);
            popupContainer.setVisibility(GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            if (menuListener != null) {
                // Called before selectedIndex is cleared so the listener still gets the closing
                // tab.
                menuListener.onMenuClosed(selectedIndex, tabContainer.getChildAt(selectedIndex));
            }
            selectedIndex = -1;
        }
    }

    public void setMenu(@NonNull List<String> tabTexts, @NonNull List<View> popupViews) {
        // Each tab needs exactly one popup view, matched by position.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        // A single tab is laid out left-aligned with no divider; otherwise tabs are centered.
        if (tabTexts.size() == 1) {
            addTab(tabTexts, 0, true);
        } else {
            for (int i = 0; i < tabTexts.size(); i++) {
                addTab(tabTexts, i, false);
            }
        }

        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Popups are added in tab order, so popup i belongs to tab i, which is reached from
            // tab child 2i.
            popupContainer.addView(popupViews.get(i), i);
        }
    }

    public boolean isMenuOpen() {
        return selectedIndex != -1;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes the last child declared in the layout XML as the page content, so the content view
        // has to be declared last. It is moved into the content container beneath the mask and
        // popup, which stack on top in that order.
        View content = getChildAt(getChildCount() - 1);
        this.removeView(content);
        contentContainer.addView(content, 0);
        contentContainer.addView(maskView, 1);
        contentContainer.addView(popupContainer, 2);
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setTabClickable(boolean clickable) {
        // Touches only tab children; dividers at odd indices are skipped.
        for (int i = 0; i < tabContainer.getChildCount(); i += 2) {
            tabContainer.getChildAt(i).setClickable(clickable);
        }
    }

    public void setTabText(String text) {
        // Renames only the open tab; with no menu open the call is ignored.
        if (selectedIndex != -1) {
            ((TextView) tabContainer.getChildAt(selectedIndex)).setText(text);
        }
    }

    public interface MenuListener {

        /**
         * The index is the tab's child index in the tab row, the same value as selectedIndex.
         */
        void onMenuOpened(int index, View tab, View popup);

        void onMenuClosed(int index, View tab);
    }
}
