/*
 * Screen for booking a museum visit: the user picks a date on a calendar and an account from the
 * bound user list, then submits a reservation. initView builds a DaggerOrderComponent and injects
 * the OrderViewModel and the ReservationApi. afterViewCreated binds the view model, and onStart
 * reloads the account list, so accounts added in NewUserActivity appear on return. submitOrder
 * posts the request off the main thread, closes the screen on success and shows a toast on error.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;
import com.lanrelin.app.jiangtan.museum.R;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;
import com.lanrelin.app.jiangtan.museum.api.request.ReservationRequest;
import com.lanrelin.app.jiangtan.museum.binding.ActivityMuseumNewOrderBinding;
import com.lanrelin.app.jiangtan.museum.di.MuseumComponentHolder;
import com.orhanobut.logger.Logger;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.SimpleDateFormat;

public class NewOrderActivity extends BaseMVVMActivity<ActivityMuseumNewOrderBinding, OrderViewModel> {

    ReservationApi repository;


    /**
     * Null until the calendar reports a date; the post button checks it before submitOrder reads
     * it.
     */
    private CalendarDay selectedDate;

    private void submitOrder() {
        // The dialog stays open until one of the two observer callbacks dismisses it.
        AlertDialog dialog = DialogUtils.showLoadingDialog(this, "正在提交...");

        ReservationRequest request = new ReservationRequest();
        request.setAppointAt(selectedDate.getDate());
        request.setById(binding.userList.getCheckedAccount().getAccountId());
        // The call runs on the balance executor and delivers its result on the main thread. The
        // stream is bound to the DESTROY event, so no callback runs after the activity is
        // destroyed.
        repository.createMuseumReservation(request)
                .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        NewOrderActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // The resolver turns the throwable into a user-facing message, and the
                        // error is also logged under the commitOrder tag.
                        ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                        Logger.e(e, "commitOrder");
                    }
                });
    }

    @Override
    protected void initView() {
        // Each activity builds its own component, so the memoized callback is tied to this
        // activity's ActivityModule.
        DaggerOrderComponent.builder()
                .setMuseumModule(MuseumComponentHolder.getInstance().getComponent())
                .setFrameworkModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        binding.calendarView.setTitleFormatter(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy年MM月")));
        binding.calendarView.addDecorator(new TodayHighlightDecorator(binding.calendarView));
        // Only records the reported day; the selected flag is not read.
        binding.calendarView.setOnDateChangedListener((view, date, selected) -> {
            selectedDate = date;
        });
        binding.btnAction.setOnClickListener(view -> startActivity(new Intent(NewOrderActivity.this, NewUserActivity.class)));
        binding.tvAddNewUser.setOnClickListener(v -> startActivity(new Intent(NewOrderActivity.this, NewUserActivity.class)));
        // Validates the date first, then the account, and shows a toast for the first one missing.
        binding.btnPost.setOnClickListener(v -> {
            if (selectedDate == null) {
                ToastUtils.showToast(this, "请选择日期");
                return;
            }
            if(binding.userList.getCheckedAccount() == null){
                ToastUtils.showToast(this, "请选择一个用户");
                return;
            }
            submitOrder();
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_museum_new_order;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        binding.setOrder(viewModel);
        // Puts the view model into a fixed initial load state before the first reload result
        // arrives.
        viewModel.setLoadState(3);
    }

    @Override
    protected AppBar getToolbar() {
        return (AppBar) binding.appbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.museum_new_order_title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from NewUserActivity, so a newly created account
        // is fetched.
        viewModel.reload();
    }
}
