/*
 * Data binding for a status overlay that shows a loading, error or empty panel from a
 * StatusBaseAdapter. setState registers the adapter for change notices, and onFieldChange with
 * updateDirtyFlag turns its field changes into dirty bits. executeBindings reads and clears those
 * bits, then updates only the views whose mask matched. A click on the third panel calls the
 * adapter's reload through the generated OnClickListener. Bit 16 means a full rebind: it is in
 * every mask and is the only bit that sets the click listener.
 */
package com.lanrelin.app.jiangtan.framework.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.framework.view.ViewAdapters;
import com.lanrelin.app.jiangtan.framework.widget.ProgressWheel;
import com.lanrelin.app.jiangtan.framework.widget.status.StatusBaseAdapter;

public class LoadingLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts; sViewsWithIds maps R.id.progress_bar to slot 6 so mapBindings finds
     * that view by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    public final ProgressWheel progressWheel;
    public final TextView textPrimary;
    public final TextView textSecondary;
    private StatusBaseAdapter state;
    @Nullable
    private final View.OnClickListener callback38;
    /**
     * Dirty bits: 1 adapter replaced, 2, 4 and 8 single adapter fields, 16 full rebind. The value
     * starts at -1, with all bits set, until the constructor's invalidateAll narrows it to 16.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout layoutOne;
    @NonNull
    private final LinearLayout layoutTwo;
    @NonNull
    private final LinearLayout layoutThree;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public LoadingLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, used as index 0 by updateRegistration in
        // setState and matched in onFieldChange.
        super(bindingComponent, root, 1);
        // Seven slots: indices 0 to 5 are tagged views whose tags are cleared below, and index 6
        // is the progress wheel found by id, which keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutOne = (LinearLayout) bindings[1];
        this.layoutOne.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[3];
        this.layoutTwo.setTag(null);
        this.layoutThree = (LinearLayout) bindings[4];
        this.layoutThree.setTag(null);
        this.progressWheel = (ProgressWheel) bindings[6];
        this.textPrimary = (TextView) bindings[2];
        this.textPrimary.setTag(null);
        this.textSecondary = (TextView) bindings[5];
        this.textSecondary.setTag(null);
        setRootTag(root);
        // Created once; clicks are forwarded to _internalCallbackOnClick with source id 1.
        this.callback38 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @NonNull
    public static LoadingLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a root tagged for this layout is accepted; any other view throws.
        if (!"layout/layout_loading_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new LoadingLayoutBinding(bindingComponent, view);
        }
    }

    /**
     * Maps an adapter field id to a dirty bit: 0 gives bit 1, 9 gives 2, 5 gives 4 and 6 gives 8.
     * Any other id sets nothing and returns false.
     */
    private boolean updateDirtyFlag(StatusBaseAdapter adapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }

            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        final StatusBaseAdapter loadingAdapter = this.state;
        // With no state set the click does nothing.
        if ((loadingAdapter != null ? 1 : 0) != 0) {
            loadingAdapter.reload();
        }

    }

    public void setState(@Nullable StatusBaseAdapter state) {
        // Registration moves change observation to the new adapter. Bit 1 is in masks 19, 21 and
        // 25, so every derived view is recomputed, but the click listener, gated by bit 16 alone,
        // is left as it is.
        this.updateRegistration(0, state);
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        // Only observed slot 0 exists, so any other index is ignored.
        switch (index) {
            case 0:
                return this.updateDirtyFlag((StatusBaseAdapter) object, field);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flag;
        // Flags are copied and cleared under the same lock the setters use, so a change arriving
        // during the bind sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String retryString = null;
        boolean loadingshow = false;
        boolean loadingVisible = false;
        boolean emptyVisible = false;
        boolean errorRetryVisible = false;
        String emptyString = null;
        boolean errorVisible = false;
        StatusBaseAdapter loadingAdapter = this.state;
        // 31 covers bits 1 through 16; the adapter is read only when one of them is set.
        if ((31L & flag) != 0L) {
            long loadState;
            if ((19L & flag) != 0L) {
                // A null adapter counts as state 0, which matches none of 1, 2 or 3, so every
                // panel and the root end up hidden.
                loadState = loadingAdapter != null ? (long) loadingAdapter.getLoadState() : 0L;
                loadingVisible = loadState == 1;
                errorVisible = loadState == 3;
                emptyVisible = loadState == 2;
                if ((19L & flag) != 0L) {
                    if (loadingVisible) {
                        flag |= 64L;
                    } else {
                        flag |= 32L;
                    }
                }
            }

            // 21 is 16|4|1, so the empty text is fetched again on a full rebind, an adapter change
            // or bit 4.
            if ((21L & flag) != 0L && loadingAdapter != null) {
                emptyString = loadingAdapter.getEmptyText();
            }

            // 25 is 16|8|1, the same rule for the retry text with bit 8.
            if ((25L & flag) != 0L && loadingAdapter != null) {
                retryString = loadingAdapter.getRetryText();
            }
        }

        // loadingshow ends up true for state 1 or 2.
        if ((19L & flag) != 0L) {
            if (loadingVisible) {
                loadingshow = true;
            } else {
                loadingshow = emptyVisible;
            }

            if (loadingshow) {
                if ((19L & flag) != 0L) {
                    flag |= 256L;
                }
            } else {
                if ((19L & flag) != 0L) {
                    flag |= 128L;
                }
            }
        }

        boolean visible = false;
        // The root is shown when any panel is. Example: loadState 3 gives errorVisible true and
        // the other two false, so loadingshow is false, visible takes errorVisible, and the root
        // and layoutTwo are shown.
        if ((19L & flag) != 0L) {
            if (loadingshow) {
                visible = true;
            } else {
                visible = errorVisible;
            }
        }

        if ((19L & flag) != 0L) {
            // Each panel follows one state: layoutOne 1, layoutThree 2, layoutTwo 3. A false value
            // sets the view to GONE through ViewAdapters.setVisible.
            ViewAdapters.setVisible(this.rootLayout, visible);
            ViewAdapters.setVisible(this.layoutOne, loadingVisible);
            ViewAdapters.setVisible(this.layoutTwo, errorVisible);
            ViewAdapters.setVisible(this.layoutThree, emptyVisible);
        }

        if ((16L & flag) != 0L) {
            // The single listener built in the constructor is attached only on a full rebind.
            this.layoutThree.setOnClickListener(this.callback38);
        }

        if ((21L & flag) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, emptyString);
        }

        if ((flag & 25L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, retryString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including 16 after invalidateAll, counts as pending.
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 16 alone is enough because it is in masks 19, 21 and 25 and
            // is the click-listener gate, so every view is refreshed.
            this.dirtyFlags = 16L;
        }
        super.requestRebind();
    }
}
