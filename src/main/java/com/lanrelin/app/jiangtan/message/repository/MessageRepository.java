/*
 * Wraps MessageApi so that each call runs on a worker pool and reports back on the Android main
 * thread. Both methods return cold RxJava types, so no request starts until a caller subscribes.
 * Callbacks then arrive on the main thread, which lets presenters touch views directly.
 */
package com.lanrelin.app.jiangtan.message.repository;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.message.net.MessageApi;
import com.lanrelin.app.jiangtan.message.net.MessageListResponse;
import com.lanrelin.app.jiangtan.message.net.MessageRequest;

public class MessageRepository {

    private final MessageApi api;

    public MessageRepository(MessageApi api) {
        this.api = api;
    }

    public Completable createMessage(MessageRequest req) {
        return api.createMessage(req)
                .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * count is passed as the limit query value and cursor as starting_after.
     */
    public Single<MessageListResponse> listMessages(String cursor, int count, String order) {
        return api.listMessages(cursor, count, order)
                .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread());
    }

}
