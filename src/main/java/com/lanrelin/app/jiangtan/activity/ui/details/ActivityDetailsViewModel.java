/*
 * Holds the reservation shown on the details screen and loads it for data binding. The constructor
 * seeds a placeholder ReservationDetail so bindings have values before any data arrives. reload
 * fetches the real record by activityId, swaps it in, notifies the ACTIVITY property and updates
 * the load state inherited from StatusBaseAdapter. getStatusText and formatDate turn fields of
 * that record into display text.
 */
package com.lanrelin.app.jiangtan.activity.ui.details;

import android.content.Context;

import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.activity.ActivityConstants;
import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationDetail;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.widget.status.StatusBaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 活动详情页面的 ViewModel
 */
public class ActivityDetailsViewModel extends StatusBaseAdapter {

    /**
     * Used only to read string resources for the status text.
     */
    private Context context;

    private ReservationService repository;

    private final String activityId;

    //活动详情信息
    private ReservationDetail activity;

    public ActivityDetailsViewModel(Context context, ReservationService repository, String id,
                                    ResultCallback onNetworkChanged) {
        super(onNetworkChanged);

        this.context = context;
        this.repository = repository;

        // Fixed for the view model's lifetime, so every reload requests this same id.
        activityId = id;

        // The placeholder keeps every getter non-null, so formatDate and getStatusText can run
        // before the first load succeeds.
        activity = new ReservationDetail();
        activity.setAppointEnd(new Date());
        activity.setAppointFrom(new Date());
        activity.setContact("");
        activity.setCause("");
        activity.setCreatedAt(new Date());
        activity.setTitle("");
        activity.setState(0);
        activity.setRemark("");
        activity.setLocation("");
        activity.setDesc("");
        activity.setHost("");
        activity.setScale(100);
    }

    public String getStatusText(ReservationDetail detail) {
        String statusText = "";
        // States 0, 1 and 2 each pick a resource string, and any other state leaves the empty
        // string. For state 2 the rejection cause is substituted into the format string; a cause
        // of "full" lands wherever that resource places its argument.
        switch (detail.getState()) {
            case 0:
                statusText = context.getString(R.string.activity_expain_applying);
                break;
            case 1:
                statusText = context.getString(R.string.activity_expain_apply_success);
                break;
            case 2:
                statusText = String.format(context.getString(R.string.activity_expain_apply_fail),
                        detail.getCause());
                break;
        }
        return statusText;
    }

    public String formatDate(Date date) {
        // Builds a new formatter on each call, since SimpleDateFormat keeps mutable state and must
        // not be shared across threads; the pattern gives the date plus a 24-hour time to the
        // minute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * 获得活动详情信息
     *
     * @return 活动实体
     */
    public ReservationDetail getActivity() {
        return activity;
    }

    @Override
    public void reload() {
        // The load state code goes to 3 here and ends at 0 on success or at 2 on failure.
        this.setLoadState(3);
        // Registered through addDisposable so the request can be disposed with the view model.
        addDisposable(repository
                .getReservation(activityId)
                .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ReservationDetail>() {
                    @Override
                    public void onSuccess(ReservationDetail data) {
                        // The record is replaced before the notification, so bindings re-read the
                        // new data when ACTIVITY fires.
                        activity = data;
                        notifyPropertyChanged(ActivityConstants.ACTIVITY);
                        setLoadState(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoadState(2);
                        com.orhanobut.logger.Logger.e(e, "queryActivityDetailsInfo");
                        showText(ErrorMessageResolver
                                .getInstance()
                                .getErrorMessage(e));
                    }
                })
        );
    }
}
