/*
 * Wraps an ActivityModule as a Factory, so each get() delegates to provideCompositeDisposable and
 * rejects a null result.
 */
package com.melvarex.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ActivityModule module;

  public ActivityModule_ProvideCompositeDisposableFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(ActivityModule module) {
    return new ActivityModule_ProvideCompositeDisposableFactory(module);
  }

  /** Proxies {@link ActivityModule#provideCompositeDisposable()}. */
  public static CompositeDisposable proxyProvideCompositeDisposable(ActivityModule instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideCompositeDisposable();
  }
}
