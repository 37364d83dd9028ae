/*
 * Fragment base that inflates getLayoutId, then in onActivityCreated runs initView, initData and
 * initPresenter in that order. It also offers a one-time lazyLoad hook for fragments in pagers.
 * The visible hint and view creation can arrive in either order, so three flags let whichever
 * comes second trigger lazyLoad, which never runs again for the same instance.
 */
package com.lanrelin.app.jiangtan.framework.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrelin.app.jiangtan.framework.helper.BackPressHelper;
import com.squareup.leakcanary.RefWatcher;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {
    /**
     * viewCreated marks that onActivityCreated has finished, shouldLazyLoad drops to false once
     * lazyLoad has run, and pendingLazyLoad records a visible hint that came before the views were
     * ready.
     */
    private boolean viewCreated = false;
    private boolean shouldLazyLoad = true;
    private boolean pendingLazyLoad = false;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected abstract void initPresenter(@Nullable Bundle savedInstanceState);

    protected void lazyLoad() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData(savedInstanceState);
        initPresenter(savedInstanceState);
        // Set only after the three init hooks, so lazyLoad finds views, data and presenter ready.
        viewCreated = true;
        if (pendingLazyLoad && shouldLazyLoad) {
            lazyLoad();
            shouldLazyLoad = false;
            pendingLazyLoad = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: in a pager the hint can arrive before onActivityCreated, so only
        // pendingLazyLoad is set and the load happens at the end of onActivityCreated. A later
        // hidden hint does not clear a pending load.
        if (getUserVisibleHint()) {
            if (viewCreated && shouldLazyLoad) {
                lazyLoad();
                shouldLazyLoad = false;
            } else {
                pendingLazyLoad = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same leak watch as BaseActivity; the cast requires the host's application to extend
        // BaseApplication.
        final RefWatcher refWatcher = ((BaseApplication) getActivity().getApplication()).getRefWatcher();
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
    }

    /**
     * Returns whether BackPressHelper consumed the back press on behalf of this fragment.
     */
    public boolean interceptBack() {
        return BackPressHelper.handleBackPress(this);
    }
}
