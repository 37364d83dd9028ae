/*
 * Binds the post-comment screen's views to a CommentPostViewModel with Android data binding,
 * two-way for the comment text. The constructor maps six views and calls invalidateAll.
 * setViewModel and each observed field set bits in dirtyFlags through onFieldChange, and
 * executeBindings takes and clears those bits under the lock and refreshes only the views the set
 * bits touch. Bit 1 is the image count field, 2 the content field, 4 the star count field, 8 the
 * view model itself, 16 its property 12, and 32 the full refresh from invalidateAll. Edits in the
 * text box flow back through commentInverseListener into the model's content.
 */
package com.lanrelin.app.jiangtan.shops.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.framework.widget.selectimg.SelectImageLayout;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.ui.comments.post.CommentPostViewModel;
import com.willy.ratingbar.BaseRatingBar;

public class ShopPostCommentActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids listed here are found by id into slots 4 and 5 of the bindings array; the
        // other slots are filled from view tags.
        sViewsWithIds.put(R.id.lo_rate, 4);
        sViewsWithIds.put(R.id.lo_img_select, 5);
    }

    @NonNull
    public final AppCompatEditText comment;
    @NonNull
    public final SelectImageLayout imageSelectLayout;
    @NonNull
    public final TextView imageCount;
    @NonNull
    public final BaseRatingBar ratingBar;

    @NonNull
    public final LinearLayout rateLayout;
    @NonNull
    private final CoordinatorLayout rootLayout;

    @Nullable
    private CommentPostViewModel viewModel;

    // Writes the edited text back into the view model's content field
    private InverseBindingListener commentInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once setTextWatcher installs it; a missing view model or
            // content field drops the edit rather than throwing.
            String temp_content = TextViewBindingAdapter.getTextString(comment);
            CommentPostViewModel tempViewModel = viewModel;

            boolean view_boolean = tempViewModel != null;
            boolean hasContent = view_boolean ? tempViewModel.content != null : false;

            if (view_boolean && hasContent) {
                tempViewModel.content.set(temp_content);

            }
        }
    };


    /**
     * This starts with every bit set, but invalidateAll in the constructor then replaces it with
     * 32.
     */
    private long dirtyFlags = -1L;

    public ShopPostCommentActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observed local fields: image count, content, star count and the
        // view model, ids 0 to 3.
        super(bindingComponent, root, 4);

        // Six views are mapped; those found through tags get setTag(null) below so the binding
        // tags do not remain on them.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.comment = (AppCompatEditText)bindings[2];
        this.comment.setTag(null);
        this.imageSelectLayout = (SelectImageLayout)bindings[5];
        this.rateLayout = (LinearLayout)bindings[4];
        this.rootLayout = (CoordinatorLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (BaseRatingBar)bindings[1];
        this.ratingBar.setTag(null);
        this.imageCount = (TextView)bindings[3];
        this.imageCount.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ShopPostCommentActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout key is accepted; any other view throws.
        if ("layout/shop_post_comment_activity_0".equals(view.getTag())) {
            return new ShopPostCommentActivityBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    private boolean onChangePhotoCount(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeComment(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(CommentPostViewModel model, int fieldId) {

        // fieldId 0 means the whole model changed and marks every model-derived view through bit
        // 8; 12 sets bit 16, which marks only the rating.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            if (fieldId == 12) {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    private boolean onChangeCommentCount(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // localFieldId is the slot passed to updateRegistration: 0 image count, 1 content, 2 star
        // count, 3 view model.
        switch (localFieldId) {
            case 0:
                result = this.onChangePhotoCount((ObservableInt)object, fieldId);
                break;
            case 1:
                result = this.onChangeComment((ObservableField<String>) object, fieldId);
                break;
            case 2:
                result = this.onChangeCommentCount((ObservableInt)object, fieldId);
                break;
            case 3:
                result = this.onChangeViewModel((CommentPostViewModel)object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        String imageCountText = null;
        float rating = 0.0F;
        String contentText = null;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets changes that arrive during the
            // refresh set new bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }


        CommentPostViewModel temp_viewModel = this.viewModel;

        // 63 covers all six bits, so nothing is read when no bit is set.
        if ((63L & flags) != 0L) {
            int starValue = 0;
            int photoValue = 0;
            ObservableInt photoField;
            ObservableInt starField;
            // 45 is 32, 8, 4 and 1. Re-registering on each pass moves the observers to the current
            // model's fields, or drops them when the model is null.
            if ((45L & flags) != 0L) {
                if (temp_viewModel != null) {
                    photoField = temp_viewModel.imageCount;
                    starField = temp_viewModel.starCount;
                } else {
                    photoField = null;
                    starField = null;
                }

                this.updateRegistration(0, photoField);
                this.updateRegistration(2, starField);
                if (photoField != null) {
                    photoValue = photoField.get();  // photo 数
                }

                if (starField != null) {
                    starValue = starField.get(); // star 数
                }

                // Both counts default to 0 when a field is missing; for example, a photo count of
                // 2 and a star count of 5 are passed to the image_number format in that order.
                imageCountText = this.imageCount.getResources().getString(R.string.image_number, new Object[] {photoValue, starValue});
            }

            // 42 is 32, 8 and 2: a full refresh, a new model or a content change.
            if ((flags & 42L) != 0L) {
                ObservableField<String> contentField;
                if (temp_viewModel != null) {
                    contentField = temp_viewModel.content;
                } else {
                    contentField = null;
                }

                this.updateRegistration(1, contentField);
                if (contentField != null) {
                    contentText = contentField.get();
                }
            }

            // 56 is 32, 16 and 8; the rating stays 0 when no model is set.
            if ((flags & 56L) != 0L) {
                if (temp_viewModel != null) {
                    rating = temp_viewModel.getRating();
                }

            }
        }

        if ((flags & 42L) != 0L) {
            TextViewBindingAdapter.setText(this.comment, contentText);
        }

        // Only bit 32 installs the watcher, so it is added on the full refresh and not on every
        // content change.
        if ((flags & 32L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.comment, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, commentInverseListener);
        }

        if ((flags & 56L) != 0L) {
            this.ratingBar.setRating(rating);
        }

        if ((flags & 45L) != 0L) {
            TextViewBindingAdapter.setText(this.imageCount, imageCountText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Replaces any pending bits with 32 alone; each mask tested in executeBindings contains 32, so
     * every view is still refreshed.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    public void setViewModel(@Nullable CommentPostViewModel viewModel) {
        // Slot 3 observes the new model and stops observing the previous one, before the field is
        // swapped and bit 8 is set.
        this.updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        // Tells listeners of this binding that property id 16 changed, then schedules
        // executeBindings.
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }
}
