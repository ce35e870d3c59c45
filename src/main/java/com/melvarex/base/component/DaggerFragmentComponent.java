/*
 * Builds a FragmentComponent that fills an AbsFragment from a required AppComponent and a
 * FragmentModule. Nine nested Provider classes each forward get() to one AppComponent method and
 * reject null. The module's CompositeDisposable is cached by DoubleCheck once per component
 * instance. initialize() passes all ten providers to AbsFragment_MembersInjector, which inject()
 * calls. The Builder needs an AppComponent before build(), while a missing module becomes a new
 * FragmentModule.
 */
package com.melvarex.base.component;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.content.Context;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.AbsFragment;
import com.melvarex.base.AbsFragment_MembersInjector;
import com.melvarex.base.module.FragmentModule;
import com.melvarex.base.module.FragmentModule_ProvideCompositeDisposableFactory;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Set once in initialize() and used by every inject() call on this component.
   */
  private MembersInjector<AbsFragment> absFragmentMembersInjector;

  /**
   * This field and the next eight forward to the AppComponent on each get() and cache nothing
   * themselves.
   */
  private Provider<Context> proviedAppProvider;

  private Provider<OkHttpClient.Builder> provideOkhttpBuiderProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuiderProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ImagePicker> provideImagePickerProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<RxHelper> provideRxHelperProvider;

  private Provider<CacheUtils> provideCacheUtilsProvider;

  /**
   * The one object cached here: fragments injected through the same component share one
   * CompositeDisposable, while separate components hold separate ones.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Setter order does not matter; build() fills in the module default before it checks the
   * AppComponent.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The wrappers capture the Builder's current AppComponent reference. These nine assignments
    // and the disposable provider must precede the injector below, which receives the field values
    // and would otherwise get null.
    this.proviedAppProvider =
        new com_melvarex_base_component_AppComponent_proviedApp(builder.appComponent);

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

    // The first get() runs FragmentModule's provider method under double-checked locking, and
    // later calls return that same object.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideCompositeDisposableFactory.create(builder.fragmentModule));

    // Assigned last because it takes every provider above; inject() fails if this field is unset.
    this.absFragmentMembersInjector =
        AbsFragment_MembersInjector.create(
            proviedAppProvider,
            provideOkhttpBuiderProvider,
            provideOkHttpProvider,
            provideRetrofitBuiderProvider,
            provideRetrofitProvider,
            provideImagePickerProvider,
            provideImageLoaderProvider,
            provideRxHelperProvider,
            provideCacheUtilsProvider,
            provideCompositeDisposableProvider);
  }

  @Override
  public void inject(AbsFragment fragment) {
    // Each call fetches AppComponent objects afresh, but the CompositeDisposable is the same one
    // earlier fragments from this component received.
    absFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Calling build() twice on one Builder yields two components, each with its own disposable
   * cache.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException naming AppComponent when this was never set.
     */
    private AppComponent appComponent;

    /**
     * Optional: build() replaces null with a FragmentModule from its no-argument constructor.
     */
    private FragmentModule fragmentModule;

    private Builder() {}

    public FragmentComponent build() {
      // The default is written into the Builder before the AppComponent check, so it remains there
      // if the check throws.
      if (fragmentModule == null) {
        this.fragmentModule = new FragmentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Null throws NullPointerException immediately rather than falling back to the default in
      // build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps proviedApp() as Provider<Context> for the members injector; the nested classes after it
   * repeat this shape for the other eight AppComponent methods.
   */
  private static class com_melvarex_base_component_AppComponent_proviedApp
      implements Provider<Context> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_proviedApp(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // A null from the AppComponent throws NullPointerException with this message, so an injected
      // field never receives null from here.
      return Preconditions.checkNotNull(
          appComponent.proviedApp(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backed by DaggerAppComponent, this returns one shared OkHttpClient.Builder, so edits made by
   * one fragment affect every later reader.
   */
  private static class com_melvarex_base_component_AppComponent_provideOkhttpBuider
      implements Provider<OkHttpClient.Builder> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideOkhttpBuider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideOkhttpBuider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Any reuse of the client is decided by the AppComponent, not by this wrapper.
   */
  private static class com_melvarex_base_component_AppComponent_provideOkHttp
      implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideOkHttp(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          appComponent.provideOkHttp(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melvarex_base_component_AppComponent_provideRetrofitBuider
      implements Provider<Retrofit.Builder> {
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

  /**
   * DaggerAppComponent serves this through providers chained to the Retrofit builder, client and
   * OkHttp builder.
   */
  private static class com_melvarex_base_component_AppComponent_provideRetrofit
      implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * DaggerAppComponent builds the picker from a factory that receives the image loader provider.
   */
  private static class com_melvarex_base_component_AppComponent_provideImagePicker
      implements Provider<ImagePicker> {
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
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideImageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.provideImageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A null result makes inject() throw instead of leaving the member unset.
   */
  private static class com_melvarex_base_component_AppComponent_provideRxHelper
      implements Provider<RxHelper> {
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

  /**
   * The ninth wrapper and the last AppComponent source given to the injector.
   */
  private static class com_melvarex_base_component_AppComponent_provideCacheUtils
      implements Provider<CacheUtils> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_provideCacheUtils(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CacheUtils get() {
      return Preconditions.checkNotNull(
          appComponent.provideCacheUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
