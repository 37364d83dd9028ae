/*
 * Shows the zone activity feed as a paged, pull-to-refresh list with a post button. initView
 * injects the ActivityService, and initData builds the adapter with it. initPresenter attaches a
 * data source whose requests go through loadPage, which fetches ten items after the cursor held in
 * nextId. The list reloads on lazy load and refreshes on login or publish events, received through
 * EventBus registration that lasts from onCreate to onDestroy.
 */
package com.lanrelin.app.jiangtan.zone.ui.zone;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import io.reactivex.observers.DisposableSingleObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.widget.LinearSpacingDecoration;
import com.lanrelin.app.jiangtan.framework.base.BaseFragment;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.event.LoginedEvent;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.api.ActivityService;
import com.lanrelin.app.jiangtan.zone.api.response.ActivityFeed;
import com.lanrelin.app.jiangtan.zone.di.ZoneComponentHolder;
import com.lanrelin.app.jiangtan.zone.event.PubssEvent;
import com.lanrelin.app.jiangtan.zone.ui.pubss.PublishSSActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZoneFragment extends BaseFragment {

    private RefreshListView listView;

    ActivityService zoneRepository;

    /**
     * Paging cursor taken from the last response: null asks for the first page, and "0" stops
     * further loadMore requests.
     */
    private String nextId;


    /**
     * Fetches on the balance thread pool and delivers results on the main thread. The subscription
     * is bound to the fragment's DESTROY event, so the callback is not invoked after destruction.
     */
    private void loadPage(final RefreshListView.DataSource.DataCallback callback) {

        zoneRepository.getActivityFeed(nextId,null,10,null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DisposableSingleObserver<ActivityFeed>() {
                    @Override
                    public void onSuccess(ActivityFeed tidingFeed) {
                        // The cursor is stored before the items are handed over, so the next
                        // loadMore continues from this page.
                        nextId = tidingFeed.getPagination().getCursor();
                        callback.onSuccess(tidingFeed.getActivities());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list gets a readable message, while the raw exception is logged
                        // together with the cursor that was requested.
                        callback.onError(ErrorMessageResolver.getInstance().getErrorMessage(e));
                        com.orhanobut.logger.Logger.e(e,"queryTidingsList nextId = " + nextId);
                    }
                });
    }

    @Override
    protected void initView() {
        // Must run before initData, because the adapter built there receives the zoneRepository
        // filled in by this injection; the framework module call adds nothing to it.
        ZoneComponentImpl.builder().setZoneModule(ZoneComponentHolder.getInstance()
                .getComponent()).setFrameworkModule(new ActivityModule(getActivity())).build().inject(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getView().findViewById(R.id.btn_post).setOnClickListener(v -> {

            // Only users holding a token can publish; everyone else is routed to the login screen
            // instead.
            if (UserManager.getInstance().hasToken()) {
                Intent intent = new Intent(getContext(), PublishSSActivity.class);
                startActivity(intent);
            } else {
                ARouter.getInstance().build("/user/activity/login").navigation();
            }

        });


        listView = (RefreshListView) getView().findViewById(R.id.rlv);
        // 10dp converted to pixels for the current display density, then applied as spacing
        // between list items.
        int itemHPadding = DisplayUtils.dpToPx(getContext(),10f);
        listView.getRecyclerView().addItemDecoration(new LinearSpacingDecoration(getContext(),itemHPadding,true));
        ZoneTidingsAdapter adapter = new ZoneTidingsAdapter(getFragmentManager(),listView.getRecyclerView() ,
                zoneRepository);
        listView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone;
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        // Relies on listView having been assigned in initData before this method runs.
        listView.setDataSource(new RefreshListView.DataSource() {
            @Override
            public void refresh(DataCallback callback) {
                // Both refresh and the initial load clear the cursor, so they always start from
                // the first page.
                nextId = null;
                loadPage(callback);
            }

            @Override
            public void load(DataCallback callback) {
                nextId = null;
                loadPage(callback);
            }

            @Override
            public void loadMore(DataCallback callback) {
                // a next id of "0" marks the last page
                if ("0".equals(nextId)) {
                    // Reports an empty page without making a request.
                    callback.onSuccess(Collections.emptyList());
                } else {
                    loadPage(callback);
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        listView.reload();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Paired with the unregister in onDestroy, so the login and publish events stop reaching
        // the fragment once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLoginedEvent(LoginedEvent event) {
        // Shows the refresh indicator before starting the refresh, so the reload after login is
        // visible to the user.
        listView.setRefreshing(true);
        listView.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePubssEvent(PubssEvent event) {
        // Runs the same visible refresh as after login, so the list reloads once a publish event
        // arrives.
        listView.setRefreshing(true);
        listView.onRefresh();
    }
}
