/*
 * Shows a shop's photos as a swipeable pager, one ImageView per page, each loaded by Glide from
 * the photo URL. Tapping a page opens an ExplorePictureDialog over all photos, starting at the
 * tapped index. A null list gives an empty pager. getCount, instantiateItem and the click handler
 * all read the same list field.
 */
package com.lanrelin.app.jiangtan.shops.ui.detail;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanrelin.app.jiangtan.framework.widget.imageExplorer.ExplorePictureDialog;
import com.lanrelin.app.jiangtan.shops.bean.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页顶部的摄影图列表PagerAdapter
 */

public class PhotoPagerAdapter extends PagerAdapter {

    private List<Photo> photos;

    public PhotoPagerAdapter(List<Photo> photos) {
        this.photos = photos;
    }

    /**
     * Replaces the reference only; nothing here notifies the pager, so its page count changes only
     * once the caller calls notifyDataSetChanged.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        ImageView imageView = new ImageView(context);
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        imageView.setLayoutParams(layoutParams);

        container.addView(imageView);

        Glide.with(context)
                .load(photos.get(position).getUrl())
                .into(imageView);
        // The dialog list is rebuilt from the current photos at click time; position is
        // zero-based, so tapping the third page opens the dialog at index 2.
        imageView.setOnClickListener(v -> {
            ArrayList<ExplorePictureDialog.ImageInfo> imageInfoList = new ArrayList<>();
            for (Photo photo : photos) {
                imageInfoList.add(new ExplorePictureDialog.ImageInfo(Uri.parse(photo.getUrl()), photo.getDescription()));
            }
            ExplorePictureDialog explorePictureDialog
                    = ExplorePictureDialog.newInstanceFromInfos(imageInfoList, position, true);
            // Requires the pager to sit inside ShopDetailActivity; any other host context throws
            // ClassCastException here.
            explorePictureDialog.show(((ShopDetailActivity) context).getSupportFragmentManager(), "");
        });
        return imageView;
    }
}
