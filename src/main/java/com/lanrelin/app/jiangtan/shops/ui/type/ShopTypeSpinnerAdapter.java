/*
 * Adapts a list of SortOption values to single-choice rows showing each option's label. The
 * selected row is drawn in the colored text with its check image visible. setSelectedPosition
 * changes the choice: it redraws the rows and then reports the new position and option to the
 * registered listener.
 */
package com.lanrelin.app.jiangtan.shops.ui.type;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.ui.list.SortOption;

import java.util.List;

public class ShopTypeSpinnerAdapter extends BaseAdapter {

    /**
     * The default list is replaced by whatever the constructor is given.
     */
    private List<SortOption> items = SortOption.defaultOptions();
    private int selectedPosition = 0;
    private ShopTypeSpinnerAdapter.OnTypeSelectedListener listener;

    public void setSelectedPosition(int position) {
        // Selecting the already-selected position is ignored, so the listener fires only on an
        // actual change. The position must be a valid index into items.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onTypeSelected(position, items.get(position));
            }
        }
    }

    public void setOnItemSelectedListener(ShopTypeSpinnerAdapter.OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public ShopTypeSpinnerAdapter(List<SortOption> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, which the lint
        // suppression covers.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_type_spinner_item, parent, false);
        SortOption option = (SortOption) getItem(position);
        TextView itemText = (TextView) view.findViewById(R.id.sp_text);
        ImageView selectedView = (ImageView) view.findViewById(R.id.sp_selected);
        itemText.setText(option.getLabel());
        itemText.setTextColor(position == selectedPosition ? parent.getContext().getResources().getColor(R.color.textColorPrimaryColored) : parent.getContext().getResources().getColor(R.color.textColorPrimary));
        // Uses GONE rather than INVISIBLE, so unselected rows reserve no space for the check
        // image.
        selectedView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        return view;
    }


    public interface OnTypeSelectedListener {

        void onTypeSelected(int position, SortOption option);

    }
}
