/*
 * Base frame for the page modules: the constructor inflates a shared layout with a title bar and a
 * content area, then adds whatever getContentView returns. Subclasses override isNeedMargin,
 * isCanGo and getTitleView to change margins, title tap behavior and the title view. They call go
 * or goNeedLogin to start activities with optional extras. Because getContentView and isNeedMargin
 * run inside this constructor, they execute before any subclass field initializer or constructor
 * body.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.melvarex.base.utils.CacheUtils;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.Zebra;

/**
 * 自定义的view基类
 */
public abstract class ModuleView extends LinearLayout {
    protected Context mContext;
    protected FrameLayout mTitleLayout;
    protected LinearLayout mWrapperLayout;
    /**
     * Looked up once by id in the constructor; when absent, both setTitle forms only log and
     * return.
     */
    private Zebra mZebra;
    protected FrameLayout mContentLayout;
    public abstract View getContentView();
    private String mTitle;
    protected LayoutInflater mInflater;

    /**
     * 设置模块高度
     */
    public abstract void setModuleHeight(int height);

    /**
     * Read by goNeedLogin to fetch the cached User.
     */
    protected CacheUtils mCacheUtils;

    /**
     * 是否可以点击跳转
     */
    protected boolean isCanGo() {
        // Subclasses return false to drop the next icon and disable title taps in setShowTitle.
        return true;
    }

    /**
     * 是否需要外边距
     */
    protected boolean isNeedMargin() {
        // Called once from the constructor, so an override must not rely on subclass fields, which
        // are not yet initialized then.
        return false;
    }

    public ModuleView(Context context) {
        this(context, null);
    }

