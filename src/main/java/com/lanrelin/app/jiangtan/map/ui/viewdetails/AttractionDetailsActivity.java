/*
 * Shows an attraction's description, loaded by id from the repository in
 * AttractionComponentHolder. initView injects the id and name extras, and initState sets a
 * data-bound layout in the loading state. afterViewCreated then subscribes to loadDescription and
 * switches the status to loaded or error on the main thread. The name extra becomes the title, and
 * the subscription ends at DESTROY.
 */
package com.lanrelin.app.jiangtan.map.ui.viewdetails;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.attraction.AttractionComponentHolder;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.map.R;
import com.lanrelin.app.jiangtan.map.databinding.ActivityAttractionDetailsBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AttractionDetailsActivity extends BaseActivity {
    String attractionId;
    String attractionName;

    private ActivityAttractionDetailsBinding binding;

    @Override
    protected int getLayoutId() {
        // The content view comes from DataBindingUtil.setContentView in initState, not from this
        // id.
        return 0;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attraction_details);
        // Status: 0 loading, 1 error, 2 loaded
        binding.setStatus(0);
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // Uses attractionId, so the injection in initView must already have happened.
        AttractionComponentHolder.getInstance().getComponent().getRepository()
                    .loadDescription(attractionId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new io.reactivex.observers.DisposableSingleObserver() {
                        public void displayDetail(String intro) {
                            binding.setStatus(2);
                            binding.setTitle(intro);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // The raw observer receives Object; the cast assumes loadDescription
                            // emits a String.
                            displayDetail((String) data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            binding.setStatus(1);
                        }
                    });
    }

    @Override
    protected AppBar getToolbar() {
        // binding is only set in initState, so this must not be called before it.
        return (AppBar) binding.appBar;
    }

    @Override
    protected String getTitleText() {
        return attractionName;
    }
}
