/*
 * Lays out SelectImageItem slots in a wrapping flexbox grid, with the items list kept in the same
 * order as the child views. The first measure computes a square slot size from the width and adds
 * the first empty slot. Tapping an empty slot asks the listener for images through a callback, and
 * the callback rebuilds every slot with up to maxCount paths, plus one empty slot while there is
 * room. Deleting a slot removes it, resets the margins and adds an empty slot if none is left at
 * the end. getPaths reports the paths of the filled slots in slot order.
 */
package com.lanrelin.app.jiangtan.framework.widget.selectimg;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.jiangtan.framework.R;

import java.util.ArrayList;
import java.util.List;

public class SelectImageLayout extends FlexboxLayout {
    private List<SelectImageItem> items = new ArrayList<>();

    private String emptyText = null;
    private int emptyDrawable = -1;
    private int deleteDrawable = -1;
    private int spaceBetween = 0;
    private int maxPerLine = 3;
    private int maxCount = 3;
    private int itemSize = 0;
    private SelectImageListener listener;
    private boolean initialized = false;

    public SelectImageLayout(Context context) {
        this(context, null);
    }

    public SelectImageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults are 8 dp spacing, 3 slots per line and 3 slots in total. A non-positive per-line or
     * total count throws.
     */
    public SelectImageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectImageLayout, defStyleAttr, 0);
        spaceBetween = ta.getDimensionPixelSize(R.styleable.SelectImageLayout_sil_spaceBetween, DisplayUtils.dpToPx(context, 8.0F));
        maxPerLine = ta.getInteger(R.styleable.SelectImageLayout_sil_maxLineNo, 3);
        if (maxPerLine <= 0) {
            throw new IllegalArgumentException("maxLineNo <= 0 not allowed");
        }
        maxCount = ta.getInteger(R.styleable.SelectImageLayout_sil_maxNo, 3);
        if (maxCount <= 0) {
            throw new IllegalArgumentException("maxNo <= 0 not allowed");
        }
        emptyDrawable = ta.getResourceId(R.styleable.SelectImageLayout_sil_empty_drawable,
                android.R.drawable.ic_input_add);
        deleteDrawable = ta.getResourceId(R.styleable.SelectImageLayout_sil_delete_drawable, android.R.drawable.ic_delete);
        emptyText = ta.getString(R.styleable.SelectImageLayout_sil_empty_text);

        ta.recycle();

        configureFlex();
    }

    private void configureFlex() {
        setFlexWrap(FlexWrap.WRAP);
        setJustifyContent(JustifyContent.FLEX_START);
    }

    /**
     * Each new slot is empty, attached as the last child and appended to items, so list indexes
     * match child order.
     */
    private SelectImageItem addSelectImage() {
        SelectImageItem item = new SelectImageItem.Builder(getContext())
                .setHint(this.emptyText)
                .setPlaceholder(emptyDrawable)
                .setDeleteDrawable(deleteDrawable)
                .build();
        View v = item.attachTo(this, new SelectImageItem.ItemListener() {
            @Override
            public void onDeleteClick(SelectImageItem item) {
                // The index is taken before removal, so the listener receives the slot's old
                // position.
                int idx = items.indexOf(item);
                item.detach();
                items.remove(item);
                // The slots after it move up one place, so each row end is set again.
                for (int i = 0; i < getChildCount(); i++) {
                    ((LayoutParams) getChildAt(i).getLayoutParams()).setMargins(0, spaceBetween,
                            (i + 1) % maxPerLine == 0 ? 0 : spaceBetween, 0);
                }
                // Guarantees a trailing empty slot. For example, with maxCount 3 and three filled
                // slots, deleting one leaves two filled slots and adds an empty one.
                if (items.size() == 0 || items.get(items.size() - 1).isFilled()) {
                    addSelectImage();
                }
                if (listener != null) {
                    listener.onImageRemoved(idx);
                }
            }

            @Override
            public void onItemClick(SelectImageItem clicked) {
                if (listener != null) {
                    listener.onRequestImages(new ImagesSelectedCallback() {
                        @Override
                        public void onImagesSelected(List<String> paths) {
                            // Selection replaces every slot rather than appending.
                            clearImages();
                            // Extra paths are dropped. With maxCount 3, five paths fill three
                            // slots and add no empty slot, while two paths fill two slots and add
                            // one empty slot.
                            for (int i = 0; i < Math.min(maxCount, paths.size()); ++i) {
                                SelectImageItem item = addSelectImage();
                                item.setPath(paths.get(i));
                            }

                            if (items.size() < maxCount) {
                                addSelectImage();
                            }
                        }
                    });
                }
            }

            @Override
            public void onImageClick(SelectImageItem item) {
                if (listener != null) {
                    listener.onImageChanged(items.indexOf(item), item.getPath());
                }
            }

            // The item consumes the long press on a filled slot, but nothing happens here.
            @Override
            public void onImageLongClick(SelectImageItem item) {

            }
        });
        items.add(item);
        LayoutParams params = (LayoutParams) v.getLayoutParams();
        // Every maxPerLine-th slot gets no right margin, so rows end flush. With 3 per line, slots
        // 1 and 2 get the right spacing and slot 3 does not.
        if (items.size() % maxPerLine == 0) {
            params.setMargins(0, spaceBetween, 0, 0);
        } else {
            params.setMargins(0, spaceBetween, spaceBetween, 0);
        }
        // Uses the size from the most recent measure, which is already set when the first slot is
        // added from onMeasure.
        params.width = itemSize;
        params.height = itemSize;
        return item;
    }

    public void setListener(SelectImageListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves no slots at all, including no empty one, so callers must add one back.
     */
    public void clearImages() {
        for (int i = 0; i < items.size(); ++i) {
            SelectImageItem item = items.get(i);
            item.detach();
        }
        items.clear();
    }

    /**
     * Empty slots are skipped, so the result's indexes can differ from slot indexes.
     */
    public List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        for (SelectImageItem item : this.items) {
            if (item.isFilled()) {
                paths.add(item.getPath());
            }
        }

        return paths;
    }

    public int getSize() {
        return getPaths().size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Subtracts the gaps between slots in a row. For example, a width of 1000 with no padding,
        // 24 px spacing and 3 per line gives 952 free pixels and an itemSize of 317 after integer
        // division.
        int freeSpace = getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
                - spaceBetween * (maxPerLine - 1);
        itemSize = freeSpace / maxPerLine;

        // The first empty slot is added once, during the first measure, so it receives a computed
        // size instead of 0.
        if (!initialized) {
            addSelectImage();
            initialized = true;
        }
    }

    /**
     * onRequestImages receives a callback to call with the chosen paths. onImageChanged fires when
     * a filled slot's image is tapped.
     */
    public interface SelectImageListener {
        void onRequestImages(ImagesSelectedCallback callback);

        void onImageRemoved(int idx);

        void onImageChanged(int idx, String path);
    }

    public interface ImagesSelectedCallback {
        void onImagesSelected(List<String> paths);
    }
}
