/*
 * Turns AppModule.provideCacheUtils into a Factory, so every get() builds a new CacheUtils around
 * the module's Context and rejects null.
 */
package com.melvarex.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melvarex.base.utils.CacheUtils;

public final class AppModule_ProvideCacheUtilsFactory implements Factory<CacheUtils> {
  private final AppModule module;

  public AppModule_ProvideCacheUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CacheUtils get() {
    // Preconditions.checkNotNull throws NullPointerException with the message below if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideCacheUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheUtils> create(AppModule module) {
    return new AppModule_ProvideCacheUtilsFactory(module);
  }

  /** Proxies {@link AppModule#provideCacheUtils()}. */
  public static CacheUtils proxyProvideCacheUtils(AppModule instance) {
    // No null check here, unlike get().
    return instance.provideCacheUtils();
  }
}
