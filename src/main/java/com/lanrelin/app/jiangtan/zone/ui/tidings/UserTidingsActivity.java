package com.lanrelin.app.jiangtan.zone.ui.tidings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.api.ActivityService;
import com.lanrelin.app.jiangtan.zone.api.response.UserActivityList;
import com.lanrelin.app.jiangtan.zone.databinding.ActivityUserTidingsBinding;
import com.lanrelin.app.jiangtan.zone.di.ZoneComponentHolder;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The posts of the user given as "userId", under an image wall row; a row opens the post details.
 */
public class UserTidingsActivity extends BaseActivity {
    private ActivityUserTidingsBinding binding;
    private ActivityService presenter;
    private String userId;
    private String nextCursor;

    @Override
    protected void initState(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_tidings);
    }

    @Override
    protected void initView() {
        presenter = ZoneComponentHolder.getInstance().getComponent().zoneService();
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        binding.list.setAdapter(new UserTidingsAdapter());
        binding.list.setDataSource(new RefreshListView.DataSource() {
            @Override
            public void load(DataCallback callback) {
                nextCursor = null;
                loadTidings(callback);
            }

            @Override
            public void refresh(DataCallback callback) {
                nextCursor = null;
                loadTidings(callback);
            }

            @Override
            public void loadMore(DataCallback callback) {
                if ("0".equals(nextCursor)) {
                    callback.onSuccess(Collections.emptyList());
                } else {
                    loadTidings(callback);
                }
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
        return getString(R.string.zone_user_tidings_title);
    }

    private void loadTidings(RefreshListView.DataSource.DataCallback callback) {
        // The first page starts with the image wall row.
        final boolean firstPage = nextCursor == null;
        presenter.getActivitiesByUser(userId, nextCursor, null, 10, null)
                .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DisposableSingleObserver<UserActivityList>() {
                    @Override
                    public void onSuccess(UserActivityList list) {
                        nextCursor = list.getPagination().getCursor();
                        List<TidingItem> items = new ArrayList<>();
                        if (firstPage) {
                            items.add(new TidingItem(0, null));
                        }
                        for (UserActivityList.ActivitySummary summary : list.getActivities()) {
                            items.add(new TidingItem(1, summary));
                        }
                        callback.onSuccess(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "queryUserTidings");
                        callback.onError(ErrorMessageResolver.getInstance().getErrorMessage(e));
                    }
                });
    }
}
