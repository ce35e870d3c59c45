/*
 * Base activity that fills its injected fields in onCreate, using an activity component built on
 * top of the application-wide component. On API 23 and later it also sets dark status-bar icons
 * and a status-bar color taken from getStateColor. onDestroy disposes the shared
 * CompositeDisposable, which ends any subscription a subclass added to it. On every touch-down,
 * dispatchTouchEvent checks shouldHideSoftKeyboard and may then call hideSoftKeyboard, which
 * closes the keyboard when a tap lands outside the focused EditText. Subclasses change behaviour
 * by overriding getStateColor, finishLayout, awalysHide and onOption.
 */
package com.melvarex.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.component.DaggerActivityComponent;
import com.melvarex.base.module.ActivityModule;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;
import com.melvarex.base.utils.StatusBarUtil;
import com.melvarex.base.widget.TitleBar;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The title bar's back callback goes through finishLayout, so a subclass can override that one
 * method to change what back does without touching onBack.
 */
public class AbsActivity extends AppCompatActivity implements TitleBar.OnTitleBarListener {

    /**
     * These fields stay null until inject(this) runs in onCreate, so subclasses may use them only
     * after calling super.onCreate.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and needs AbsApp.getInstance() to already hold a
        // built application component.
        DaggerActivityComponent.builder()
                .appComponent(AbsApp.getInstance().getAppComponent())
                .activityModule(new ActivityModule())
                .build()
                .inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This call sets the system UI visibility to only the light-status-bar flag, replacing
            // any flags set earlier. Below API 23 neither this flag nor the color is applied.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setStatusBarColor(this, getStateColor());
        }
    }

    /**
     * Returns a color resource id, not a color value; onCreate passes it to StatusBarUtil only on
     * API 23 and later.
     */
    protected int getStateColor() {
        return R.color.colorAccent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this point the disposable is finished, and RxJava disposes anything added to it
        // later straight away.
        mCompositeDisposable.dispose();
    }

    public void go(Class<? extends AppCompatActivity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void go(Class<? extends AppCompatActivity> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle gives the same Intent as go(clazz).
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void goForResult(Class<? extends AppCompatActivity> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public void goForResult(Class<? extends AppCompatActivity> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void toast(String text) {
        // Uses the injected application context, and shows an empty toast when text is null or
        // empty.
        Toast.makeText(mApp, TextUtils.isEmpty(text) ? "" : text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBack() {
        finishLayout();
    }

    /**
     * Does nothing by default; subclasses override it to react to the title bar's option action.
     */
    @Override
    public void onOption() {

    }

    protected void finishLayout() {
        this.finish();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down events are checked, and the event is always passed on to super, so the
        // tap still reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && shouldHideSoftKeyboard(v, ev)) {
                hideSoftKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据touch的坐标点判断是否需要隐藏键盘
     */
    private boolean shouldHideSoftKeyboard(View v, MotionEvent event) {
        // If awalysHide returns false, this method returns false and the keyboard is never hidden
        // by a touch.
        if (awalysHide()) {
            boolean hide = true;
            // When the focused view is not an EditText, hide stays true and the keyboard is hidden
            // on any tap.
            if (v != null && (v instanceof EditText)) {
                int[] leftTop = {0, 0};
                //获取当前输入框的位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                //当前坐标在输入框内
                if (event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom) {
                    // 点击输入框，不隐藏键盘
                    hide = false;
                }
                //移除焦点
                v.clearFocus();
            }
            return hide;
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftKeyboard(IBinder token) {
        // A null token means the view has no window, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly forced it to show.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 是否自动释放键盘
     */
    protected boolean awalysHide(){
        return true;
    }

}
