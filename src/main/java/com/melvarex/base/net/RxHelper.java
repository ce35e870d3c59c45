/*
 * Unwraps ResponseModel envelopes in an Observable chain: apply() returns a transformer that turns
 * any code other than "200" into a ServerExcption error and otherwise emits the data, subscribing
 * upstream on the io scheduler and delivering on the Android main thread.
 */
package com.melvarex.base.net;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {
    public <T> ObservableTransformer<ResponseModel<T>,T> apply(){
        return new ObservableTransformer<ResponseModel<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ResponseModel<T>> upstream) {
                return  upstream.flatMap(new Function<ResponseModel<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(ResponseModel<T> tResponseModel) throws Exception {

                        final T data=tResponseModel.data;

                        // Exact string match: code "0" or "500" yields Observable.error with the
                        // server message, and data is ignored.
                        if(!tResponseModel.code.equals("200")){
                          return   Observable.error(new ServerExcption(tResponseModel.message));
                        }

                        return Observable.create(new ObservableOnSubscribe<T>() {
                            @Override
                            public void subscribe(ObservableEmitter<T> e) throws Exception {
                                // A successful response with null data completes without emitting,
                                // so subscribers get onComplete but no onNext.
                                if (data != null)
                                    e.onNext(data);
                               e.onComplete();
                             }
                        });
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

            }
        };
    }
}
