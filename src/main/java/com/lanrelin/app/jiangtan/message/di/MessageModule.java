/*
 * Supplies the message dependencies: Retrofit generates the MessageApi from its interface, and the
 * repository wraps that API.
 */
package com.lanrelin.app.jiangtan.message.di;

import com.lanrelin.app.jiangtan.message.net.MessageApi;
import com.lanrelin.app.jiangtan.message.repository.MessageRepository;

import retrofit2.Retrofit;

public class MessageModule {
    public MessageApi provideMessageApi(Retrofit retrofit) {
        return retrofit.create(MessageApi.class);
    }

    public MessageRepository provideMessageRepository(MessageApi messageApi) {
        return new MessageRepository(messageApi);
    }
}
