/*
 * Combines an OkHttpClient Provider with AppModule.provideRetrofitBuider: each get() first asks
 * the provider for a client, then passes it to the module, which sets base URL, call adapter and
 * Gson converter on a new Retrofit.Builder.
 */
package com.melvarex.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitBuiderFactory implements Factory<Retrofit.Builder> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRetrofitBuiderFactory(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Whatever okHttpClientProvider.get() returns is used as is, so whether builders share one
    // client depends on that provider; a null builder throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuider(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitBuiderFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link AppModule#provideRetrofitBuider(OkHttpClient)}. */
  public static Retrofit.Builder proxyProvideRetrofitBuider(
      AppModule instance, OkHttpClient okHttpClient) {
    // Caller supplies the client; no null check.
    return instance.provideRetrofitBuider(okHttpClient);
  }
}
