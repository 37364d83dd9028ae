/*
 * Shows a failed reservation and lets the user delete it. initView first lets ARouter fill orderId
 * from the Intent and then Dagger fill api. afterViewCreated loads the detail off the main thread
 * and binds name, id, date and cause into the data-binding layout. Any options item runs the
 * delete call behind a loading dialog and closes the screen on success. Both requests stop
 * delivering once the activity is destroyed.
 */
package com.lanrelin.app.jiangtan.museum.ui.details;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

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
import com.lanrelin.app.jiangtan.museum.binding.ActivityOrderFailBinding;
import com.lanrelin.app.jiangtan.museum.di.MuseumComponentHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.SimpleDateFormat;

public class OrderFailDetailsActivity extends BaseActivity {
    /**
     * Package-private so the ARouter helper in this package can assign it directly.
     */
    String orderId;

    /**
     * Package-private because the members injector assigns it directly.
     */
    ReservationApi api;

    private ActivityOrderFailBinding binding;

    @Override
    protected int getLayoutId() {
        // 布局由 DataBinding 在 initState 中设置
        return 0;
    }

    /**
     * setContentView inflates the layout and keeps the binding. getToolbar and showDetail
     * dereference binding, so they depend on this having run.
     */
    @Override
    protected void initState(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_fail);
    }

    /**
     * ARouter runs first to set orderId, then Dagger sets api. afterViewCreated uses both, so both
     * must be filled before it.
     */
    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);

        DaggerTicketDetailsComponent.builder().appModule(MuseumComponentHolder.getInstance().getComponent()).build().injectOrderFailDetails(this);
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // Network work runs on the shared balanceExecutor and results come back on the main
        // thread, where views may be touched. bindUntilEvent(DESTROY) disposes the request when
        // the activity is destroyed, so callbacks never reach a destroyed screen.
        api.getReservation(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new io.reactivex.observers.DisposableSingleObserver() {
                    // The appointment time is shown as year-month-day only, using the device's
                    // default time zone and locale, so the time of day is dropped.
                    public void showDetail(ReservationDetail detail) {
                        binding.tvName.setText(detail.getBy().getName());
                        binding.tvIdCard.setText(detail.getBy().getId());
                        binding.tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(detail.getAppointAt()));
                        binding.tvCause.setText(detail.getCause());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        showDetail((ReservationDetail) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                        com.orhanobut.logger.Logger.e(e, "queryOrderDetails");
                    }
                });
    }

    @Override
    protected AppBar getToolbar() {
        return (AppBar) binding.appbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.museum_order_detail_title);
    }

    /**
     * The delete menu is inflated on every menu build, without waiting for the detail to load.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_order, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every selected item starts the delete, whatever its id, and returning true marks the
     * selection handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final AlertDialog dialog = DialogUtils.showLoadingDialog(this, "正在提交...");
        api.deleteReservation(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // The dialog is dismissed on both outcomes, but the screen closes only
                        // after the server confirms the delete.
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
