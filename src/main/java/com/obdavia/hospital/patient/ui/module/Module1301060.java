/*
 * Runs a horizontal banner carousel with a row of indicator dots, automatic advancing and click
 * routing. getContentView sets up the list, the adapter, a snap helper and a scroll listener that
 * moves the accent dot to the first fully visible item. setDatas fills the shared banner list and
 * rebuilds one dot per banner. Attaching the view to a window starts a self-rescheduling timer
 * that scrolls to the next banner after that banner's interval, and detaching disposes it. Clicks
 * either open a web page, launch a WeChat mini program using the card data from
 * setDatas(YdCardBean), or hand a numeric link to the menu navigator.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.ThirdBannerAdapter;
import com.obdavia.hospital.patient.bean.ThirdBannerBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.bean.YdCardBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melvarex.base.widget.rv.StartSnapHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Module1301060 extends ModuleView {

    private TextView mTextView;
    /**
     * The highlighted dot. Its left margin is moved on scroll to sit over the dot of the current
     * banner.
     */
    private View accentPoint;
    private RecyclerView mRecyclerView;
    private ThirdBannerAdapter mAdapter;
    private StartSnapHelper mStartSnapHelper;
    /**
     * Written both by the scroll listener and by the timer. The timer uses it to pick the interval
     * and the next target, and the listener uses it to place the accent dot.
     */
    private int mCurrentPosition;
    /**
     * Read from the cache once in getContentView, so clicks use that snapshot of the user.
     */
    private User mUser;

    private LinearLayout mViewWrapperLayout;
    private List<ThirdBannerBean> mThirdBannerBeans;
    private MenuNavigator mModuleUtils;
    /**
     * Needed only by the mini-program branch of the click handler. While it is null, that branch
     * shows an error toast instead.
     */
    private YdCardBean mYdCardBean;
    /**
     * Holds the most recent timer subscription. clock replaces it on every tick, and
     * onDetachedFromWindow disposes whichever one is current.
     */
    private Disposable mDisposable;

    public Module1301060(Context context, MenuNavigator moduleUtils) {
        super(context);
        mModuleUtils = moduleUtils;
    }

    /**
     * Turns off the base title and writes the text into this module's own title view. Call it
     * after getContentView, because mTextView is assigned there. An empty title, or isShow false,
     * leaves the text as it is.
     */
    public void setSelfTitle(String title, boolean isShow) {
        setShowTitle(false);
        if (!TextUtils.isEmpty(title) && isShow) {
            mTextView.setText(title);
        }
    }

    @Override
    public View getContentView() {
        mUser = mCacheUtils.getModel(User.class);
        View moduleView = mInflater.inflate(R.layout.module_1301060, null);
        mViewWrapperLayout = moduleView.findViewById(R.id.ll_wrapper);
        mTextView = moduleView.findViewById(R.id.tv_title);
        accentPoint = moduleView.findViewById(R.id.view_point);
        mRecyclerView = moduleView.findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mThirdBannerBeans = new ArrayList<>();
        mAdapter = new ThirdBannerAdapter(mContext, mThirdBannerBeans);
        mAdapter.setListener(new ThirdBannerAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(ThirdBannerBean thirdBannerBean) {
                String Url;
                String link_style = thirdBannerBean.linkStyle;
                String link_name = thirdBannerBean.link_name;
                String link_url = thirdBannerBean.link_url;
                // Both a style and a URL are required. Otherwise the click is dropped.
                if (TextUtils.isEmpty(link_style) || TextUtils.isEmpty(link_url)) return;
                if (link_style.equals("1")) {
                    // When a user is cached, the user id becomes the first query parameter, so the
                    // extra type parameter is joined with "&"; without a user it starts the query
                    // with "?". For example, link "p" with user id "7" and a matching name gives
                    // "p?userid=7&type=2".
                    if (mUser != null) {
                        Url = link_url + "?userid=" + mUser.userId;
                        if (!TextUtils.isEmpty(link_name)&&link_name.contains("任多多")){
                            Url = Url + "&type=2";
                        }
                    } else {
                        Url = link_url;
                        if (!TextUtils.isEmpty(link_name)&&link_name.contains("任多多")){
                            Url = Url + "?type=2";
                        }
                    }
                    Bundle bundle = new Bundle();
                    WebParamBean webParamBean = new WebParamBean();
                    // Concatenating with "" gives a non-null title; a null name becomes the text
                    // "null".
                    webParamBean.title = link_name + "";
                    webParamBean.url = Url;
                    bundle.putSerializable("bean", webParamBean);
                    go(BaseWebActivity.class, bundle);
                } else if (link_style.equals("2")) {

                    // This one link value launches a WeChat mini program. Every other style "2"
                    // value is treated as a menu number.
                    if (link_url.equals("4000040")){
                        if (mYdCardBean != null) {

                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                            // Compares the installed WeChat API level with the SDK's minimum level
                            // for mini programs. If it is lower, the user gets a toast and nothing
                            // is launched.
                            boolean isMiniProgramSupported = api.getWXAppSupportAPI() >= Build.MINIPROGRAM_SUPPORTED_SDK_INT;
                            if (!isMiniProgramSupported){
                                toast("您的微信版本不支持微信小程序，请下载最新的微信客户端");
                                return;
                            }
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
                            String path = mYdCardBean.redirectUrl;
                            if (!TextUtils.isEmpty(path)) {
                                req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            }
                            // Targets the released build of the mini program.
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            api.sendReq(req);

                        }else {
                            toast("获取数据失败，请刷新后再试");
                        }
                    }else {
                        // Any other value is parsed as a menu number. A non-numeric value, or an
                        // exception thrown by navigateMenu, is shown as a toast with the exception
                        // message.
                        try {
                            mModuleUtils.navigateMenu(Integer.parseInt(link_url), link_name);
                        } catch (Exception e) {
                            toast(e.getMessage());
                        }
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Snaps the list so that an item lines up at the start after a fling or a programmatic
        // scroll.
        mStartSnapHelper = new StartSnapHelper();
        mStartSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns -1 when no item is fully visible. Each dot is one space wide with a
                // one-space gap, so the step per item is 2 * space; with space = 8 px, position 2
                // gives a margin of 32 px.
                mCurrentPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) accentPoint.getLayoutParams();
                int space = getResources().getDimensionPixelOffset(R.dimen.space) * 2;
                layoutParams.leftMargin = mCurrentPosition * space;
                accentPoint.setLayoutParams(layoutParams);
            }
        });
        return moduleView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer runs only while the view is attached, and onDetachedFromWindow disposes it.
        clock();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDisposable.dispose();
    }

    @Override
    public void setModuleHeight(int height) {
        // Sets the list height directly, so this needs getContentView to have run and the list's
        // parent to use RelativeLayout parameters.
        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        relativeLayout.height = height;
        mRecyclerView.setLayoutParams(relativeLayout);
    }

    /**
     * Refills the list the adapter holds, then rebuilds the dot row: one square dot per banner,
     * space pixels on each side, with a space-pixel gap before every dot after the first.
     */
    public void setDatas(List<ThirdBannerBean> bean) {
        mThirdBannerBeans.clear();
        mThirdBannerBeans.addAll(bean);
        int imageSize = mThirdBannerBeans.size();
        mAdapter.notifyDataSetChanged();

        mViewWrapperLayout.removeAllViews();
        for (int i = 0; i < imageSize; i++) {
            View view = new View(mContext);
            view.setBackgroundResource(R.drawable.shap_gray);
            mViewWrapperLayout.addView(view);
            // The layout parameters are read after addView, because the parent assigns
            // LinearLayout parameters when the view is added; before that getLayoutParams has
            // nothing to return.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            int space = getResources().getDimensionPixelOffset(R.dimen.space);
            layoutParams.width = space;
            layoutParams.height = space;
            if (i != 0)
                layoutParams.leftMargin = space;
            view.setLayoutParams(layoutParams);
        }
    }

    // Advances the banner after the current item's interval, then schedules itself again.
    private void clock() {
        int count;
        // The wait in seconds comes from the current banner's intervalTime. A value of zero or
        // less becomes 1, and an empty list waits 5 seconds.
        if (mThirdBannerBeans.size() > 0) {
            count = mThirdBannerBeans.get(mCurrentPosition).intervalTime;
            if (count <= 0) {
                count = 1;
            }
        } else {
            count = 5;
        }
        // timer emits once after the delay. Delivery is moved to the main thread so that the
        // scroll touches the view on the UI thread.
        mDisposable = Observable.timer(count, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Wraps to the first banner. With 3 banners, position 2 moves to 3 and is
                        // reset to 0.
                        mCurrentPosition++;
                        if (mCurrentPosition >= mThirdBannerBeans.size()) {
                            mCurrentPosition = 0;
                        }
                        mRecyclerView.smoothScrollToPosition(mCurrentPosition);
                        // Re-arming from inside the callback makes the carousel loop, and each
                        // pass stores a new disposable in mDisposable.
                        clock();
                    }
                });
    }

    /**
     * Only stores the card data that the mini-program click branch reads.
     */
    public void setDatas(YdCardBean bean) {
        this.mYdCardBean = bean;
    }

    @Override
    protected boolean isNeedMargin() {
        return true;
    }
}
