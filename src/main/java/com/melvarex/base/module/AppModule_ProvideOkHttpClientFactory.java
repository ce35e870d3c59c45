/*
 * Dagger factory for the OkHttpClient: get() takes an OkHttpClient.Builder from its provider and
 * passes it to AppModule.provideOkHttpClient. create() builds the factory, and the static proxy
 * calls the module method directly.
 */
package com.melvarex.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public AppModule_ProvideOkHttpClientFactory(
      AppModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call takes a builder from the provider and calls the module again; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      AppModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, builderProvider);
  }

  /** Proxies {@link AppModule#provideOkHttpClient(OkHttpClient.Builder)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      AppModule instance, OkHttpClient.Builder builder) {
    // Unlike get(), this returns the module's result without a null check.
    return instance.provideOkHttpClient(builder);
  }
}
