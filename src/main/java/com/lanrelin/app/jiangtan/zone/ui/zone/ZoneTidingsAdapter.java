/*
 * Binds each activity feed entry into a list row: an author header with relative time and
 * expandable text, a single sized image or a grid of images, up to five liker avatars, and a
 * nested comment list. Row buttons start requests through the injected ActivityService on a pooled
 * executor and handle results on the main thread, where they update the item, this adapter or the
 * nested comment adapter. Each request kind keeps its observer in a field so a later request can
 * dispose an earlier one, and the pending ones are disposed when the host list view leaves the
 * window. Per-row expanded text states live in a list kept beside the data, cleared on new data
 * and trimmed when a feed is deleted.
 */
package com.lanrelin.app.jiangtan.zone.ui.zone;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrelin.app.common.util.CollectionUtils;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.net.bean.Image;
import com.lanrelin.app.jiangtan.framework.widget.AutoSizeImageView;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;
import com.lanrelin.app.jiangtan.framework.widget.ExpandableTextView;
import com.lanrelin.app.jiangtan.framework.widget.RoundImageView;
import com.lanrelin.app.jiangtan.framework.widget.SquaredImageView;
import com.lanrelin.app.jiangtan.framework.widget.imageExplorer.ExplorePictureDialog;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.data.model.UserInfo;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.api.ActivityService;
import com.lanrelin.app.jiangtan.zone.api.request.CommentBody;
import com.lanrelin.app.jiangtan.zone.api.response.ActivityFeed;
import com.lanrelin.app.jiangtan.zone.api.response.Comment;
import com.lanrelin.app.jiangtan.zone.util.DateUtils;
import com.lanrelin.app.jiangtan.zone.ui.dialog.CommentDialog;
import com.lanrelin.app.jiangtan.zone.ui.dialog.DeleteCommentDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Rows are filled in convert, which runs the four bind steps for each item as its row is bound.
 */
