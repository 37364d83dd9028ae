/*
 * Binds a user's tiding list with two row layouts: view type 0 uses an image-wall layout, and
 * every other type uses a dated tiding row. For dated rows, convert formats the creation date into
 * a two-style span and picks one of seven oval drawables by row position. It also fills up to
 * three square images and opens the detail route with the tiding id on tap. Type 0 rows get no
 * binding in this adapter.
 */
package com.lanrelin.app.jiangtan.zone.ui.tidings;

import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.framework.widget.SquaredImageView;
import com.lanrelin.app.jiangtan.zone.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class UserTidingsAdapter extends BaseMultiItemQuickAdapter<TidingItem,BaseViewHolder> {

    private final SimpleDateFormat dateFormat;
    private final int[] dateDrawableIds;

    public UserTidingsAdapter() {
        // Starts with no data, so items are supplied later through the base adapter, and each
        // item's type selects one of the two layouts registered below.
        super(null);
        addItemType(0, R.layout.item_user_tiding_image_wall);
        addItemType(1, R.layout.item_user_tidings);
        // The pattern gives the month, then the 月 character, then the day, so March 5 formats as
        // "03月05".
        dateFormat = new SimpleDateFormat("MM月dd");

        // Seven drawables that dated rows cycle through by adapter position in convert.
        dateDrawableIds = new int[]{R.drawable.ic_oval1,
                R.drawable.ic_oval2,R.drawable.ic_oval3,R.drawable.ic_oval4,
                R.drawable.ic_oval5, R.drawable.ic_oval6,R.drawable.ic_oval7};


    }

    @Override
    protected void convert(BaseViewHolder helper, TidingItem item) {
        String date;

        if (helper.getItemViewType() != 0) {


            date = dateFormat.format(item.getTidingItem().getCreatedAt());
            SpannableStringBuilder sb = new SpannableStringBuilder(date);
            // Splits the date just after 月: for "03月05", firstEnd is 3, so span1 styles "03月" and
            // span2 styles "05".
            int firstEnd = date.indexOf("月") + 1;
            TextAppearanceSpan span1 = new TextAppearanceSpan(BaseApplication.getInstance(),
                    R.style.UserTidingTimeText1Appearance);
            sb.setSpan(span1, 0, firstEnd, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
            TextAppearanceSpan span2 = new TextAppearanceSpan(BaseApplication.getInstance(),
                    R.style.UserTidingTimeText2Appearance);
            sb.setSpan(span2, firstEnd, date.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);

            // Subtracting one before the modulo maps position 1 to index 0 and wraps position 8
            // back to index 0, which assumes dated rows sit at position 1 or later.
            int idx = (helper.getAdapterPosition()-1) % 7;

            helper.<ImageView>getView(R.id.imageView).setImageResource(dateDrawableIds[idx]);
            helper.<TextView>getView(R.id.tv_date).setText(sb);
            helper.setText(R.id.tv_content, item.getTidingItem().getContent());
            List<String> urls = item.getTidingItem().getImages();
            // A missing image list is treated as empty, which hides all three image views below.
            if (urls == null) {
                urls = new ArrayList<>();
            }
            SquaredImageView[] iv = new SquaredImageView[3];
            iv[0] = helper.getView(R.id.squaredImageView1);
            iv[1] = helper.getView(R.id.squaredImageView2);
            iv[2] = helper.getView(R.id.squaredImageView3);
            // Only the first three URLs are shown. Views past the URL count are set GONE so a
            // recycled row does not keep images from an earlier item.
            int size = Math.min(urls.size(), 3);
            for (int i = 0; i < size; ++i) {
                SquaredImageView siv = iv[i];
                siv.setVisibility(View.VISIBLE);
                siv.setUrl(urls.get(i));
            }
            for (int i = size; i < 3; ++i) {
                iv[i].setVisibility(View.GONE);
            }

            helper.itemView.setOnClickListener(v -> {
                ARouter.getInstance().build("/zone/activity/tidingDetails")
                        .withString("id", item.getTidingItem().getId())
                        .navigation();
            });

        }
    }
}
