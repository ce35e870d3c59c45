/*
 * Dagger members injector for AbsFragment, matching the activity injector field for field. It
 * keeps ten providers: a Context, OkHttp and Retrofit builders and clients, the image picker and
 * loader, RxHelper, CacheUtils and a CompositeDisposable. AbsFragment.onCreate reaches
 * injectMembers through the fragment component. That method reads every provider once and assigns
 * the results to the fragment's protected fields. The static single-field methods do the same for
 * one field at a time. Because get() is called on each injection, whether fragments share an
 * instance depends on the scope of the binding behind each provider.
 */
package com.melvarex.base;

import dagger.MembersInjector;

import android.content.Context;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Final and stateless apart from its providers, so one instance can inject many fragments one
 * after another.
 */
public final class AbsFragment_MembersInjector implements MembersInjector<AbsFragment> {
  private final Provider<Context> mAppProvider;

  private final Provider<OkHttpClient.Builder> mOkHttpBuilderProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  private final Provider<Retrofit.Builder> mRetrofitBuilderProvider;

  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<ImagePicker> mImagePickerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<RxHelper> mRxHelperProvider;

  private final Provider<CacheUtils> mCacheUtilsProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * Each provider is kept exactly as passed in. A null provider is not caught here and surfaces as
   * a NullPointerException during injection.
   */
  public AbsFragment_MembersInjector(
      Provider<Context> mAppProvider,
      Provider<OkHttpClient.Builder> mOkHttpBuilderProvider,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<Retrofit.Builder> mRetrofitBuilderProvider,
      Provider<Retrofit> mRetrofitProvider,
      Provider<ImagePicker> mImagePickerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<RxHelper> mRxHelperProvider,
      Provider<CacheUtils> mCacheUtilsProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mAppProvider = mAppProvider;
    this.mOkHttpBuilderProvider = mOkHttpBuilderProvider;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    this.mRetrofitBuilderProvider = mRetrofitBuilderProvider;
    this.mRetrofitProvider = mRetrofitProvider;
    this.mImagePickerProvider = mImagePickerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mRxHelperProvider = mRxHelperProvider;
    this.mCacheUtilsProvider = mCacheUtilsProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  /**
   * Equivalent to calling the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AbsFragment> create(
      Provider<Context> mAppProvider,
      Provider<OkHttpClient.Builder> mOkHttpBuilderProvider,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<Retrofit.Builder> mRetrofitBuilderProvider,
      Provider<Retrofit> mRetrofitProvider,
      Provider<ImagePicker> mImagePickerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<RxHelper> mRxHelperProvider,
      Provider<CacheUtils> mCacheUtilsProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new AbsFragment_MembersInjector(
        mAppProvider,
        mOkHttpBuilderProvider,
        mOkHttpClientProvider,
        mRetrofitBuilderProvider,
        mRetrofitProvider,
        mImagePickerProvider,
        mImageLoaderProvider,
        mRxHelperProvider,
        mCacheUtilsProvider,
        mCompositeDisposableProvider);
  }

  @Override
  public void injectMembers(AbsFragment instance) {
    // Rejects a null fragment up front, so no provider is consulted for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow field declaration order. An exception from one provider stops the
    // sequence and leaves the later fields untouched.
    instance.mApp = mAppProvider.get();
    instance.mOkHttpBuilder = mOkHttpBuilderProvider.get();
    instance.mOkHttpClient = mOkHttpClientProvider.get();
    instance.mRetrofitBuilder = mRetrofitBuilderProvider.get();
    instance.mRetrofit = mRetrofitProvider.get();
    instance.mImagePicker = mImagePickerProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mCacheUtils = mCacheUtilsProvider.get();
    // This disposable is the one AbsFragment.onDestroy disposes, so each fragment must receive it
    // before it subscribes to anything.
    instance.mCompositeDisposable = mCompositeDisposableProvider.get();
  }

  /**
   * The single-field setters that follow each call get() once and write only their own field.
   */
  public static void injectMApp(AbsFragment instance, Provider<Context> mAppProvider) {
    instance.mApp = mAppProvider.get();
  }

  public static void injectMOkHttpBuilder(
      AbsFragment instance, Provider<OkHttpClient.Builder> mOkHttpBuilderProvider) {
    instance.mOkHttpBuilder = mOkHttpBuilderProvider.get();
  }

  public static void injectMOkHttpClient(
      AbsFragment instance, Provider<OkHttpClient> mOkHttpClientProvider) {
    instance.mOkHttpClient = mOkHttpClientProvider.get();
  }

  public static void injectMRetrofitBuilder(
      AbsFragment instance, Provider<Retrofit.Builder> mRetrofitBuilderProvider) {
    instance.mRetrofitBuilder = mRetrofitBuilderProvider.get();
  }

  public static void injectMRetrofit(
      AbsFragment instance, Provider<Retrofit> mRetrofitProvider) {
    instance.mRetrofit = mRetrofitProvider.get();
  }

  public static void injectMImagePicker(
      AbsFragment instance, Provider<ImagePicker> mImagePickerProvider) {
    instance.mImagePicker = mImagePickerProvider.get();
  }

  public static void injectMImageLoader(
      AbsFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMRxHelper(
      AbsFragment instance, Provider<RxHelper> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }

  public static void injectMCacheUtils(
      AbsFragment instance, Provider<CacheUtils> mCacheUtilsProvider) {
    instance.mCacheUtils = mCacheUtilsProvider.get();
  }

  /**
   * Replacing the disposable after subscriptions were added to the old one means onDestroy no
   * longer disposes them.
   */
  public static void injectMCompositeDisposable(
      AbsFragment instance, Provider<CompositeDisposable> mCompositeDisposableProvider) {
    instance.mCompositeDisposable = mCompositeDisposableProvider.get();
  }
}
