/*
 * Adapts an RxJava Observer to simpler callbacks: subscribe, next and error are abstract, and
 * complete is an optional no-op hook. onError turns any failure into one user-facing message,
 * chosen by the first check that matches. It passes that message to error and logs it together
 * with the throwable's own message.
 */
package com.melvarex.im.utils;

import android.util.Log;

import com.melvarex.im.IM;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class ImRxObserver<T> implements Observer<T> {
    private static final String ERROR_NET_BUSY = "服务器繁忙,请稍后再试!";//针对服务器错误
    private static final String ERROR_NO_NET = "网络不可用,请检查网络设置!";//没有网络
    private static final String ERROR_OTHER = "服务器繁忙";
    private static final String ERROR_NO_FILE = "文件不存在!";
    private static final String ERROR_CONNECT_SERVER = "无法连接到服务器!";
    private static final String ERROR_CONNECT_OUT_TIME = "连接超时!";
    @Override
    public void onSubscribe(Disposable d) {
     subscribe(d);
    }

    @Override
    public void onNext(T t) {
        next(t);
    }
    @Override
    public void onError(Throwable e) {
        // This check comes first, so while the device is offline every failure is reported as no
        // network, whatever its type, and even a null throwable.
        if (!ImUtils.isNetAvaliable(IM.getInstance().getContext())){
            error(ERROR_NO_NET);
            logError(e, ERROR_NO_NET);
        }else if (e == null){
            error(ERROR_OTHER);
            logError(e,ERROR_OTHER);
        }else if (e instanceof FileNotFoundException) {
            error(ERROR_NO_FILE);
            logError(e, ERROR_NO_FILE);
        } else if (e instanceof ConnectException) {
            error(ERROR_CONNECT_SERVER);
            logError(e, ERROR_CONNECT_SERVER);
        } else if (e instanceof SocketTimeoutException) {
            error(ERROR_CONNECT_OUT_TIME);
            logError(e, ERROR_CONNECT_OUT_TIME);
        }else if (e instanceof HttpException) {
            error(ERROR_NET_BUSY);
            logError(e, ERROR_NET_BUSY);
            // After the generic busy message, a second log line records the HTTP status code
            // followed by the exception's string. For example, a 500 response logs "500" directly
            // followed by that text.
            HttpException httpException = (HttpException) e;
            String msg = "" + httpException.code() + httpException;
            logError(e, msg);
        } else if (e instanceof ImServerExcption) {
            // Server-side exceptions pass their own message straight to error, so the text the
            // user sees comes from the exception, not from the constants above.
            ImServerExcption imServerExcption = (ImServerExcption) e;
            String msg = imServerExcption.getMsg();
            error(msg);
            logError(e,msg);
        } else {
            error(ERROR_OTHER);
            logError(e, ERROR_OTHER);
        }
    }

    /**
     * 日志记录
     */
    private void logError(Throwable throwable, String msg) {

        Log.e("RxObserver", msg + ">>>>" + (throwable == null ? null : throwable.getMessage()));

    }
    @Override
    public void onComplete() {
        complete();
    }
    /**
     * Reached only through onComplete. RxJava never delivers both onComplete and onError, so a
     * stream that fails skips this hook.
     */
    public void complete(){

    }

    public abstract void subscribe(Disposable disposable);
    public abstract void next(T t);
    public abstract void error(String msg);
}
