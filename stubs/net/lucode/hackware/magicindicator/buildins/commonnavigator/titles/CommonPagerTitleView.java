// Stand-in for MagicIndicator's CommonPagerTitleView: a title made of any content view, marked selected when its page is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
    public CommonPagerTitleView(Context context) { super(context); }

    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView != null) {
            addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * This stub sets the view's selected state, while the library instead forwards to its title
     * change listener.
     */
    @Override
    public void onSelected(int index, int totalCount) { setSelected(true); }

    @Override
    public void onDeselected(int index, int totalCount) { setSelected(false); }
}
