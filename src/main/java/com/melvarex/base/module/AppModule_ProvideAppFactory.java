/*
 * Exposes AppModule's stored Context as a Factory; get() calls provideApp each time and fails on
 * null.
 */
package com.melvarex.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class AppModule_ProvideAppFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Throws NullPointerException with this message when the AppModule was built with a null
    // Context.
    return Preconditions.checkNotNull(
        module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }

  /** Proxies {@link AppModule#provideApp()}. */
  public static Context proxyProvideApp(AppModule instance) {
    // Skips the null check that get() applies.
    return instance.provideApp();
  }
}
