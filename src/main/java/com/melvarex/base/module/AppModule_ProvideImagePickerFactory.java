/*
 * Feeds an ImageLoader from the Provider given to create or the constructor into
 * AppModule.provideImagePicker. Each get() pulls a loader first, then has the module configure and
 * return the picker.
 */
package com.melvarex.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;

import javax.inject.Provider;

public final class AppModule_ProvideImagePickerFactory implements Factory<ImagePicker> {
  private final AppModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public AppModule_ProvideImagePickerFactory(
      AppModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ImagePicker get() {
    // imageLoaderProvider.get() is called on every get(), before the picker settings are applied;
    // a null picker throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideImagePicker(imageLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePicker> create(
      AppModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new AppModule_ProvideImagePickerFactory(module, imageLoaderProvider);
  }

  /** Proxies {@link AppModule#provideImagePicker(ImageLoader)}. */
  public static ImagePicker proxyProvideImagePicker(AppModule instance, ImageLoader imageLoader) {
    // The caller supplies the loader directly, and the result is not null-checked.
    return instance.provideImagePicker(imageLoader);
  }
}
