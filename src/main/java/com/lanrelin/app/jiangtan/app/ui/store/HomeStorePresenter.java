/*
 * Loads banners from the repository and reports the result to the attached view. An empty list or
 * an error hides the banner area, while a non-empty list is shown. Each subscription goes into one
 * CompositeDisposable, which detach disposes after dropping the view.
 */
package com.lanrelin.app.jiangtan.app.ui.store;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.lanrelin.app.common.util.ListUtils;
import com.lanrelin.app.jiangtan.app.repository.BannerRepository;
import com.lanrelin.app.jiangtan.app.net.resp.BannerResp;
import com.lanrelin.app.jiangtan.framework.mvp.Contract;

import javax.inject.Inject;

public class HomeStorePresenter implements Contract.Presenter<HomeStoreView>{
    private HomeStoreView view;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void detach() {
        this.view = null;
        // A disposed CompositeDisposable disposes anything added to it later at once, so a load
        // started after detach is cancelled as soon as it subscribes.
        if (!disposables.isDisposed()){
            disposables.dispose();
        }
    }

    @Override
    public void attach(HomeStoreView view) {
        this.view = view;
    }

    @Inject
    BannerRepository apiService;

    void loadBanners() {
        apiService.loadBanners().subscribe(new SingleObserver<BannerResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(BannerResp value) {
                if (ListUtils.isEmpty(value.getBanners())) {
                    view.hideBanners();
                } else {
                    view.showBanners(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                com.orhanobut.logger.Logger.e(e, "get banners error");
                view.hideBanners();
            }
        });

    }
}
