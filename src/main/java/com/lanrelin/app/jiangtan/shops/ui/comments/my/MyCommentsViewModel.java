/*
 * Backs the comment list. reload fetches the first page of 20 comments in "desc" order, and
 * loadData appends later pages using the saved cursor. deleteComment removes a comment from the
 * list once the server confirms. Both fetches pass through withAuthor, which sets the current user
 * as author on each comment. Load-state integers gate the calls: loadData proceeds only at state
 * 5, which the success handlers set only when the returned cursor is not "0". Every subscription
 * is registered with addDisposable.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.my;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.shops.bean.Comment;
import com.lanrelin.app.jiangtan.shops.api.response.CommentsResponse;
import com.lanrelin.app.jiangtan.shops.service.ShopService;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.data.model.UserInfo;

import java.util.List;

/**
 * 我的评论列表VM
 */
public class MyCommentsViewModel extends ItemListAdapter<Comment> {

    private final ShopService repository;

    /**
     * This is null before the first page and after resetPaging, and is overwritten from each
     * successful response's pagination cursor.
     */
    String nextCursor; // 下一页的标记

    /**
     * Built once from the logged-in user and shared by every comment from reload and loadData.
     */
    private Comment.CommentUser author;

    /**
     * Builds the author on the first response with a non-null comment list and reuses it
     * afterwards. UserManager must hold a user at that point, or user.getId() throws. A null list
     * leaves the response unchanged.
     */
    private final Function<CommentsResponse, CommentsResponse> withAuthor = new Function<CommentsResponse, CommentsResponse>() {
        @Override
        public CommentsResponse apply(CommentsResponse commentsResponse) throws Exception {
            List<Comment> comments = commentsResponse.getComments();
            if (null != comments) {
                if (null == author) {
                    UserInfo user = UserManager.getInstance().getUser();
                    author = new Comment.CommentUser(user.getId(), user.getAvatar(), user.getNickname());
                }
                for (Comment comment : comments) {
                    comment.setAuthor(author);
                }
            }
            return commentsResponse;
        }
    };

    public MyCommentsViewModel(ShopService repository, ResultCallback resultCallback) {
        super(resultCallback);
        this.repository = repository;
    }

    /**
     * Clearing the cursor and leaving state 5 makes any loadData call before reload's response
     * return early.
     */
    private void resetPaging() {
        nextCursor = null;
        setLoadState(0);
    }

    //删除评论
    public void deleteComment(String shopId, String commentId) {
        // The progress dialog is dismissed on both success and error.
        ResultCallback.DialogDismisser dismisser = viewComponent.showProgress("正在删除");
        repository.deleteComment(shopId, commentId)
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        dismisser.dismiss();
                        // Removes every item whose comment id equals commentId. If that empties
                        // the list, it moves to state 1, the same state an empty first page sets.
                        removeItemsMatching(commentId, new ItemMatcher<String>() {
                            @Override
                            public boolean matches(String key, Comment item) {
                                // Each listed comment must have a non-null id, or equals is called
                                // on null.
                                return item.getCommentId().equals(key);
                            }
                        });
                        if (isItemsEmpty()) {
                            setLoadState(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismisser.dismiss();
                        viewComponent.showToast("网络错误，请重试");
                    }
                });
    }

    @Override
    public void loadData() {
        // 仅在还有下一页时加载
        if (getLoadState() != 5
                || null == nextCursor) return;

        repository.listMyComments(nextCursor, 20, "desc")
                .map(withAuthor)
                .subscribe(new SingleObserver<CommentsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // State 6 lasts while the request runs, so repeated scroll-triggered calls
                        // return early until it finishes.
                        setLoadState(6);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommentsResponse commentsResponse) {
                        appendItems(commentsResponse.getComments());
                        // Example: a cursor "abc" sets state 5, and the next loadData sends "abc";
                        // a cursor "0" sets state 0, and loadData stops fetching.
                        nextCursor = commentsResponse.getPagination().getCursor();
                        if ("0".equals(commentsResponse.getPagination().getCursor())) {
                            setLoadState(0);
                        } else {
                            setLoadState(5);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the items and cursor stay as they were; only the state changes.
                        setLoadState(7);
                        com.orhanobut.logger.Logger.e(e, "fetch comment list error");
                    }
                });
    }

    @Override
    public void reload() {
        resetPaging();

        repository.listMyComments(null, 20, "desc")
                .map(withAuthor)
                .subscribe(new SingleObserver<CommentsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoadState(3);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommentsResponse commentsResponse) {
                        // Replaces rather than appends, so a refresh drops the pages loaded before
                        // it.
                        replaceItems(commentsResponse.getComments());
                        nextCursor = commentsResponse.getPagination().getCursor();
                        boolean lastPage = "0".equals(commentsResponse.getPagination().getCursor());
                        // The empty check comes first: an empty first page gives state 1 even when
                        // the cursor is "0".
                        if (isItemsEmpty()) {
                            setLoadState(1);
                        } else if (lastPage) {
                            setLoadState(0);
                        } else {
                            setLoadState(5);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A first-page failure sets state 2, which differs from the 7 that
                        // loadData sets on failure.
                        setLoadState(2);
                        com.orhanobut.logger.Logger.e(e, "fetch comment list error");
                    }
                });
    }

    /**
     * The activity calls this after its views are created; it only delegates to reload.
     */
    public void refresh() {
        reload();
    }

}
