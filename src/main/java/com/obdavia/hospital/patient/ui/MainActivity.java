/*
 * Runs the patient app's main screen: a horizontal tab bar whose entries come per hospital from
 * the server or the local cache, above a container that shows one fragment per tab, while some
 * tabs open another screen or a web page instead. The tab list navItems is shared with the bar's
 * adapter, and selectTab together with currentTab decides which fragment is added, shown or
 * hidden. EventBus events, IM callbacks and lifecycle methods feed hospital switches, login
 * changes, unread counts and incoming calls into that state. On creation it also checks for an app
 * update and loads the RTC service address, and each start with a user begins location reporting
 * until one report has completed.
 */
package com.obdavia.hospital.patient.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.IndexNavAdapter;
import com.obdavia.hospital.patient.binding.MapListBinding;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.CircleBackBean;
import com.obdavia.hospital.patient.bean.DoctorUserBean;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.GroupMemberBean;
import com.obdavia.hospital.patient.bean.H5UrlBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.IndexNavBean;
import com.obdavia.hospital.patient.bean.IndexNavConstant;
import com.obdavia.hospital.patient.bean.IndexNavsWappter;
import com.obdavia.hospital.patient.bean.LoginSuccessEvent;
import com.obdavia.hospital.patient.bean.NewCreateGroupEvent;
import com.obdavia.hospital.patient.bean.RegisterChangeHospital;
import com.obdavia.hospital.patient.bean.TribeBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.helper.IndexNavs;
import com.obdavia.hospital.patient.helper.LocationHelper;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.obdavia.hospital.patient.ui.consult.CircleActivity;
import com.obdavia.hospital.patient.ui.doctor.DoctorHomePageActivity;
import com.obdavia.hospital.patient.ui.find.ConvenienceFragment;
import com.obdavia.hospital.patient.ui.find.FindFragment;
import com.obdavia.hospital.patient.ui.im.GroupMemberActivity;
import com.obdavia.hospital.patient.ui.index.ModuleIndexFragment;
import com.obdavia.hospital.patient.ui.me.MeFragment;
import com.obdavia.hospital.patient.ui.me.UserProfileActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.upgrade.ApkDownloadData;
import com.melvarex.base.upgrade.ApkUpdate;
import com.melvarex.base.upgrade.ApkUpdateUtils;
import com.melvarex.base.upgrade.UpdateAppDialog;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.PermissionUtil;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.rv.ZRecyclerView;
import com.melvarex.im.IM;
import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.bean.ImEvent;
import com.melvarex.im.bean.ImMessage;
import com.melvarex.im.bean.ImUser;
import com.melvarex.im.listener.ImListener;
import com.melvarex.im.listener.UnReadListener;
import com.melvarex.im.ui.ImChatListFragment;
import com.melvarex.im.ui.ImWaitingActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.appspot.apprtc.bean.GloableControl;
import org.appspot.apprtc.bean.HungupEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The inherited mBinding exposes the recyclerView and relativeLayout views used here, and the base
 * class supplies mApi for requests, mRxHelper to compose them, mCompositeDisposable where each
 * request's Disposable is added, and mCacheUtils, which stores models such as User, Hospital, the
 * tab list wrapper and H5UrlBean, looked up by class.
 */
public class MainActivity extends BaseActivity<MapListBinding> {

    /**
     * Assigned in onCreate after the adapter is built; selectTab begins each of its transactions
     * on it.
     */
    private FragmentManager fragmentManager;
    /**
     * Each fragment field stays null until its tab is first shown, the first tab is built in
     * onCreate, or the instance is recovered after recreation; hideAllFragments skips null ones
     * and selectTab creates one only when null, so each kind is added to the container at most
     * once per instance.
     */
    private ModuleIndexFragment indexFragment;                    //首页
    private ImChatListFragment chatFragment;                    //消息
    private FindFragment findFragment;            //发现
    private ConvenienceFragment convenienceFragment;                 //便民
    private MeFragment meFragment;                      //我
    private ZRecyclerView navRecyclerView;
    private IndexNavAdapter navAdapter;
    /**
     * Last badge value, clamped so it is never negative.
     */
    private int unreadCount;

    /**
     * Ordered tab entries; a tab's index here is its position in the bar. The same list object is
     * handed to navAdapter, so every reload clears and refills it in place rather than replacing
     * the reference.
     */
    private List<IndexNavBean> navItems = new ArrayList<>();
    /**
     * Index of the selected tab; starts at 0 to match the first entry marked checked. Callers set
     * it to -1 before selectTab to force a reselection, because selectTab ignores a request for
     * the tab that is already current.
     */
    private int currentTab = 0;

    /**
     * Set when a CircleBackBean event arrives and cleared at the end of every selectTab run that
     * gets past its guard; while set, it can stop a screen-launching tab from opening again.
     */
    private boolean returnedFromCircle;

