/*
 * A screen that shows the app version and starts an upgrade check when the version row is tapped.
 * Its views come from data binding, which initState sets up. afterViewCreated and getToolbar both
 * read the binding, so they depend on initState having run first.
 */
package com.lanrelin.app.jiangtan.app.ui.about;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lanrelin.app.common.util.ListUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.databinding.AboutUsBinding;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.tencent.bugly.beta.Beta;

public class AboutusActivity extends BaseActivity {

    private AboutUsBinding binding;

    @Override
    protected void initView() {

    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        // Inflates the layout and sets it as the content view in one step. The binding is null
        // until this runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // Prefixes the version name with "V", so "1.2.0" shows as "V1.2.0".
        binding.tvVersion.setText("V" + ListUtils.getVersionName(this));
        binding.layoutVersion.setOnClickListener(v -> {
            // Asks Bugly's Beta module to check for an upgrade each time the version row is
            // tapped.
            Beta.checkUpgrade(true, false);
        });
    }

    @Override
    protected AppBar getToolbar() {
        return (AppBar) binding.appbar2;
    }

    @Override
    protected String getTitleText() {
        return "关于";
    }
}
