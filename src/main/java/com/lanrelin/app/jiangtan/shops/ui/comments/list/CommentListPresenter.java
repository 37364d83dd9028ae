/*
 * Loads a shop's comments from ShopService in pages of 20 with the "desc" sort, deletes comments,
 * and reports progress through the numeric load states of the ItemListAdapter base. reload fetches
 * the first page with a null cursor and replaces the items; loadData appends the next page using
 * the cursor the server returned. Both store the new cursor, and a cursor of "0" ends paging.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.list;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.shops.bean.Comment;
import com.lanrelin.app.jiangtan.shops.api.response.CommentsResponse;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class CommentListPresenter extends ItemListAdapter<Comment> {
    private final ShopService repository;

    // 评论列表排序
    private static final String SORT = "desc";
    // 分页查询时每页的数目
    private static final int LIMIT = 20;

    /**
     * Set only by loadShop; every listing and delete request uses it.
     */
    private String shopId;

    // 分页查询的当前游标
    String pageCursor;

    public CommentListPresenter(ShopService repository,ResultCallback viewComponent) {
        super(viewComponent);
        this.repository = repository;

    }

    // 重置过滤查询条件
    private void resetCursor() {
        pageCursor = null;
        setLoadState(0);
    }

    @Override
    public void loadData() {
        // Fetches only in state 5, which is set only when the last response carried a cursor other
        // than "0". Switching to 6 in onSubscribe turns repeated calls into no-ops while the
        // request runs. Example: cursor "c2" gives state 5, so the next call requests from "c2";
        // cursor "0" gives state 0, and nothing loads until reload.
        if (getLoadState() == 5 && pageCursor != null) {
            repository.listComments(shopId, pageCursor, LIMIT, SORT)
                    .subscribe(new SingleObserver<CommentsResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            setLoadState(6);
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommentsResponse response) {
                            appendItems(response.getComments());

                            pageCursor = response.getPagination().getCursor();
                            if("0".equals(response.getPagination().getCursor())) {
                                setLoadState(0);
                            } else {
                                setLoadState(5);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            setLoadState(7);
                            com.orhanobut.logger.Logger.e(e, "fetch comment list error");
                        }
                    });
        }
    }

    @Override
    public void reload() {
        // Clears the cursor and leaves state 5 before the request, so a loadData during the
        // first-page fetch does nothing.
        resetCursor();

        repository.listComments(shopId, null, LIMIT, SORT)
                .subscribe(new SingleObserver<CommentsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setLoadState(3);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommentsResponse response) {
                        replaceItems(response.getComments());
                        pageCursor = response.getPagination().getCursor();
                        boolean noMoreData = "0".equals(response.getPagination().getCursor());

                        // Emptiness is checked before the cursor, so an empty first page gives
                        // state 1 even when the cursor is not "0".
                        if (isItemsEmpty()) {
                            setLoadState(1);
                        } else if (noMoreData) {
                            setLoadState(0);
                        } else {
                            setLoadState(5);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A first-page failure gives state 2, while a later-page failure gives 7
                        // and leaves the loaded items in place.
                        setLoadState(2);
                        com.orhanobut.logger.Logger.e(e, "fetch comment list error");
                    }
                });
    }

    /**
     * Stores the shop id, then starts again from the first page.
     */
    public void loadShop(String shopId) {
        this.shopId = shopId;
        reload();
    }

    /**
     * 删除评论
     */
    public void deleteComment(String commentId) {
        // The progress dialog is dismissed on both success and error.
        ResultCallback.DialogDismisser dialogDismisser = viewComponent.showProgress("正在删除");
        repository.deleteComment(shopId, commentId)
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }


                    @Override
                    public void onComplete() {
                        dialogDismisser.dismiss();
                        // Removes every item whose commentId equals the deleted id; if that
                        // empties the list, state 1 is set, as after an empty reload.
                        removeItemsMatching(commentId, new ItemMatcher<String>() {
                            @Override
                            public boolean matches(String item, Comment data) {
                                return data.getCommentId().equals(item);
                            }
                        });
                        if (isItemsEmpty()) {
                            // remove 之后列表为空
                            setLoadState(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialogDismisser.dismiss();
                        // On failure the list stays unchanged and only a toast is shown.
                        viewComponent.showToast("网络错误，请重试");
                    }
                });
    }
}
