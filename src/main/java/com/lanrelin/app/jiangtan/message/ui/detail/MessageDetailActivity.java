/*
 * Shows a single message passed in through the intent, binds it to the message_detail_activity
 * layout and displays its first image, which opens a picture explorer dialog when tapped. The
 * message field is filled by ARouter injection in initView and the binding is created in
 * initState. afterViewCreated dereferences both, so it relies on those two having run first.
 */
package com.lanrelin.app.jiangtan.message.ui.detail;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.net.bean.Image;
import com.lanrelin.app.jiangtan.framework.widget.imageExplorer.ExplorePictureDialog;
import com.lanrelin.app.jiangtan.message.R;
import com.lanrelin.app.jiangtan.message.databinding.MessageDetailActivityBinding;
import com.lanrelin.app.jiangtan.message.bean.Message;

public class MessageDetailActivity extends BaseActivity {
    Message message;

    MessageDetailActivityBinding binding;

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.message_detail_activity);
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because the layout is set through DataBindingUtil in initState instead.
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        binding.setMessage(message);

        // Only the first image is shown; when there are no images, no URL or size is set on the
        // view here.
        if(message.getImgs() != null && message.getImgs().size() > 0){
            Image image = message.getImgs().get(0);
            binding.image.setUrl(image.getUrl());
            binding.image.setSize(image.getWidth(),image.getHeight());
        }

        // A tap opens the picture dialog on the first image's URL, shown under the tag explore in
        // the support fragment manager.
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExplorePictureDialog fragment = ExplorePictureDialog.newInstance(Uri.parse(message.getImgs().get(0).getUrl()));
                fragment.show(getSupportFragmentManager(), "explore");
            }
        });
    }

    @Override
    protected AppBar getToolbar() {
        // The app bar is looked up inside the bound layout, so this needs the binding from
        // initState.
        return (AppBar) binding.getRoot().findViewById(R.id.appbar);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_message_detail);
    }

}
