/*
 * On each subscription, registers the subclass's listener and then at once emits the current
 * value.
 */
package com.d.observable;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class InitialValueObservable<T> extends Observable<T> {

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {

        // The subclass's addListener must call onSubscribe before this onNext.
        addListener(observer);

        //初始化操作
        observer.onNext(getInitialValue());

    }


    protected abstract T getInitialValue();

    protected abstract void addListener(Observer<? super T> observer);
}
