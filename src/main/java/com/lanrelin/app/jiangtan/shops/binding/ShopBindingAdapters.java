/*
 * Static helpers that push shop data into views. Photo lists go into a pager's existing adapter
 * and the user location into list adapters. Comment lists are inflated into rows, and ratings and
 * distances become formatted text. The pager and list views need their adapters set before these
 * run, or the data is dropped.
 */
package com.lanrelin.app.jiangtan.shops.binding;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lanrelin.app.common.util.ListUtils;
import com.lanrelin.app.jiangtan.framework.net.resp.Location;
import com.lanrelin.app.jiangtan.framework.widget.ExpandableTextView;
import com.lanrelin.app.jiangtan.framework.widget.NetworkImageView;
import com.lanrelin.app.jiangtan.framework.widget.imageExplorer.ExplorePictureDialog;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.bean.Comment;
import com.lanrelin.app.jiangtan.shops.date.DateUtils;
import com.lanrelin.app.jiangtan.shops.ui.detail.PhotoPagerAdapter;
import com.lanrelin.app.jiangtan.shops.ui.detail.ShopDetailActivity;
import com.lanrelin.app.jiangtan.shops.ui.favorite.ShopFavoriteAdapter;
import com.lanrelin.app.jiangtan.shops.ui.list.ShopAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShopBindingAdapters {

  public static void setPhotos(ViewPager pager, List photos) {
    // An empty list returns early, so the pager keeps whatever photos it showed before.
    if(ListUtils.isEmpty(photos))
      return;

    // Without an adapter the photos are dropped; the cast expects a PhotoPagerAdapter.
    PhotoPagerAdapter adapter = (PhotoPagerAdapter)pager.getAdapter();
    if (adapter != null) {
      adapter.setPhotos(photos);
      adapter.notifyDataSetChanged();
    }
  }

  public static void setLocation(RecyclerView view, Location location) {
    RecyclerView.Adapter adapter = view.getAdapter();
    // Only the two known adapter types take a location; any other adapter is left alone.
    if(adapter instanceof ShopAdapter) {
      ((ShopAdapter)adapter).setLocation(location);
    }
    if(adapter instanceof ShopFavoriteAdapter){
      ((ShopFavoriteAdapter)adapter).setLocation(location);
    }
  }

  public static void setComments(LinearLayout container, List<Comment> comments) {
    // Clearing first means rebinding replaces the rows instead of adding to them; a null or empty
    // list leaves the container blank.
    container.removeAllViews();
    if (comments == null || comments.isEmpty()) {
      return;
    }

    Context context = container.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);

    for (Comment comment : comments) {
      View commentView = inflater.inflate(R.layout.shop_comment_item, container, false);

      NetworkImageView avatarView = (NetworkImageView)commentView.findViewById(R.id.iv_avatar);
      avatarView.setUrl(comment.getAuthor().getAvatar());

      TextView nickNameView = (TextView) commentView.findViewById(R.id.tv_nickname);
      nickNameView.setText(comment.getAuthor().getNickname());

      TextView createdAtView = (TextView) commentView.findViewById(R.id.tv_created_at);
      createdAtView.setText(DateUtils.formatDate(comment.getCreatedAt()));

      ExpandableTextView contentView = (ExpandableTextView)commentView.findViewById(R.id.tv_content);
      contentView.setText(comment.getContent());

      RatingBar rateView = (RatingBar) commentView.findViewById(R.id.rb_rate);
      rateView.setRating(comment.getRate());

      if(comment.getImages() == null || comment.getImages().size() == 0){
        commentView.findViewById(R.id.lo_img).setVisibility(View.GONE);
      }else {
        commentView.findViewById(R.id.lo_img).setVisibility(View.VISIBLE);
        NetworkImageView[] imageViews = {
            (NetworkImageView)commentView.findViewById(R.id.iv_img1),
            (NetworkImageView)commentView.findViewById(R.id.iv_img2),
            (NetworkImageView)commentView.findViewById(R.id.iv_img3),
        };

        // All image URIs go to the viewer, so the picture dialog can page past the three
        // thumbnails.
        ArrayList<Uri> uris = new ArrayList<>();
        for (String img : comment.getImages()) {
          uris.add(Uri.parse(img));
        }

        for(int i =0; i< imageViews.length; i ++){
          if(comment.getImages().size() > i){
            String img = comment.getImages().get(i);

            imageViews[i].setVisibility(View.VISIBLE);
            imageViews[i].setUrl(img);

            // Copied into a final local so each click handler opens the viewer at its own
            // thumbnail.
            final int current = i;
            imageViews[i].setOnClickListener((v) -> {
              ExplorePictureDialog dialog = ExplorePictureDialog.newInstanceFromUris(uris, current, false);
              // The viewer is shown through the container's context, which must be a
              // ShopDetailActivity.
              dialog.show(((ShopDetailActivity) context).getSupportFragmentManager(), null);
            });
            continue;
          }
          // Slots with no image stay INVISIBLE so the row keeps its spacing; with two images, for
          // example, the third slot is hidden, cleared and loses its click handler.
          imageViews[i].setVisibility(View.INVISIBLE);
          imageViews[i].setImageResource(0);
          imageViews[i].setOnClickListener(null);
        }
      }

      View delete = commentView.findViewById(R.id.tv_delete);
      // Delete is always hidden in this list.
      delete.setVisibility(View.GONE);

      container.addView(commentView);
    }
  }

  public static void setStarRating(RatingBar ratingBar, float rating) {
    // A rating of 0 shows five stars; otherwise a quarter star is taken off, so 4.0 shows 3.75.
    ratingBar.setRating(rating == 0 ? 5 : rating - 0.25f);
  }

  public static void setRateText(TextView tv, float rating) {
    // Same 0-to-5 substitution as the stars, but other ratings are shown unchanged.
    tv.setText(tv.getContext().getString(R.string.rate, rating == 0 ? 5 : rating));
  }

  public static void setDistance(TextView view, Location from, Location to) {
    Context context = view.getContext();
    // -1 marks an unknown distance when either location is null, and ends in empty text.
    double distance =  -1d;
    if(from != null && to != null){
      distance = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(),from.getLongitude()),new LatLng(to.getLatitude(),to.getLongitude()));
    }
    if (distance >= 50) {
      // Metres become kilometres to one decimal, so 1234m shows "1.2".
      view.setText(context.getString(R.string.distance_km,
          String.format(Locale.CHINA, "%.1f", distance / 1000)));
    } else if(distance < 50 && distance > 0){
      view.setText(context.getString(R.string.distance_50m));
    } else {
      view.setText("");
    }
  }
}
