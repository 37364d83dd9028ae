/*
 * Data binding for the message detail screen. The constructor takes the author, time, content and
 * image views and the app bar from the layout. When a message is set or everything is invalidated,
 * a later rebind copies the title, formatted date and content into the text views and shows or
 * hides the image and content views. Changes are tracked in a long of dirty bits, guarded by
 * synchronizing on the binding.
 */
package com.lanrelin.app.jiangtan.message.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.common.util.DateUtils;
import com.lanrelin.app.common.util.ListUtils;
import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.framework.net.bean.Image;
import com.lanrelin.app.jiangtan.framework.view.ViewAdapters;
import com.lanrelin.app.jiangtan.framework.widget.AutoSizeImageView;
import com.lanrelin.app.jiangtan.message.bean.Message;

import java.util.Date;
import java.util.List;

public class MessageDetailActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives the app bar, which has an id but no binding expression, the fixed slot 5 in the
        // array that mapBindings returns.
        sViewsWithIds.put(R.id.appbar, 5);
    }

    @Nullable
    public final View appBar;
    @NonNull
    public final AutoSizeImageView image;

    @Nullable
    private Message message;
    /**
     * Bit 0x1 marks the message as changed and 0x2 marks a full invalidate. Starting at -1 sets
     * every bit until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView authorText;

    public MessageDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 views count
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        appBar = (View) bindings[5];
        this.image = (AutoSizeImageView) bindings[4];
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.authorText = (TextView) bindings[1];
        this.authorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MessageDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout, so a view inflated from another
        // layout fails at once with an exception instead of a bad cast.
        if (!"layout/message_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageDetailActivityBinding(bindingComponent, view);
    }

    public void setMessage(@Nullable Message message) {
        this.message = message;
        synchronized (this) {
            // Or-ing keeps any full-invalidate bit already pending; the views are updated later by
            // the rebind, not here.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since zero were passed to the base constructor, so a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<Image> messageImages = null;
        String messageTitle = null;
        Date messageCreatedAt = null;
        String messageContent1 = null;
        boolean messageImages1 = false;
        boolean messageContentNotEmpty = false;
        String timeText = null;
        String messageContent = null;
        Message message = this.message;
        boolean messageImagesNotEmpty1 = false;
        // Mask 3 covers both bits, so either a new message or a full invalidate rebuilds every
        // view; with a null message every value read stays null. The image is shown only when
        // ListUtils.isEmpty says the images are not empty, and the content only when
        // StringUtils.isEmpty says it is not empty.
        if ((dirtyFlags & 3) != 0) {
            if (message != null) {
                // read message.images
                messageImages = message.getImgs();
                // read message.title
                messageTitle = message.getTitle();
                // read message.createdAt
                messageCreatedAt = message.getCreatedAt();
                // read message.content
                messageContent1 = message.getContent();
                // read message.content
                messageContent = message.getContent();
            }
            // read ListUtils.isEmpty(message.images)
            messageImagesNotEmpty1 = ListUtils.isEmpty(messageImages);
            // read ListUtils.isEmpty(message.images) ? false : true
            messageImages1 = !messageImagesNotEmpty1;
            // read DateUtils.format(message.createdAt)
            timeText = DateUtils.format(messageCreatedAt);
            // read !StringUtils.isEmpty(message.content)
            messageContentNotEmpty = !StringUtils.isEmpty(messageContent1);
        }
        if ((dirtyFlags & 3) != 0) {
            ViewAdapters.setVisible(this.image, messageImages1);
            TextViewBindingAdapter.setText(this.contentText, messageContent);
            ViewAdapters.setVisible(this.contentText, messageContentNotEmpty);
            TextViewBindingAdapter.setText(this.timeText, timeText);
            // The author text shows the message title; no separate author field is read.
            TextViewBindingAdapter.setText(this.authorText, messageTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of or-ing drops any pending message bit, which does no harm
            // because 0x2 on its own already forces the full rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
