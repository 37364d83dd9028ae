/*
 * Shares one continuous AMap location client among one-shot requests. start builds the client from
 * the factory, along with a PublishSubject that ProviderLocationListener feeds with every fix, and
 * requestLocation turns that subject into a Single. activeRequests counts open requests. When that
 * count and the listener list are both zero, the provider releases itself: it completes the
 * subject and destroys the client, so the next request or start builds both anew. pause and resume
 * only stop and restart the existing client.
 */
package com.lanrelin.app.jiangtan.framework.location;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultLocationProvider implements LocationProvider {

    private LocationClient locationClient;

    private io.reactivex.subjects.PublishSubject<AMapLocation> locationSubject;

    /**
     * Newest fix whose error code was 0; getLastLocation serves it only when no client is set.
     */
    private AMapLocation lastLocation;
    private boolean started = false;
    private boolean paused = false;

    private LocationClientFactory clientFactory;

    private final AMapLocationClientOption clientOption;
    private final List<LocationSource.OnLocationChangedListener> listeners;
    /**
     * Open requestLocation subscriptions. Each is counted on subscribe and lowered when it ends,
     * after which releaseIfIdle checks the count.
     */
    int activeRequests;

    public DefaultLocationProvider(LocationClientFactory factory) {
        this.clientFactory = factory;

        // Continuous mode with a 2000 ms interval and a 30 * 1000 = 30000 ms network timeout.
        // start sets setOnceLocation(false) again before the option goes to a new client.
        clientOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置间隔
        clientOption.setInterval(2000);
        //设置网络请求的超时时间
        clientOption.setHttpTimeOut(30 * 1000);
        //启用缓存机制
        clientOption.setLocationCacheEnable(true);

        activeRequests = 0;
        // Synchronized list, but iteration still locks it by hand in the listener.
        this.listeners = Collections.synchronizedList(new ArrayList<>());
    }


    /**
     * 无请求且没有监听的时候，销毁
     */
    final void releaseIfIdle() {
        if (activeRequests == 0 && listeners.size() == 0) {
            release();
        }
    }

    /**
     * 开始连续定位
     */
    @Override public synchronized void start() {
        // Keeps the request count, so subscriptions opened before this call stay counted.
        // 如果客户端已清除，重新初始化服务
        if (locationSubject == null) {
            locationSubject = io.reactivex.subjects.PublishSubject.create();
        }
        if (!started) {
            if (locationClient != null && locationClient.isStarted()) {
                // 如果已经有客户端在运行，保持

                locationClient.start();
            } else {
                // 新建客户端，并修改option
                locationClient = clientFactory.create();

                //非单次读取
                clientOption.setOnceLocation(false);
                locationClient.setOption(clientOption);

                locationClient.setListener(new ProviderLocationListener());
                locationClient.start();
            }
        }
        started = true;
        paused = false;
    }

    /**
     * Keeps the client and the subject, so resume restarts the same client. Both pause and resume
     * do nothing unless start has run since the last release.
     */
    @Override public synchronized void pause() {
        if (started && !paused) {
            locationClient.stop();
            paused = true;
        }
    }

    @Override public synchronized void resume() {
        if (started && paused) {
            locationClient.start();

            paused = false;
        }
    }

    /**
     * 获取一次定位信息
     */
    @Override public Single<AMapLocation> requestLocation() {

        // 没有定位服务在运行的时候，先开始定位服务，
        // 当订阅者数目归零时，停止服务。
        if (!isActive()) {
            // When not active, this starts the client and completes with the first fix the subject
            // emits after subscription, whatever that fix's error code.
            start();
            return Single.create((SingleOnSubscribe<AMapLocation>) emitter -> {
                locationSubject.subscribe(
                        location -> {
                            emitter.onSuccess(location);
                        });
            }).doOnSubscribe(disposable -> activeRequests++)
                    .doOnDispose(() -> {
                        // Each end hook lowers the count once: a dispose before the result here,
                        // the result or error below; then the provider may be released.
                        activeRequests--;
                        releaseIfIdle();
                    })
                    .doOnEvent((location, t2) -> {
                        activeRequests--;
                        releaseIfIdle();
                    });

        } else {
            // 这部分代码的作用是将locationSubject转换成Single
            Flowable<AMapLocation> flowable =
                    Flowable.create(emitter -> {
                // LATEST keeps only the newest fix if downstream falls behind.
                emitter.setDisposable(locationSubject.subscribe(
                        location -> {
                            emitter.onNext(location);
                        }));
            }, io.reactivex.BackpressureStrategy.LATEST);

            // When already active, each request counts itself on subscribe. take(2) cancels
            // upstream after the second fix, which fires doOnCancel and lowers the count.
            flowable = flowable.doOnSubscribe(subscription -> activeRequests++)
                    .doOnError(throwable -> {
                        activeRequests--;
                        releaseIfIdle();
                    })
                    .doOnCancel(() -> {
                        activeRequests--;
                        releaseIfIdle();
                    });
            // Completes with the second fix emitted after subscribing, not the first.
            return flowable.take(2L).lastOrError();
        }
    }

    /**
     * 最近一次位置
     */
    @Override public AMapLocation getLastLocation() {
        // With a client set, its last known fix wins; after release this falls back to
        // lastLocation.
        return locationClient != null ? locationClient.getLastLocation() : lastLocation;
    }

    /**
     * 销毁
     */
    public synchronized void release() {
        // Completing and clearing the subject makes isActive false, so the next requestLocation
        // calls start again.
        if (locationSubject != null) {
            locationSubject.onComplete();
            locationSubject = null;
        }
        if (locationClient != null) {
            locationClient.stop();
            locationClient.destroy();
        }
        // Fields are reset even without a client, so a start after release creates a new client.
        locationClient = null;
        started = false;
        paused = false;
    }

    /**
     * True from start until release; pause does not change it.
     */
    public boolean isActive() {
        return locationSubject != null && started;
    }

    /**
     * LocationClient的Listener
     */
    private class ProviderLocationListener implements AMapLocationListener {

        /**
         * @param location 高德地图位置信息
         */
        @Override public void onLocationChanged(AMapLocation location) {
            // Only error-free fixes are kept as lastLocation, but every fix, failed or not, goes
            // on to the subject and the listeners.
            if (location.getErrorCode() == 0) {
                lastLocation = location;
            }
            // A fix that arrives after release finds no subject, and stops and destroys whatever
            // client is still set.
            if (locationSubject == null) {
                if (locationClient != null) {
                    locationClient.stop();
                    locationClient.destroy();
                }
            } else {
                locationSubject.onNext(location);
            }

            synchronized (listeners) {
                for (LocationSource.OnLocationChangedListener listener : listeners) {
                    listener.onLocationChanged(location);
                }
            }
        }
    }

}
