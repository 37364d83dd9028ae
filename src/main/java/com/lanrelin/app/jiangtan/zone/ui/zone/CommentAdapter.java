/*
 * Renders each comment as one styled line: the author's nickname, an optional reply marker with
 * the target's nickname, then the content. Nicknames are tinted in a single color. Row taps go to
 * an optional listener set through setListener.
 */
package com.lanrelin.app.jiangtan.zone.ui.zone;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.api.response.Comment;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<Comment,BaseViewHolder> {

    private final int commentColor;
    private OnCommentClickListener listener;

    public interface OnCommentClickListener {
        void onCommentClick(View view,int pos,Comment comment);
    }


    public CommentAdapter(@Nullable List<Comment> data) {
        super(R.layout.item_comment, data);
        // An opaque ARGB color int shared by every nickname span.
        commentColor = 0xFF1cbdc3;
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // A null reply target gives "nickname : content"; otherwise the line reads "nickname 回复
        // target : content".
        if (item.getReplay() == null) {
            ssb.append(item.getBy().getNickname());
            ssb.append(" : ");
            ssb.append(item.getContent());

            ssb.setSpan(new ForegroundColorSpan(commentColor),0,item.getBy().getNickname().length(),
                    SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);

        } else {
            ssb.append(item.getBy().getNickname());
            ssb.append(" 回复 ");
            ssb.append(item.getReplay().getNickname());
            ssb.append(" : ");
            ssb.append(item.getContent());
            ssb.setSpan(new ForegroundColorSpan(commentColor),0,item.getBy().getNickname().length(),
                    SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
            // Skips the four characters of " 回复 ": for author "abc" and target "xy", start is 7
            // and end is 9, so exactly "xy" is tinted.
            int start = item.getBy().getNickname().length() + 4;
            int end = start + item.getReplay().getNickname().length();
            ssb.setSpan(new ForegroundColorSpan(commentColor),start,end,
                    SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        }
        helper.<TextView>getView(R.id.tv_content).setText(ssb);

        // The listener field and the adapter position are both read at click time, so a listener
        // set after binding still gets clicks and the position reflects any later reordering.
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCommentClick(helper.itemView,helper.getAdapterPosition(),item);
            }
        });
    }

    public void setListener(OnCommentClickListener listener) {
        this.listener = listener;
    }
}
