/*
 * Hosts the two-step phone change. It starts by placing Step1Fragment in R.id.container.
 * Step1Fragment then calls showStep2 with the token it got from verifying the old phone, which
 * swaps in Step2Fragment. The view comes from data binding, and the binding root doubles as the
 * toolbar.
 */
package com.lanrelin.app.jiangtan.user.ui.changephone;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.binding.ActivityChangePhoneBinding;

import java.util.List;

public class ChangePhoneActivity extends BaseActivity {
    /**
     * Set in initState; getToolbar reads its root, so it is null until initState runs.
     */
    private ActivityChangePhoneBinding binding;

    @Override
    protected void initView() {

    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_phone);
    }

    @Override
    protected int getLayoutId() {
        // Returns 0; the layout is instead set through DataBindingUtil in initState.
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // drop fragments restored from saved state before showing step 1 again
        if (savedInstanceState != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : fragments) {
                    transaction.remove(fragment);
                }
                transaction.commit();
            }
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.container, new Step1Fragment()).commit();
    }

    @Override
    protected AppBar getToolbar() {
        // The layout's root view must be an AppBar, or this cast throws ClassCastException.
        return (AppBar) binding.root;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.user_change_phone_title);
    }


    /**
     * Added to the back stack named step2, so back restores Step1Fragment rather than leaving the
     * activity.
     */
    public void showStep2(String phoneToken) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, Step2Fragment.newInstance(phoneToken)).addToBackStack("step2").commit();
    }
}
