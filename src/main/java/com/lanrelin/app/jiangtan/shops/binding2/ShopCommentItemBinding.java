/*
 * Binds one Comment to a review row: executeBindings() takes the author's avatar and nickname, the
 * rate and the creation date, and writes them into the avatar image, the name text, the rating bar
 * and the date text. setItem() and invalidateAll() only set dirty bits under the object lock and
 * request a rebind. The pass copies and clears those bits, then updates the views only when bit 1
 * (item) or bit 4 (full invalidate) is set. The content text, the three images, their container
 * and the delete button are only looked up by id, and no binding pass writes to them.
 */
package com.lanrelin.app.jiangtan.shops.binding2;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.framework.view.ViewAdapters;
import com.lanrelin.app.jiangtan.framework.widget.ExpandableTextView;
import com.lanrelin.app.jiangtan.framework.widget.SquaredImageView;
import com.lanrelin.app.jiangtan.shops.bean.Comment;
import com.lanrelin.app.jiangtan.shops.date.DateUtils;

import java.util.Date;

public class ShopCommentItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views with no binding expression to fixed slots 5–10 of the array that
     * mapBindings() returns. The bound views fill slots 0–4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
        @Nullable
        private Context context;
        @Nullable
        private Comment item;
        /**
         * Pending-change bits, always read and written under synchronized(this). Bit 1 means the
         * item was replaced and bit 4 means a full invalidate.
         */
        private long mDirtyFlags;
    @NonNull
    public final SquaredImageView imageLead;
    @NonNull
    public final SquaredImageView image1;
    @NonNull
    public final SquaredImageView image2;
    @NonNull
    public final SquaredImageView image3;
    @NonNull
    public final LinearLayout imageLayout;
        @NonNull
        private final LinearLayout rootLayout;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final ExpandableTextView contentText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final AppCompatTextView nameText;

    static  {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.lo_img, 6);
        sViewsWithIds.put(R.id.iv_img1, 7);
        sViewsWithIds.put(R.id.iv_img2, 8);
        sViewsWithIds.put(R.id.iv_img3, 9);
        sViewsWithIds.put(R.id.tv_delete, 10);
    }

    public ShopCommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The third argument is 0 observable slots. Nothing in this row is watched, which is why
        // onFieldChange() always returns false.
        super(bindingComponent, view, 0);
        mDirtyFlags = -1L;
        // Builds an 11-entry array (slots 0–10) of the views found in the row. For example,
        // R.id.tv_content lands in slot 5 and becomes contentText.
        Object[] os = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        imageLead = (SquaredImageView) os[1];
        // Tags are cleared only on the views this class binds (slots 0–4). Views found by id alone
        // keep theirs.
        imageLead.setTag(null);
        image1 = (SquaredImageView) os[7];
        image2 = (SquaredImageView) os[8];
        image3 = (SquaredImageView) os[9];
        imageLayout = (LinearLayout) os[6];
        rootLayout = (LinearLayout) os[0];
        rootLayout.setTag(null);
        ratingBar = (AppCompatRatingBar) os[3];
        ratingBar.setTag(null);
        contentText = (ExpandableTextView) os[5];
        dateText = (TextView) os[4];
        dateText.setTag(null);
        deleteButton = (ImageButton) os[10];
        nameText = (AppCompatTextView) os[2];
        nameText.setTag(null);
        setRootTag(view);
        // This replaces the initial -1 with bit 4, so the first executeBindings() pass fills every bound view
        // even before an item is set.
        invalidateAll();
    }

    @NonNull
    public static ShopCommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other tag, including null,
        // throws, and the message shows the tag that was found.
        if ("layout/shop_comment_item_0".equals(view.getTag())) {
            return new ShopCommentItemBinding(bindingComponent, view);
        } else {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

    public void setContext(@Nullable Context context) {
        this.context = context;
    }

    public void setItem(@Nullable Comment item) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new item.
        this.item = item;
        synchronized(this) {
            // Bit 1 marks the item as changed. executeBindings() refreshes on bit 1 or bit 4 (mask 5).
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        // This only schedules a pass. The views change when executeBindings() runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String avatarUrl = null;
        String nameStr = null;
        String dateStr = null;
        long dirtyFlags;
        // The bits are read and zeroed under the lock. A setItem() that arrives during a pass sets
        // a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int rate = 0;
        Comment comment = this.item;
        if((dirtyFlags & 5) != 0L) {
            Date date = null;
            Comment.CommentUser user = null;
            // With no item, or an item without an author, every value stays null or 0, so the row
            // is blanked. For example, setItem(null) gives a rating of 0 and a null name and
            // avatar.
            if(comment != null)
            {
                date = comment.getCreatedAt();
                user = comment.getAuthor();
                rate = comment.getRate();
            }
            // formatDate() is called even when date is null.
            dateStr = DateUtils.formatDate(date);
            if(user != null) {
                avatarUrl = user.getAvatar();
                nameStr = user.getNickname();
            } else {
                nameStr = null;
                avatarUrl = null;
            }
        }

        if ((dirtyFlags & 5) != 0L) {
            ViewAdapters.setImageUrl(imageLead, avatarUrl);
            // The int rate becomes a float star value; for example, 4 gives 4.0 stars.
            ratingBar.setRating(rate);
            TextViewBindingAdapter.setText(dateText, dateStr);
            TextViewBindingAdapter.setText(nameText, nameStr);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set and false only when the flags are 0.
        boolean z = true;
        synchronized(this) {
            if(mDirtyFlags == 0L) {
                z = false;
            }
        }
        return z;
    }

    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so a pending bit 1 is replaced. Bit 4 passes the
            // same mask 5, so the item is still reread.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
