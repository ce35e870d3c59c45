/*
 * Builds a ServiceComponent whose only job is to fill the injected members of an AbsService from
 * an AppComponent. The Builder must receive an AppComponent before build(). initialize() then
 * wraps eight of that component's provide methods in Provider objects and hands them to
 * AbsService_MembersInjector, and inject() delegates to that injector. Nothing is cached here:
 * each get() calls AppComponent again, so whether one shared instance comes back depends on
 * AppComponent.
 */
package com.melvarex.base.component;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.AbsService;
import com.melvarex.base.AbsService_MembersInjector;
import com.melvarex.base.module.ServiceModule;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Each provider field is assigned once in initialize() and only forwards to the AppComponent
   * held by its wrapper.
   */
  private javax.inject.Provider<OkHttpClient.Builder> provideOkhttpBuiderProvider;

  private javax.inject.Provider<OkHttpClient> provideOkHttpProvider;

  private javax.inject.Provider<Retrofit.Builder> provideRetrofitBuiderProvider;

  private javax.inject.Provider<Retrofit> provideRetrofitProvider;

  private javax.inject.Provider<ImagePicker> provideImagePickerProvider;

  private javax.inject.Provider<ImageLoader> provideImageLoaderProvider;

  private javax.inject.Provider<RxHelper> provideRxHelperProvider;

  private javax.inject.Provider<CacheUtils> provideCacheUtilsProvider;

  /**
   * Combines all eight providers; inject() depends on it, so it must be set before any injection.
   */
  private MembersInjector<AbsService> absServiceMembersInjector;

  /**
   * Private, so an instance only comes from Builder.build(), which has already ensured
   * appComponent is non-null.
   */
  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All wrappers share the same builder.appComponent, and the create() arguments are positional,
   * so their order decides which provider feeds which member of AbsService.
   */
  private void initialize(final Builder builder) {
    this.provideOkhttpBuiderProvider =
        new com_melvarex_base_component_AppComponent_provideOkhttpBuider(builder.appComponent);
    this.provideOkHttpProvider =
        new com_melvarex_base_component_AppComponent_provideOkHttp(builder.appComponent);
    this.provideRetrofitBuiderProvider =
        new com_melvarex_base_component_AppComponent_provideRetrofitBuider(builder.appComponent);
    this.provideRetrofitProvider =
        new com_melvarex_base_component_AppComponent_provideRetrofit(builder.appComponent);
    this.provideImagePickerProvider =
        new com_melvarex_base_component_AppComponent_provideImagePicker(builder.appComponent);
    this.provideImageLoaderProvider =
        new com_melvarex_base_component_AppComponent_provideImageLoader(builder.appComponent);
    this.provideRxHelperProvider =
        new com_melvarex_base_component_AppComponent_provideRxHelper(builder.appComponent);
    this.provideCacheUtilsProvider =
        new com_melvarex_base_component_AppComponent_provideCacheUtils(builder.appComponent);
    // Because the providers themselves are passed in, each injected value is fetched when
    // injection happens, not here.
    this.absServiceMembersInjector =
        AbsService_MembersInjector.create(
            provideOkhttpBuiderProvider,
            provideOkHttpProvider,
            provideRetrofitBuiderProvider,
            provideRetrofitProvider,
            provideImagePickerProvider,
            provideImageLoaderProvider,
            provideRxHelperProvider,
            provideCacheUtilsProvider);
  }

  @Override
  public void inject(AbsService service) {
    // Every call fetches fresh values through the providers, so injecting the same service twice
    // calls AppComponent again.
    absServiceMembersInjector.injectMembers(service);
  }

  /**
   * Collects the one required dependency; the ServiceModule setter accepts a module but stores
   * nothing.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails only when appComponent(...) was never called, because that setter already rejects
     * null.
     */
    public ServiceComponent build() {
      if (appComponent == null) {
        // The message uses the canonical class name, for example
        // "com.melvarex.base.component.AppComponent must be set".
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      // Still throws NullPointerException on null, so a null argument fails here even though the
      // module is then dropped.
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Null is rejected immediately with NullPointerException; calling this twice keeps the last
     * component given.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested wrapper has the same shape: it keeps the AppComponent and turns one of its methods
   * into a Provider for the members injector.
   */
  private static class com_melvarex_base_component_AppComponent_provideOkhttpBuider
      implements javax.inject.Provider<OkHttpClient.Builder> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideOkhttpBuider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient.Builder get() {
      // AppComponent is called on every get(), and a null result throws NullPointerException with
      // this message instead of being injected.
      return Preconditions.checkNotNull(
          appComponent.provideOkhttpBuider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melvarex_base_component_AppComponent_provideOkHttp
      implements javax.inject.Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideOkHttp(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // Same null check as the other wrappers, so a missing OkHttpClient fails at injection time.
      return Preconditions.checkNotNull(
          appComponent.provideOkHttp(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melvarex_base_component_AppComponent_provideRetrofitBuider
      implements javax.inject.Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideRetrofitBuider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofitBuider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melvarex_base_component_AppComponent_provideRetrofit
      implements javax.inject.Provider<Retrofit> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit from AppComponent stops injection here with NullPointerException.
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melvarex_base_component_AppComponent_provideImagePicker
      implements javax.inject.Provider<ImagePicker> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideImagePicker(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImagePicker get() {
      return Preconditions.checkNotNull(
          appComponent.provideImagePicker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melvarex_base_component_AppComponent_provideImageLoader
      implements javax.inject.Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideImageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // The ImageLoader comes from AppComponent, which may be a GlideImageLoader.
      return Preconditions.checkNotNull(
          appComponent.provideImageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melvarex_base_component_AppComponent_provideRxHelper
      implements javax.inject.Provider<RxHelper> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideRxHelper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxHelper get() {
      return Preconditions.checkNotNull(
          appComponent.provideRxHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melvarex_base_component_AppComponent_provideCacheUtils
      implements javax.inject.Provider<CacheUtils> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideCacheUtils(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CacheUtils get() {
      // This is the last of the eight wrappers; CacheUtils is checked for null in the same way.
      return Preconditions.checkNotNull(
          appComponent.provideCacheUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