    public ModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mCacheUtils = new CacheUtils(mContext.getApplicationContext());
        mInflater = LayoutInflater.from(context);
        // Inflates layout_module into this view, so the findViewById calls below search that
        // layout.
        inflate(context, R.layout.layout_module, this);
        mWrapperLayout = findViewById(R.id.ll);
        if (isNeedMargin()) {
            try {
                // The cast needs LinearLayout params on the wrapper; any exception is shown as a
                // toast and the margins stay unchanged. A margin of 32px gives 32 left and right
                // and 16 top and bottom.
                LinearLayout.LayoutParams layoutParams = (LayoutParams) mWrapperLayout.getLayoutParams();
                int margin = context.getResources().getDimensionPixelOffset(R.dimen.horizontal_margin);
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                layoutParams.topMargin = margin / 2;
                layoutParams.bottomMargin = margin / 2;
                mWrapperLayout.setLayoutParams(layoutParams);
            } catch (Exception e) {
                toast(e.getMessage());
            }
        }
        mTitleLayout = findViewById(R.id.fl_title);
        mContentLayout = findViewById(R.id.fl_content);
        mZebra = findViewById(R.id.zr);
        // getContentView runs here, before the subclass constructor body and field initializers,
        // so a field it assigns must have no initializer or the value is overwritten.
        mContentLayout.addView(getContentView());
    }

    /**
     * 模块为空时隐藏模块
     */
    protected void notifyIsEmptyModule() {
        setShowTitle(false);
        // Zero height and zero bottom margin collapse the module; the title was already hidden by
        // setShowTitle(false).
        LinearLayout.LayoutParams layoutParams = (LayoutParams) mWrapperLayout.getLayoutParams();
        layoutParams.bottomMargin = 0;
        layoutParams.height = 0;
        mWrapperLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置普通模块标题
     */
    public void setTitle(String title) {
        // An empty title is ignored and the previous mTitle kept; setShowTitle reuses the stored
        // title.
        if (mZebra == null) {
            LogUtils.logInfo("你已经自定义了标题视图，该方法已经失效");
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            mTitle = title;
            mZebra.setTitle(title);
            mZebra.setTitleBlod();
        }
    }

    /**
     * 设置特殊模块标题
     */
    public void setTitle(String title,int drawable) {
        // This form sets the hint-style title with an icon instead of the plain bold title.
        if (mZebra == null) {
            LogUtils.logInfo("你已经自定义了标题视图，该方法已经失效");
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            mTitle = title;
            mZebra.setTitleHint(title);
            mZebra.setTitleIcon(drawable);
            mZebra.setTitleHintBlod();
        }
    }

    /**
     * 设置普通模块的标题是否显示
     *
     * @param isShow 是否显示标题
     * @param isMore 是否使用提示样式的标题
     */
    public void setShowTitle(boolean isShow, boolean isMore) {
        // Reapplies mTitle in hint style when isMore is true, otherwise as a bold plain title,
        // then shows the bar. A non-null getTitleView result replaces all children of the title
        // bar on every call.
        if (isShow) {
            //普通模块
            if (mZebra != null && !TextUtils.isEmpty(mTitle)) {
                if (isMore) {
                    mZebra.setTitleHint(mTitle);
                    mZebra.setTitleHintBlod();
                }else {
                    mZebra.setTitle(mTitle);
                    mZebra.setTitleBlod();
                }
            }
            mTitleLayout.setVisibility(VISIBLE);
            View view = getTitleView();
            if (view != null) {
                mTitleLayout.removeAllViews();
                mTitleLayout.addView(view);
            } else {
                //普通标题视图
                if (isCanGo()) {
                    mZebra.setOptionIcon(R.mipmap.next);
                }
            }

            // Nothing here enables the title bar again, so a module with isCanGo false keeps taps
            // on it disabled.
            if (!isCanGo()) {
                mTitleLayout.setEnabled(false);
            }

        } else
            mTitleLayout.setVisibility(GONE);
    }

    /**
     * Behaves like the two-argument form with isMore false, except the plain title is set without
     * the bold call.
     */
    public void setShowTitle(boolean isShow) {
        if (isShow) {
            //普通模块
            if (mZebra != null && !TextUtils.isEmpty(mTitle)) {
                mZebra.setTitle(mTitle);
            }
            mTitleLayout.setVisibility(VISIBLE);
            View view = getTitleView();
            if (view != null) {
                mTitleLayout.removeAllViews();
                mTitleLayout.addView(view);
            } else {
                //普通标题视图
                if (isCanGo()) {
                    mZebra.setOptionIcon(R.mipmap.next);
                }
            }

            if (!isCanGo()) {
                mTitleLayout.setEnabled(false);
            }

        } else
            mTitleLayout.setVisibility(GONE);
    }

    /**
     * 自定义模块的标题视图
     */
    public View getTitleView() {
        // Null keeps the Zebra title; a returned view is swapped into the title bar by
        // setShowTitle.
        return null;
    }

    public void go(Class<? extends AppCompatActivity> cls) {
        Intent intent = new Intent(mContext, cls);
        mContext.startActivity(intent);
    }

    protected void toast(String msg) {
        // Concatenating with "" turns a null message into the text "null".
        Toast.makeText(mContext, "" + msg, Toast.LENGTH_SHORT).show();
    }

    public void goNeedLogin(Class<? extends AppCompatActivity> cls) {
        // Goes to LoginActivity when the stored token is empty or no User is cached; otherwise
        // opens cls.
        String token = SpUtils.getToken(mContext);
        User user = mCacheUtils.getModel(User.class);
        if (TextUtils.isEmpty(token) || user == null) {
            go(LoginActivity.class);
        } else {
            go(cls);
        }
    }

    public void goNeedLogin(Class<? extends AppCompatActivity> cls, Bundle bundle) {
        // Only the token is checked here, not the cached User; with a token the bundle is passed
        // on to the target.
        String token = SpUtils.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            go(LoginActivity.class);
        } else {
            go(cls, bundle);
        }
    }

    public void go(Class<? extends AppCompatActivity> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        // The bundle's entries become intent extras that the target reads by key, such as "bean"
        // in Module900.
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
