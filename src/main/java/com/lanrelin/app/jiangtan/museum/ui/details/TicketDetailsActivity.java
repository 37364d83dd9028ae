/*
 * Shows one reservation ticket. initView fills orderId from the Intent via ARouter and api via
 * Dagger. afterViewCreated fetches the detail on a background executor and fills the views on the
 * main thread, masking the last four ID characters. A state of 3 shows the expired icon and sets
 * deletable, which rebuilds the options menu to offer deletion. Choosing an item deletes the
 * reservation and closes the screen.
 */
package com.lanrelin.app.jiangtan.museum.ui.details;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.observers.DisposableSingleObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;
import com.lanrelin.app.jiangtan.museum.R;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationDetail;
import com.lanrelin.app.jiangtan.museum.di.MuseumComponentHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.SimpleDateFormat;

public class TicketDetailsActivity extends BaseActivity {
    /**
     * Package-private so the ARouter helper in this package can write it.
     */
    String orderId;

    /**
     * Package-private so the members injector can assign it directly.
     */
    ReservationApi api;

    private AppBar appBar;
    private TextView nameView;
    private TextView idCardView;
    private TextView dateView;
    private ImageView outDateIcon;

    /**
     * Starts false, so the first menu build has no delete item. Only a loaded detail with state 3
     * sets it, and nothing clears it.
     */
    private boolean deletable;


    /**
     * invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, and that call now
     * sees deletable as true. This method is reached from the main-thread callback.
     */
    private void enableDeleteOption() {
        this.deletable = true;
        invalidateOptionsMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_museum_ticket_details;
    }

    /**
     * The lookups need the layout from getLayoutId already set as content; without it,
     * findViewById returns null and later setText calls fail.
     */
    @Override
    protected void initState(Bundle savedInstanceState) {
        appBar = (AppBar) findViewById(R.id.appbar);
        nameView = (TextView) findViewById(R.id.tv_name);
        idCardView = (TextView) findViewById(R.id.tv_id_card);
        dateView = (TextView) findViewById(R.id.tv_date);
        outDateIcon = (ImageView) findViewById(R.id.iv_out_date);
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);

        DaggerTicketDetailsComponent.builder().appModule(MuseumComponentHolder.getInstance().getComponent()).build().injectTicketDetails(this);
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // Same threading as the failed-order screen: the request runs on balanceExecutor, results
        // arrive on the main thread, and the subscription is disposed on DESTROY.
        api.getReservation(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DisposableSingleObserver() {
                    public void showDetail(ReservationDetail detail) {
                        nameView.setText(detail.getBy().getName());
                        String idCard = detail.getBy().getId();
                        // Keeps all but the last four characters and appends four asterisks; for
                        // example, "ABCDEFGH" becomes "ABCD****". The id must be at least four
                        // characters long, or substring throws.
                        idCardView.setText(idCard.substring(0, idCard.length() - 4) + "****");
                        dateView.setText(new SimpleDateFormat("yyyy-MM-dd").format(detail.getAppointAt()));

                        // 状态为 3 时显示过期标识
                        outDateIcon.setVisibility(detail.getState() == 3 ? View.VISIBLE : View.INVISIBLE);

                        // The same state also unlocks deletion. For other states, INVISIBLE hides
                        // the icon but keeps its space in the layout.
                        if (detail.getState() == 3) {
                            enableDeleteOption();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The observer is raw-typed, so the value is cast here before display.
                        showDetail((ReservationDetail) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the views stay empty and deletable stays false, so no delete
                        // item appears.
                        com.orhanobut.logger.Logger.e(e, "queryOrderDetails");
                        ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                    }
                });
    }

    @Override
    protected AppBar getToolbar() {
        return appBar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.museum_ticket_title);
    }

    /**
     * With deletable set, the delete menu is inflated and true shows it. Otherwise the base class
     * decides.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (deletable) {
            getMenuInflater().inflate(R.menu.menu_delete_ticket, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final AlertDialog dialog = DialogUtils.showLoadingDialog(this, "正在删除...");
        api.deleteReservation(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // The dialog is dismissed on both outcomes, and the screen finishes only
                        // after the server confirms.
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                        com.orhanobut.logger.Logger.e(e, "revokeOrder");
                    }
                });
        return true;
    }
}
