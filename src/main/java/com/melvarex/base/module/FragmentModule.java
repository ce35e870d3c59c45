/*
 * Supplies a new CompositeDisposable on each call, annotated with the fragment scope.
 */
package com.melvarex.base.module;

import com.melvarex.base.scope.FragmentScope;

import io.reactivex.disposables.CompositeDisposable;

public class FragmentModule {
    @FragmentScope
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
