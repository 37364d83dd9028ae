/*
 * Shows one reservation's details and lets the user cancel it. initView first fills activityId
 * from the intent through ARouter, then builds a per-screen Dagger component that injects the view
 * model and the ReservationService. afterViewCreated binds the view model to the layout and starts
 * the first load. Choosing a menu item runs deleteActivity, which calls cancelReservation off the
 * main thread behind a loading dialog and closes the screen once the call completes.
 */
package com.lanrelin.app.jiangtan.activity.ui.details;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.binding.ActivityDetailsBinding;
import com.lanrelin.app.jiangtan.activity.di.ActivityComponentHolder;
import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

public class ActivityDetailsActivity extends BaseMVVMActivity<ActivityDetailsBinding, ActivityDetailsViewModel> {

    ReservationService activityRepository;

    String activityId;

    /**
     * Shows a blocking loading dialog, runs the cancel request on the shared balance pool and
     * delivers the result on the main thread; doFinally dismisses the dialog whether the request
     * completes or fails.
     */
    private void deleteActivity(String id) {
        AlertDialog alertDialog = DialogUtils.showLoadingDialog(this, "正在删除...");
        activityRepository
                .cancelReservation(id)
                .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> alertDialog.dismiss())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        finish();
                    }

                    // On failure the screen stays open, and the error is logged and shown as a
                    // toast with the text ErrorMessageResolver picks for it.
                    @Override
                    public void onError(Throwable e) {
                        com.orhanobut.logger.Logger.e(e, "deleteActivity");
                        ToastUtils.showToast(ActivityDetailsActivity.this, ErrorMessageResolver
                                .getInstance().getErrorMessage(e));
                    }
                });

    }

    @Override
    protected void initView() {
        // Must run before the component is built: ActivityIdHolder captures activityId when it is
        // constructed, so injecting afterwards would hand the graph a null id.
        ARouter.getInstance().inject(this);

        DaggerActivityDetailsComponent
                .builder()
                .appComponent(ActivityComponentHolder.getInstance().getComponent())
                .networkModule(new ActivityModule(this))
                .idModule(new ActivityIdHolder(activityId))
                .build()
                .inject(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_details;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // Relies on viewModel having been set by the Dagger injection in initView.
        this.binding.setDetails(this.viewModel);
        this.viewModel.reload();
    }

    @Override
    protected AppBar getToolbar() {
        // The layout's root view must be an AppBar, or this cast throws ClassCastException.
        return (AppBar) this.binding.root;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.activity_details_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item starts the delete, whatever its id.
        deleteActivity(this.activityId);
        return super.onOptionsItemSelected(item);
    }
}
