/*
 * Builds an ActivityComponent that fills an AbsActivity from a required AppComponent and an
 * ActivityModule. Nine nested Provider classes each forward get() to one AppComponent method and
 * reject null. The module's CompositeDisposable is cached by DoubleCheck once per component
 * instance. initialize() hands all ten providers to AbsActivity_MembersInjector, and inject()
 * delegates to it. The Builder must receive an AppComponent before build(), while the module falls
 * back to a new ActivityModule.
 */
package com.melvarex.base.component;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.content.Context;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.AbsActivity;
import com.melvarex.base.AbsActivity_MembersInjector;
import com.melvarex.base.module.ActivityModule;
import com.melvarex.base.module.ActivityModule_ProvideCompositeDisposableFactory;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Assigned once in initialize() and reused by every inject() call on this component.
   */
  private MembersInjector<AbsActivity> absActivityMembersInjector;

  /**
   * This field and the next eight hold wrappers that call the AppComponent on every get(), so the
   * AppComponent decides how long each object lives.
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
   * The only object cached by this component: every AbsActivity injected through one instance
   * shares a single CompositeDisposable, and a new component gets a new one.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Setters may be called in any order; build() applies the module default and then checks the
   * AppComponent.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each wrapper keeps the AppComponent reference the Builder holds at this moment. All ten
    // providers must be assigned before the injector at the end, which receives their current
    // field values and would otherwise get null.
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

    // DoubleCheck calls the module's factory only on the first get(), guarded by double-checked
    // locking, and returns that same object on every later call.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCompositeDisposableFactory.create(builder.activityModule));

    // Built last from the providers above; inject() depends on this field, so it must be set
    // before the constructor returns.
    this.absActivityMembersInjector =
        AbsActivity_MembersInjector.create(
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
  public void inject(AbsActivity activity) {
    // Each call requests the AppComponent objects anew, but hands over the same
    // CompositeDisposable that every other activity injected through this component received.
    absActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each build() creates a new component with its own CompositeDisposable cache, even when the
   * same Builder is used twice.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException naming AppComponent if this is still null.
     */
    private AppComponent appComponent;
    /**
     * Optional: when left null, build() stores a new ActivityModule made with its no-argument
     * constructor.
     */
    private ActivityModule activityModule;
    private Builder() {}

    public ActivityComponent build() {
      // The default is stored before the AppComponent check, so it stays in this Builder even when
      // that check throws.
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException at once instead of falling back to build()'s
      // default.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts proviedApp() to Provider<Context> for the members injector; the nested classes below
   * follow the same shape, one per AppComponent method.
   */
  private static class com_melvarex_base_component_AppComponent_proviedApp
      implements Provider<Context> {
    private final AppComponent appComponent;

    com_melvarex_base_component_AppComponent_proviedApp(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // checkNotNull throws NullPointerException with this message when the AppComponent returns
      // null, so no injected field receives null by this path.
      return Preconditions.checkNotNull(
          appComponent.proviedApp(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * With DaggerAppComponent as the source, every call returns the same cached
   * OkHttpClient.Builder, so changes one activity makes to it are seen by all.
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
   * No client is created here; whether one is reused is up to the AppComponent.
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
   * DaggerAppComponent answers this through a provider chained to the Retrofit builder, client and
   * OkHttp builder providers.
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
   * In DaggerAppComponent, the picker's factory receives the image loader provider.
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
   * The last of the nine AppComponent wrappers passed to the injector.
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
