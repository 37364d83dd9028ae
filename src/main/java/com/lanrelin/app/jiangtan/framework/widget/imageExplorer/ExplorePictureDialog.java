/*
 * Shows one or more images full screen in a dialog that the user can swipe and zoom through. Each
 * factory method packs a list of ImageInfo, a start index and two display flags into the arguments
 * bundle, and onCreate unpacks them into fields. onCreateView inflates the layout and hides the
 * page counter and description when their flags are off. onStart stretches the window to fill the
 * screen, and onViewCreated attaches an ImagePagerAdapter, jumps to the start index and keeps the
 * description and counter in step with the selected page.
 */
package com.lanrelin.app.jiangtan.framework.widget.imageExplorer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanrelin.app.jiangtan.framework.R;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览图片的对话框
 */

public class ExplorePictureDialog extends DialogFragment {
    /**
     * Read from the arguments in onCreate; each entry becomes one page, and its description fills
     * descView.
     */
    List<ImageInfo> imageInfos;
    /**
     * Start index into imageInfos; it must be a valid index, because onViewCreated calls
     * get(position) before any page is shown.
     */
    int position;
    ViewPagerForImageExplore viewPager;
    TextView descView;
    TextView pageNumView;
    Toolbar toolbar;
    /**
     * Hides pageNumView in onCreateView when false.
     */
    private boolean showPageNum;
    private boolean showDesc;

    /**
     * Builds a dialog for one image with an empty description, the start index fixed at 0, and
     * both the counter and description hidden.
     */
    public static ExplorePictureDialog newInstance(Uri imageUri) {
        ExplorePictureDialog explorePictureDialog = new ExplorePictureDialog();
        Bundle bundle = new Bundle();
        ArrayList<ImageInfo> imageInfos = new ArrayList<>();
        imageInfos.add(new ImageInfo(imageUri, ""));
        bundle.putParcelableArrayList("imageInfos", imageInfos);
        bundle.putInt("position", 0);
        bundle.putBoolean("showPageNum", false);
        bundle.putBoolean("showDesc", false);
        explorePictureDialog.setArguments(bundle);
        return explorePictureDialog;
    }

    /**
     * Gives every URI an empty description, so the description view is always hidden; only the
     * page counter can be shown, depending on showNum.
     */
    public static ExplorePictureDialog newInstanceFromUris(final ArrayList<Uri> uris, int position, boolean showNum) {
        ExplorePictureDialog explorePictureDialog = new ExplorePictureDialog();
        Bundle bundle = new Bundle();
        ArrayList<ImageInfo> infos = new ArrayList<>();
        for (Uri uri : uris) {
            infos.add(new ImageInfo(uri, ""));
        }
        bundle.putParcelableArrayList("imageInfos", infos);
        bundle.putInt("position", position);
        bundle.putBoolean("showPageNum", showNum);
        bundle.putBoolean("showDesc", false);
        explorePictureDialog.setArguments(bundle);
        return explorePictureDialog;
    }

    /**
     * The only factory that turns descriptions on, since ImageInfo is the only input that carries
     * them.
     */
    public static ExplorePictureDialog newInstanceFromInfos(final ArrayList<ImageInfo> imageInfos, int position, boolean showPageNum) {
        ExplorePictureDialog explorePictureDialog = new ExplorePictureDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("imageInfos", imageInfos);
        bundle.putInt("position", position);
        bundle.putBoolean("showPageNum", showPageNum);
        bundle.putBoolean("showDesc", true);
        explorePictureDialog.setArguments(bundle);
        return explorePictureDialog;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageInfos = getArguments().getParcelableArrayList("imageInfos");
        position = getArguments().getInt("position");
        showPageNum = getArguments().getBoolean("showPageNum");
        showDesc = getArguments().getBoolean("showDesc");
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested here, before the dialog's content is set; the transparent
        // background lets the layout's own colours show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = inflater.inflate(R.layout.explore_picture_dialog, container, false);
        viewPager = (ViewPagerForImageExplore) root.findViewById(R.id.vp_photos);
        descView = (TextView) root.findViewById(R.id.desc);
        pageNumView = (TextView) root.findViewById(R.id.page);
        toolbar = (Toolbar) root.findViewById(R.id.appbar);
        if (!showPageNum) {
            pageNumView.setVisibility(View.GONE);
        }
        if (!showDesc) {
            descView.setVisibility(View.GONE);
        }
        return root;
    }

    @Override public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen width and height, anchored to the
        // top.
        params.width = -1;
        params.height = -1;
        params.gravity = Gravity.TOP;
        getDialog().getWindow().setAttributes(params);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss can throw once
        // the host has saved its state.
        toolbar.setNavigationOnClickListener(v -> dismissAllowingStateLoss());
        viewPager.setAdapter(new ImagePagerAdapter(imageInfos, position));
        viewPager.setCurrentItem(position);
        // Fills the description and counter for the start page; the listener below only fires when
        // the page changes, so the first page needs this.
        descView.setText(imageInfos.get(position).getDescription());
        // The counter is 1-based: for position 2 of 5 images, the arguments passed are 3 and 5.
        pageNumView.setText(getString(R.string.page_number, position + 1, imageInfos.size()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The parameter shadows the field, so this uses the newly selected index and leaves
            // the field at the start index.
            @Override public void onPageSelected(int position) {
                descView.setText(imageInfos.get(position).getDescription());
                pageNumView.setText(getString(R.string.page_number, position + 1, imageInfos.size()));
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds one PhotoView for each image as its page, so each picture can be zoomed
     * independently.
     */
    private static class ImagePagerAdapter extends PagerAdapter {
        List<ImageInfo> images;
        int startPosition;

        public ImagePagerAdapter(List<ImageInfo> images, int startPosition) {
            this.images = images;
            this.startPosition = startPosition;
        }

        /**
         * Takes out the same PhotoView that instantiateItem added and returned.
         */
        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override public int getCount() {
            return images == null ? 0 : images.size();
        }

        /**
         * Adds the view to the container before loading, and Glide fills it in asynchronously from
         * the image's URI.
         */
        @Override public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            PhotoView photoView = new PhotoView(context);
            photoView.setLayoutParams(new ViewPager.LayoutParams());
            container.addView(photoView);
            Glide.with(context)
                    .load(images.get(position).getUri())
                    .into(photoView);
            return photoView;
        }

        /**
         * instantiateItem returns the page view itself as its key, so identity comparison is
         * enough.
         */
        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * 图片信息
     */
    public static final class ImageInfo implements Parcelable {
        /**
         * Needed by Parcelable so the list can be restored from the arguments bundle.
         */
        public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
            @Override
            public ImageInfo createFromParcel(Parcel in) {
                return new ImageInfo(in);
            }

            @Override
            public ImageInfo[] newArray(int size) {
                return new ImageInfo[size];
            }
        };
        private Uri uri;
        private String description;

        public ImageInfo(Uri uri, String description) {
            this.uri = uri;
            this.description = description;
        }

        /**
         * Reads the fields in the order writeToParcel wrote them: URI first, then description.
         */
        protected ImageInfo(Parcel in) {
            uri = in.readParcelable(Uri.class.getClassLoader());
            description = in.readString();
        }

        public Uri getUri() {
            return uri;
        }

        public String getDescription() {
            return description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            dest.writeString(description);
        }
    }
}
