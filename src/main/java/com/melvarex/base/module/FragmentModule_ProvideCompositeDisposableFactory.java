package com.melvarex.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Wraps a FragmentModule as a Factory, so each get() delegates to provideCompositeDisposable and
 * rejects a null result.
 */
public final class FragmentModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final FragmentModule module;

  public FragmentModule_ProvideCompositeDisposableFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        module.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(FragmentModule module) {
    return new FragmentModule_ProvideCompositeDisposableFactory(module);
  }

  /** Proxies {@link FragmentModule#provideCompositeDisposable()}. */
  public static CompositeDisposable proxyProvideCompositeDisposable(FragmentModule instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideCompositeDisposable();
  }
}
