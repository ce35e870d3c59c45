/*
 * Supplies a new CompositeDisposable on each call, annotated with the activity scope.
 */
package com.melvarex.base.module;

import com.melvarex.base.scope.ActivityScope;

import io.reactivex.disposables.CompositeDisposable;

public class ActivityModule {
    @ActivityScope
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
