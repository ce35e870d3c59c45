/*
 * Adapts AppModule.provideImageLoader into a Factory; each get() yields a new GlideImageLoader as
 * the ImageLoader, checked for null.
 */
package com.melvarex.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lzy.imagepicker.loader.ImageLoader;

public final class AppModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule module;

  public AppModule_ProvideImageLoaderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(AppModule module) {
    return new AppModule_ProvideImageLoaderFactory(module);
  }

  /** Proxies {@link AppModule#provideImageLoader()}. */
  public static ImageLoader proxyProvideImageLoader(AppModule instance) {
    // Direct call to the module, with no null check.
    return instance.provideImageLoader();
  }
}
