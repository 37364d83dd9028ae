/*
 * Binds a Comment to a shop comment row: its text with a per-row expand state, up to three
 * thumbnails that open a picture dialog, and a delete button shown only to the author. Deletion
 * goes to the adapter's data source, which must be a CommentListPresenter, as CommentListActivity
 * supplies.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.list;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanrelin.app.jiangtan.framework.widget.NetworkImageView;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingAdapter;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingViewHolder;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.framework.widget.imageExplorer.ExplorePictureDialog;
import com.lanrelin.app.jiangtan.shops.bean.Comment;
import com.lanrelin.app.jiangtan.shops.binding2.ShopCommentItemBinding;
import com.lanrelin.app.jiangtan.user.UserManager;

import java.util.ArrayList;

public class CommentAdapter extends BindingAdapter<Comment, ShopCommentItemBinding> {
    /**
     * One list is shared by every row; setContent receives it along with that row's adapter
     * position.
     */
    private final ArrayList<Boolean> expandedStates = new ArrayList<>();

    private final AppCompatActivity activity;
    public CommentAdapter(AppCompatActivity activity,@NonNull ItemListAdapter<?> dataSource, @LayoutRes int itemLayout) {
        super(dataSource, itemLayout);
        this.activity = activity;
    }


    @Override
    protected void convert(
            BindingViewHolder<ShopCommentItemBinding> holder, Comment item) {


        ShopCommentItemBinding binding = holder.binding;
        binding.setItem(item);
        binding.setContext(holder.itemView.getContext());
        binding.contentText.setContent(item.getContent(),expandedStates, holder.getAdapterPosition());
        NetworkImageView[] images = {binding.image1, binding.image2, binding.image3};
        // Holds every image of the comment, not just the first three, so the dialog receives the
        // full list.
        final ArrayList<Uri> uris = new ArrayList<>();
        if(item.getImages() != null) {
            for (String url : item.getImages()) {
                uris.add(Uri.parse(url));
            }
        }
        for (int i = 0; i < images.length; i++) {

            // With no images at all, all three slots are GONE and take no space.
            if (item.getImages() == null || item.getImages().isEmpty()) {
                images[i].setVisibility(View.GONE);
                continue;
            }

            // Example: with two images, slots 0 and 1 show and open the dialog at index 0 or 1,
            // and slot 2 takes the else branch.
            if (item.getImages().size() > i) {
                String uri = item.getImages().get(i);
                images[i].setVisibility(View.VISIBLE);
                images[i].setUrl(uri);
                int finalI = i;
                images[i].setOnClickListener((v) -> {
                    ExplorePictureDialog dialog = ExplorePictureDialog.newInstanceFromUris(uris, finalI, false);
                    dialog.show(activity.getSupportFragmentManager(), null);
                });
            } else {
                // 没有对应图片时占位隐藏
                images[i].setVisibility(View.INVISIBLE);
                // Rows are recycled, so the old picture and click listener are cleared; INVISIBLE
                // still keeps the slot's space.
                images[i].setImageResource(0);
                images[i].setOnClickListener(null);
            }
        }

        // The button is visible only with a token and when the logged-in user's id equals the
        // author's id. Otherwise it is hidden, so a recycled row does not keep a stale button.
        if (UserManager.getInstance().hasToken()
                && UserManager.getInstance().getUser().getId().equals(item.getAuthor().getId())) {
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CommentListPresenter) dataSource).deleteComment(item.getCommentId());
                }
            });
        } else {
            binding.deleteButton.setVisibility(View.GONE);
        }
        // Applies the binding variables now rather than on the next frame, so the row has its
        // final content when it is laid out.
        holder.binding.executePendingBindings();
    }
}
