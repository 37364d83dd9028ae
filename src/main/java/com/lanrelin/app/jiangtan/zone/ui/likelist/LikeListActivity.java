/*
 * Shows the users who liked one feed item in a paged, refreshable list. initView injects presenter
 * and then feedId, initState sets the binding, and afterViewCreated installs the adapter and data
 * source and starts the first load. All three data-source operations go through loadLikeList and
 * share nextCursor: load and refresh reset it to fetch the first page, and loadMore continues from
 * the cursor saved from the previous response. Requests run on ThreadPools.balanceExecutor,
 * results arrive on the main thread, and the subscription is disposed when the activity is
 * destroyed.
 */
package com.lanrelin.app.jiangtan.zone.ui.likelist;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.api.ActivityService;
import com.lanrelin.app.jiangtan.zone.api.response.LikeList;
import com.lanrelin.app.jiangtan.zone.databinding.ActivityLikeListBinding;
import com.lanrelin.app.jiangtan.zone.di.ZoneComponentHolder;

import java.util.Collections;

public class LikeListActivity extends BaseActivity {
    /**
     * Package-private so the injector classes in this package can assign it directly.
     */
    String feedId;
    ActivityService presenter;
    private ActivityLikeListBinding binding;
    /**
     * Null asks for the first page; each successful response overwrites it.
     */
    private String nextCursor;

    @Override
    protected void initView() {
        // Sets presenter and feedId, both of which loadLikeList reads.
        DaggerLikeListComponent.builder().zoneModule(ZoneComponentHolder.getInstance().getComponent())
                .activityModule(new ActivityModule(this)).build().injectMembers(this);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }

    @Override
    protected void initState(Bundle args) {
        // The layout is set up through data binding here, which also produces the binding that
        // afterViewCreated uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_like_list);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        binding.likesList.setAdapter(new LikeListAdapter());
        binding.likesList.setDataSource(new RefreshListView.DataSource() {
            @Override
            public void load(DataCallback callback) {
                nextCursor = null;
                loadLikeList(callback);
            }

            @Override
            public void refresh(DataCallback callback) {
                nextCursor = null;
                loadLikeList(callback);
            }

            @Override
            public void loadMore(DataCallback callback) {
                // 游标为 "0" 表示已没有更多数据
                if ("0".equals(nextCursor)) {
                    // Completes with an empty page without making a request.
                    callback.onSuccess(Collections.emptyList());
                } else {
                    loadLikeList(callback);
                }
            }
        });
        // Starts the first fetch through the data source's load.
        binding.likesList.reload();
    }

    @Override
    protected AppBar getToolbar() {
        // The view with id root in activity_like_list must be an AppBar, or this cast throws.
        return (AppBar) binding.root;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.zone_like_list_title);
    }

    private void loadLikeList(RefreshListView.DataSource.DataCallback callback) {
        // Requests the likes for feedId starting at the current cursor; the other arguments are
        // passed as they stand.
        presenter.getActivities(feedId, nextCursor, null, 50, null).subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY)).subscribe(new io.reactivex.observers.DisposableSingleObserver() {
                    public void handleLikeList(LikeList likeList) {
                        // The cursor is saved before the callback, so a loadMore triggered from
                        // the list's success handling already sees it; a returned "0" makes the
                        // next loadMore return an empty page.
                        nextCursor = likeList.getPagination().getCursor();
                        callback.onSuccess(likeList.getLikes());
                    }

                    @Override
                    public void onSuccess(Object likeList) {
                        handleLikeList((LikeList) likeList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // nextCursor is left unchanged on error, so a retried loadMore asks for
                        // the same page again.
                        com.orhanobut.logger.Logger.e(e, "queryLikeList");
                        callback.onError(ErrorMessageResolver.getInstance().getErrorMessage(e));
                    }
                });
    }
}
