/*
 * Screen for applying to host an activity. The user fills text fields and picks start and end
 * times. submit then checks each field in a fixed order, builds a ReservationRequest, and posts it
 * through the injected ReservationService on a pool thread, closing the screen on success.
 * initView runs the component injection that sets reservationService, and initState inflates the
 * layout through data binding and wires the click listeners. The back button first asks for
 * confirmation whenever any field holds input.
 */
package com.lanrelin.app.jiangtan.activity.ui.apply;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.orhanobut.logger.Logger;
import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.binding.ActivityApplyBinding;
import com.lanrelin.app.jiangtan.activity.di.ActivityComponentHolder;
import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;
import com.lanrelin.app.jiangtan.activity.reservation.request.ReservationRequest;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;
import com.lanrelin.app.jiangtan.framework.widget.pickerview.TimePickerDialog;
import com.lanrelin.app.jiangtan.framework.widget.pickerview.data.Type;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ApplyActivity extends BaseActivity {

    /**
     * Set in initState. Every view access in this class goes through it, so it must exist before
     * any listener or getToolbar runs.
     */
    private ActivityApplyBinding binding;

    /**
     * Used only to format the picked times for display. The request carries the Date objects
     * themselves, not this text.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Both dates stay null until the user picks them. submit refuses to send while either one is
     * null, and confirmExit counts either one as unsaved input.
     */
    private Date startDate;
    private Date endDate;

    /**
     * Package-private rather than private, so ApplyActivity_MembersInjector in the same package
     * can assign it. It is null until initView runs the injection.
     */
    ReservationService reservationService;

    /**
     * type 0 updates the start time and its label, and any other value updates the end time and
     * its label. The listeners pass 0 and 1.
     */
    private void showDatePicker(int type) {

        TimePickerDialog datePicker = new TimePickerDialog.Builder()
                .setCallback((timePickerView, millSeconds) -> {
                    // millSeconds is an epoch time in milliseconds. Storing the Date and setting
                    // the label in the same branch keeps the shown text and the sent value in
                    // step.
                    if (type == 0) {
                        startDate = new Date(millSeconds);
                        binding.tvStart.setText(dateFormat.format(startDate));
                    } else {
                        endDate = new Date(millSeconds);
                        binding.tvEnd.setText(dateFormat.format(endDate));
                    }
                })
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false).setMinMillis(System.currentTimeMillis()).setType(Type.ALL)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.textColorSecondary))
                .setWheelItemTextSelectedColor(getResources().getColor(R.color.textColorAccent))
                .setWheelItemTextSize(16)
                .build();

        datePicker.show(getSupportFragmentManager(), null);
    }

    /**
     * Validation stops at the first failure and shows a single toast, so the user sees one problem
     * at a time. Remark is the only field allowed to be empty.
     */
    private void submit() {
        String title = binding.etName.getText().toString().trim();
        String desc = binding.etContent.getText().toString().trim();
        String scaleP = binding.etScale.getText().toString().trim();
        String location = binding.etLocation.getText().toString().trim();
        String host = binding.etHost.getText().toString().trim();
        String contact = binding.etConcat.getText().toString().trim();
        String remark = binding.etRemark.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            ToastUtils.showToast(this, "请填写活动名称");
            return;
        }
        if (StringUtils.isEmpty(desc)) {
            ToastUtils.showToast(this, "请填写活动内容");
            return;
        }
        if (startDate == null || endDate == null) {
            ToastUtils.showToast(this, "请选择活动时间");
            return;
        }
        int scale;
        try {
            // Integer.valueOf throws NumberFormatException for empty text, non-digits such as
            // "12a", or values outside int range such as "3000000000". All of these produce the
            // same missing-count toast.
            scale = Integer.valueOf(scaleP);
        } catch (NumberFormatException nfe){
            ToastUtils.showToast(this, "请填写参与人数");
            return;
        }
        if (StringUtils.isEmpty(location)) {
            ToastUtils.showToast(this, "请填写活动地点");
            return;
        }
        if (StringUtils.isEmpty(host)) {
            ToastUtils.showToast(this, "请填写活动举办方");
            return;
        }
        // Contact must pass StringUtils.isPhone, not just be non-empty.
        if (!StringUtils.isPhone(contact)){
            ToastUtils.showToast(this, "请填写有效联系方式");
            return;
        }

        // 提交
        AlertDialog dialog = DialogUtils.showLoadingDialog(this, "正在提交...");
        // The loading dialog is shown before the call. doFinally dismisses it after success or
        // error, or when the subscription is disposed.
        ReservationRequest request = new ReservationRequest();
        request.setScale(scale);
        request.setHost(host);
        request.setAppointEnd(endDate);
        request.setAppointFrom(startDate);
        request.setContact(contact);
        request.setTitle(title);
        request.setDesc(desc);
        request.setLocation(location);
        request.setRemark(remark);
        // The call is subscribed on a Scheduler wrapping ThreadPools.balanceExecutor and observed
        // on the main thread, so both callbacks can touch views. bindUntilEvent(DESTROY) disposes
        // the call if the activity is destroyed first, and doFinally still dismisses the dialog in
        // that case.
        reservationService.createReservation(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(dialog::dismiss)
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY)).subscribe(new io.reactivex.observers.DisposableCompletableObserver(){

            @Override
            public void onError(Throwable e) {
                // The full error goes to the log, and the user sees ErrorMessageResolver's text.
                // The form stays filled, so submit can be tapped again.
                Logger.e(e, "newActivity");
                ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
            }

            @Override
            public void onComplete() {
                // The toast uses the application context, which stays valid after finish closes
                // this screen.
                ToastUtils.showToast(getApplicationContext(), "申请成功");
                finish();
            }
        });
    }

    /**
     * Returns true only when every text field is empty and no time has been picked, letting the
     * caller go back. Otherwise it shows a dialog and returns false, and that dialog's confirm
     * button calls finish itself.
     */
    private boolean confirmExit() {
        String title = binding.etName.getText().toString().trim();
        String desc = binding.etContent.getText().toString().trim();
        String scaleP = binding.etScale.getText().toString().trim();
        String location = binding.etLocation.getText().toString().trim();
        String host = binding.etHost.getText().toString().trim();
        String contact = binding.etConcat.getText().toString().trim();
        String remark = binding.etRemark.getText().toString().trim();

        // 检查是否有填写内容
        if (!StringUtils.isEmpty(title)
                || !StringUtils.isEmpty(desc)
                || startDate != null
                || endDate != null
                || !StringUtils.isEmpty(scaleP)
                || !StringUtils.isEmpty(location)
                || !StringUtils.isEmpty(host)
                || !StringUtils.isEmpty(contact)
                || !StringUtils.isEmpty(remark)) {
            new AlertDialog.Builder(this)
                    .setCustomTitle(null)
                    .setMessage("内容还未提交，确定退出？")
                    .setCancelable(true)
                    .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                    .setPositiveButton("确认", (dialogInterface, i) -> finish())
                    .show();
            return false;
        }
        return true;
    }

    // The layout is set through data binding in initState.
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // activityModule takes the shared ActivityComponent that supplies ReservationService. The
        // frameworkModule argument is only checked for null.
        DaggerApplyComponent.builder()
                .activityModule(ActivityComponentHolder.getInstance().getComponent())
                .frameworkModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        // DataBindingUtil both inflates the layout and returns the binding that the listeners
        // below depend on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply);
        // Uses the device's default locale and time zone, so the shown time follows the device
        // settings.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        binding.layoutStart.setOnClickListener(view -> showDatePicker(0));
        binding.layoutEnd.setOnClickListener(view -> showDatePicker(1));
        binding.submitButton.setOnClickListener(view -> submit());
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected AppBar getToolbar() {
        // Casts the binding's root view, so the root of activity_apply must be an AppBar, or this
        // throws ClassCastException.
        return ((AppBar) binding.root);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.activity_apply_title);
    }

    @Override
    public void onBackPressed() {
        // super runs only when nothing has been entered. Otherwise the dialog's buttons decide
        // whether to stay or finish.
        if (confirmExit()) {
            super.onBackPressed();
        }
    }
}
