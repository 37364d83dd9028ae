/*
 * Shows the paged message list and, for admins, a menu action to post a new message. initData sets
 * up the app bar, builds the Dagger component to inject presenter3, attaches the fragment as the
 * presenter's view and hands presenter3 to the RefreshListView as its data source. lazyLoad,
 * refreshList and a successful return from the post screen (request 1000) all call reload on that
 * list. A sticky LossAdminAuthEvent, received while the fragment is between onStart and onStop,
 * hides the post item.
 */
package com.lanrelin.app.jiangtan.message.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseMvpFragment;
import com.lanrelin.app.jiangtan.framework.mvp.Contract;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.message.R;
import com.lanrelin.app.jiangtan.message.di.MessageInjector;
import com.lanrelin.app.jiangtan.message.ui.list.adapter.MessageListAdapter;
import com.lanrelin.app.jiangtan.message.ui.post.MessagePostActivity;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.event.LossAdminAuthEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends BaseMvpFragment<MessageListPresenter> implements MessageListView{

    MessageListPresenter presenter3;
    private MenuItem postMenuItem;
    private RefreshListView recyclerView;

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getView must already return non-null here, so initData has to run after the layout from
        // getLayoutId is inflated.
        View root = getView();
        AppBar toolbar = (AppBar)root.findViewById(R.id.appbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.message_list));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Injection must come before attach and setDataSource below, which both use presenter3;
        // MessageInjector supplies the shared MessageComponent that provides the repository.
        DaggerMessageListComponent.builder()
                .messageListModule(MessageInjector.getInstance().getComponent())
                .build()
                .inject(this);

        presenter3.attach(this);

        recyclerView = (RefreshListView) root.findViewById(R.id.rv_messages);
        // Pull-to-refresh is turned off, so in this class the list is refreshed by reload calls.
        recyclerView.disableRefresh();
        recyclerView.setAdapter(new MessageListAdapter(getActivity(), R.layout.message_list_item));
        // presenter3 answers the list's load, refresh and loadMore requests.
        recyclerView.setDataSource(presenter3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_list_activity;
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
    }

    public MessageListPresenter getMessagePresenter() {
        return presenter3;
    }

    public void openPostMessage() {
        Intent intent = new Intent(getContext(), MessagePostActivity.class);
        // Request code 1000 is matched in onActivityResult, which reloads the list after a post
        // succeeds.
        startActivityForResult(intent, 1000);
    }

    @Override
    public MessageListPresenter getPresenter() {
        return getMessagePresenter();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        recyclerView.reload();
    }

    public void refreshList(){
        recyclerView.reload();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, including a cancelled post, goes to the superclass and leaves the list
        // as it is.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            recyclerView.reload();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Because the subscription is sticky, an event posted before registration is delivered on
     * register in onStart; removing it afterwards stops it from firing again on the next start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAdminLoss(LossAdminAuthEvent e){
        // the menu item is absent until the options menu is prepared, or when the user is no admin
        if (postMenuItem != null) {
            postMenuItem.setVisible(false);
        }
        EventBus.getDefault().removeStickyEvent(LossAdminAuthEvent.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the system calls onCreateOptionsMenu and onPrepareOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The admin check runs each time the menu is created, so non-admins never get the post
        // item, and findItem in onPrepareOptionsMenu returns null for them.
        if (UserManager.getInstance().isAdmin()) {
            inflater.inflate(R.menu.message_list_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.post_message) {
            openPostMessage();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Cached so onAdminLoss can hide the item later; it is null when the menu was not
        // inflated.
        postMenuItem = menu.findItem(R.id.post_message);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