public class ZoneTidingsAdapter extends BaseQuickAdapter<ActivityFeed.Activity2, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Handed to ExpandableTextView together with the row's adapter position, so its entries follow
     * data positions rather than row views.
     */
    private final ArrayList<Boolean> expandedStates;
    private final FragmentManager fragmentManager;
    private final ActivityService zoneRepository;
    private final RecyclerView recyclerView;
    /**
     * Observers of the most recent like and unlike calls, disposed by cancelLikeRequests and
     * releaseRequests.
     */
    private io.reactivex.observers.DisposableCompletableObserver likeDisposable;
    private io.reactivex.observers.DisposableCompletableObserver unlikeDisposable;
    /**
     * Feed id of the most recent like or unlike call, compared by cancelLikeRequests.
     */
    private String likeActivityId;
    /**
     * Observer of the pending comment post; a new submit disposes it before a new one is stored.
     */
    private io.reactivex.observers.DisposableSingleObserver commentDisposable;
    private io.reactivex.observers.DisposableCompletableObserver deleteFeedDisposable;
    private io.reactivex.observers.DisposableCompletableObserver deleteCommentDisposable;


    /**
     * The recycler view is kept so the comment dialog can scroll it; its detach listener disposes
     * the pending requests, so results that arrive after the list leaves the window are dropped.
     */
    public ZoneTidingsAdapter(FragmentManager fragmentManager, RecyclerView recyclerView, ActivityService zoneRepository) {
        super(R.layout.item_zone_tidings);
        this.fragmentManager = fragmentManager;
        this.zoneRepository = zoneRepository;
        this.recyclerView = recyclerView;
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself, so only the first detach releases requests.
                recyclerView.removeOnAttachStateChangeListener(this);
                releaseRequests();
            }
        });
        expandedStates = new ArrayList<>();
    }

    /**
     * Opens the comment input; v is the view the dialog should keep in sight, rvChat is the row's
     * nested comment list, and commentTo is null for a top-level comment or the comment being
     * replied to.
     */
    private void showCommentDialog(View v, RecyclerView rvChat, ActivityFeed.Activity2 item, Comment commentTo) {

        CommentDialog dialog = new CommentDialog();

        // bottom is the dialog's edge on screen, and the list scrolls by how far the anchor's
        // bottom lies below it. Example: anchor top at 1200, height 100 and edge 900 give delta
        // 400, scrolling content up by 400 pixels; a negative delta scrolls it down.
        dialog.setHeightListener(bottom -> {
            int[] loc = new int[2];
            v.getLocationOnScreen(loc);
            int delta = loc[1] + v.getHeight() - bottom;
            recyclerView.smoothScrollBy(0, delta);
        });

        dialog.setSubmitListener((text, dialog4) -> {
            CommentBody body = new CommentBody();
            // A reply sends the id of the replied-to comment's author.
            if (commentTo != null) {
                body.setReplyTo(commentTo.getBy().getId());
            }
            body.setContent(text);

            // Only one comment post is in flight; submitting again drops the earlier post's
            // callback.
            if (commentDisposable != null && !commentDisposable.isDisposed()) {
                commentDisposable.dispose();
                commentDisposable = null;
            }
            // The comment shown locally is built from the typed text and the logged-in user, and
            // only its id is copied from the server's response.
            Comment comment = new Comment();
            comment.setContent(text);
            com.lanrelin.app.jiangtan.zone.api.response.UserInfo userInfo = new com.lanrelin.app.jiangtan.zone.api.response.UserInfo();
            // A user is present here because both callers open this dialog only after hasToken
            // succeeds.
            UserInfo user = UserManager.getInstance().getUser();
            userInfo.setAvatar(user.getAvatar());
            userInfo.setId(user.getId());
            userInfo.setNickname(user.getNickname());
            comment.setBy(userInfo);
            // The local creation time is shown until the list is next loaded.
            comment.setCreatedAt(new Date());
            if (commentTo != null) {
                comment.setReplay(commentTo.getBy());
            }

            final String activityId = item.getId();

            // The call runs on the balance executor pool, and the result is handled on the main
            // thread, where adapter changes are allowed.
            commentDisposable = zoneRepository.addComment(activityId, body).subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<Comment>() {
                @Override
                public void onSuccess(Comment comment1) {
                    comment.setId(comment1.getId());
                    dialog4.onSuccess();
                    // The nested adapter is read at success time, so the comment goes into
                    // whatever list rvChat shows by then.
                    CommentAdapter adapter = (CommentAdapter)rvChat.getAdapter();
                    // A top-level comment is appended; a reply goes right after the comment it
                    // answers, found with indexOf. If that comment is no longer in the list,
                    // indexOf gives -1 and the reply lands at index 0.
                    if (commentTo == null) {
                        adapter.addData(comment);
                    } else {
                        adapter.addData(adapter.getData().indexOf(commentTo) + 1, comment);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The dialog gets a readable error message, and the comment list is left
                    // unchanged.
                    dialog4.onError(ErrorMessageResolver.getInstance().getErrorMessage(e));
                    com.orhanobut.logger.Logger.e(e, "comment");
                }
            });
        });
        dialog.show(fragmentManager, null);
    }

    /**
     * The icon was already switched before this call, so success needs no action; errors are only
     * logged.
     */
    private void unlike(String activityId) {
        cancelLikeRequests(activityId);

        unlikeDisposable = zoneRepository.unlike(activityId).subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                com.orhanobut.logger.Logger.e(e, "like");
            }
        });
    }

    /**
     * Shows a loading dialog and deletes the feed on the server; on success it removes both the
     * row at position and its expanded-state entry, keeping the two lists aligned. position is the
     * holder's adapter position at the moment of the tap.
     */
    private void deleteFeed(String id, int position) {

        // A delete still pending from an earlier tap is disposed, so only the latest one's result
        // is applied.
        if (deleteFeedDisposable != null) {
            deleteFeedDisposable.dispose();
        }

        final AlertDialog progressDialog = DialogUtils.showLoadingDialog(this.mContext, "正在删除...");

        // doFinally dismisses the loading dialog whether the call completes, fails or is disposed.
        deleteFeedDisposable = zoneRepository.deleteActivity(id).doFinally(progressDialog::dismiss).subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                ZoneTidingsAdapter.this.remove(position);
                expandedStates.remove(position);
            }

            @Override
            public void onError(Throwable e) {
                com.orhanobut.logger.Logger.e(e, "deleteActivity");
                ToastUtils.showToast(mContext, ErrorMessageResolver.getInstance().getErrorMessage(e));
            }
        });
    }

    /**
     * Fills the author avatar, name, relative time, content text, like button and delete button
     * for one row.
     */
    private void bindHeader(com.chad.library.adapter.base.BaseViewHolder helper, ActivityFeed.Activity2 item) {
        RoundImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // A null avatar URL falls back to the bundled default avatar.
        if (item.getBy().getAvatar() != null) {
            ivAvatar.setUrl(item.getBy().getAvatar());
        } else {
            ivAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        // A tap on the avatar opens the user activity route, passing the author's id as userId.
        ivAvatar.setOnClickListener(v -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zone/activity/userTiding").withString("userId", item.getBy().getId()).navigation());
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getBy().getNickname());
        // The creation time is first turned into text with DateUtils.utcDateTimeFormat, because
        // formatRelativeTime works on that string.
        String date = DateUtils.utcDateTimeFormat.get().format(item.getCreatedAt());
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(DateUtils.formatRelativeTime(date));
        ExpandableTextView tvContent = helper.getView(R.id.etv);

        // The adapter position indexes expandedStates, so a recycled view picks up the state of
        // the item it now shows.
        tvContent.setContent(item.getContent(), expandedStates, helper.getAdapterPosition());

        ImageButton btnLike = helper.getView(R.id.btn_like);
        // likeCount is used as the current user's own like flag: 1 shows the solid icon, and any
        // other value shows the outline.
        if (item.getLikeCount() == 1) {
            btnLike.setImageResource(R.drawable.ic_like_solid);
        } else {
            btnLike.setImageResource(R.drawable.ic_like_border);
        }

        btnLike.setOnClickListener(v -> {
            UserManager manager = UserManager.getInstance();
            // A logged-in tap flips the flag and the icon at once, then sends like or unlike for
            // the new state; a logged-out tap opens the login route instead.
            if (manager.hasToken()) {
                item.setLikeCount(item.getLikeCount() == 1 ? 0 : 1);
                btnLike.setImageResource(item.getLikeCount() == 1 ? R.drawable.ic_like_solid : R.drawable.ic_like_border);
                if (item.getLikeCount() == 1) {
                    like(item.getId());
                } else {
                    unlike(item.getId());
                }
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/activity/login").navigation();
            }
        });

        ImageButton btnDeleteFeed = helper.getView(R.id.tv_delete);
        // The delete button shows only when the logged-in user's id equals the author's id.
        if (UserManager.getInstance().hasToken() && UserManager.getInstance().getUser().getId().equals(item.getBy().getId())) {
            btnDeleteFeed.setVisibility(View.VISIBLE);
        } else {
            btnDeleteFeed.setVisibility(View.GONE);
        }
        // The position is read when the button is tapped, not when the row is bound, so it
        // reflects rows removed since the bind.
        btnDeleteFeed.setOnClickListener(v -> deleteFeed(item.getId(), helper.getAdapterPosition()));
    }

    /**
     * Both like and unlike requests on the same feed are cancelled, so of rapid taps only the last
     * one reaches completion; a request on another feed goes on.
     */
    private void cancelLikeRequests(String activityId) {
        // TextUtils.equals also treats two null ids as equal.
        if (TextUtils.equals(activityId, likeActivityId)) {
            if (likeDisposable != null) {
                likeDisposable.dispose();
                likeDisposable = null;
            }

            if (unlikeDisposable != null) {
                unlikeDisposable.dispose();
                unlikeDisposable = null;
            }
        }
        // The stored id is replaced on every call, so the next call is compared against this feed.
        likeActivityId = activityId;
    }

    /**
     * Mirrors unlike: the icon was switched before the call, and errors are only logged.
     */
    private void like(String activityId) {
        cancelLikeRequests(activityId);

        likeDisposable = zoneRepository.like(activityId).subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                com.orhanobut.logger.Logger.e(e, "like");
            }
        });
    }

    /**
     * Asks for confirmation first; only on confirm does it show a loading dialog and send the
     * delete. complete runs after the server confirms and lets the caller update its own list.
     */
    private void deleteComment(String activityId, String commentId, Runnable complete) {
        DeleteCommentDialog deleteCommentDialog = new DeleteCommentDialog();
        deleteCommentDialog.setConfirmListener(() -> {
            // A delete still pending from an earlier confirm is disposed before the new one
            // starts.
            if (deleteCommentDisposable != null) {
                deleteCommentDisposable.dispose();
            }

            AlertDialog progressDialog = DialogUtils.showLoadingDialog(mContext, "正在删除...");

            // doFinally dismisses the loading dialog on completion, failure or disposal.
            deleteCommentDisposable = zoneRepository.deleteComment(activityId, commentId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                    .doFinally(progressDialog::dismiss)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            complete.run();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast(mContext, ErrorMessageResolver.getInstance().getErrorMessage(e));
                            com.orhanobut.logger.Logger.e(e, "deleteComment");
                        }
                    });
        });
        deleteCommentDialog.show(fragmentManager, null);
    }

    /**
     * Binds the nested comment list and routes its taps: tapping one's own comment asks to delete
     * it, tapping someone else's opens a reply dialog, and the comment button opens a top-level
     * comment dialog anchored to the whole row.
     */
    private void bindComments(com.chad.library.adapter.base.BaseViewHolder helper, ActivityFeed.Activity2 item) {
        RecyclerView rvChat = helper.getView(R.id.rv_chat);

        // The inner adapter and layout manager are created once per row view. Later binds of a
        // recycled view hand the new comments to the existing adapter and rebind its listener.
        if (rvChat.getAdapter() == null) {
            rvChat.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvChat.setAdapter(new CommentAdapter(item.getComments()));
        } else {
            ((CommentAdapter) rvChat.getAdapter()).setNewData(item.getComments());
        }
        CommentAdapter commentAdapter = (CommentAdapter) rvChat.getAdapter();
            commentAdapter.setListener((v, position, model) -> {
                UserManager manager = UserManager.getInstance();
                if (manager.hasToken()) {
                    if (manager.getUser().getId().equals(model.getBy().getId())) {
                        // The row is removed from the comment adapter at the tapped position only
                        // after the server confirms the delete.
                        deleteComment(item.getId(), model.getId(), () -> commentAdapter.remove(position));
                    } else {
                        // A reply anchors the dialog to the tapped comment view, so that comment
                        // is scrolled above the input.
                        showCommentDialog(v, rvChat, item, model);
                    }
                } else {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/activity/login").navigation();
                }
            });

        ImageButton btnComment = helper.getView(R.id.btn_comment);
        btnComment.setOnClickListener(v -> {
            if (UserManager.getInstance().hasToken()) {
                // Anchoring on the whole row keeps the row's bottom edge, including its comments,
                // above the dialog.
                showCommentDialog(helper.itemView, rvChat, item, null);
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/activity/login").navigation();
            }
        });

    }

    /**
     * Hidden when nobody liked the feed; otherwise shows the liker count, up to five avatars in
     * list order, and an ellipsis view when there are more than five likers.
     */
    private void bindLikes(com.chad.library.adapter.base.BaseViewHolder helper, ActivityFeed.Activity2 item) {

        ViewGroup layout = helper.getView(R.id.layout_thumb_up);

        // A tap on the strip opens the like list route with the feed id.
        layout.setOnClickListener(v -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zone/activity/likelist").withString("id", item.getId()).navigation());

        if (CollectionUtils.isEmpty(item.getLikedBy())) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            // The label uses the full liker count, not the number of avatars shown.
            helper.setText(R.id.tv_likes, item.getLikedBy().size() + "人赞");
            List<SquaredImageView> thumbs = new ArrayList<>(5);
            helper.getView(R.id.squaredImageView1);
            thumbs.add(helper.getView(R.id.squaredImageView1));
            thumbs.add(helper.getView(R.id.squaredImageView2));
            thumbs.add(helper.getView(R.id.squaredImageView3));
            thumbs.add(helper.getView(R.id.squaredImageView4));
            thumbs.add(helper.getView(R.id.squaredImageView5));

            // Example: three likers fill cells 1 to 3 and the next loop hides cells 4 and 5; eight
            // likers fill all five cells.
            int showCount = Math.min(item.getLikedBy() == null ? 0 : item.getLikedBy().size(), 5);

            for (int i = 0; i < showCount; i++) {
                SquaredImageView thumb = thumbs.get(i);
                thumb.setVisibility(View.VISIBLE);
                // An empty or null avatar URL shows the default avatar.
                if (!TextUtils.isEmpty(item.getLikedBy().get(i).getAvatar())) {
                    thumb.setUrl(item.getLikedBy().get(i).getAvatar());
                } else {
                    thumb.setImageResource(R.drawable.ic_default_avatar);
                }
            }

            for (int i = showCount; i < 5; i++) {
                thumbs.get(i).setVisibility(View.GONE);
            }

            // The ellipsis view is shown only when there are more than five likers.
            helper.setGone(R.id.tv_ellipsis, item.getLikedBy().size() > 5);

        }
    }

    /**
     * Exactly one image goes into a single view sized from its width and height; any other count,
     * zero included, uses the three-row grid with one cell per image, up to the number of cells.
     * Tapping an image opens a picture viewer over the feed's images, starting at the tapped one.
     */
    private void bindImages(com.chad.library.adapter.base.BaseViewHolder helper, ActivityFeed.Activity2 item) {
        List<Image> images;
        // A null list is treated as empty, so the grid branch runs and hides its cells.
        if (item.getImages() == null) {
            images = Collections.emptyList();
        } else {
            images = item.getImages();
        }

        AutoSizeImageView autoSizeImageView = helper.getView(R.id.iv_one);

        ViewGroup layoutThr = helper.getView(R.id.layout_imgs0);
        ViewGroup layoutSec = helper.getView(R.id.layout_imgs1);
        ViewGroup layoutFir = helper.getView(R.id.layout_imgs2);

        if (images.size() == 1) {
            autoSizeImageView.setVisibility(View.VISIBLE);
            // The stored width and height are passed on so the view can size itself before the
            // image loads.
            autoSizeImageView.setSize(images.get(0).getWidth(), images.get(0).getHeight());
            autoSizeImageView.setUrl(images.get(0).getUrl());
            autoSizeImageView.setOnClickListener(v -> {
                ArrayList<Uri> uriList = new ArrayList<>(images.size());
                for (Image image : images) {
                    uriList.add(Uri.parse(image.getUrl()));
                }
                // The viewer gets the single URI and starts at index 0.
                ExplorePictureDialog.newInstanceFromUris(uriList, 0, true).show(fragmentManager, null);
            });
            layoutThr.setVisibility(View.GONE);
            layoutSec.setVisibility(View.GONE);
            layoutFir.setVisibility(View.GONE);
        } else {
            autoSizeImageView.setVisibility(View.GONE);
            layoutThr.setVisibility(View.VISIBLE);
            layoutSec.setVisibility(View.VISIBLE);
            layoutFir.setVisibility(View.VISIBLE);

            // The cells are collected in layout order across the three rows; at most nine images
            // are shown.
            List<SquaredImageView> images0 = new ArrayList<>(9);

            for (int i = 0; i < layoutThr.getChildCount(); i++) {
                View child = layoutThr.getChildAt(i);
                if (child instanceof SquaredImageView) {
                    images0.add((SquaredImageView) child);
                }
            }

            for (int i = 0; i < layoutSec.getChildCount(); i++) {
                View child = layoutSec.getChildAt(i);
                if (child instanceof SquaredImageView) {
                    images0.add((SquaredImageView) child);
                }
            }

            for (int i = 0; i < layoutFir.getChildCount(); i++) {
                View child = layoutFir.getChildAt(i);
                if (child instanceof SquaredImageView) {
                    images0.add((SquaredImageView) child);
                }
            }

            // Example: four images fill the first four cells in layout order, and each cell stores
            // its own index as a tag.
            for (int i = 0; i < Math.min(images.size(), images0.size()); i++) {
                SquaredImageView image = images0.get(i);
                image.setVisibility(View.VISIBLE);
                image.setUrl(images.get(i).getUrl());
                image.setOnClickListener(v -> {
                    ArrayList<Uri> uriList = new ArrayList<>(images.size());
                    for (Image image1 : images) {
                        uriList.add(Uri.parse(image1.getUrl()));
                    }
                    // The start index is read from the tapped cell's tag, which is set right after
                    // this listener.
                    ExplorePictureDialog.newInstanceFromUris(uriList, (Integer) v.getTag(R.id.tv_name), true).show(fragmentManager, null);
                });

                image.setTag(R.id.tv_name, i);
            }

            // Cells past the image count are hidden so a recycled row shows nothing left over from
            // an earlier item; four images hide the cells at indexes 4 to 8.
            for (int i = images.size(); i < 9; i++) {
                images0.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * New data clears the expanded states, so no state from an old item carries over to the new
     * item at the same position.
     */
    @Override
    public void setNewData(@Nullable List<ActivityFeed.Activity2> newData) {
        super.setNewData(newData);
        expandedStates.clear();
    }

    /**
     * Disposes the pending request observers; called from the recycler view's detach listener.
     */
    private void releaseRequests() {
        if (likeDisposable != null) {
            likeDisposable.dispose();
            likeDisposable = null;
        }

        if (unlikeDisposable != null) {
            unlikeDisposable.dispose();
            unlikeDisposable = null;
        }

        // Like the submit path, it disposes only an observer that is not yet disposed.
        if (commentDisposable != null && !commentDisposable.isDisposed()) {
            commentDisposable.dispose();
            commentDisposable = null;
        }

        if (deleteFeedDisposable != null) {
            deleteFeedDisposable.dispose();
        }

        if (deleteCommentDisposable != null) {
            deleteCommentDisposable.dispose();
        }
    }

    /**
     * BaseQuickAdapter calls this on each row bind, and the four steps fill separate parts of the
     * row layout.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ActivityFeed.Activity2 item) {
        bindHeader(helper, item);
        bindImages(helper, item);
        bindLikes(helper, item);
        bindComments(helper, item);
    }
}
