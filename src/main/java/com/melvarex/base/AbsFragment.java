/*
 * Base fragment that fills its injected fields in onCreate from a fragment component built on the
 * application component. It keeps the host activity cast to AppCompatActivity, and in onDestroy it
 * disposes the shared CompositeDisposable, which ends subscriptions that subclasses added to it.
 */
package com.melvarex.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.component.DaggerFragmentComponent;
import com.melvarex.base.module.FragmentModule;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class AbsFragment extends Fragment {

    /**
     * Set in onCreate, not onAttach, so it is null before onCreate has run.
     */
    protected AppCompatActivity mActivity;


    @Inject
    protected Context mApp;
    @Inject
    protected OkHttpClient.Builder mOkHttpBuilder;
    @Inject
    protected OkHttpClient mOkHttpClient;
    @Inject
    protected Retrofit.Builder mRetrofitBuilder;
    @Inject
    protected Retrofit mRetrofit;
    @Inject
    protected ImagePicker mImagePicker;
    @Inject
    protected ImageLoader mImageLoader;
    @Inject
    protected RxHelper mRxHelper;
    @Inject
    protected CacheUtils mCacheUtils;
    @Inject
    protected CompositeDisposable mCompositeDisposable;


    public AbsFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection needs AbsApp.getInstance() to already hold its application component; the
        // injected fields are null until this runs.
        DaggerFragmentComponent.builder()
                .appComponent(AbsApp.getInstance().getAppComponent())
                .fragmentModule(new FragmentModule())
                .build()
                .inject(this);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mActivity= (AppCompatActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy; after it, anything added to the disposable is disposed
        // at once.
        mCompositeDisposable.dispose();
    }

}
