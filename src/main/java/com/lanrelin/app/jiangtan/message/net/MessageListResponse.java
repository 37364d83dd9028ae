/*
 * Gson target for one page of the message list: the pagination block under the key pagination,
 * whose cursor drives the next request, and the messages under the key msgs.
 */
package com.lanrelin.app.jiangtan.message.net;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.resp.PageInfo;
import com.lanrelin.app.jiangtan.message.bean.Message;

import java.util.List;

public class MessageListResponse {

    @SerializedName(value = "pagination")
    private PageInfo pagination;

    @SerializedName(value = "msgs")
    private List<Message> msgs;

    public PageInfo getPagination() {
        return pagination;
    }

    public List<Message> getMsgs() {
        return msgs;
    }

}
