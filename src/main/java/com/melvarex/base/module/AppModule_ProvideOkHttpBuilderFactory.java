/*
 * Wraps AppModule.provideOkHttpBuilder as a Factory; each get() returns a fresh
 * OkHttpClient.Builder with cache, timeout and interceptors set, after a null check.
 */
package com.melvarex.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final AppModule module;

  public AppModule_ProvideOkHttpBuilderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // A new Builder per call means changes one caller makes to it do not reach another caller's
    // builder.
    return Preconditions.checkNotNull(
        module.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(AppModule module) {
    return new AppModule_ProvideOkHttpBuilderFactory(module);
  }

  /** Proxies {@link AppModule#provideOkHttpBuilder()}. */
  public static OkHttpClient.Builder proxyProvideOkHttpBuilder(AppModule instance) {
    // Calls the module without the null check.
    return instance.provideOkHttpBuilder();
  }
}
