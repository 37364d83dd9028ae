/*
 * Holds the accounts shown on the new order screen and loads them from ReservationApi. reload
 * fetches the list on the balance executor and handles the result on the main thread. It either
 * stores the list, firing a change for the accounts binding, or switches the load state when the
 * list is empty or the call fails. NewOrderActivity binds this model and calls reload on every
 * start.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import com.lanrelin.app.common.util.CollectionUtils;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.widget.status.StatusBaseAdapter;
import com.lanrelin.app.jiangtan.museum.MuseumConstants;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;
import com.lanrelin.app.jiangtan.museum.api.response.AccountList;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationAccount;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderViewModel extends StatusBaseAdapter {
    /**
     * Filled by the injector that OrderViewModelFactory runs after construction; reload calls it,
     * so it must be set first.
     */
    ReservationApi repository;

    private List<ReservationAccount> accounts;

    public OrderViewModel(ResultCallback callback) {
        super(callback);
    }

    public void setAccounts(List<ReservationAccount> accounts) {
        this.accounts = accounts;
        // Fires a change for the ACCOUNTS property so that views bound to getAccounts, such as the
        // user list, refresh.
        notifyPropertyChanged(MuseumConstants.ACCOUNTS);
    }

    public List<ReservationAccount> getAccounts() {
        return accounts;
    }

    @Override
    public void reload() {
        repository.getAccounts()
                .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<AccountList>() {
                    @Override
                    public void onSuccess(AccountList accountList) {
                        // An empty result sets the same state as an error and does not clear
                        // accounts, so a previously loaded list stays in the field.
                        if(CollectionUtils.isEmpty(accountList.getAccounts())){
                            setLoadState(2);
                        }else{
                            // The state is set before the accounts, so the view switches state
                            // first and then receives the list.
                            setLoadState(0);
                            setAccounts(accountList.getAccounts());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "queryAccounts");
                        setLoadState(2);
                    }
                });
    }


}
