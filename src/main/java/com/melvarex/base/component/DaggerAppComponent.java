/*
 * Implements AppComponent by building each application-wide object from one required AppModule.
 * Each object is cached by a DoubleCheck provider, so a getter returns the same instance for the
 * life of this component. Providers are chained in dependency order. The OkHttp builder feeds the
 * client, the client feeds the Retrofit builder, and that feeds Retrofit. The image loader feeds
 * the image picker.
 */
package com.melvarex.base.component;

import android.content.Context;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.module.AppModule;
import com.melvarex.base.module.AppModule_ProvideAppFactory;
import com.melvarex.base.module.AppModule_ProvideCacheUtilsFactory;
import com.melvarex.base.module.AppModule_ProvideImageLoaderFactory;
import com.melvarex.base.module.AppModule_ProvideImagePickerFactory;
import com.melvarex.base.module.AppModule_ProvideOkHttpBuilderFactory;
import com.melvarex.base.module.AppModule_ProvideOkHttpClientFactory;
import com.melvarex.base.module.AppModule_ProvideRetrofitBuiderFactory;
import com.melvarex.base.module.AppModule_ProvideRetrofitFactory;
import com.melvarex.base.module.AppModule_ProvideRxHelperFactory;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field wraps an AppModule factory in DoubleCheck, which creates its object on the
   * first get() only.
   */
  private Provider<Context> provideAppProvider;

  private Provider<CacheUtils> provideCacheUtilsProvider;

  private Provider<RxHelper> provideRxHelperProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuiderProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ImagePicker> provideImagePickerProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The four providers with no dependencies come first; the later ones take earlier fields as
    // arguments, so they must follow them.
    this.provideAppProvider =
        DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));

    this.provideCacheUtilsProvider =
        DoubleCheck.provider(AppModule_ProvideCacheUtilsFactory.create(builder.appModule));

    this.provideRxHelperProvider =
        DoubleCheck.provider(AppModule_ProvideRxHelperFactory.create(builder.appModule));

    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpBuilderFactory.create(builder.appModule));

    // Receives the builder provider rather than a builder, so the client's factory can reach the
    // cached OkHttpClient.Builder when the client is first requested.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkHttpClientFactory.create(
                builder.appModule, provideOkHttpBuilderProvider));

    // Moving this above the client assignment would hand null to the factory.
    this.provideRetrofitBuiderProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitBuiderFactory.create(
                builder.appModule, provideOkHttpClientProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(builder.appModule, provideRetrofitBuiderProvider));

    // Assigned before the picker because the picker's factory takes this provider, so
    // provideImageLoader() and that factory share one loader.
    this.provideImageLoaderProvider =
        DoubleCheck.provider(AppModule_ProvideImageLoaderFactory.create(builder.appModule));

    this.provideImagePickerProvider =
        DoubleCheck.provider(
            AppModule_ProvideImagePickerFactory.create(
                builder.appModule, provideImageLoaderProvider));
  }

  @Override
  public Context proviedApp() {
    // One first call can build several objects: provideRetrofit()'s factory holds the Retrofit
    // builder provider, which holds the client provider, which holds the OkHttp builder provider.
    return provideAppProvider.get();
  }

  @Override
  public CacheUtils provideCacheUtils() {
    return provideCacheUtilsProvider.get();
  }

  @Override
  public RxHelper provideRxHelper() {
    return provideRxHelperProvider.get();
  }

  @Override
  public OkHttpClient.Builder provideOkhttpBuider() {
    return provideOkHttpBuilderProvider.get();
  }

  @Override
  public OkHttpClient provideOkHttp() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit.Builder provideRetrofitBuider() {
    return provideRetrofitBuiderProvider.get();
  }

  @Override
  public Retrofit provideRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public ImagePicker provideImagePicker() {
    return provideImagePickerProvider.get();
  }

  @Override
  public ImageLoader provideImageLoader() {
    return provideImageLoaderProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Unlike the module in the activity and fragment builders, AppModule has no default; a missing
     * one throws IllegalStateException.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null throws NullPointerException, and a second call replaces the module before build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
