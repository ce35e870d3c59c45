/*
 * Wraps AppModule.provideRxHelper as a Factory so each get() creates a new RxHelper, rejecting
 * null.
 */
package com.melvarex.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melvarex.base.net.RxHelper;

public final class AppModule_ProvideRxHelperFactory implements Factory<RxHelper> {
  private final AppModule module;

  public AppModule_ProvideRxHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxHelper get() {
    // Preconditions.checkNotNull turns a null result into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideRxHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxHelper> create(AppModule module) {
    return new AppModule_ProvideRxHelperFactory(module);
  }

  /** Proxies {@link AppModule#provideRxHelper()}. */
  public static RxHelper proxyProvideRxHelper(AppModule instance) {
    // Calls the module method without the null check.
    return instance.provideRxHelper();
  }
}
