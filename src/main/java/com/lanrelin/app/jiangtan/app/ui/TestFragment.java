/*
 * Shows the "text" argument in its TextView when data initialization runs.
 */
package com.lanrelin.app.jiangtan.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.framework.base.BaseFragment;

public class TestFragment extends BaseFragment {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requires the view to be inflated from fragment_test already and the arguments to be set,
        // since getView and getArguments return null otherwise. A missing "text" key displays as
        // empty text.
        TextView tv = getView().findViewById(R.id.tv);
        tv.setText(getArguments().getString("text"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {

    }
}
