/*
 * Builds a scrollable home page from server-defined template modules and keeps page-wide settings
 * refreshed around it. On create and on each pull-to-refresh, loadModules starts three requests:
 * an app config request that caches the WebRTC base URL, a tab list request that caches navigation
 * tabs, and the module list request. The module list is rendered in order by addModule, which
 * reuses views cached in moduleViews by template key and places them at insertIndex.
 * ModulePresenter receives each view to fill, and MenuNavigator is handed to the modules that take
 * one. The fragment also forwards lifecycle and IM events to two tracked modules, offers app
 * updates, and starts or stops reminder services for group 1.
 */
package com.obdavia.hospital.patient.ui.module;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ScrollSearchBinding;
import com.obdavia.hospital.patient.bean.AlertBean;
import com.obdavia.hospital.patient.bean.H5UrlBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.IndexNavBean;
import com.obdavia.hospital.patient.bean.IndexNavsWappter;
import com.obdavia.hospital.patient.bean.TraggerBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.IndexNavs;
import com.obdavia.hospital.patient.service.DefenderService;
import com.obdavia.hospital.patient.service.ReminderService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvarex.base.RxObserver;
import com.melvarex.base.upgrade.ApkDownloadData;
import com.melvarex.base.upgrade.ApkUpdate;
import com.melvarex.base.upgrade.ApkUpdateUtils;
import com.melvarex.base.upgrade.UpdateAppDialog;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.im.bean.ImEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import org.appspot.apprtc.bean.GloableControl;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ModuleWrapperFragment extends BaseFragment<ScrollSearchBinding> implements ModuleView2{
    /**
     * Lets the host react to scrolling; hasIm tells it whether the page currently holds the
     * 1301090 module.
     */
    public interface ScrollListener {
        /**
         * Receives the NestedScrollView's current and previous vertical offsets in pixels.
         */
        void onScroll(int scrollY, int oldScrollY, boolean hasIm);
    }

    /**
     * The binding's llWrapper; module views are inserted into it by position, so its child order
     * is the page order.
     */
    private LinearLayout moduleContainer;
    /**
     * Size of the last module list before the bottom entry was appended; a shorter new list
     * triggers a full clear of the container.
     */
    private int previousModuleCount = 0;
    /**
     * Hospital read from the cache in loadModules; addModule reads its hospitalId for many loader
     * calls, so it must be set before any module is added.
     */
    private Hospital hospital;

    // Template classes this page knows; names of any other template are listed in the bottom tips
    private static final String[] TEMPLATE_CLASS_IDS = new String[]{
            "100",
            "200",
            "300",
            "400",
            "500",
            "600",
            "700",
            "800",
            "900",
            "1000",
            "1100",
            "1300",
            "1400",
            "1103010",
            "1103020",
            "1103030",
            "1103040",
            "1103050",
            "1103060",
            "1301010",
            "1103070",
            "1103080",
            "1103100",
            "1301020",
            "1301030",
            "1301040",
            "1301050",
            "1301060",
            "1301070",
            "1301080",
            "1301090",
            "4000040",
            "4000050",
            "4000060"
    };
    /**
     * Collects the names of templates missing from TEMPLATE_CLASS_IDS as "【name】," entries; it is
     * reset on every loadModules call and read by the bottom module.
     */
    private StringBuffer templateNames;
    /**
     * Next container position for a module; renderModules resets it to 0 and each added server
     * template advances it, so views end up in server order.
     */
    private int insertIndex;

    /**
     * Starts at 1 but is replaced in onCreate by the BUNDLE_MODULE_GROUP argument; group 1 is the
     * only group that gets the bottom module, the reminder service check and the 500/1301080
     * filter.
     */
    private int moduleGroup = 1;

    /**
     * Display size in pixels captured once in onCreate; the width drives default module heights
     * and the height scales server height ratios.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * View cache keyed by template_key, so a refresh moves the existing view instead of creating a
     * new one; cleared together with the container.
     */
    public Map<String,ModuleView> moduleViews = new HashMap<>();


    /**
     * Handed to modules 500, 1301040, 1301060, 1301070 and 1301080 at construction.
     */
    private MenuNavigator moduleHelper;
    /**
     * Fills module views with data; it shares the fragment's api, rx helper, cache and disposable
     * container and is disposed in onDestroy.
     */
    private ModulePresenter moduleLoader;
    /**
     * Refreshed from the cache by fetchWebRtcUrl, loadModules and showError; onResume and onEvent
     * read this field without re-reading the cache.
     */
    private User user;


    private ScrollListener scrollListener;
    /**
     * Replaces any earlier listener; null turns off scroll forwarding.
     */
    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Tracked so that onResume, onPause and onDestroy reach the 1103100 module; it holds the most
     * recently added one.
     */
    private Module1103100 lifecycleModule;
    /**
     * Set when a 1301090 module is added; a non-null value makes IM events and resumes reload its
     * message count.
     */
    private Module1301090 imModule;



    /**
     * Installed app version, compared against the server's version in handleAppUpdate.
     */
    private String versionName;
    private DownloadManager downloadManager;

    /**
     * Each ImEvent reloads the unread count, but only after an IM module exists and a user with a
     * non-empty id is known.
     */
    @Subscribe
    public void onEvent(ImEvent event) {
        if (imModule != null) {
            if (user != null && !TextUtils.isEmpty(user.userId)) {
                moduleLoader.loadMsgCount(user.userId,imModule);
            }
        }
    }
    /**
     * Layout whose binding supplies the srl refresh layout, the msv scroll view and the llWrapper
     * container.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_wrapper;
    }

    /**
     * Requires an arguments bundle; a missing BUNDLE_MODULE_GROUP key makes Bundle.getInt yield 0,
     * which matches none of the group 1 branches.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // re-created fragment instance from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        versionName = ApkUpdateUtils.getVersionName(mActivity);
        // Kept for the update dialog, where ApkUpdateUtils.downloadApk takes it.
        downloadManager = (DownloadManager) mActivity.getSystemService(mActivity.DOWNLOAD_SERVICE);

        moduleGroup = getArguments().getInt("BUNDLE_MODULE_GROUP");
        // Both helpers are built here, before onViewCreated triggers the first load, because
        // addModule calls them for most templates.
        moduleLoader = new ModulePresenter(api,mRxHelper,mCacheUtils,mCompositeDisposable);
        moduleHelper = new MenuNavigator(mActivity,mCacheUtils,api,mRxHelper,mCompositeDisposable);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    /**
     * The first module load and reminder check run here, once the binding's views exist, and again
     * on every pull-to-refresh.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        moduleContainer = binding.llWrapper;
        // Only pull-down refresh is used; the module list has no paging.
        binding.srl.setEnableLoadMore(false);
        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh passes clear=false, so cached views are reused and only reordered; the
                // spinner is stopped by the response, error or completion callbacks.
                loadModules(moduleGroup,false);
                if (moduleGroup == 1) {
                    updateReminderService();
                }
            }
        });
        binding.msv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Forwards offsets unchanged; the hasIm flag is evaluated at scroll time, so it
                // reflects the latest render.
                if (scrollListener != null) {
                    scrollListener.onScroll(scrollY,oldScrollY,imModule != null);
                }
            }
        });
        loadModules(moduleGroup,false);
        if (moduleGroup == 1) {
            updateReminderService();
        }
    }


    /**
     * Requests app config for the current user (an empty id when logged out) and stores the whole
     * H5UrlBean in the cache; errors are ignored and the old URL stays.
     */
    private void fetchWebRtcUrl() {
        user = mCacheUtils.getModel(User.class);
        api.getAppConfigUrl(
                user != null ? user.userId : "",
                null,
                "1",
                "1.0",
                "1",
                "2")
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<H5UrlBean>() {
                    @Override
                    public void next(H5UrlBean h5UrlBean) {
                        saveAppRtcUrl(h5UrlBean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {

                    }

                    // Besides caching, writes the WebRTC service URL into the static
                    // GloableControl.WEB_RTC_URL; an empty or missing URL leaves the static value
                    // untouched.
                    public void saveAppRtcUrl(H5UrlBean h5UrlbEAN) {
                        mCacheUtils.putModel(h5UrlbEAN);
                        if (h5UrlbEAN.appRtcUrl != null) {
                            String url = h5UrlbEAN.appRtcUrl.service_url;
                            if (!TextUtils.isEmpty(url)) {
                                // keep only the part before the query string
                                if (url.contains("?")) {
                                    // For a URL such as "base?room=7" the split yields "base" at
                                    // index 0, which becomes WEB_RTC_URL.
                                    String[] roomNames = url.split("\\?");
                                    GloableControl.WEB_RTC_URL = roomNames[0];
                                }
                                else {
                                    GloableControl.WEB_RTC_URL = url;
                                }
                            }
                        }

                    }
                });
    }


    /**
     * The moduleGroup parameter shadows the field; renderModules filters with the parameter, while
     * addModule checks the field for the bottom module.
     */
    public void loadModules(final int moduleGroup,boolean clear) {
        // These two requests start before the hospital check, so they run even when no hospital is
        // cached and no modules load.
        fetchWebRtcUrl();
        loadIndexNavs();
        // With clear=true every view and cache entry is dropped, so all modules are rebuilt from
        // scratch by this response.
        if (clear) {
            moduleViews.clear();
            moduleContainer.removeAllViews();
        }
        // Reset before the request so names from the previous render never reach the new bottom
        // tips.
        templateNames = new StringBuffer();
        hospital = mCacheUtils.getModel(Hospital.class);
        // Without a cached hospital nothing is requested; the refresh spinner is not finished on
        // this path.
        if (hospital == null) {
            return;
        }
        user = mCacheUtils.getModel(User.class);
        String userId = user != null ? user.userId : "";
        api.listModuleDetails(userId,hospital.hospitalId,moduleGroup)
                .compose(mRxHelper.<List<TraggerBean>>apply())
                .subscribe(new RxObserver<List<TraggerBean>>() {
                    @Override
                    public void next(List<TraggerBean> traggerBeen) {
                        renderModules(traggerBeen);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    // A failed request stops the spinner and shows the message but leaves the
                    // current modules on screen.
                    @Override
                    public void error(String msg) {
                        binding.srl.finishRefresh();
                        showToast(msg);
                    }

                    // Stops the spinner again on completion; finishing twice after next is
                    // harmless for the refresh layout.
                    @Override
                    public void complete() {
                        super.complete();
                        binding.srl.finishRefresh();
                    }


                    // Works on the server's list directly and appends the bottom entry to it, then
                    // adds modules in list order starting at position 0.
                    public void renderModules(List<TraggerBean> traggerBeenBeen) {
                        binding.srl.finishRefresh();
                        int currentCount = traggerBeenBeen.size();
                        // When the list shrinks, all views are removed so stale modules cannot
                        // linger; for example 8 modules followed by 6 clears everything, while 6
                        // followed by 8 keeps and reorders the existing views.
                        if (currentCount < previousModuleCount) {
                            moduleViews.clear();
                            moduleContainer.removeAllViews();
                        }
                        previousModuleCount = currentCount;

                        // An empty list returns before the bottom entry is appended, so no bottom
                        // module is added; with the clear above, a drop to zero leaves the page
                        // empty.
                        if (currentCount == 0) {
                            return;
                        }
                        // bottom module appended after all server templates
                        TraggerBean lastBean = new TraggerBean();
                        lastBean.templateClass = "-100";
                        lastBean.template_key = "-100";
                        lastBean.auto_height = "1";
                        lastBean.template_height = 0;
                        // Inserted at the end, so it is processed after every server template and
                        // its tips see every unknown name collected before it.
                        traggerBeenBeen.add(currentCount,lastBean);

                        // Reset here so reused and new views are placed from the top in server
                        // order.
                        insertIndex = 0;
                        for (int i=0; i<traggerBeenBeen.size(); i++) {
                            TraggerBean bean = traggerBeenBeen.get(i);
                            String templateKey = bean.template_key;
                            String templateClass = bean.templateClass;
                            LogUtils.logInfo(templateKey);

                            // group 1 does not show templates 500 and 1301080
                            if (moduleGroup == 1 && (templateClass.equals("500") || templateClass.equals("1301080"))) {
                                continue;
                            }
                            addModule(bean);

                            // Runs after addModule, so a template is listed as unknown even though
                            // its view handling was attempted; unknown classes have no switch case
                            // and add nothing.
                            boolean isModuleExist = false;
                            for (String id : TEMPLATE_CLASS_IDS) {
                                if (bean.templateClass.equals(id)) {
                                    isModuleExist = true;
                                    break;
                                }
                            }
                            if (!isModuleExist) {
                                templateNames.append("【" + bean.template_name + "】").append(",");
                            }
                        }
                    }
                });
    }

    /**
     * Adds or moves one module view at insertIndex, configures title and height, and asks the
     * loader to fill it; beans missing a key or class, or with a non-numeric class, are skipped.
     */
    private void addModule(TraggerBean bean) {
        if (bean == null) {
            return;
        }
        String templateKey = bean.template_key;
        String templateClass = bean.templateClass;
        if (TextUtils.isEmpty(templateKey) || TextUtils.isEmpty(templateClass)) {
            return;
        }
        // The server sends showTitle as a number; 1 means show, any other value hides.
        boolean showTitle = bean.showTitle == 1;
        String templateName = bean.template_name;
        String autoHeight = bean.auto_height;
        float templateHeight = bean.template_height;
        // -1 means no server height; each case then either sets its own default or leaves the
        // view's own height.
        int moduleHeight  = -1;
        // A fixed height is a ratio of the screen height, for example 0.25 on a 1920 pixel screen
        // gives 480 pixels; auto height "1" or a ratio of 0 keeps -1.
        if (autoHeight.equals("0") && templateHeight != 0) {
            moduleHeight = (int) (screenHeight*templateHeight);
        }
        int templateClassId = -1;
        // A class that is not an integer leaves -1, which the next check turns into a skip; the
        // appended bottom entry parses to -100.
        try {
            templateClassId = Integer.parseInt(templateClass);
        }catch (Exception e) {

        }

        if (templateClassId == -1) {
            return;
        }
        switch (templateClassId) {
            // The bottom module exists only for group 1 and does not advance insertIndex, since it
            // is the last entry.
            case -100:
                if (moduleGroup != 1) {
                    return;
                }
                else {
                    ModuleBottom moduleBottom = (ModuleBottom) moduleViews.get(templateKey);
                    if (moduleBottom != null) {
                        moduleContainer.removeView(moduleBottom);
                        moduleContainer.addView(moduleBottom,insertIndex);
                    }
                    else {
                        moduleBottom = new ModuleBottom(mActivity);
                        moduleContainer.addView(moduleBottom,insertIndex);
                        moduleViews.put(templateKey,moduleBottom);
                    }
                    moduleBottom.setShowTitle(false);
                    // Drops the trailing comma, so "【A】,【B】," becomes "【A】,【B】"; an empty buffer
                    // gives index 0 and an empty tip.
                    int realTemplateNamesEndIndex = templateNames.length()-1;
                    if (realTemplateNamesEndIndex < 0) {
                        realTemplateNamesEndIndex = 0;
                    }
                    moduleBottom.setTips(templateNames.substring(0,realTemplateNamesEndIndex));
                    moduleBottom.setModuleListener(this);
                }
                break;
            case 100:
                // Each case follows the same pattern: a cached view is removed and re-added at
                // insertIndex to take its new position, otherwise a new one is created, added and
                // cached under the template key.
                Module100 module100 = (Module100) moduleViews.get(templateKey);
                if (module100 != null) {
                    moduleContainer.removeView(module100);
                    moduleContainer.addView(module100,insertIndex);

                }
                else {
                    module100  = new Module100(mActivity);
                    moduleContainer.addView(module100,insertIndex);
                    moduleViews.put(templateKey, module100);
                }

                module100.setShowTitle(showTitle);
                module100.setTitle(templateName);
                if (moduleHeight != -1) {
                    module100.setModuleHeight(moduleHeight);

                }
                else {
                    // Without a server height the banner is 45% of the screen width, 486 pixels on
                    // a 1080 pixel wide screen.
                    module100.setModuleHeight((int) (screenWidth*0.45f));
                }
                insertIndex++;
                moduleLoader.loadBanners(bean,hospital.hospitalId,module100);

                break;
            case 200:
                Module200 module200 = (Module200) moduleViews.get(templateKey);
                if (module200 != null) {
                    moduleContainer.removeView(module200);
                    moduleContainer.addView(module200,insertIndex);

                }
                else {
                    module200 = new Module200(mActivity);
                    moduleContainer.addView(module200,insertIndex);
                    moduleViews.put(templateKey,module200);
                }

                module200.setShowTitle(showTitle);
                module200.setTitle(templateName);
                if (moduleHeight != -1) {
                    module200.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadNotices(bean,hospital.hospitalId,module200);
                break;
            case 300:
                Module300 module300 = (Module300) moduleViews.get(templateKey);
                if (module300 != null) {
                    moduleContainer.removeView(module300);
                    moduleContainer.addView(module300,insertIndex);

                }
                else {
                    module300 = new Module300(mActivity);
                    moduleContainer.addView(module300,insertIndex);
                    moduleViews.put(templateKey,module300);
                }

                module300.setShowTitle(showTitle);
                module300.setTitle(templateName);
                if (moduleHeight != -1) {
                    module300.setModuleHeight(moduleHeight);
                }
                insertIndex ++;
                // This case and several others below only place and title the view; no loader call
                // fills them here.
                break;
            case 400:
                Module400 module400 = (Module400) moduleViews.get(templateKey);
                if (module400 != null) {
                    moduleContainer.removeView(module400);
                    moduleContainer.addView(module400,insertIndex);

                }
                else {
                    module400 = new Module400(mActivity);
                    moduleContainer.addView(module400,insertIndex);
                    moduleViews.put(templateKey,module400);
                }

                module400.setShowTitle(showTitle);
                module400.setTitle(templateName);
                if (moduleHeight != -1) {
                    module400.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadPhone(bean,hospital.hospitalId, module400);
                break;
            case 500:
                Module500 module500 = (Module500) moduleViews.get(templateKey);
                if (module500 != null) {
                    moduleContainer.removeView(module500);
                    moduleContainer.addView(module500,insertIndex);
                }
                else {
                    module500 = new Module500(mActivity,api,mRxHelper,moduleHelper);
                    moduleContainer.addView(module500,insertIndex);
                    moduleViews.put(templateKey,module500);
                }

                module500.setShowTitle(showTitle);
                module500.setTitle(templateName);
                if (moduleHeight != -1) {
                    module500.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                // userId is declared in this case's scope, and the later cases reuse the same
                // variable by reassigning it.
                String userId = user != null ? user.userId : "";
                moduleLoader.loadFunctions(bean,userId,hospital.hospitalId,module500);
                break;
            case 700:
                Module700 module700 = (Module700) moduleViews.get(templateKey);
                if (module700 != null) {
                    moduleContainer.removeView(module700);
                    moduleContainer.addView(module700,insertIndex);
                }
                else {
                    module700 = new Module700(mActivity);
                    moduleContainer.addView(module700,insertIndex);
                    moduleViews.put(templateKey,module700);
                }
                // Uses the two-argument title with an icon and the two-argument showTitle, unlike
                // the plain setters of most modules.
                module700.setTitle(templateName,R.mipmap.index_icon_tb);
                module700.setShowTitle(showTitle,true);

                if (moduleHeight != -1) {
                    module700.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadRecomDoctors(bean,hospital.hospitalId,module700);
                break;
            case 800:
                Module800 module800 = (Module800) moduleViews.get(templateKey);
                if (module800 != null) {
                    moduleContainer.removeView(module800);
                    moduleContainer.addView(module800,insertIndex);
                }
                else {
                    module800 = new Module800(mActivity);
                    moduleContainer.addView(module800,insertIndex);
                    moduleViews.put(templateKey,module800);
                }
                module800.setShowTitle(showTitle);
                module800.setTitle(templateName);
                if (moduleHeight != -1) {
                    module800.setModuleHeight(moduleHeight);
                }
                insertIndex ++;
                moduleLoader.loadDoctorList(bean,module800);
                break;
            case 900:
                Module900 module900 = (Module900) moduleViews.get(templateKey);
                if (module900 != null) {
                    moduleContainer.removeView(module900);
                    moduleContainer.addView(module900,insertIndex);
                }
                else {
                    module900 = new Module900(mActivity);
                    moduleContainer.addView(module900,insertIndex);
                    moduleViews.put(templateKey,module900);
                }
                // The fragment is passed as the module's listener, so the module can call back
                // into the ModuleView2 methods, such as showError and hideLoading.
                module900.setModuleListener(this);
                module900.setShowTitle(showTitle);
                module900.setTitle(templateName);
                if (moduleHeight != -1) {
                    module900.setModuleHeight(moduleHeight);
                }
                insertIndex ++;
                userId = user != null ? user.userId : "";
                moduleLoader.loadOutLinks(bean,userId,module900);
                break;
            case 1000:
                Module1000 module1000 = (Module1000) moduleViews.get(templateKey);
                if (module1000 != null) {
                    moduleContainer.removeView(module1000);
                    moduleContainer.addView(module1000,insertIndex);
                }
                else {
                    module1000 = new Module1000(mActivity);
                    moduleContainer.addView(module1000,insertIndex);
                    moduleViews.put(templateKey,module1000);
                }
                module1000.setShowTitle(showTitle);
                module1000.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1000.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadInfos(bean,hospital.hospitalId,module1000);
                break;
            case 1100:
                Module1100 module1100 = (Module1100) moduleViews.get(templateKey);
                if (module1100 != null) {
                    moduleContainer.removeView(module1100);
                    moduleContainer.addView(module1100,insertIndex);
                }
                else {
                    module1100 = new Module1100(mActivity);
                    moduleContainer.addView(module1100,insertIndex);
                    moduleViews.put(templateKey,module1100);
                }
                module1100.setModuleListener(this);
                module1100.setShowTitle(showTitle);
                module1100.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1100.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadMoreLinks(bean, module1100);
                break;
            case 1300:
                Module1300 module1300 = (Module1300) moduleViews.get(templateKey);
                if (module1300 != null) {
                    moduleContainer.removeView(module1300);
                    moduleContainer.addView(module1300,insertIndex);
                }
                else {
                    module1300  = new Module1300(mActivity);
                    moduleContainer.addView(module1300,insertIndex);
                    moduleViews.put(templateKey,module1300);
                }
                module1300.setShowTitle(showTitle);
                module1300.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1300.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                break;
            case 1400:
                Module1400 module1400 = (Module1400) moduleViews.get(templateKey);
                if (module1400 != null) {
                    moduleContainer.removeView(module1400);
                    moduleContainer.addView(module1400,insertIndex);
                }
                else {
                    module1400 = new Module1400(mActivity);
                    moduleContainer.addView(module1400,insertIndex);
                    moduleViews.put(templateKey,module1400);
                }

                module1400.setShowTitle(showTitle);
                module1400.setTitle(templateName);
                // A quarter of the screen width is set first, 270 pixels on a 1080 pixel screen,
                // and a server height then overrides it.
                module1400.setModuleHeight(screenWidth/4);

                if (moduleHeight != -1) {
                    module1400.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                break;
            case 1103010:

                Module1103010 module1103010 = (Module1103010) moduleViews.get(templateKey);

                if (module1103010 != null) {
                    moduleContainer.removeView(module1103010);
                    moduleContainer.addView(module1103010,insertIndex);
                }
                else {
                    module1103010 = new Module1103010(mActivity);
                    moduleContainer.addView(module1103010, insertIndex);
                    moduleViews.put(templateKey, module1103010);
                }
                module1103010.setShowTitle(showTitle);
                module1103010.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1103010.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadFamousDocs(bean, module1103010);
                break;
            case 1103020:

                Module1103020 module1103020 = (Module1103020) moduleViews.get(templateKey);
                if (module1103020 != null) {
                    moduleContainer.removeView(module1103020);
                    moduleContainer.addView(module1103020,insertIndex);
                }
                else {
                    module1103020  = new Module1103020(mActivity);
                    moduleContainer.addView(module1103020,insertIndex);
                    moduleViews.put(templateKey, module1103020);
                }
                module1103020.setShowTitle(showTitle);
                module1103020.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1103020.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadFamousClinics(bean, module1103020);
                break;
            case 1103030:
                Module1103030 module1103030 = (Module1103030) moduleViews.get(templateKey);
                if (module1103030 != null) {
                    moduleContainer.removeView(module1103030);
                    moduleContainer.addView(module1103030,insertIndex);
                }
                else {
                    module1103030 = new Module1103030(mActivity);
                    moduleContainer.addView(module1103030,insertIndex);
                    moduleViews.put(templateKey,module1103030);
                }
                module1103030.setShowTitle(showTitle);
                module1103030.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1103030.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadFamousDeps(bean,module1103030);
                break;
            case 1103040:
                Module1103040 module1103040 = (Module1103040) moduleViews.get(templateKey);
                if (module1103040 != null) {
                    moduleContainer.removeView(module1103040);
                    moduleContainer.addView(module1103040,insertIndex);
                }
                else {
                    module1103040 = new Module1103040(mActivity);
                    moduleContainer.addView(module1103040,insertIndex);
                    moduleViews.put(templateKey,module1103040);
                }
                module1103040.setShowTitle(showTitle);
                module1103040.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1103040.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadBullets(bean,module1103040);
                break;
            case 1103070:
                Module1103070 module1103070 = (Module1103070) moduleViews.get(templateKey);
                if (module1103070 != null) {
                    moduleContainer.removeView(module1103070);
                    moduleContainer.addView(module1103070,insertIndex);
                }
                else {
                    module1103070 = new Module1103070(mActivity);
                    moduleContainer.addView(module1103070,insertIndex);
                    moduleViews.put(templateKey,module1103070);
                }

                module1103070.setSelfTitle(templateName,showTitle);
                if (moduleHeight != -1) {
                    module1103070.setModuleHeight(moduleHeight);
                }
                else {
                    // Default height is four vertical margins from the dimension resources.
                    module1103070.setModuleHeight(getResources().getDimensionPixelOffset(R.dimen.vertical_margin)*4);
                }
                insertIndex++;
                moduleLoader.loadCreditCard(bean,hospital.hospitalId,module1103070);
                break;
            case 1103080:
                // With no user the template is skipped entirely: no view is added and insertIndex
                // stays put.
                if (user == null) {
                    return;
                }
                Module1103080 module1103080 = (Module1103080) moduleViews.get(templateKey);
                if (module1103080 != null) {
                    moduleContainer.removeView(module1103080);
                    moduleContainer.addView(module1103080,insertIndex);
                }
                else {
                    module1103080 = new Module1103080(mActivity);
                    moduleContainer.addView(module1103080,insertIndex);
                    moduleViews.put(templateKey,module1103080);

                }
                module1103080.setShowTitle(showTitle,true);
                module1103080.setTitle(templateName,R.mipmap.index_icon_tb);
                if (moduleHeight != -1) {
                    module1103080.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadInfoList(bean,user.userId, module1103080);
                break;
            case 1103100:
                Module1103100 module1103100 = (Module1103100) moduleViews.get(templateKey);
                if (module1103100 != null) {
                    moduleContainer.removeView(module1103100);
                    moduleContainer.addView(module1103100,insertIndex);
                }
                else {
                    module1103100 = new Module1103100(mActivity);
                    moduleContainer.addView(module1103100,insertIndex);
                    moduleViews.put(templateKey,module1103100);
                }
                // The module is resumed as soon as it is placed, since the fragment's own onResume
                // may already have run.
                lifecycleModule = module1103100;
                lifecycleModule.onResume();
                module1103100.setShowTitle(showTitle);
                module1103100.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1103100.setModuleHeight(moduleHeight);
                }
                else {
                    // Default height is a fixed 1000 pixels, not scaled by screen size.
                    module1103100.setModuleHeight(1000);
                }
                insertIndex++;
                moduleLoader.loadComments(bean,hospital.hospitalId, module1103100);
                break;
            case 1301010:
                Module1301010 module1301010 = (Module1301010) moduleViews.get(templateKey);
                if (module1301010 != null) {
                    moduleContainer.removeView(module1301010);
                    moduleContainer.addView(module1301010,insertIndex);
                }
                else {
                    module1301010 = new Module1301010(mActivity);
                    moduleContainer.addView(module1301010,insertIndex);
                    moduleViews.put(templateKey,module1301010);
                }
                module1301010.setShowTitle(showTitle);
                module1301010.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1301010.setModuleHeight(moduleHeight);
                }
                else {
                    int width = getResources().getDisplayMetrics().widthPixels;
                    // Default height is 4/15 of the width, e.g. 1080 pixels wide gives 288.
                    int height = (int) (1f*width*4/15);
                    if (module1301010 != null) {
                        module1301010.setModuleHeight(height);
                    }
                }
                insertIndex++;
                break;
            case 1301020:
                Module1301020 module1301020 = (Module1301020) moduleViews.get(templateKey);
                if (module1301020 != null) {
                    moduleContainer.removeView(module1301020);
                    moduleContainer.addView(module1301020,insertIndex);
                }
                else {
                    module1301020 = new Module1301020(mActivity);
                    moduleContainer.addView(module1301020,insertIndex);
                    moduleViews.put(templateKey,module1301020);
                }
                module1301020.setShowTitle(showTitle);
                module1301020.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1301020.setModuleHeight(moduleHeight);
                }
                else {
                    int width = getResources().getDisplayMetrics().widthPixels;
                    float scale = 0.267f;
                    // 26.7% of the width, e.g. 1080 * 0.267 = 288.36, truncated to 288.
                    int height = (int) (1f*width*scale);
                    module1301020.setModuleHeight(height);
                }
                insertIndex++;
                moduleLoader.loadWebUrl(bean,module1301020);
                break;
            case 1301030:
                Module1301030 module1301030 = (Module1301030) moduleViews.get(templateKey);
                if (module1301030 != null) {
                    moduleContainer.removeView(module1301030);
                    moduleContainer.addView(module1301030,insertIndex);
                }
                else {
                    module1301030 = new Module1301030(mActivity);
                    moduleContainer.addView(module1301030,insertIndex);
                    moduleViews.put(templateKey,module1301030);
                }
                module1301030.setShowTitle(showTitle);
                module1301030.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1301030.setModuleHeight(moduleHeight);
                }
                else {
                    int width = getResources().getDisplayMetrics().widthPixels;
                    float scale = 0.267f;
                    int height = (int) (1f*width*scale);
                    module1301030.setModuleHeight(height);
                }
                insertIndex++;
                break;
            case 1301040:
                Module1301040 module1301040 = (Module1301040) moduleViews.get(templateKey);
                if (module1301040!= null) {
                    moduleContainer.removeView(module1301040);
                    moduleContainer.addView(module1301040,insertIndex);
                }
                else {
                    module1301040 = new Module1301040(mActivity,api,mRxHelper,moduleHelper);
                    moduleContainer.addView(module1301040,insertIndex);
                    moduleViews.put(templateKey,module1301040);
                }

                module1301040.setShowTitle(showTitle);
                module1301040.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1301040.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                userId = user != null ? user.userId : "";
                moduleLoader.loadSimpleLinks(bean,userId, module1301040);
                break;
            case 1301050:
                Module1301050 module1301050 = (Module1301050) moduleViews.get(templateKey);
                if (module1301050!= null) {
                    moduleContainer.removeView(module1301050);
                    moduleContainer.addView(module1301050,insertIndex);
                }
                else {
                    module1301050 = new Module1301050(mActivity);
                    moduleContainer.addView(module1301050,insertIndex);
                    moduleViews.put(templateKey,module1301050);
                }

                module1301050.setShowTitle(showTitle);
                module1301050.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1301050.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                break;
            case 1301060:
                Module1301060 module1301060 = (Module1301060) moduleViews.get(templateKey);
                if (module1301060 != null) {
                    moduleContainer.removeView(module1301060);
                    moduleContainer.addView(module1301060,insertIndex);
                }
                else {
                    module1301060 = new Module1301060(mActivity,moduleHelper);
                    moduleContainer.addView(module1301060,insertIndex);
                    moduleViews.put(templateKey,module1301060);
                }
                module1301060.setSelfTitle(templateName,showTitle);
                // Height ignores any server value: 0.7 * 1080 = 756, times 0.3 = 226.8 truncated
                // to 226, plus two vertical margins.
                double moduleH = 0.7f*screenWidth;
                int moduleHBen = (int) (moduleH*0.3);
                module1301060.setModuleHeight(moduleHBen + getResources().getDimensionPixelOffset(R.dimen.vertical_margin)*2);
                insertIndex++;
                // This module is filled by two loader calls, one for banners and one for the card.
                moduleLoader.loadThirdBanners(bean, module1301060);
                moduleLoader.loadYdCard(bean,hospital.hospitalId,module1301060);
                break;
            case 1301070:
                Module1301070 module1301070 = (Module1301070) moduleViews.get(templateKey);
                if (module1301070 != null) {
                    moduleContainer.removeView(module1301070);
                    moduleContainer.addView(module1301070,insertIndex);
                }
                else {
                    module1301070 = new Module1301070(mActivity,moduleHelper);
                    moduleContainer.addView(module1301070,insertIndex);
                    moduleViews.put(templateKey,module1301070);
                }
                module1301070.setShowTitle(showTitle);
                module1301070.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1301070.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadGridItems(bean, module1301070);
                break;
            case 1301080:
                Module1301080 module1301080 = (Module1301080) moduleViews.get(templateKey);
                if (module1301080 != null) {
                    moduleContainer.removeView(module1301080);
                    moduleContainer.addView(module1301080,insertIndex);
                }
                else {
                    module1301080 = new Module1301080(mActivity,moduleHelper);
                    moduleContainer.addView(module1301080,insertIndex);
                    moduleViews.put(templateKey,module1301080);
                }
                module1301080.setShowTitle(showTitle);
                module1301080.setTitle(templateName);
                if (moduleHeight != -1) {
                    module1301080.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadOtherItems(bean,module1301080);
                break;
            case 1301090:
                // The field is assigned directly so the IM module stays reachable from onEvent,
                // onResume and the scroll callback.
                imModule = (Module1301090) moduleViews.get(templateKey);
                if(imModule != null) {
                    moduleContainer.removeView(imModule);
                    moduleContainer.addView(imModule,insertIndex);
                }
                else {
                    imModule = new Module1301090(mActivity);
                    moduleContainer.addView(imModule,insertIndex);
                    moduleViews.put(templateKey,imModule);
                }
                imModule.setShowTitle(showTitle);
                imModule.setTitle(templateName);
                if (moduleHeight != -1) {
                    imModule.setModuleHeight(moduleHeight);
                }
                insertIndex++;
                moduleLoader.loadProfile(bean, hospital.hospitalId, imModule);
                // The unread count needs a user id; without one only the profile loads.
                if (user != null && !TextUtils.isEmpty(user.userId)) {
                    moduleLoader.loadMsgCount(user.userId,imModule);
                }

                break;
            case 4000040:
                Module4000040 module4000040 = (Module4000040) moduleViews.get(templateKey);

                if (module4000040 != null) {
                    moduleContainer.removeView(module4000040);
                    moduleContainer.addView(module4000040,insertIndex);
                }
                else {
                    module4000040 = new Module4000040(mActivity);
                    moduleContainer.addView(module4000040,insertIndex);
                    moduleViews.put(templateKey,module4000040);
                }
                module4000040.setSelfTitle(templateName,showTitle);
                if (moduleHeight != -1) {
                    module4000040.setModuleHeight(moduleHeight);
                }
                else {
                    // Keeps a 694:200 aspect ratio, e.g. 1080 * 200 / 694 = 311.
                    int realHeight = (int) (screenWidth*200f/694);
                    module4000040.setModuleHeight(realHeight);
                }
                insertIndex++;
                moduleLoader.loadYdCardAlt(bean,hospital.hospitalId,module4000040);
                break;
            case 4000050:
                Module4000050 module4000050 = (Module4000050) moduleViews.get(templateKey);
                if (module4000050 != null) {
                    moduleContainer.removeView(module4000050);
                    moduleContainer.addView(module4000050,insertIndex);
                }
                else {
                    module4000050 = new Module4000050(mActivity);
                    moduleContainer.addView(module4000050,insertIndex);
                    moduleViews.put(templateKey,module4000050);
                }
                module4000050.setSelfTitle(templateName,showTitle);
                if (moduleHeight != -1) {
                    module4000050.setModuleHeight(moduleHeight);
                }
                else {
                    // Keeps a 750:200 aspect ratio, e.g. 1080 * 200 / 750 = 288.
                    int realHeight = (int) (screenWidth*200f/750);
                    module4000050.setModuleHeight(realHeight);
                }
                insertIndex++;
                break;
            case 4000060:
                Module4000060 module4000060 = (Module4000060) moduleViews.get(templateKey);

                if (module4000060 != null) {
                    moduleContainer.removeView(module4000060);
                    moduleContainer.addView(module4000060,insertIndex);
                }
                else {
                    module4000060 = new Module4000060(mActivity);
                    moduleContainer.addView(module4000060,insertIndex);
                    moduleViews.put(templateKey,module4000060);
                }
                // Never receives a height from this method, so the view keeps its own size.
                module4000060.setShowTitle(showTitle,true);
                module4000060.setTitle(templateName,R.mipmap.index_icon_tb);
                insertIndex++;
                break;
        }

    }

    /**
     * Reports the message to addOnclickCount with type "2", the user id (empty when logged out),
     * device model, app version and OS release; the response and any error are ignored.
     */
    @Override
    public void showError(String msg) {
        user = mCacheUtils.getModel(User.class);
        Map<String,Object> map = new HashMap<>();
        map.put("outId",msg);
        map.put("userId",user == null ? "" : user.userId);
        map.put("type","2");
        map.put("model",Build.MODEL + "");
        map.put("version", ApkUpdateUtils.getVersionName(mActivity) + "");
        map.put("systemVersion",Build.VERSION.RELEASE + "");
        api.addOnclickCount(map)
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void next(Void aVoid) {
                        handleResult(aVoid);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {

                    }

                    @Override
                    public void complete() {
                        super.complete();

                    }

                    private void handleResult(Void aVoid) {

                    }
                });
    }

    /**
     * Starting the app update check is all this callback does here.
     */
    @Override
    public void hideLoading() {
        fetchAppUpdate();
    }

    /**
     * Asks the server for the "appUpdate" version record and hands any result to handleAppUpdate;
     * request errors are silent.
     */
    private void fetchAppUpdate() {
        api.getApkVersion("appUpdate")
                .compose(mRxHelper.<ApkUpdate>apply())
                .subscribe(new RxObserver<ApkUpdate>() {
                    @Override
                    public void next(ApkUpdate apkUpdate) {
                        handleUpdate(apkUpdate);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {

                    }

                    private void handleUpdate(ApkUpdate update) {
                        handleAppUpdate(update);
                    }
                });
    }

    /**
     * Handed to ApkUpdateUtils.downloadApk; each message must carry ApkDownloadData in obj and
     * updates the dialog's maximum and progress.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApkDownloadData data = (ApkDownloadData) msg.obj;
            updateDialog.setMaxDowload(data.max);
            updateDialog.setDownloadProgress(data.progress);

        }
    };
    /**
     * Created anew in handleAppUpdate each time a newer version is offered; the download handler
     * and the button listener use the latest instance.
     */
    private UpdateAppDialog updateDialog;
    /**
     * Does nothing when there is no hint or the hint is "0"; otherwise publishes the server
     * version to ApkUpdateUtils and offers or declines an update.
     */
    public void handleAppUpdate(ApkUpdate result) {
        if (result == null || result.hint == null) {
            return ;
        }
        String hint = result.hint;
        if (hint.equals("0")) {
            return;
        }
        final String appName = result.appName;
        final String url = result.url;
        final String updateVersionName = result.code;
        ApkUpdateUtils.UPDATE_VERSION_NAME = updateVersionName;

        // Versions are compared part by part as numbers. The dialog opens only when the server
        // version is strictly newer than the installed one, e.g. "2.10.0" after "2.9.0".
        // Otherwise the user is told the app is current.
        if (ApkUpdateUtils.compareVersion(updateVersionName, versionName) >= 0 && !updateVersionName.equals(versionName)) {
            updateDialog = new UpdateAppDialog(mActivity);
            updateDialog.setTitle(appName + " v" + updateVersionName);
            // Release notes arrive separated by "|" and are shown one per line, so "Fix A|Fix B"
            // becomes "Fix A\nFix B" with no trailing newline.
            String[] infos = result.content.split("\\|");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i=0; i<infos.length;i++) {
                stringBuffer.append(infos[i]);
                if (i==infos.length-1) {

                }
                else {
                    stringBuffer.append("\n");
                }
            }
            updateDialog.setUpdateInfo(stringBuffer.toString());
            updateDialog.setOnUpdateAppDialogListener(new UpdateAppDialog.OnUpdateAppDialogListener() {
                @Override
                public void onSure() {
                    // With no stored download id a download starts; with an id, the file is looked
                    // up by version and installed if found, otherwise downloaded again.
                    if (SpUtils.get(mActivity,"APK_DOWNLOAD_ID") == null) {
                        ApkUpdateUtils.downloadApk(downloadHandler,mActivity,downloadManager, url, updateVersionName);
                        showToast("正在下载，请稍后..");
                    }else {
                        if (ApkUpdateUtils.dwonladFileExists(mActivity, updateVersionName) == null) {
                            showToast("正在下载，请稍后..");
                            ApkUpdateUtils.downloadApk(downloadHandler,mActivity,downloadManager, url, updateVersionName);
                        }else {
                            ApkUpdateUtils.installApp(mActivity,updateVersionName, Build.VERSION.SDK_INT);
                        }
                    }
                    // The dialog closes on confirm whichever path ran; progress then goes only to
                    // the handler.
                    updateDialog.dismiss();
                }

                @Override
                public void onHoldon() {
                    updateDialog.dismiss();
                }
            });
        }
        else {
            showToast("已是最新版");
        }
    }

    /**
     * Loads the navigation tabs for the cached hospital and stores them in the cache as an
     * IndexNavsWappter; no hospital id means no request.
     */
    private void loadIndexNavs() {
        Hospital local = mCacheUtils.getModel(Hospital.class);
        if (local == null || TextUtils.isEmpty(local.hospitalId)) {
            return;
        }
        api.listAppTabs(local.hospitalId, 2)
                .compose(mRxHelper.<List<IndexNavBean>>apply())
                .subscribe(new RxObserver<List<IndexNavBean>>() {
                    @Override
                    public void next(List<IndexNavBean> list) {
                        saveIndexNavs(list);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {
                        // On failure the cache is seeded with default tabs only when it holds
                        // none, so a good earlier list survives network errors.
                        IndexNavsWappter wappter = mCacheUtils.getModel(IndexNavsWappter.class);
                        if (wappter == null || wappter.list == null || wappter.list.size() == 0) {
                            wappter = new IndexNavsWappter();
                            wappter.list.addAll(IndexNavs.createDefaultTabs());
                            mCacheUtils.putModel(wappter);
                        }
                    }

                    // Keeps the tabs IndexNavs accepts, marks the first kept tab checked, styles
                    // each, then replaces the cached list; an empty result stores an empty list.
                    public void saveIndexNavs(List<IndexNavBean> indexNavBeenlist) {
                        List<IndexNavBean> tempCache = new ArrayList<>();
                        for (IndexNavBean iBean : indexNavBeenlist) {
                            if (IndexNavs.isValidTab(iBean)) {
                                tempCache.add(iBean);
                            }
                        }
                        for (int i=0; i<tempCache.size(); i++) {
                            IndexNavBean indexNavBean = tempCache.get(i);
                            if (i == 0) {
                                indexNavBean.isChecked = true;
                            }
                            IndexNavs.applyStyle(indexNavBean);
                        }

                        IndexNavsWappter indexNavWapper = mCacheUtils.getModel(IndexNavsWappter.class);
                        if (indexNavWapper == null || indexNavWapper.list == null || indexNavWapper.list.size() == 0) {
                            indexNavWapper = new IndexNavsWappter();
                        }
                        indexNavWapper.list.clear();
                        indexNavWapper.list.addAll(tempCache);
                        mCacheUtils.putModel(indexNavWapper);
                    }
                });
    }

    /**
     * Resumes the comments module and refreshes the unread count using the user captured during
     * the last load.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleModule != null) {
            lifecycleModule.onResume();
        }

        if (imModule != null) {
            if (user != null && !TextUtils.isEmpty(user.userId)) {
                moduleLoader.loadMsgCount(user.userId,imModule);
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleModule != null) {
            lifecycleModule.onPause();
        }
    }

    /**
     * Disposes the loader and destroys the comments module before leaving EventBus, so no IM event
     * reaches a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (moduleLoader != null) {
            moduleLoader.dispose();
        }
        if (lifecycleModule != null) {
            lifecycleModule.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Looks up the user's reminders; any reminder starts ReminderService, none stops both
     * DefenderService and ReminderService; with no cached user nothing happens.
     */
    private void updateReminderService() {
        User user = mCacheUtils.getModel(User.class);
        if (user == null) {
            return;
        }
        api.getMyRemind(user.userId)
                .compose(mRxHelper.<List<AlertBean>>apply())
                .subscribe(new RxObserver<List<AlertBean>>() {
                    @Override
                    public void next(List<AlertBean> alertBeen) {
                        handleAlerts(alertBeen);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {
                        // A failed lookup only logs, leaving the services as they were.
                        LogUtils.logInfo(msg);
                    }

                    private void handleAlerts(List<AlertBean> alertBeenList) {
                        if (alertBeenList.size() > 0) {
                            Intent intent = new Intent(mActivity, ReminderService.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().startService(intent);
                        }
                        else {
                            // The stop path needs an attached activity and is skipped when the
                            // fragment has detached before the response.
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                Intent stopDefenderIntent = new Intent(mActivity, DefenderService.class);
                                activity.stopService(stopDefenderIntent);
                                Intent stopReminderIntent = new Intent(mActivity, ReminderService.class);
                                activity.stopService(stopReminderIntent);
                            }
                        }
                    }
                });
    }
}
