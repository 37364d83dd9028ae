/*
 * Binds each Message to a list row: its date, its title, its content text when it has any, and the
 * first attached image when there is one. Both branches of each check set visibility and line
 * limits, because row views are recycled between messages. Tapping the image opens a picture
 * dialog through the activity's fragment manager. Tapping anywhere else on the row routes to the
 * message detail screen with the message attached.
 */
package com.lanrelin.app.jiangtan.message.ui.list.adapter;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrelin.app.common.util.DateUtils;
import com.lanrelin.app.common.util.ListUtils;
import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.jiangtan.framework.net.bean.Image;
import com.lanrelin.app.jiangtan.framework.widget.AutoSizeImageView;
import com.lanrelin.app.jiangtan.framework.widget.imageExplorer.ExplorePictureDialog;
import com.lanrelin.app.jiangtan.message.R;
import com.lanrelin.app.jiangtan.message.bean.Message;

public class MessageListAdapter extends BaseQuickAdapter<Message, BaseViewHolder>
{

    /**
     * Used only for its support fragment manager when the image preview dialog is shown.
     */
    private FragmentActivity activity;

    public MessageListAdapter(FragmentActivity activity, @LayoutRes int layoutResId)
    {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Message message)
    {
        helper.setText(R.id.tv_date, DateUtils.format(message.getCreatedAt()));
        helper.setText(R.id.tv_title, message.getTitle());
        // In this library's setGone the boolean means visible, so false hides the content view
        // (GONE) and true shows it.
        if (StringUtils.isEmpty(message.getContent()))
        {
            helper.setGone(R.id.tv_content, false);
        }
        else
        {
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_content, message.getContent());
        }
        final AutoSizeImageView view = (AutoSizeImageView)helper.getView(R.id.iv_img);
        // With no image the content may use any number of lines. With an image the content is
        // capped at three lines, and only the first image in the list is shown.
        if (ListUtils.isEmpty(message.getImgs()))
        {
            ((TextView) helper.getView(R.id.tv_content)).setMaxLines(Integer.MAX_VALUE);
            helper.setGone(R.id.iv_img, false);
        }
        else
        {
            helper.setGone(R.id.iv_img, true);
            ((TextView)helper.getView(R.id.tv_content)).setMaxLines(3);
            final Image image = message.getImgs().get(0);
            view.setSize(image.getWidth(), image.getHeight());
            view.setUrl(image.getUrl());
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ExplorePictureDialog.newInstance(Uri.parse(image.getUrl())).show(activity.getSupportFragmentManager(), "explore");

                }
            });
        }
        helper.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The whole Message travels as a Parcelable extra named "message" on the
                // "/message/detail" route.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/detail").withParcelable("message", message).navigation();
            }
        });
    }
}
