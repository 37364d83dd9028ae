/*
 * Binds bus paths to list rows and tracks the selected one by object identity; setSelectedPath
 * refreshes only the old and new rows, so the highlight moves without rebinding the whole list.
 */
package com.lanrelin.app.jiangtan.shops.ui.navi.adapter;

import com.amap.api.services.route.BusPath;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.ui.navi.util.RouteFormatter;

import java.util.List;

/** The bus paths of a search; the one drawn on the map (at first the first) is highlighted. */
public class BusPathAdapter extends BaseQuickAdapter<BusPath, BaseViewHolder> {
    private BusPath selectedPath;

    public BusPathAdapter(List<BusPath> paths) {
        super(R.layout.shop_navi_bus_path_item, paths);
        // An empty list leaves nothing selected, so every row binds white.
        selectedPath = paths.isEmpty() ? null : paths.get(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusPath item) {
        helper.setText(R.id.tv_bus_name, RouteFormatter.formatBusName(item))
            .setText(R.id.tv_bus_time, RouteFormatter.formatDuration((int) item.getDuration()))
            .setText(R.id.tv_bus_distance, RouteFormatter.formatDistance((int) item.getBusDistance()));
        // Compared with ==, so a path equal in content but a different object is not highlighted.
        helper.itemView.setBackgroundColor(item == selectedPath ? 0xFFE3F2FD : 0xFFFFFFFF);
    }

    public void setSelectedPath(BusPath path, int position) {
        // Looked up before the field changes; -1 when nothing was selected or it is no longer in
        // the list.
        int old = mData.indexOf(selectedPath);
        selectedPath = path;
        if (old >= 0) notifyItemChanged(old);
        // position must be the row holding path; it is not checked against mData.
        notifyItemChanged(position);
    }
}
