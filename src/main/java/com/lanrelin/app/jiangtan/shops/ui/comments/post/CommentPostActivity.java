/*
 * Screen where a user writes a text comment, picks a star rating and attaches up to three
 * pictures, then submits them as a review of one shop. initState wires the dependencies, initView
 * fills the shop id and name from the router, and afterViewCreated binds the view model and the
 * listeners. Pictures picked in the gallery flow into selectedMedia, into the image layout's
 * callback and into the view model's imageCount. The submit menu item checks the text and the
 * rating, then hands the shop id and the layout's paths to the view model, which reports back
 * through showLoading and hideLoading. A back press asks for confirmation when any input exists.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.post;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.CollectionUtils;
import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.StoragePaths;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;
import com.lanrelin.app.jiangtan.framework.widget.imageExplorer.ExplorePictureDialog;
import com.lanrelin.app.jiangtan.framework.widget.selectimg.SelectImageLayout;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.binding2.ShopPostCommentActivityBinding;
import com.lanrelin.app.jiangtan.shops.di.ShopComponentHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;

public class CommentPostActivity extends BaseMVVMActivity<ShopPostCommentActivityBinding, CommentPostViewModel> implements SelectImageLayout.SelectImageListener,CommentPostView{


    /**
     * Opens a multi-select gallery that takes one to three images, allows the camera and
     * compresses the results. It is preselected with selectedMedia, so reopening it keeps the
     * earlier picks. The result comes back through onActivityResult.
     */
    private void openPictureSelector() {
        PictureSelector.create(CommentPostActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSelectorStyle)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewVideo(false)
                .previewImage(false)
                .enablePreviewAudio(false)
                .isZoomAnim(false)
                .isCamera(true)
                .enableCrop(false)
                .previewEggs(false)
                .compress(true)
                .minimumCompressSize(200)
                .cropCompressQuality(60)
                .scaleEnabled(true)
                .setOutputCameraPath(StoragePaths.picturesDir)
                .compressSavePath(StoragePaths.cacheDir)
                .selectionMedia(selectedMedia)
                .forResult(188);
    }

    /**
     * Filled from the intent extra by the router injection in initView and passed on to
     * submitComment.
     */
    String shopId;

    /**
     * Also filled from the intent and used as the toolbar title.
     */
    String shopName;
    /**
     * Media currently attached. Each gallery result replaces it whole, onImageRemoved shrinks it,
     * and its size is mirrored into the view model's imageCount.
     */
    List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Handed over by the image layout in onRequestImages; it receives the compressed paths once
     * the gallery returns.
     */
    private SelectImageLayout.ImagesSelectedCallback imageCallback;

    /**
     * Returns true only when the comment text, the rating bar and the attachments are all empty.
     * Otherwise it shows a confirm dialog whose positive button finishes the activity itself, and
     * returns false so onBackPressed does nothing more.
     */
    private boolean canExit() {
        boolean canExit = false;
        if (StringUtils.isEmpty(binding.comment.getText())
                && binding.ratingBar.getRating() == 0
                && CollectionUtils.isEmpty(selectedMedia)) {
            canExit = true;
        } else {
            new AlertDialog.Builder(this).setCustomTitle(null)
                    .setMessage("内容还未提交，确定退出？")
                    .setCancelable(true)
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("确认", (dialog1, which) -> finish()).show();
        }
        return canExit;
    }

    @Override
    protected void initView() {
        // Fills shopId and shopName from the intent extras.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onImageRemoved(int index) {
        // The index must match the layout's order, which follows selectedMedia; an out-of-range
        // index throws.
        selectedMedia.remove(index);
        viewModel.imageCount.set(selectedMedia.size());
    }

    @Override
    public void onImageChanged(int index, String uri) {
        // The viewer's pages are built from each attachment's compressed file path and open at the
        // tapped index.
        ArrayList<Uri> uris = new ArrayList<>();
        for (LocalMedia media : selectedMedia) {
            uris.add(Uri.parse("file://" + media.getCompressPath()));
        }
        ExplorePictureDialog.newInstanceFromUris(uris, index, false).show(getSupportFragmentManager(), "explore");
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        // Builds the screen's component from the shop-wide component, with this activity serving
        // as both the framework module and the view, then injects the view model into this
        // activity.
        CommentPostComponent.builder()
                .shopComponent(ShopComponentHolder.getInstance().component())
                .frameworkModule(new ActivityModule(this))
                .viewModule(new CommentPostViewModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    public void onRequestImages(SelectImageLayout.ImagesSelectedCallback callback) {
        // Kept so that onActivityResult can report the picked paths back to the layout.
        imageCallback = callback;
        openPictureSelector();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_post_comment_activity;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // The layout's bindings read the content, the counts and the submitting state from the
        // view model.
        binding.setViewModel(viewModel);
        binding.imageSelectLayout.setListener(this);
        binding.ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                // Forwards every star change, so the rating that is checked on submit stays
                // current.
                viewModel.onRatingChanged(rating);
            }
        });
        // The star display starts at 3, while the view model's rating stays at its initial -1
        // until the bar reports a change.
        viewModel.starCount.set(3);
    }

    @Override
    protected AppBar getToolbar() {
        return (AppBar) binding.getRoot().findViewById(R.id.appbar);
    }

    @Override
    protected String getTitleText() {
        // Null if the intent carried no shopName extra.
        return shopName;
    }

    /**
     * The current loading dialog, kept so that showLoading and hideLoading can dismiss it.
     */
    AlertDialog progressDialog;

    @Override
    public void showLoading() {
        // Dismisses any dialog still showing, so repeated submits do not stack dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = DialogUtils.showLoadingDialog(this, "正在提交");
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, which leaves the previous selection untouched.
        if (data == null) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // The compressed paths go to the layout in pick order; keeping that order is what
                // lets onImageRemoved index into selectedMedia.
                List<String> images = new ArrayList<>();
                for (LocalMedia media : selectedMedia) {
                    images.add(media.getCompressPath());
                }
                // imageCallback was set by onRequestImages before the gallery opened.
                imageCallback.onImagesSelected(images);
                viewModel.imageCount.set(selectedMedia.size());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // canExit may already have shown the dialog; the default back action runs only when
        // nothing has been entered.
        if (canExit())
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        // Returning true makes the submit menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks run in order. Empty text fails first, then a rating still at -1, meaning the
        // bar never moved. Only after both pass is the comment submitted with the layout's current
        // paths.
        if (StringUtils.isEmpty(viewModel.content.get())) {
            ToastUtils.showToast(this, getString(R.string.toast_empty_comment));
        } else if (viewModel.getRating() < 0) {
            ToastUtils.showToast(this, getString(R.string.toast_need_rate));
        } else {
            viewModel.submitComment(shopId,
                    binding.imageSelectLayout.getPaths());
        }
        // Any menu item is treated as submit and consumed.
        return true;
    }
}
