/*
 * Dagger members injector for AbsService. It has eight providers, because the service declares no
 * Context or CompositeDisposable fields. injectMembers calls get() on each provider in turn and
 * assigns the values to the service's protected fields. It is reached when AbsService.onCreate
 * calls inject(this) on its component. The static create method matches the constructor. Each
 * static inject method fills one field and leaves the others unchanged.
 */
package com.melvarex.base;

import dagger.MembersInjector;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Final class; its state is only the eight providers, set once, so it can inject any number of
 * services.
 */
public final class AbsService_MembersInjector implements MembersInjector<AbsService> {
  private final Provider<OkHttpClient.Builder> mOkHttpBuilderProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  private final Provider<Retrofit.Builder> mRetrofitBuilderProvider;

  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<ImagePicker> mImagePickerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<RxHelper> mRxHelperProvider;

  private final Provider<CacheUtils> mCacheUtilsProvider;

  /**
   * The parameter order matches field declaration order and must match create; no argument is
   * checked for null.
   */
  public AbsService_MembersInjector(
      Provider<OkHttpClient.Builder> mOkHttpBuilderProvider,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<Retrofit.Builder> mRetrofitBuilderProvider,
      Provider<Retrofit> mRetrofitProvider,
      Provider<ImagePicker> mImagePickerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<RxHelper> mRxHelperProvider,
      Provider<CacheUtils> mCacheUtilsProvider) {
    this.mOkHttpBuilderProvider = mOkHttpBuilderProvider;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mRetrofitBuilderProvider = mRetrofitBuilderProvider;
    this.mRetrofitProvider = mRetrofitProvider;
    this.mImagePickerProvider = mImagePickerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mRxHelperProvider = mRxHelperProvider;
    this.mCacheUtilsProvider = mCacheUtilsProvider;
  }

  /**
   * Returns a new injector typed as the MembersInjector interface, with its arguments in the same
   * order as the constructor.
   */
  public static MembersInjector<AbsService> create(
      Provider<OkHttpClient.Builder> mOkHttpBuilderProvider,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<Retrofit.Builder> mRetrofitBuilderProvider,
      Provider<Retrofit> mRetrofitProvider,
      Provider<ImagePicker> mImagePickerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<RxHelper> mRxHelperProvider,
      Provider<CacheUtils> mCacheUtilsProvider) {
    return new AbsService_MembersInjector(
        mOkHttpBuilderProvider,
        mOkHttpClientProvider,
        mRetrofitBuilderProvider,
        mRetrofitProvider,
        mImagePickerProvider,
        mImageLoaderProvider,
        mRxHelperProvider,
        mCacheUtilsProvider);
  }

  @Override
  public void injectMembers(AbsService instance) {
    // A null service is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are assigned in declaration order. A failing provider leaves the fields after it
    // unassigned.
    instance.mOkHttpBuilder = mOkHttpBuilderProvider.get();
    instance.mOkHttpClient = mOkHttpClientProvider.get();
    instance.mRetrofitBuilder = mRetrofitBuilderProvider.get();
    instance.mRetrofit = mRetrofitProvider.get();
    instance.mImagePicker = mImagePickerProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mCacheUtils = mCacheUtilsProvider.get();
  }

  /**
   * Like the other single-field setters below, this does not check the instance for null.
   */
  public static void injectMOkHttpBuilder(
      AbsService instance, Provider<OkHttpClient.Builder> mOkHttpBuilderProvider) {
    instance.mOkHttpBuilder = mOkHttpBuilderProvider.get();
  }

  public static void injectMOkHttpClient(
      AbsService instance, Provider<OkHttpClient> mOkHttpClientProvider) {
    instance.mOkHttpClient = mOkHttpClientProvider.get();
  }

  public static void injectMRetrofitBuilder(
      AbsService instance, Provider<Retrofit.Builder> mRetrofitBuilderProvider) {
    instance.mRetrofitBuilder = mRetrofitBuilderProvider.get();
  }

  public static void injectMRetrofit(
      AbsService instance, Provider<Retrofit> mRetrofitProvider) {
    instance.mRetrofit = mRetrofitProvider.get();
  }

  public static void injectMImagePicker(
      AbsService instance, Provider<ImagePicker> mImagePickerProvider) {
    instance.mImagePicker = mImagePickerProvider.get();
  }

  public static void injectMImageLoader(
      AbsService instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMRxHelper(
      AbsService instance, Provider<RxHelper> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }

  /**
   * Only CacheUtils is set; the other seven fields keep their current values.
   */
  public static void injectMCacheUtils(
      AbsService instance, Provider<CacheUtils> mCacheUtilsProvider) {
    instance.mCacheUtils = mCacheUtilsProvider.get();
  }
}
