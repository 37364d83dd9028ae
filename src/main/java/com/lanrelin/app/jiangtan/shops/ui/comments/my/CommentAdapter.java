/*
 * Binds each Comment to a list row: it fills the binding variables and the content text, opens the
 * shop detail page when the author is tapped, and lays out up to three image thumbnails that open
 * a picture viewer. Delete taps go to the view model. The data source passed to the constructor
 * must be a MyCommentsViewModel, because the delete handler casts it to that type.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.my;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.framework.widget.NetworkImageView;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingAdapter;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingViewHolder;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.framework.widget.imageExplorer.ExplorePictureDialog;
import com.lanrelin.app.jiangtan.shops.bean.Comment;
import com.lanrelin.app.jiangtan.shops.binding2.ShopMyCommentItemBinding;

import java.util.ArrayList;

/**
 * 评论列表适配器
 */
public class CommentAdapter extends BindingAdapter<Comment, ShopMyCommentItemBinding> {

    /**
     * Supplies the fragment manager on which the picture viewer dialog is shown.
     */
    private final AppCompatActivity activity;

    /**
     * One list is shared by all rows and passed to each row's content view with that row's adapter
     * position. The adapter itself never reads or writes it.
     */
    private final ArrayList<Boolean> checkedStates = new ArrayList<>();

    public CommentAdapter(AppCompatActivity activity, @NonNull ItemListAdapter<?> dataSource,
                          @LayoutRes int resId) {
        super(dataSource, resId);
        this.activity = activity;
    }

    @Override
    protected void convert(BindingViewHolder<ShopMyCommentItemBinding> holder, Comment item) {
        ShopMyCommentItemBinding b = holder.binding;

        b.setComment(item);
        b.setContext(holder.itemView.getContext());

        // The position comes from getAdapterPosition() at bind time, so it is the index this row
        // uses in the shared checkedStates list.
        b.contentText.setContent(item.getContent(), checkedStates, holder.getAdapterPosition());

        // The shop id comes from the comment's replyTo, the same id the delete handler sends as
        // shopId.
        b.authorText.setOnClickListener(v -> ARouter.getInstance()
                .build("/shop/detail")
                .withString("shopId", item.getReplyTo().getId())
                .navigation());

        // Example: with two images, views 0 and 1 show them and view 2 goes INVISIBLE, keeping its
        // space. With a null or empty list all three go GONE and the row collapses. A fourth image
        // is never given a view.
        NetworkImageView[] views = new NetworkImageView[]{b.image1, b.image2, b.image3};
        // The viewer gets every image, not just the first three, so it can page through them all
        // from the tapped index.
        ArrayList<Uri> uris = new ArrayList<>();
        if (null != item.getImages()) {
            for (String uri : item.getImages()) {
                uris.add(Uri.parse(uri));
            }
        }
        for (int i = 0; i < views.length; i++) {
            if (null == item.getImages() || item.getImages().isEmpty()) {
                views[i].setVisibility(View.GONE);
                continue;
            }

            if (item.getImages().size() > i) {
                String url = item.getImages().get(i);
                views[i].setVisibility(View.VISIBLE);
                views[i].setUrl(url);
                final int index = i;
                views[i].setOnClickListener(v -> ExplorePictureDialog.newInstanceFromUris(uris, index, false)
                        .show(activity.getSupportFragmentManager(), null));
            } else {
                views[i].setVisibility(View.INVISIBLE);
                // A recycled holder may still hold an earlier comment's image and listener, so
                // both are cleared here.
                views[i].setImageResource(0);
                views[i].setOnClickListener(null);
            }
        }

        b.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除评论
                ((MyCommentsViewModel) dataSource).deleteComment(item.getReplyTo().getId(), item.getCommentId());
            }
        });

        // Applies the binding changes now instead of on the next frame, so the row is measured
        // with this comment's data.
        holder.binding.executePendingBindings();

    }
}
