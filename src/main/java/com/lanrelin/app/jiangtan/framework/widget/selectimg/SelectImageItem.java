/*
 * Represents one image slot in a picker as a lazily inflated view with an image, a hint, a blank
 * area and a delete button. A slot starts empty, with the hint and blank views clickable and the
 * delete button hidden. setPath switches it to the filled state. Clicks are forwarded to an
 * ItemListener: image and delete clicks only forward once the slot is filled, while hint and blank
 * clicks report onItemClick. attachTo must run before setPath, since the views exist only after
 * inflation.
 */
package com.lanrelin.app.jiangtan.framework.widget.selectimg;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.framework.R;
import com.lanrelin.app.jiangtan.framework.widget.SquaredImageView;

public class SelectImageItem {
    private String path = null;
    private SquaredImageView imageView;
    private TextView hintView;
    private ImageView deleteView;
    private ImageView blankView;
    private ViewGroup parent;
    private ViewGroup itemView;
    private LayoutInflater inflater;
    private String hint;
    private int placeholderRes;
    private int deleteRes;
    private boolean filled;
    private ItemListener listener;

    /**
     * A resource id of -1 means none was set, and the layout's own drawable is kept.
     */
    private SelectImageItem(Context context, String hint, @DrawableRes int res, @DrawableRes int deleteRes) {
        inflater = LayoutInflater.from(context);
        this.hint = hint;
        this.placeholderRes = res;
        this.deleteRes = deleteRes;
        filled = false;
    }

    private void inflateItem(ViewGroup parent) {
        // Inflated without attaching, so attachTo can control when the view is added to the
        // parent.
        itemView = (ViewGroup) inflater.inflate(R.layout.layout_selectable_image, parent, false);
        imageView = (SquaredImageView) itemView.findViewById(R.id.iv_select_image);
        hintView = (TextView) itemView.findViewById(R.id.tv_hint);
        blankView = (ImageView) itemView.findViewById(R.id.iv_blank);
        deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);

        // A null hint hides the hint view entirely.
        if (hint == null) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(hint);
        }

        if (placeholderRes != -1) {
            imageView.setImageResource(placeholderRes);
        }

        if (deleteRes != -1) {
            deleteView.setBackgroundResource(R.drawable.ic_select_image_delete);
        }

        deleteView.setVisibility(View.GONE);

        deleteView.setOnClickListener(v -> {
            // Taps on delete are ignored until the slot holds an image.
            if (filled) {
                listener.onDeleteClick(this);
            }
        });

        imageView.setOnClickListener(v -> {
            if (filled) {
                listener.onImageClick(this);
            }
        });

        // When the slot is empty, returning false leaves the long press unconsumed.
        imageView.setOnLongClickListener(v -> {
            if (filled) {
                listener.onImageLongClick(this);
                return true;
            }

            return false;
        });

        // A single handler is shared by the blank and hint views, so tapping anywhere on an empty
        // slot reports onItemClick.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(SelectImageItem.this);
            }
        };
        blankView.setOnClickListener(onClickListener);
        hintView.setOnClickListener(onClickListener);
    }

    /**
     * Inflates at most once and adds the view only when not already attached. A second call while
     * attached keeps the first parent but replaces the listener.
     */
    public View attachTo(ViewGroup parent, ItemListener listener) {
        if (itemView == null) {
            inflateItem(parent);
        }
        if (this.parent == null) {
            this.parent = parent;
            this.parent.addView(itemView);
        }
        this.listener = listener;
        return itemView;
    }

    /**
     * Must follow attachTo, since it uses the stored parent. The listener is cleared along with
     * the view.
     */
    public void detach() {
        this.listener = null;
        this.parent.removeView(itemView);
        this.parent = null;
    }

    /**
     * Requires an inflated item. The empty-state views are hidden and made unclickable, so
     * afterwards only the image and delete views respond. filled stays true for the rest of this
     * item's life.
     */
    public void setPath(String path) {
        this.path = path;
        filled = true;

        hintView.setClickable(false);
        blankView.setClickable(false);

        hintView.setVisibility(View.GONE);
        blankView.setVisibility(View.GONE);

        imageView.setVisibility(View.VISIBLE);
        imageView.setClickable(true);
        imageView.setPath(path);

        deleteView.setVisibility(View.VISIBLE);
    }

    public boolean isFilled() {
        return filled;
    }

    public String getPath() {
        return path;
    }

    public interface ItemListener {
        void onItemClick(SelectImageItem clicked);

        void onDeleteClick(SelectImageItem deleted);

        void onImageClick(SelectImageItem clicked);

        void onImageLongClick(SelectImageItem clicked);
    }

    /**
     * Hint defaults to null and both drawables default to -1, which leave the hint hidden and the
     * layout's drawables unchanged.
     */
    public static final class Builder {
        private Context context;
        private String hint = null;
        private int placeholderRes = -1;
        private int deleteRes = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPlaceholder(@DrawableRes int res) {
            this.placeholderRes = res;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public SelectImageItem build() {
            return new SelectImageItem(context, hint, placeholderRes, deleteRes);
        }

        public Builder setDeleteDrawable(@DrawableRes int res) {
            this.deleteRes = res;
            return this;
        }
    }
}
