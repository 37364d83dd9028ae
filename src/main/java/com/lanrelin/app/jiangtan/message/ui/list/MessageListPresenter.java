/*
 * Supplies pages of messages to a RefreshListView, twenty at a time in descending order, fetched
 * from MessageRepository. The cursor field carries paging state between calls. load and refresh
 * clear it to start from the first page, each successful response replaces it with the pagination
 * cursor, and loadMore sends it as starting_after. Every request's subscription goes into one
 * CompositeDisposable, which detach disposes so that pending results are dropped.
 */
package com.lanrelin.app.jiangtan.message.ui.list;

import com.orhanobut.logger.Logger;
import com.lanrelin.app.jiangtan.framework.mvp.Contract;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView.DataSource.DataCallback;
import com.lanrelin.app.jiangtan.message.net.MessageListResponse;
import com.lanrelin.app.jiangtan.message.repository.MessageRepository;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;

public class MessageListPresenter implements Contract.Presenter<MessageListView>, RefreshListView.DataSource {

    MessageRepository repository;
    private MessageListView view;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null before the first response and after load or refresh, so Retrofit leaves starting_after
     * out of the request.
     */
    private String cursor = null;

    @Override
    public void detach() {
        this.view = null;
        if(disposables != null && !disposables.isDisposed()){
            disposables.dispose();
        }
    }

    @Override
    public void attach(MessageListView view) {
        this.view = view;
    }

    @Override
    public void load(DataCallback callback) {
        cursor = null;
        loadMessages(callback);
    }

    @Override
    public void refresh(DataCallback callback) {
        cursor = null;
        loadMessages(callback);
    }

    @Override
    public void loadMore(DataCallback callback) {
        // a cursor of "0" means there are no further pages
        if ("0".equals(cursor)) {
            // Reports an empty page without sending a request.
            callback.onSuccess(Collections.emptyList());
        } else {
            loadMessages(callback);
        }
    }

    private void loadMessages(final DataCallback callback){
        repository.listMessages(cursor, 20, "desc")
                .subscribe(new SingleObserver<MessageListResponse>() {
                    @Override
                    public void onSuccess(MessageListResponse response) {
                        // The cursor is updated before the callback, so a loadMore triggered from
                        // inside the callback already uses the new position.
                        cursor = response.getPagination().getCursor();
                        callback.onSuccess(response.getMsgs());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "fetch message list");
                        // Only the exception message reaches the list; it may be null for
                        // exceptions created without one.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that detach can cancel the request if the view goes away first.
                        disposables.add(d);
                    }
                });
    }

}
