package com.lanrelin.app.jiangtan.zone.ui.details;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.api.ActivityService;
import com.lanrelin.app.jiangtan.zone.api.response.ActivityFeed;
import com.lanrelin.app.jiangtan.zone.databinding.ActivityTidingDetailsBinding;
import com.lanrelin.app.jiangtan.zone.di.ZoneComponentHolder;
import com.lanrelin.app.jiangtan.zone.ui.zone.ZoneTidingsAdapter;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One post, given as "id", shown as a feed row with its likes and comments.
 */
public class TidingDetailsActivity extends BaseActivity {
    private ActivityTidingDetailsBinding binding;
    private ActivityService presenter;
    private String id;

    @Override
    protected void initState(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tiding_details);
    }

    @Override
    protected void initView() {
        presenter = ZoneComponentHolder.getInstance().getComponent().zoneService();
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        binding.list.disableLoadMore();
        binding.list.setAdapter(new ZoneTidingsAdapter(getSupportFragmentManager(), binding.list.getRecyclerView(), presenter));
        binding.list.setDataSource(new RefreshListView.DataSource() {
            @Override
            public void load(DataCallback callback) {
                loadTiding(callback);
            }

            @Override
            public void refresh(DataCallback callback) {
                loadTiding(callback);
            }

            @Override
            public void loadMore(DataCallback callback) {
                callback.onSuccess(Collections.emptyList());
            }
        });
        binding.list.reload();
    }

    @Override
    protected AppBar getToolbar() {
        return (AppBar) binding.root;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.zone_tiding_details_title);
    }

    private void loadTiding(RefreshListView.DataSource.DataCallback callback) {
        presenter.getActivity(id)
                .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DisposableSingleObserver<ActivityFeed.Activity2>() {
                    @Override
                    public void onSuccess(ActivityFeed.Activity2 tiding) {
                        // A list the adapter can remove the row from when the post is deleted.
                        callback.onSuccess(new ArrayList<>(Collections.singletonList(tiding)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "queryTiding");
                        callback.onError(ErrorMessageResolver.getInstance().getErrorMessage(e));
                    }
                });
    }
}