    /**
     * Writes the clamped count onto the entry whose id is 5 and redraws the whole bar; a count of
     * -3 becomes 0. IM unread-count callbacks from onEvent(ImEvent) and onResume land here.
     */
    public void setUnreadBadge(int count) {
        unreadCount = count < 0 ? 0 : count;
        for (IndexNavBean item : navItems) {
            if (item.getId() == 5) {
                item.badgeCount = unreadCount;
            }
        }
        navAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(CircleBackBean circleBackBean) {
        returnedFromCircle = true;
        selectTab(findFirstTabIndex());
    }

    /** 获取第一个模板组不为空且不是3、7、8的tab索引，没有则返回0 */
    private int findFirstTabIndex() {
        // Example: groups "8", "", "2" give index 2, since the first is excluded and the second is
        // empty; groups "3", "7" give 0 by fallback even though index 0 is itself excluded.
        for (int i = 0; i < navItems.size(); i++) {
            String group = navItems.get(i).templateGroup;
            if (!TextUtils.isEmpty(group) && !group.equals("3") && !group.equals("8") && !group.equals("7")) {
                return i;
            }
        }
        return 0;
    }

    @Subscribe
    public void onEvent(ChangeHospitalEvent event) {
        Hospital hospital = event.hospital;
        if (hospital != null) {
            switchHospital(hospital);
        }
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {

        // Uses the User already cached by the login flow; the hospital is switched only when both
        // its id and name are non-empty, so a user with only one of them leaves the current
        // hospital in place.
        User user = mCacheUtils.getModel(User.class);

        String hospitalId = null;

        String hospitalName = null;

        if (user != null) {

            hospitalId = user.hospitalId;

            hospitalName = user.hospitalName;

        }

        if (!(TextUtils.isEmpty(hospitalId) || TextUtils.isEmpty(hospitalName))) {

            switchHospital(new Hospital(hospitalId, hospitalName));

        }

    }


    @Subscribe
    public void onEvent(ImEvent event) {
        IM.getInstance().getUnreadCount(new UnReadListener() {
            @Override
            public void onSuccess(int count) {
                setUnreadBadge(count);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Subscribe
    public void onEvent(NewCreateGroupEvent newCreateTribeEvent) {
        loadTribeGroups();
    }

    /**
     * Without a user nothing is registered. Push is resumed before the alias is set, and the alias
     * is the user's mobile turned into a string by concatenation, so a null mobile gives the text
     * null. Only result code 0 is logged; other codes pass silently.
     */
    private void setPushAlias(User user) {
        if (user == null) {
            return;
        }
        JPushInterface.resumePush(this);
        JPushInterface.setAlias(MainActivity.this, user.mobile + "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                if (i == 0) {
                    LogUtils.logInfo("设置极光推送别名成功");
                }
            }
        });
    }

    /**
     * Guard examples with four tabs and currentTab 1: selectTab(1), selectTab(-1) and selectTab(4)
     * all return without touching checks, fragments or the flag. Past the guard it marks the
     * chosen entry checked, hides every existing fragment, shows or opens the tab's content,
     * commits its own transaction and scrolls the bar.
     */
    public void selectTab(int position) {
        if (currentTab == position || position < 0 || position >= navItems.size()) {
            return;
        }
        for (int i = 0; i < navItems.size(); i++) {
            IndexNavBean item = navItems.get(i);
            if (i == position) {
                item.isChecked = true;
            } else {
                item.isChecked = false;
            }
        }
        navAdapter.notifyDataSetChanged();
        // currentTab is updated before the switch, so in the three launching branches below the
        // test currentTab == 3 means the requested position is 3.
        currentTab = position;
        // Every existing fragment is hidden first so that, after the commit, at most the one shown
        // below stays visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        IndexNavBean tab = navItems.get(position);
        // Fragment tabs create their fragment once, add it to the container R.id.fl and show it;
        // later visits only show the kept instance, so its state survives tab changes.
        switch (tab.getId()) {
            case IndexNavConstant.INDEX:
                if (indexFragment == null) {
                    indexFragment = new ModuleIndexFragment();
                    transaction.add(R.id.fl, indexFragment);
                }
                transaction.show(indexFragment);
                break;
            case IndexNavConstant.MESSAGE:
                if (chatFragment == null) {
                    // The chat list gets showTitle=true in its arguments; onCreate builds the same
                    // bundle, so both paths must stay in step.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showTitle", true);
                    chatFragment = new ImChatListFragment();
                    chatFragment.setArguments(bundle);
                    transaction.add(R.id.fl, chatFragment);
                }
                transaction.show(chatFragment);
                break;
            case IndexNavConstant.FIND:
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    transaction.add(R.id.fl, findFragment);
                }
                transaction.show(findFragment);
                break;
            case IndexNavConstant.CONVENIENCE:
                if (convenienceFragment == null) {
                    convenienceFragment = new ConvenienceFragment();
                    transaction.add(R.id.fl, convenienceFragment);
                }
                transaction.show(convenienceFragment);
                break;
            case IndexNavConstant.ME:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.fl, meFragment);
                }
                transaction.show(meFragment);
                break;
            // The last three cases open another screen instead of a fragment, leaving the
            // container with everything hidden. They are skipped when returnedFromCircle is set
            // and position is 3, so a reselection of index 3 right after a CircleBackBean does not
            // launch the screen again.
            case IndexNavConstant.YYQ:
                if (!(returnedFromCircle && currentTab == 3)) {
                    go(CircleActivity.class);
                }
                break;
            case IndexNavConstant.GY:
                if (!(returnedFromCircle && currentTab == 3)) {
                    openPartnerTab(tab);
                }
                break;
            case IndexNavConstant.SHOPPING:
                if (!(returnedFromCircle && currentTab == 3)) {
                    openMallTab(tab);
                }
                break;
        }
        // commitAllowingStateLoss lets the commit run even after the state has been saved,
        // accepting that such a change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        returnedFromCircle = false;
        // Scrolls the bar so the selected index is in view.
        mBinding.recyclerView.smoothScrollToPosition(currentTab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the tab list is filled, from cache at once or from the network later,
        // before the adapter is built around that same list, and the fragment manager must be set
        // before the first transaction below.
        super.onCreate(savedInstanceState);
        // Registered for the whole instance; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setPushAlias(mCacheUtils.getModel(User.class));
        // versionName and downloadManager are read later by checkAppUpdate and by the download
        // started from its dialog.
        versionName = ApkUpdateUtils.getVersionName(this);
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // 初始化导航数据：优先加载本地缓存，无缓存走网络
        IndexNavsWappter cache = mCacheUtils.getModel(IndexNavsWappter.class);
        // A cached, non-empty tab list is used directly: entries are restyled and the first one
        // checked, matching currentTab's initial 0, and no tab request is made here.
        if (cache != null && cache.list != null && cache.list.size() != 0) {
            navItems.clear();
            navItems.addAll(cache.list);
            // 根据导航tab调整底部视图的显示
            updateNavVisibility(navItems);
            for (int i = 0; i < navItems.size(); i++) {
                IndexNavBean item = navItems.get(i);
                IndexNavs.applyStyle(item);
                if (i == 0) item.isChecked = true;
            }
        } else {
            // Without a cached list the hospital id is required for the request; if it is missing
            // the user is sent to log in and onCreate returns before the adapter, the fragment
            // manager, the update check and the RTC lookup are set up.
            Hospital hospital = mCacheUtils.getModel(Hospital.class);
            if (hospital == null || TextUtils.isEmpty(hospital.hospitalId)) {
                toast("登录过期，请重新登录");
                go(LoginActivity.class);
                return;
            }
            // Tabs for the hospital are fetched asynchronously; until a result arrives navItems is
            // empty, so the fresh-start branch below shows the index fragment.
            mApi.listAppTabs(hospital.hospitalId, 2)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver() {
                        @Override
                        public void next(Object t) {
                            handleNavs((List<IndexNavBean>) t);
                        }

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        // On failure the default tabs are persisted to the cache and also shown,
                        // so the next creation takes the cached path.
                        @Override
                        public void error(String msg) {
                            toast(msg);
                            // 失败则使用本地默认数据
                            IndexNavsWappter cacheTemp = new IndexNavsWappter();
                            cacheTemp.list.addAll(IndexNavs.createDefaultTabs());
                            mCacheUtils.putModel(cacheTemp);
                            navItems.clear();
                            navItems.addAll(IndexNavs.createDefaultTabs());
                            navAdapter.refresh();
                            // 根据导航tab调整底部视图的显示
                            updateNavVisibility(navItems);
                            // -1 forces selectTab to run even when the first eligible index equals
                            // the old currentTab.
                            currentTab = -1;
                            selectTab(findFirstTabIndex());
                        }

                        // Keeps only entries IndexNavs.isValidTab accepts, styles them, checks the
                        // first, swaps them into navItems, refreshes the bar and its companion
                        // view, persists them, then selects the first eligible tab. Example: six
                        // entries with one rejected leave five, indexed 0 to 4 in the bar.
                        private void handleNavs(List<IndexNavBean> rsp) {
                            List<IndexNavBean> valid = new ArrayList<>();
                            for (IndexNavBean item : rsp) {
                                if (IndexNavs.isValidTab(item)) valid.add(item);
                            }
                            for (int i = 0; i < valid.size(); i++) {
                                IndexNavBean item = valid.get(i);
                                IndexNavs.applyStyle(item);
                                if (i == 0) item.isChecked = true;
                            }
                            navItems.clear();
                            navItems.addAll(valid);
                            navAdapter.refresh();
                            updateNavVisibility(navItems);
                            // 持久化缓存
                            IndexNavsWappter cacheTemp = new IndexNavsWappter();
                            cacheTemp.list.clear();
                            cacheTemp.list.addAll(valid);
                            mCacheUtils.putModel(cacheTemp);
                            currentTab = -1;
                            selectTab(findFirstTabIndex());
                        }
                    });
        }

        // Built around navItems itself, so later in-place refills appear after a refresh;
        // navListener receives clicks and data-change callbacks.
        navAdapter = new IndexNavAdapter(this, navItems, navListener);

        navRecyclerView = (ZRecyclerView) findViewById(R.id.rv_nav);
        // Resource id 0 removes any background the bar has from its layout.
        navRecyclerView.setBackgroundResource(0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        navRecyclerView.setLayoutManager(layoutManager);

        navRecyclerView.setAdapter(navAdapter);

        fragmentManager = getSupportFragmentManager();
        // On a fresh start the first tab's content is built directly instead of through selectTab,
        // because currentTab is already 0 and selectTab(0) would return at its guard.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // With an empty list, as while the tab request is pending, the index fragment is the
            // default content.
            if (navItems.size() > 0) {
                IndexNavBean firstTab = navItems.get(0);
                switch (firstTab.getId()) {
                    case IndexNavConstant.INDEX:
                        indexFragment = new ModuleIndexFragment();
                        transaction.add(R.id.fl, indexFragment);
                        transaction.show(indexFragment);
                        break;
                    case IndexNavConstant.MESSAGE:
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("showTitle", true);
                        chatFragment = new ImChatListFragment();
                        chatFragment.setArguments(bundle);
                        transaction.add(R.id.fl, chatFragment);
                        transaction.show(chatFragment);
                        break;
                    case IndexNavConstant.FIND:
                        findFragment = new FindFragment();
                        transaction.add(R.id.fl, findFragment);
                        transaction.show(findFragment);
                        break;
                    case IndexNavConstant.CONVENIENCE:
                        convenienceFragment = new ConvenienceFragment();
                        transaction.add(R.id.fl, convenienceFragment);
                        transaction.show(convenienceFragment);
                        break;
                    case IndexNavConstant.ME:
                        meFragment = new MeFragment();
                        transaction.add(R.id.fl, meFragment);
                        transaction.show(meFragment);
                        break;
                    // If the first tab is a launching tab, its screen opens right away during
                    // creation.
                    case IndexNavConstant.YYQ:
                        go(CircleActivity.class);
                        break;
                    case IndexNavConstant.GY:
                        openPartnerTab(firstTab);
                        break;
                    case IndexNavConstant.SHOPPING:
                        openMallTab(firstTab);
                        break;
                }
            } else {
                indexFragment = new ModuleIndexFragment();
                transaction.add(R.id.fl, indexFragment);
                transaction.show(indexFragment);
            }
            transaction.commitAllowingStateLoss();
        } else {
            // After recreation the fragment manager restores previously added fragments; the
            // fields are reattached by type so hide and show act on those instances instead of
            // adding duplicates.
            List<Fragment> restored = fragmentManager.getFragments();
            if (restored != null) {
                for (Fragment f : restored) {
                    if (f instanceof ModuleIndexFragment) {
                        indexFragment = (ModuleIndexFragment) f;
                    } else if (f instanceof ImChatListFragment) {
                        chatFragment = (ImChatListFragment) f;
                    } else if (f instanceof FindFragment) {
                        findFragment = (FindFragment) f;
                    } else if (f instanceof ConvenienceFragment) {
                        convenienceFragment = (ConvenienceFragment) f;
                    } else if (f instanceof MeFragment) {
                        meFragment = (MeFragment) f;
                    }
                }
            }
            // The tab saved in onSaveInstanceState is reselected, with -1 to get past the guard; a
            // missing key reads as 0, and a value out of range for the current list is dropped by
            // selectTab.
            int savedTab = savedInstanceState.getInt("position");
            currentTab = -1;
            selectTab(savedTab);
        }
        // Update info is fetched on each creation that passes the hospital check; errors are
        // ignored and a result goes to checkAppUpdate.
        mApi.getApkVersion("appUpdate")
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object t) {
                        handleUpdate((ApkUpdate) t);
                    }

