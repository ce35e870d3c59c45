/*
 * Adapts an RxJava Observer to a simpler callback set: subclasses implement subscribe, next and
 * error, and may override complete. onError turns any Throwable into one user-facing message
 * string, so error always receives text rather than the exception. It checks network availability
 * first, then the exception type, and each branch also logs the chosen message with the
 * exception's own text.
 */
package com.melvarex.base;

import android.util.Log;

import com.melvarex.base.net.ServerExcption;
import com.melvarex.base.utils.NetUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * RXjava的callback简化抽象
 */
public abstract class RxObserver<T> implements Observer<T> {
    /**
     * Fixed message texts handed to error; ERROR_OTHER covers both a null throwable and any type
     * not matched below.
     */
    private static final String ERROR_NO_FILE = "文件不存在!";
    private static final String ERROR_OTHER = "服务器繁忙";
    private static final String ERROR_CONNECT_SERVER = "无法连接到服务器!";
    private static final String ERROR_CONNECT_OUT_TIME = "连接超时!";
    private static final String ERROR_NET_BUSY = "服务器繁忙,请稍后再试!";
    private static final String ERROR_NO_NET = "网络不可用,请检查网络设置!";

    @Override
    public void onSubscribe(Disposable d) {
        subscribe(d);
    }

    @Override
    public void onNext(T value) {
        next(value);
    }


    @Override
    public void onError(Throwable e) {
        // Network availability is checked before the exception type, so with no network every
        // failure reports the no-network message, even a timeout or server error.
        if (!NetUtils.isNetAvaliable(AbsApp.getInstance())) {
            error(ERROR_NO_NET);
            logError(e, ERROR_NO_NET);
        } else if (e == null) {
            error(ERROR_OTHER);
            logError(e, ERROR_OTHER);
        } else if (e instanceof FileNotFoundException) {
            error(ERROR_NO_FILE);
            logError(e, ERROR_NO_FILE);
        } else if (e instanceof ConnectException) {
            error(ERROR_CONNECT_SERVER);
            logError(e, ERROR_CONNECT_SERVER);
        } else if (e instanceof SocketTimeoutException) {
            error(ERROR_CONNECT_OUT_TIME);
            logError(e, ERROR_CONNECT_OUT_TIME);
        } else if (e instanceof HttpException) {
            error(ERROR_NET_BUSY);
            logError(e, ERROR_NET_BUSY);
            // The caller still gets only the busy message, but a second log line records the
            // status code followed by the exception's string form, e.g. "500" then the exception
            // text for a 500 response.
            HttpException httpException = (HttpException) e;
            logError(e, httpException.code() + "" + httpException);
        } else if (e instanceof ServerExcption) {
            ServerExcption serverExcption = (ServerExcption) e;
            // ServerExcption is the only case where error receives text taken from the exception
            // itself rather than a fixed message.
            error(serverExcption.getMsg());
            logError(e, serverExcption.getMsg());
        } else {
            error(ERROR_OTHER);
            logError(e, ERROR_OTHER);
        }
    }

    private void logError(Throwable e, String message) {
        // The exception text is guarded for the null-throwable branch, which logs "null" after the
        // separator.
        Log.e("RxObserver", message + ">>>>" + (e == null ? null : e.getMessage()));
    }

    @Override
    public void onComplete() {
        complete();
    }

    public abstract void subscribe(Disposable d);

    public abstract void next(T value);

    public abstract void error(String message);

    // the method without logic
    public void complete() {
    }
}
