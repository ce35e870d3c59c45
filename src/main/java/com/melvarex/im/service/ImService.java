/*
 * Background service that keeps the IM link alive on a three-second timer. On each tick it sends a
 * heartbeat if the websocket is connected. Otherwise it tries to reconnect, but only when the
 * network is available and the current ImUser has both IDs. Reconnect outcomes are posted on
 * EventBus as ConnectStateEvent, 1 for success and -1 for failure. The timer starts in onCreate
 * and is disposed in onDestroy.
 */
package com.melvarex.im.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.melvarex.im.IM;
import com.melvarex.im.bean.ConnectStateEvent;
import com.melvarex.im.bean.ImUser;
import com.melvarex.im.listener.OnImConnectListener;
import com.melvarex.im.utils.ImLogUtils;
import com.melvarex.im.utils.ImRxObserver;
import com.melvarex.im.utils.ImUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ImService extends Service {
    /**
     * Set from the observer's subscribe callback, and disposed in onDestroy so the timer stops
     * with the service.
     */
    private Disposable mDisposable;

    @Override
    public void onCreate() {
        super.onCreate();
        // First tick after 3 seconds, then every 3 seconds. The emitted values 0, 1, 2, and so on
        // are not used.
        Observable.interval(3, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long o) throws Exception {
                        boolean connect = IM.getInstance().websocketIsConnect();
                        if (connect) {
                            ImLogUtils.logInfo("发送心跳： " + org.joda.time.DateTime.now().toString());
                            IM.getInstance().sendHeart();
                        } else {
                            ImUser imUser = IM.getInstance().getImUser();
                            // If there is no network, no user, or an empty imUserId or userId, the
                            // tick does nothing and the next tick checks again.
                            if (ImUtils.isNetAvaliable(getApplicationContext()) && imUser!=null&&!TextUtils.isEmpty(imUser.imUserId)&& !TextUtils.isEmpty(imUser.userId)) {
                                IM.getInstance().connet(new OnImConnectListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        ImLogUtils.logInfo("重新连接im服务器成功");
                                        EventBus.getDefault().post(new ConnectStateEvent(1));
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        ImLogUtils.logInfo("重新连接im服务器失败" + e.getMessage());
                                        EventBus.getDefault().post(new ConnectStateEvent(-1));
                                    }
                                });
                            }
                        }
                        // The tick value passes through unchanged. The map exists only for its
                        // side effects, and next ignores the value.
                        return o;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .subscribe(new ImRxObserver<Long>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void next(Long aLong) {

                    }

                    // Under RxJava rules, an exception thrown in the map ends the interval stream.
                    // After this log there are no more heartbeats or reconnect attempts until the
                    // service is created again.
                    @Override
                    public void error(String errMessage) {
                        ImLogUtils.logInfo("ImService: " + errMessage);
                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Returns 0, which is Android's START_STICKY_COMPATIBILITY value, rather than the result
        // of the super call.
        return 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs when started.
        return null;
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
