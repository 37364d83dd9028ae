package com.lanrelin.app.jiangtan.message.ui.list;

import com.lanrelin.app.jiangtan.framework.mvp.Contract;

/**
 * View side of the message list; it adds no methods to Contract.View.
 */
public interface MessageListView extends Contract.View<MessageListPresenter>{
}
