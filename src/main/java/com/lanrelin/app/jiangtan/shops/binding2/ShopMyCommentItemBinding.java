/*
 * Binds one comment row from a Comment: a rating bar, a relative creation date and an author text.
 * The content text, image container, three images and delete button are only looked up by id and
 * exposed as fields. setComment stores the comment, sets bit 0x1 and requests a rebind.
 * executeBindings then reads the comment's date, reply target and rate and writes them whenever
 * that bit or the full-invalidation bit 0x4 is set.
 */
package com.lanrelin.app.jiangtan.shops.binding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrelin.app.jiangtan.app.R;

public class ShopMyCommentItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    public final com.lanrelin.app.jiangtan.framework.widget.SquaredImageView image1;
    public final com.lanrelin.app.jiangtan.framework.widget.SquaredImageView image2;
    public final com.lanrelin.app.jiangtan.framework.widget.SquaredImageView image3;
    public final android.widget.LinearLayout imageContainer;
    public final android.widget.TextView dateText;
    public final android.support.v7.widget.AppCompatRatingBar ratingBar;
    public final com.lanrelin.app.jiangtan.framework.widget.ExpandableTextView contentText;
    public final android.widget.ImageButton deleteButton;
    public final android.support.v7.widget.AppCompatTextView authorText;
    private final android.widget.LinearLayout mboundView0;
    private com.lanrelin.app.jiangtan.shops.bean.Comment mComment;
    private android.content.Context mContext;
    /**
     * 0x1 is set by setComment and 0x4 by invalidateAll. -1 is overwritten in the constructor.
     */
    private long mDirtyFlags = -1;

    static {
        includes = null;
        // These six views are found by id and mapped to indices 4 to 9; the bound views use tagged
        // indices 0 to 3.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_content, 4);
        viewsWithIds.put(R.id.lo_img, 5);
        viewsWithIds.put(R.id.iv_img1, 6);
        viewsWithIds.put(R.id.iv_img2, 7);
        viewsWithIds.put(R.id.iv_img3, 8);
        viewsWithIds.put(R.id.tv_delete, 9);
    }

    public ShopMyCommentItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The bindings array holds 10 entries: the root, three bound views and the six id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.image1 = (com.lanrelin.app.jiangtan.framework.widget.SquaredImageView) bindings[6];
        this.image2 = (com.lanrelin.app.jiangtan.framework.widget.SquaredImageView) bindings[7];
        this.image3 = (com.lanrelin.app.jiangtan.framework.widget.SquaredImageView) bindings[8];
        this.imageContainer = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar = (android.support.v7.widget.AppCompatRatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.contentText = (com.lanrelin.app.jiangtan.framework.widget.ExpandableTextView) bindings[4];
        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);
        this.deleteButton = (android.widget.ImageButton) bindings[9];
        this.authorText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.authorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ShopMyCommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/shop_my_comment_item_0".equals(view.getTag())) {
            // Only the root of the matching layout passes; any other tag, including null, throws.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopMyCommentItemBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so full invalidation rewrites all three bound
                // views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setContext(@android.support.annotation.Nullable android.content.Context context) {
        this.mContext = context;
    }

    public void setComment(@android.support.annotation.Nullable com.lanrelin.app.jiangtan.shops.bean.Comment comment) {
        this.mComment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the property id reported for the comment.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Declared before the lock; it stays null when there is no comment or no reply target.
        java.lang.String commentReplyToName = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentRate = 0;
        com.lanrelin.app.jiangtan.shops.bean.Comment comment = mComment;
        java.lang.String shopBusinessHourBridgeFirstTowordsShopBusinessHour = null;

        // 0x5 covers the comment bit and full invalidation, the only two bits this class sets.
        if ((dirtyFlags & 0x5L) != 0) {
                java.util.Date commentCreatedAt = null;
                com.lanrelin.app.jiangtan.shops.bean.Comment.ReplyTarget commentReplyTo = null;

                // A null comment leaves the date null, the reply target null and the rate 0; that
                // null date is still passed to DateUtils.formatRelativeDate.
                if (comment != null) {
                    // read comment.createdAt
                    commentCreatedAt = comment.getCreatedAt();
                    // read comment.replyTo
                    commentReplyTo = comment.getReplyTo();
                    // read comment.rate
                    commentRate = comment.getRate();
                }
        // read com.lanrelin.app.jiangtan.shops.date.DateUtils.formatRelativeDate(comment.createdAt)
        shopBusinessHourBridgeFirstTowordsShopBusinessHour = com.lanrelin.app.jiangtan.shops.date.DateUtils.formatRelativeDate(commentCreatedAt);

                // authorText shows the reply target's name, so a comment without a reply target
                // clears that text to null.
                if (commentReplyTo != null) {
                    // read comment.replyTo.name
                    commentReplyToName = commentReplyTo.getName();
                }
    }
        if ((dirtyFlags & 0x5L) != 0) {

            // The int rate widens to the float setRating takes; for example 4 becomes 4.0.
            this.ratingBar.setRating(commentRate);
            // The variable shopBusinessHourBridgeFirstTowordsShopBusinessHour holds the formatted
            // relative creation date here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, shopBusinessHourBridgeFirstTowordsShopBusinessHour);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, commentReplyToName);
        }
    }
}
