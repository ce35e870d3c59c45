/*
 * Dagger factory for Retrofit: get() takes a Retrofit.Builder from its provider and passes it to
 * AppModule.provideRetrofit. create() builds the factory, and the static proxy calls the module
 * method directly.
 */
package com.melvarex.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public AppModule_ProvideRetrofitFactory(
      AppModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Each call takes a builder from the provider and calls the module again; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofit(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      AppModule module, Provider<Retrofit.Builder> builderProvider) {
    return new AppModule_ProvideRetrofitFactory(module, builderProvider);
  }

  /** Proxies {@link AppModule#provideRetrofit(Retrofit.Builder)}. */
  public static Retrofit proxyProvideRetrofit(AppModule instance, Retrofit.Builder builder) {
    // Unlike get(), this returns the module's result without a null check.
    return instance.provideRetrofit(builder);
  }
}