                    @Override
                    public void error(String msg) {
                    }

                    private void handleUpdate(ApkUpdate rsp) {
                        checkAppUpdate(rsp);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });

        // loadRtcUrl runs on the main thread after a 10 ms timer rather than inline in onCreate.
        Observable.timer(10, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                loadRtcUrl();
            }
        });


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //IM未初始化的话从新初始化
        if (!IM.getInstance().isInit()) {
            initIm();
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Hospital hospital = (Hospital) bundle.getSerializable("hospital");
            if (hospital != null) {
                switchHospital(hospital);
            }

            registerHospital = (Hospital) bundle.getSerializable("hospitalByRegister");
            if (registerHospital != null) {
                switchHospital(registerHospital);
            }
        }
        User user = mCacheUtils.getModel(User.class);
        if (user != null) {
            SpUtils.setUserId(this, user.userId);
            ImUser imUser = new ImUser();
            imUser.userId = user.userId;
            imUser.imUserId = user.imUserId;
            imUser.trueName = user.trueName;
            imUser.thumbnailIcon = user.thumbnailIcon;
            imUser.mobile = user.mobile;
            imUser.userType = 2;
            imUser.hosiptalId = user.hospitalId;
            imUser.deviceType = 1;
            imUser.deviceName = Build.MODEL;
            imUser.token = SpUtils.getToken(this);
            IM.getInstance().setImUser(imUser);
        }
    }

    /**
     * A null hospital does nothing. Otherwise it is cached as the current Hospital, its tabs and
     * functions are reloaded asynchronously, and an existing index fragment is updated at once
     * with the hospital, its displayed name and loadSecretary.
     */
    public void switchHospital(Hospital newHertal) {
        if (newHertal != null) {
            mCacheUtils.putModel(newHertal);
            loadNavsForHospital(newHertal);
            if (indexFragment != null) {
                indexFragment.hospital = newHertal;
                indexFragment.showHospitalName(newHertal);
                indexFragment.loadSecretary();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("position", currentTab);
        super.onSaveInstanceState(outState);
    }

    /**
     * Only adds hide operations for fragments that exist; the caller owns the transaction and
     * commits it.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (indexFragment != null) {
            transaction.hide(indexFragment);
        }
        if (chatFragment != null) {
            transaction.hide(chatFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (convenienceFragment != null) {
            transaction.hide(convenienceFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * IM is initialised with the application context, which outlives this activity, and then
     * imListener is attached; onResume and onNewIntent call this when the library reports it is
     * not initialised.
     */
    private void initIm() {
        IM.getInstance().init(getApplicationContext());
        IM.getInstance().setImListener(imListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //IM未初始化的话从新初始化
        if (!IM.getInstance().isInit()) {
            initIm();
        }
        // Only a cached hospital with an empty id forces login here; with no cached hospital at
        // all, resume continues.
        if (mCacheUtils != null) {
            Hospital hospital = mCacheUtils.getModel(Hospital.class);
            if (hospital != null) {
                if (TextUtils.isEmpty(hospital.hospitalId)) {
                    toast("登录过期，请重新登录");
                    go(LoginActivity.class);
                    return;
                }
            }
        }
        User user = mCacheUtils.getModel(User.class);

        if (user != null) {
            SpUtils.setUserId(this, user.userId);
            ImUser imUser = new ImUser();
            imUser.userId = user.userId;
            imUser.imUserId = user.imUserId;
            imUser.trueName = user.trueName;
            imUser.thumbnailIcon = user.thumbnailIcon;
            imUser.mobile = user.mobile;
            imUser.userType = 2;
            imUser.hosiptalId = user.hospitalId;
            imUser.deviceType = 1;
            imUser.deviceName = Build.MODEL;
            imUser.token = SpUtils.getToken(this);
            IM.getInstance().setImUser(imUser);
            // The unread badge is fetched here only once the chat fragment exists; before that,
            // ImEvent is the path that updates it.
            if (chatFragment != null) {
                IM.getInstance().getUnreadCount(new UnReadListener() {
                    @Override
                    public void onSuccess(int count) {
                        setUnreadBadge(count);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }
        } else {
            // Without a cached user the stored user id is set to an empty string.
            SpUtils.setUserId(this, "");
        }

        // A non-empty flag requests one reload of tabs for the cached hospital; the flag is then
        // cleared and the wrapper written back so the reload does not repeat on the next resume.
        RegisterChangeHospital registerHospitalWapper = mCacheUtils.getModel(RegisterChangeHospital.class);
        if (registerHospitalWapper != null) {
            if (!TextUtils.isEmpty(registerHospitalWapper.flag)) {
                Hospital hospital = mCacheUtils.getModel(Hospital.class);
                loadNavsForHospital(hospital);
                registerHospitalWapper.flag = "";
                mCacheUtils.putModel(registerHospitalWapper);
            }
        }
    }

    /**
     * 拉取医院配置的导航信息
     */
    public void loadNavsForHospital(Hospital hospital) {
        // Does nothing for a null hospital or an empty id. Both outcomes go on to
        // refreshHospitalFunctions: success replaces navItems and the cached list, failure keeps
        // the tabs on screen and only seeds the cache with the defaults when it holds none.
        if (hospital == null || TextUtils.isEmpty(hospital.hospitalId)) return;
        mApi.listAppTabs(hospital.hospitalId, 2)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object t) {
                        handleNavs((List<IndexNavBean>) t);
                    }

                    @Override
                    public void error(String msg) {
                        IndexNavsWappter cache = mCacheUtils.getModel(IndexNavsWappter.class);
                        if (cache == null || cache.list == null || cache.list.size() == 0) {
                            IndexNavsWappter temp = new IndexNavsWappter();
                            temp.list.addAll(IndexNavs.createDefaultTabs());
                            mCacheUtils.putModel(temp);
                        }
                        // 即使导航失败，功能也要刷新（只刷新功能）
                        refreshHospitalFunctions(hospital);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    private void handleNavs(List<IndexNavBean> rsp) {
                        List<IndexNavBean> valid = new ArrayList<>();
                        for (IndexNavBean item : rsp) {
                            if (IndexNavs.isValidTab(item)) valid.add(item);
                        }
                        for (int i = 0; i < valid.size(); i++) {
                            IndexNavBean item = valid.get(i);
                            if (i == 0) item.isChecked = true;
                            IndexNavs.applyStyle(item);
                        }
                        navItems.clear();
                        navItems.addAll(valid);
                        navAdapter.refresh();
                        // An existing cached wrapper is reused when it has entries; either way its
                        // list is cleared and refilled with the valid entries before it is saved.
                        IndexNavsWappter cache = mCacheUtils.getModel(IndexNavsWappter.class);
                        if (cache == null || cache.list == null || cache.list.size() == 0) {
                            cache = new IndexNavsWappter();
                        }
                        cache.list.clear();
                        cache.list.addAll(valid);
                        mCacheUtils.putModel(cache);

                        // 导航成功后继续刷新功能
                        refreshHospitalFunctions(hospital);
                    }
                });
    }

    /** 切换医院时刷新功能查询接口 */
    private void refreshHospitalFunctions(Hospital hospital) {
        User user = mCacheUtils.getModel(User.class);
        if (user != null) {
            user.hospitalName = hospital.hospitalName;
            user.hospitalId = hospital.hospitalId;
            mApi.changeHospital(user.userId, user.imUserId, hospital.hospitalId, true)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void next(Object t) {
                            handleFunctions((List<FunctionBean>) t);
                        }

                        @Override
                        public void error(String msg) {
                            LogUtils.logInfo("切换医院 " + msg);
                            toast("切换医院出现异常");
                            if (indexFragment != null) {
                                indexFragment.syncWrapper(true);
                            }
                        }

                        private void handleFunctions(List<FunctionBean> rsp) {
                            if (indexFragment != null) {
                                indexFragment.syncWrapper(true);
                            }
                        }

                        @Override
                        public void complete() {
                            super.complete();
                        }
                    });
        } else {
            mApi.changeHospital("", "", hospital.hospitalId, true)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void next(Object t) {
                            handleFunctions((List<FunctionBean>) t);
                        }

                        @Override
                        public void error(String msg) {
                            LogUtils.logInfo("切换医院 " + msg);
                            if (indexFragment != null) {
                                indexFragment.syncWrapper(true);
                            }
                        }

                        private void handleFunctions(List<FunctionBean> rsp) {
                            if (indexFragment != null) {
                                indexFragment.syncWrapper(true);
                            }
                        }

                        @Override
                        public void complete() {
                            super.complete();
                        }
                    });
        }
    }

    private ImListener imListener = new ImListener() {
        @Override
        public void onMessageRecive(ImMessage message) {
            // Per the inline labels, type 6 is a voice call and 7 a video call: if
            // GloableControl.isCalling is already set the call is refused, otherwise the waiting
            // screen opens with the message under "MSG". Type 8 posts HungupEvent, and any other
            // type posts ImEvent, which refreshes the unread badge.
            switch (message.msgType) {
                case 6: {//语音
                    if (GloableControl.isCalling) {
                        IM.getInstance().refuseCall(message);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MSG", message);
                    go(ImWaitingActivity.class, bundle);

                    break;
                }
                case 7: {//视频
                    if (GloableControl.isCalling) {
                        IM.getInstance().refuseCall(message);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MSG", message);
                    go(ImWaitingActivity.class, bundle);
                    break;
                }
                case 8: {
                    EventBus.getDefault().post(new HungupEvent());
                    break;
                }
                default:
                    EventBus.getDefault().post(new ImEvent());
                    break;
            }
        }

        @Override
        public void onNeedLogin() {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onAvatarClick(ImMessage message) {
            // A message without a sender id is ignored. Sender type 1 opens the doctor home page
            // and type 2 the user profile, both with the id under "imUserId", as a String extra
            // for doctors and a Serializable one for users; other types do nothing.
            String imUserId = message.from;
            if (TextUtils.isEmpty(imUserId)) {
                return;
            }
            switch (message.userType) {
                case 1://医生
                    Bundle doctorBundle = new Bundle();
                    doctorBundle.putString("imUserId", imUserId);
                    Intent intent = new Intent(MainActivity.this, DoctorHomePageActivity.class);
                    intent.putExtras(doctorBundle);
                    startActivity(intent);
                    break;

                case 2://普通用户
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imUserId", imUserId);
                    Intent profileIntent = new Intent(MainActivity.this, UserProfileActivity.class);
                    profileIntent.putExtras(bundle);
                    startActivity(profileIntent);
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onGroupOptionClick(ImConversation conversation) {
            // Opens the member list for the conversation's group_id, passed under "groupId".
            Intent intent = new Intent(MainActivity.this, GroupMemberActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("groupId", conversation.group_id);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void startVoiceCall(ImConversation conversation) {
            // Only checks permissions and does not request them: with RECORD_AUDIO granted,
            // meaning a null or empty denied list, the call starts with code 6, the code the
            // receive path labels voice; otherwise a toast points the user to settings.
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.RECORD_AUDIO);
            List<String> deniedPermissions = PermissionUtil.findDeniedPermissions(MainActivity.this, permissions);
            if (deniedPermissions == null || deniedPermissions.size() == 0) { //没有没授权的权限 通话页面初始化发起音视频聊天
                IM.getInstance().startCall(6, conversation);
            } else {
                toast("语音通话需要录音权限，请前往设置页面打开相关权限");
            }
        }

        @Override
        public void startVideoCall(ImConversation conversation) {
            // Like the voice call, but both RECORD_AUDIO and CAMERA must be granted and the call
            // uses code 7; one denied permission is enough to block it.
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.RECORD_AUDIO);
            permissions.add(Manifest.permission.CAMERA);
            List<String> deniedPermissions = PermissionUtil.findDeniedPermissions(MainActivity.this, permissions);
            if (deniedPermissions == null || deniedPermissions.size() == 0) { //没有没授权的权限 通话页面初始化发起音视频聊天
                IM.getInstance().startCall(7, conversation);
            } else {
                toast("视频通话需要录音,以及拍摄权限，请前往设置页面打开相关权限");
            }
        }
    };
    /**
     * The dialog from the latest checkAppUpdate; downloadHandler writes progress into it.
     */
    private UpdateAppDialog updateDialog;
    /**
     * Set when the mandatory version is ahead of the installed one and not cleared afterwards in
     * this instance; it makes the dialog non-cancellable and sends back or postpone to the
     * background.
     */
    private boolean forceUpdate;
    /**
     * Installed version name read in onCreate; compared against the server's latest version.
     */
    private String versionName;
    private DownloadManager downloadManager;

    /**
     * 检查app更新信息
     */
    public void checkAppUpdate(ApkUpdate rsp) {
        if (rsp == null || rsp.hint == null) {
            return;
        }
        if (rsp.hint.equals("0")) {
            return;
        }

        String latestVersion = rsp.code;
        ApkUpdateUtils.UPDATE_VERSION_NAME = latestVersion;
        String downloadUrl = rsp.url;

        if (ApkUpdateUtils.compareVersion(rsp.mandatory, ApkUpdateUtils.getVersionName(this)) > 0) {
            forceUpdate = true;
        }

        if (ApkUpdateUtils.compareVersion(latestVersion, versionName) > 0) {
            if (!latestVersion.equals(versionName)) {
                updateDialog = new UpdateAppDialog(this);
                // For a forced update the dialog cannot be cancelled; pressing back moves the task
                // to the background, and returning false lets the key continue to normal handling.
                if (forceUpdate) {
                    updateDialog.setCancel("关闭");
                    updateDialog.setCancelable(false);
                    updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                moveToBackground();                                //处理返回键退出的情况
                            }
                            return false;
                        }
                    });
                }
                updateDialog.setTitle(rsp.appName + " v" + latestVersion);
                // Release notes arrive as one string split on the pipe character and rejoined with
                // newlines, with none after the last part: "Fixes|Speed" becomes two lines, Fixes
                // and Speed.
                String[] split = rsp.content.split("\\|");
                StringBuffer info = new StringBuffer();
                for (int i = 0; i < split.length; i++) {
                    info.append(split[i]);
                    if (i != split.length - 1) {
                        info.append("\n");
                    }
                }
                updateDialog.setUpdateInfo(info.toString());
                updateDialog.setOnUpdateAppDialogListener(new UpdateAppDialog.OnUpdateAppDialogListener() {
                    @Override
                    public void onHoldon() {
                        // Postponing a forced update only backgrounds the app and leaves the
                        // dialog up; otherwise the dialog closes.
                        if (forceUpdate) {
                            moveToBackground();
                        } else {
                            updateDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSure() {
                        // No stored download id means no download has started, so one begins. With
                        // an id, an already downloaded file for this version is installed, and if
                        // the file is missing the download starts again. The dialog stays open for
                        // forced updates so progress can still show.
                        if (SpUtils.get(MainActivity.this, "APK_DOWNLOAD_ID") == null) {
                            toast("正在下载，请稍后..");
                            ApkUpdateUtils.downloadApk(downloadHandler, MainActivity.this, downloadManager, downloadUrl, latestVersion);
                        } else {

                            if (ApkUpdateUtils.dwonladFileExists(MainActivity.this, latestVersion) != null) {
                                ApkUpdateUtils.installApp(MainActivity.this, latestVersion, Build.VERSION.SDK_INT);
                            } else {
                                toast("正在下载，请稍后..");
                                ApkUpdateUtils.downloadApk(downloadHandler, MainActivity.this, downloadManager, downloadUrl, latestVersion);
                            }
                        }
                        if (!forceUpdate) {
                            updateDialog.dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * Created on the thread that builds the activity, so its messages arrive on that thread's
     * looper. Each message to this handler, which is passed to downloadApk, carries an
     * ApkDownloadData in obj whose max and progress feed the update dialog's bar.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApkDownloadData result = (ApkDownloadData) msg.obj;

            updateDialog.setMaxDowload(result.max);
            updateDialog.setDownloadProgress(result.progress);

        }
    };


    /**
     * 退出到后台
     */
    private void moveToBackground() {
        // moveTaskToBack(true) keeps this activity alive behind other apps instead of finishing
        // it; onBackPressed and the forced-update dialog both use it.
        moveTaskToBack(true);
    }

    private LocationHelper locationHelper;

    /**
     * Hospital passed under "hospitalByRegister" in the latest onNewIntent; null when that intent
     * had none.
     */
    private Hospital registerHospital;

    /**
     * 定位监听
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            User user = mCacheUtils.getModel(User.class);
            if (user != null) {
                int locType = location.getLocType();
                if (locType == BDLocation.TypeGpsLocation
                        || locType == BDLocation.TypeNetWorkLocation
                        || locType == BDLocation.TypeOffLineLocation
                        || locType == BDLocation.TypeCacheLocation) {
                    reportLocation(location, user);
                } else {
                    reportLocation(null, user);
                }
            } else {
                reportLocation(null, null);
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    /**
     * Set in the report's onComplete callback; onStart then stops beginning new location sessions
     * for this instance. A failed report leaves it false so the next start tries again.
     */
    private boolean locationReported;
    private double longitude;
    private double latitude;

    /**
     * Always sends the device model, app version and system version, with the user id or an empty
     * string. Coordinates and region are added only when the location has an address and neither
     * coordinate equals Double.MIN_VALUE; then the cached user also gets the coordinates as
     * strings. Each callback while the listener is attached sends its own report.
     */
    private void reportLocation(BDLocation bdLocation, User user) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user == null ? "" : user.userId);
        map.put("type", 2);
        map.put("model", Build.MODEL);
        map.put("version", ApkUpdateUtils.getVersionName(this));
        map.put("systemVersion", Build.VERSION.RELEASE);
        if (bdLocation != null) {
            Address address = bdLocation.getAddress();
            // longitude and latitude keep the last values read, even when the check below rejects
            // them.
            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();
            if (address != null && longitude != Double.MIN_VALUE && latitude != Double.MIN_VALUE) {
                map.put("longitude", longitude + "");
                map.put("latitude", latitude + "");
                map.put("province", bdLocation.getProvince() + "");
                map.put("city", bdLocation.getCity() + "");
                map.put("district", bdLocation.getDistrict() + "");
                if (user != null) {
                    user.longitude = longitude + "";
                    user.latitude = latitude + "";
                    mCacheUtils.putModel(user);
                }
            }
        }
        mApi.recordLoginTime(map)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object t) {
                        handleReportResult((Void) t);
                    }

                    @Override
                    public void error(String msg) {
                    }

                    private void handleReportResult(Void rsp) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        locationReported = true;
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * Needs a cached user with an IM id, and reads the cached hospital's id for the request. Each
     * returned group's id goes to loadGroupMembers, one request per group.
     */
    private void loadTribeGroups() {
        User user = mCacheUtils.getModel(User.class);
        if (user == null || TextUtils.isEmpty(user.imUserId)) {
            return;
        }
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        mApi.listGroups("1", hospital.hospitalId, user.imUserId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object t) {
                        handleTribes((List<TribeBean>) t);
                    }

                    @Override
                    public void error(String msg) {
                    }

                    private void handleTribes(List<TribeBean> rsp) {
                        int size = rsp.size();
                        for (int i = 0; i < size; i++) {
                            TribeBean tribeBean = rsp.get(i);
                            String groupId = tribeBean.groupId;
                            loadGroupMembers(groupId);
                        }
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    private void loadGroupMembers(String groupId) {
        // An empty group id sends no request.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        mApi.getGroupMembers("1", groupId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object t) {
                        handleMembers((GroupMemberBean) t);
                    }

                    @Override
                    public void error(String msg) {
                    }

                    private void handleMembers(GroupMemberBean rsp) {
                        List<DoctorUserBean> users = rsp.doctorList;
                        for (int i = 0; users != null && i < users.size(); i++) {
                            DoctorUserBean doctorUserBean = users.get(i);
                            TextUtils.isEmpty(doctorUserBean.mobile);
                        }

                        List<DoctorUserBean> userList = rsp.userList;
                        for (int i = 0; userList != null && i < userList.size(); i++) {
                            DoctorUserBean doctorUserBean = userList.get(i);
                            TextUtils.isEmpty(doctorUserBean.mobile);
                        }
                    }
                });
    }

    /**
     * Caches the whole URL config, which openMallTab and openPartnerTab read first, then stores
     * the RTC service address in GloableControl.WEB_RTC_URL with any query removed:
     * "rtc/room?id=9" becomes "rtc/room". A missing or empty address leaves the global unchanged.
     */
    private void loadRtcUrl() {
        User user = mCacheUtils.getModel(User.class);
        mApi.getAppConfigUrl(user != null ? user.userId : "", null, "1", "1.0", "1", "2")
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object t) {
                        handleRtcUrl((H5UrlBean) t);
                    }

                    @Override
                    public void error(String msg) {

                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    private void handleRtcUrl(H5UrlBean rsp) {
                        mCacheUtils.putModel(rsp);
                        H5UrlBean.AppRtcUrl appRtcUrl = rsp.appRtcUrl;
                        if (appRtcUrl != null) {
                            String service_url = appRtcUrl.service_url;
                            if (!TextUtils.isEmpty(service_url)) {
                                if (service_url.contains("?")) {
                                    //截取到？号
                                    service_url = service_url.split("\\?")[0];
                                    GloableControl.WEB_RTC_URL = service_url;
                                } else {
                                    GloableControl.WEB_RTC_URL = service_url;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        moveToBackground();
    }

    @Override
    protected void onStart() {
        super.onStart();
        User user = mCacheUtils.getModel(User.class);
        if (user == null) {
            return;
        }
        if (locationReported) {
            return;
        }
        locationHelper = new LocationHelper(this);
        locationHelper.addListener(locationListener);
        locationHelper.startLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (locationHelper != null) {
            locationHelper.removeListener(locationListener);
            locationHelper.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made at the start of onCreate.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Uses the cached mall address when present and non-empty, opening the web screen with the tab
     * name as title and the index-tab and mall flags set. Otherwise it fetches the config; the
     * result is cached only when a user exists, and the page opens if the response has a mall
     * entry.
     */
    private void openMallTab(IndexNavBean tab) {
        H5UrlBean h5UrlBean = mCacheUtils.getModel(H5UrlBean.class);
        if (h5UrlBean != null && h5UrlBean.mallUrl != null && !TextUtils.isEmpty(h5UrlBean.mallUrl.service_url)) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.title = tab.tabName;
            webParamBean.isIndexTabTo = true;
            webParamBean.isMall = true;
            webParamBean.url = h5UrlBean.mallUrl.service_url;
            bundle.putSerializable("bean", webParamBean);
            go(BaseWebActivity.class, bundle);
        } else {
            User user = mCacheUtils.getModel(User.class);
            mApi.getAppConfigUrl(user != null ? user.userId : "", null, "1", "1.0", "1", "2")
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver() {
                        @Override
                        public void next(Object t) {
                            handleMallUrl((H5UrlBean) t);
                        }

                        @Override
                        public void error(String msg) {

                        }

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        private void handleMallUrl(H5UrlBean rsp) {
                            if (user != null) {
                                mCacheUtils.putModel(rsp);
                            }
                            if (rsp.mallUrl == null) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            WebParamBean webParamBean = new WebParamBean();
                            webParamBean.isIndexTabTo = true;
                            webParamBean.isMall = true;
                            webParamBean.title = tab.tabName;
                            webParamBean.url = rsp.mallUrl.service_url;
                            bundle.putSerializable("bean", webParamBean);
                            go(BaseWebActivity.class, bundle);
                        }
                    });
        }

    }

    /**
     * Same flow as openMallTab without the mall flag; here the cached entry only has to exist, and
     * its address is not checked for emptiness.
     */
    private void openPartnerTab(IndexNavBean tab) {
        H5UrlBean urls = mCacheUtils.getModel(H5UrlBean.class);
        if (urls != null && urls.partnerUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.isIndexTabTo = true;
            webParamBean.title = tab.tabName;
            webParamBean.url = urls.partnerUrl.service_url;
            bundle.putSerializable("bean", webParamBean);
            go(BaseWebActivity.class, bundle);
        } else {
            User user = mCacheUtils.getModel(User.class);
            mApi.getAppConfigUrl(user != null ? user.userId : "", null, "1", "1.0", "1", "2")
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver() {
                        @Override
                        public void next(Object t) {
                            handlePartnerUrl((H5UrlBean) t);
                        }

                        @Override
                        public void error(String msg) {

                        }

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        private void handlePartnerUrl(H5UrlBean rsp) {
                            if (user != null) {
                                mCacheUtils.putModel(rsp);
                            }
                            if (rsp.partnerUrl == null) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            WebParamBean webParamBean = new WebParamBean();
                            webParamBean.isIndexTabTo = true;
                            webParamBean.title = tab.tabName;
                            webParamBean.url = rsp.partnerUrl.service_url;
                            bundle.putSerializable("bean", webParamBean);
                            go(BaseWebActivity.class, bundle);
                        }
                    });
        }
    }

    /**
     * 只看前5个tab：模板组为8的tab不存在、tab数不是3或5、
     * 或该tab不在第2、3位时，隐藏该视图
     */
    public void updateNavVisibility(List<IndexNavBean> navItems) {
        if (navItems == null || navItems.size() == 0) {
            return;
        }
        // Only the first five entries count, and the last index with template group "8" among them
        // wins. The view is hidden unless that index is 1 or 2 and there are 3 or 5 entries: five
        // entries with "8" at index 2 leave it as it is, four entries hide it, and three with "8"
        // at index 0 hide it. The method never sets it visible.
        int possionMall = -1;//模板组为8的tab位置
        int maxSize = navItems.size();
        if (maxSize > 5) {
            // subList only narrows the local parameter; the caller's list and navItems keep all
            // their entries.
            navItems = navItems.subList(0, 5);
            maxSize = 5;
        }
        for (int i = 0; i < maxSize; i++) {
            IndexNavBean indexNavBean = navItems.get(i);
            if (indexNavBean.templateGroup.equals("8")) {
                possionMall = i;
            }
        }
        if (possionMall != -1) {
            if (maxSize == 3 || maxSize == 5) {
                if (possionMall != 1 && possionMall != 2) {
                    mBinding.relativeLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                mBinding.relativeLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            mBinding.relativeLayout.setVisibility(View.INVISIBLE);
        }
    }

    private IndexNavAdapter.OnIndexNavListener navListener = new IndexNavAdapter.OnIndexNavListener() {
        @Override
        public void onNavClick(int position, IndexNavBean item) {
            // Checks are updated and the bar redrawn even when position is already current, in
            // which case selectTab then returns at its guard.
            for (int i = 0; i < navItems.size(); i++) {
                IndexNavBean navItem = navItems.get(i);
                if (i == position) {
                    navItem.isChecked = true;
                } else {
                    navItem.isChecked = false;
                }
            }
            navAdapter.notifyDataSetChanged();
            selectTab(position);
        }

        @Override
        public void onDataChanged() {
            // When the adapter reports changed data, the first eligible tab is reselected, forced
            // by -1.
            currentTab = -1;
            selectTab(findFirstTabIndex());
        }
    };
}
