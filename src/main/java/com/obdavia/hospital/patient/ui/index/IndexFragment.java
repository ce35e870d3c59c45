/*
 * Drives the patient home screen. onCreate makes sure a hospital is set: it reads one from the
 * model cache, or builds and caches a fixed default. onViewCreated then wires click handlers, a
 * rotating notice switcher, a one-page function pager, a banner carousel and three lists, and
 * finally calls refreshAll. Each loader calls apiService through mRxHelper.apply() and adds its
 * Disposable to mCompositeDisposable. On success it copies the response into a field list that the
 * matching adapter already holds, and the three list loaders use DiffUtil so only changed rows
 * redraw. Unread chat counts pass from an IM callback through messageHandler to the hosting
 * MainActivity.
 */
package com.obdavia.hospital.patient.ui.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.InfoAdapter;
import com.obdavia.hospital.patient.adapter.NearbyDoctorAdapter;
import com.obdavia.hospital.patient.adapter.TopDoctorAdapter;
import com.obdavia.hospital.patient.binding.HomeFragmentBinding;
import com.obdavia.hospital.patient.bean.AlertBean;
import com.obdavia.hospital.patient.bean.Banner;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.H5UrlBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.IndexNoticeBean;
import com.obdavia.hospital.patient.bean.Info;
import com.obdavia.hospital.patient.bean.PhoneBean;
import com.obdavia.hospital.patient.bean.RecomDoctor;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.service.DefenderService;
import com.obdavia.hospital.patient.service.ReminderService;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.advice.FeedbackListActivity;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.obdavia.hospital.patient.ui.common.MongoWebActivity;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.obdavia.hospital.patient.ui.common.YyxyWebActivity;
import com.obdavia.hospital.patient.ui.doctor.DoctorOnLineActivity;
import com.obdavia.hospital.patient.ui.hospital.ChooseHospitalActivity;
import com.obdavia.hospital.patient.ui.hospital.GuideActivity;
import com.obdavia.hospital.patient.ui.hospital.NoticeListActivity;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.rv.ARecyclerView;
import com.melvarex.base.widget.rv.DiffCallback;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Several handlers cast mActivity or getActivity() to MainActivity, so this fragment works only
 * inside that activity; any other host fails with ClassCastException on those paths.
 */
public class IndexFragment extends BaseFragment<HomeFragmentBinding> implements View.OnClickListener {
    /**
     * The only page of the view pager, created in onViewCreated. refreshFunctions, setFunctions
     * and getFunctions all dereference it, so they must not be called before the view is created.
     */
    private FunctionFragment functionFragment;
    /**
     * The same list object is handed to infoAdapter, so updates replace its contents in place
     * instead of assigning a new list.
     */
    private List<Info> infos;
    private InfoAdapter infoAdapter;
    private TopDoctorAdapter topDoctorAdapter;
    private NearbyDoctorAdapter nearbyDoctorAdapter;
    public Hospital hospital;
    /**
     * Declared as ArrayList rather than List because the tv_more_notice click passes it to
     * putSerializable, which needs a Serializable type.
     */
    private ArrayList<IndexNoticeBean> notices = new ArrayList<>();
    /**
     * The position in notices that the ticker last showed; a tap on the switcher opens that
     * notice.
     */
    private int noticeIndex = 0;
    /**
     * The 5-second notice rotation subscription; it is disposed in onDestroyView because its
     * callback writes into mBinding.ts.
     */
    private Disposable noticeTicker;
    /**
     * Pages for the function view pager; only functionFragment is ever added.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Mirrors the images given to the carousel, so a click position can index it; onResume
     * restarts autoplay only when it is non-empty.
     */
    private List<Banner> banners = new ArrayList<>();
    /**
     * Backs rvYsfc and is filled by loadRecommendDoctors, trimmed to at most five entries.
     */
    private List<RecomDoctor> topDoctors = new ArrayList<>();
    /**
     * Backs the horizontal rvDoctor list and is filled by loadTopDoctors from the nearby-doctors
     * request.
     */
    private List<RecomDoctor> nearbyDoctors = new ArrayList<>();

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the fragment. The IM unread-count callback posts here so that MainActivity.setUnreadCount
     * runs on that thread.
     */
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int what = msg.what;
            switch (what) {
                // What 1 is the only message kind handled; it carries the unread count as an
                // Integer in obj, and any other value is ignored.
                case 1:
                    int unreadMsgCount = (int) msg.obj;
                    ((MainActivity) mActivity).setUnreadCount(unreadMsgCount);
                    break;
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cache can be empty, for example on first launch, in which case the fallback hospital
        // below is built.
        hospital = mCacheUtils.getModel(Hospital.class);
        if (hospital == null) {
            Hospital defaultHospital = new Hospital();
            defaultHospital.hospitalName = "示例健康中心";
            defaultHospital.hospitalId = "8905cdf5b8794812839287cc9a9dff55";
            // Stores the default so that later cache reads in this and other screens find a
            // hospital.
            mCacheUtils.putModel(defaultHospital);
            showHospital(hospital);
            // From here on hospital is non-null, which loaders rely on because they read
            // hospital.hospitalId without checking.
            hospital = defaultHospital;
        }

        // The connection listener is only set up for a logged-in user.
        User user = mCacheUtils.getModel(User.class);
        if (user != null) {
            listenConnectionStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips starting the carousel until loadBanners has supplied images.
        if (banners.size() != 0) {
            mBinding.banner.start();
        }

        // Asks the IM library for the total unread count. On success the count goes through
        // messageHandler; on error nothing happens and the badge keeps its previous value.
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                //将获取到的消息发送给主线程
                showUnreadCount((Integer) o);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            // Packs the count into a what=1 Message, the shape handleMessage expects.
            public void showUnreadCount(Integer count) {
                Message msg = new Message();
                msg.obj = count;
                msg.what = 1;
                messageHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume, which restarts the carousel when banners are loaded.
        mBinding.banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes the unregister call harmless when the fragment was never
        // registered with the event bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView stops the ticker from setting text on a switcher
        // whose view is being torn down; nulling it lets a recreated view start a fresh ticker.
        if (noticeTicker != null) {
            noticeTicker.dispose();
            noticeTicker = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result is ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request code 1 matches the ll_title click that opens ChooseHospitalActivity. The chosen
        // hospital is handed to MainActivity; this fragment's own hospital field is not changed
        // here.
        if (requestCode == 1) {
            if (data != null) {
                Hospital hospital = (Hospital) data.getSerializableExtra("hospital");
                ((MainActivity) mActivity).changeHospital(hospital);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.llTitle.setOnClickListener(this);
        mBinding.ivMango.setOnClickListener(this);
        mBinding.zrInfo.setOnClickListener(this);
        mBinding.ivAdvice.setOnClickListener(this);
        mBinding.rlHospitalGuide.setOnClickListener(this);
        mBinding.ivTel.setOnClickListener(this);
        mBinding.ivYyxy.setOnClickListener(this);
        mBinding.tvFj.setOnClickListener(this);

        // If hospital is null, the NullPointerException is caught and the title falls back to the
        // fixed default name.
        try {
            mBinding.tvTitle.setText(hospital.hospitalName);
        } catch (NullPointerException e) {
            mBinding.tvTitle.setText("示例健康中心");
        }
        mBinding.tvMoreNotice.setOnClickListener(this);

        mBinding.ts.setOnClickListener(this);
        // The switcher alternates between two TextViews made by this factory. A single line with
        // an end ellipsis keeps long notice titles from wrapping.
        mBinding.ts.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(mActivity);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);//末尾省略
                tv.setTextColor(getResources().getColor(R.color.colorTitleText));//设置文字颜色
                tv.setTextSize(12);
                return tv;
            }
        });
        mBinding.ts.setInAnimation(mActivity, R.anim.enter_bottom);//设置进入动画
        mBinding.ts.setOutAnimation(mActivity, R.anim.leave_top);//设置退出动画

        // The interval emits 0 at once and then a rising tick every 5 seconds, delivered on the
        // main thread. With 3 notices, tick 7 gives 7 % 3 = 1, so the second notice shows; with
        // none, a placeholder text shows.
        noticeTicker = Observable.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        int size = notices.size();
                        if (size == 0) {
                            mBinding.ts.setText("暂无公告");
                        } else {
                            noticeIndex = (int) (aLong % size);
                            mBinding.ts.setText(notices.get(noticeIndex).title);
                        }
                    }
                });

        functionFragment = new FunctionFragment();
        // Sizes the pager to fit its content: the vp_item dimension times the reported count, so a
        // count of 3 gives a height of three vp_item units in pixels.
        functionFragment.setOnRowCountListener(new FunctionFragment.OnRowCountListener() {
            @Override
            public void onRowCount(int pageCount) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBinding.vp.getLayoutParams();
                int height = getResources().getDimensionPixelOffset(R.dimen.vp_item) * pageCount;
                linearParams.height = height;
                mBinding.vp.setLayoutParams(linearParams);
            }
        });
        fragments.add(functionFragment);
        // Uses the child fragment manager so the pager's page fragments follow this fragment's
        // lifecycle.
        mBinding.vp.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // A swipe runs the same loaders as refreshAll and also refreshFunctions, which the first
        // load does not call.
        mBinding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBanners();
                loadNotices();
                loadInfos(true);
                loadRecommendDoctors();
                loadTopDoctors(true);
                refreshReminderService();
                refreshFunctions();
            }
        });

        mBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes banners, which showBanners fills with the same objects it
                // passes to the carousel.
                Banner banner = banners.get(position);
                WebParamBean webParamBean = new WebParamBean();
                webParamBean.url = banner.url;
                webParamBean.title = banner.title;

                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", webParamBean);
                go(WebActivity.class, bundle);
            }
        });

        mBinding.arInfo.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        infos = new ArrayList<>();
        infoAdapter = new InfoAdapter(mActivity, infos);
        mBinding.arInfo.setAdapter(infoAdapter);
        // onAgainLoad is the list's retry action. It passes isRefresh=false, so progress and
        // errors appear inside the list instead of on the swipe spinner.
        mBinding.arInfo.setOnListener(new ARecyclerView.OnAdapter() {
            @Override
            public void onAgainLoad() {
                super.onAgainLoad();
                loadInfos(false);
            }

            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                // The position indexes infos, the list the adapter displays.
                Info info = infos.get(position);
                WebParamBean webParamBean = new WebParamBean();
                webParamBean.url = info.link;
                webParamBean.title = info.title;

                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", webParamBean);
                go(WebActivity.class, bundle);
            }
        });
        mBinding.zrYsfc.setOnClickListener(this);


        mBinding.rvYsfc.setFocusable(false);
        mBinding.rvYsfc.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        topDoctorAdapter = new TopDoctorAdapter(mActivity, topDoctors);
        mBinding.rvYsfc.setAdapter(topDoctorAdapter);
        // A tap on a recommended doctor opens a private chat. Each step needs the one before it: a
        // cached user, otherwise the login screen opens; the user's IM id, otherwise a message
        // asks the user to log in again; an IM instance; and finally the doctor's IM id.
        mBinding.rvYsfc.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);

                User user = mCacheUtils.getModel(User.class);
                if (user == null) {
                    go(LoginActivity.class);
                    return;
                }

                String imUserId = user.imUserId;
                if (TextUtils.isEmpty(imUserId)) {
                    showMessage("您的会话已过期、请重新登陆！");
                    return;
                }

                if (RongIM.getInstance() != null) {
                    // Registers the current user with the IM library. The display name is
                    // trueName, or mobile when that is empty, and the avatar is an empty URI when
                    // there is no icon.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(imUserId, TextUtils.isEmpty(user.trueName) ? user.mobile : user.trueName,
                            Uri.parse(TextUtils.isEmpty(user.thumbnailIcon) ? "" : user.thumbnailIcon)));
                    // Tells the IM library to attach the sender's user info to outgoing messages.
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                } else {
                    return;
                }

                // The holder's adapter position indexes topDoctors, the list rvYsfc displays.
                int position = vh.getAdapterPosition();
                RecomDoctor doctor = topDoctors.get(position);
                String targetId = doctor.imUserId;
                if (TextUtils.isEmpty(targetId)) {
                    String name = TextUtils.isEmpty(doctor.trueName) ? "对方" : doctor.trueName;
                    showMessage(name + "登陆过期");
                    return;
                }

                // The chat title falls back to the target IM id when the doctor has no name.
                RongIM.getInstance().startPrivateChat(mActivity, targetId, doctor.trueName == null ? targetId : doctor.trueName);
            }
        });


        mBinding.rvDoctor.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        nearbyDoctorAdapter = new NearbyDoctorAdapter(mActivity, nearbyDoctors);
        mBinding.rvDoctor.setAdapter(nearbyDoctorAdapter);
        // Retrying this list reloads nearby doctors with isRefresh=false. Taps only show a message
        // and start no chat.
        mBinding.rvDoctor.setOnListener(new ARecyclerView.OnAdapter() {
            @Override
            public void onAgainLoad() {
                super.onAgainLoad();
                loadTopDoctors(false);
            }

            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                showMessage("请您找附近医院的医生发起问诊！");
            }
        });

        // The initial load; function refresh is left out, unlike the swipe handler.
        refreshAll();
    }

    /**
     * Starts all requests at once with no ordering between them. Several of them set and clear srl
     * on their own, so the spinner shows whichever request changed it last.
     */
    private void refreshAll() {
        loadBanners();
        loadNotices();
        loadInfos(true);
        loadRecommendDoctors();
        loadTopDoctors(true);
        refreshReminderService();
    }

    /**
     * 加载附近医院医生
     */
    private void loadTopDoctors(boolean isRefresh) {
        // This request sends a fixed argument and not the hospital id. isRefresh chooses where
        // progress and errors show: on the swipe spinner or in rvDoctor.
        apiService.getNearbyDoctors("1")
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<RecomDoctor>>() {
                    @Override
                    public void next(List<RecomDoctor> recomDoctors) {
                        if (isRefresh) {
                            mBinding.srl.setRefreshing(false);
                        }

                        // An empty response skips diffing: the list is cleared and the adapter
                        // fully notified.
                        if (recomDoctors.size() == 0) {
                            nearbyDoctors.clear();
                            nearbyDoctors.addAll(recomDoctors);
                            nearbyDoctorAdapter.notifyDataSetChanged();
                            return;
                        }

                        // Items match by doctorId. Contents match only when department, title,
                        // name, skills and icon are all equal, so a change in any of them rebinds
                        // that row.
                        DiffCallback<RecomDoctor> diffCallback = new DiffCallback<RecomDoctor>(nearbyDoctors, recomDoctors) {
                            @Override
                            public boolean isSameItem(RecomDoctor oldData, RecomDoctor newData) {
                                return oldData.doctorId.equals(newData.doctorId);
                            }

                            @Override
                            public boolean isSameContent(RecomDoctor oldData, RecomDoctor newData) {
                                return oldData.departmentsName.equals(newData.departmentsName) &&
                                        oldData.positionaltitlesName.equals(newData.positionaltitlesName) &&
                                        oldData.trueName.equals(newData.trueName) &&
                                        oldData.skilled.equals(newData.skilled) &&
                                        oldData.thumbnailIcon.equals(newData.thumbnailIcon);
                            }
                        };
                        // The diff reads the old contents of nearbyDoctors, so clear and addAll
                        // must come after calculateDiff. The adapter holds the same list and binds
                        // the new data when the notified rows are laid out.
                        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(nearbyDoctorAdapter);
                        nearbyDoctors.clear();
                        nearbyDoctors.addAll(recomDoctors);
                    }

                    @Override
                    public void error(String message) {
                        if (isRefresh) {
                            mBinding.srl.setRefreshing(false);
                        } else {
                            // On a retry error the list shows its error state along with the data
                            // it already holds; on a swipe error only the spinner stops.
                            mBinding.rvDoctor.showError(message, nearbyDoctors);
                        }
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // Tracked in mCompositeDisposable so the request can be cancelled together
                        // with the fragment's other requests.
                        mCompositeDisposable.add(d);
                        if (isRefresh) {
                            mBinding.srl.setRefreshing(true);
                        } else {
                            mBinding.rvDoctor.showProgress();
                        }
                    }
                });
    }

    /**
     * 更新功能模块
     */
    public void refreshFunctions() {
        // Waits 50 ms and then calls functionFragment.refresh on the main thread. The subscription
        // is not added to mCompositeDisposable.
        Observable.timer(50, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        functionFragment.refresh();
                    }
                });
    }

    /**
     * Both methods pass straight through to functionFragment.
     */
    public void setFunctions(List<FunctionBean> list) {
        functionFragment.setFunctions(list);
    }

    public List<FunctionBean> getFunctions() {
        return functionFragment.getFunctions();
    }

    /**
     * 加载推荐医生
     */
    public void loadRecommendDoctors() {
        // Always requests the first page for the current hospital.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("hospitalId", hospital.hospitalId);
        apiService.getRecommendDoctors(map)
                .compose(mRxHelper.apply())
                .map(new Function<List<RecomDoctor>, List<RecomDoctor>>() {
                    @Override
                    public List<RecomDoctor> apply(List<RecomDoctor> doctorBeans) throws Exception {
                        // Keeps at most five doctors: a response of 8 becomes subList(0, 5), which
                        // holds items 0 to 4; a response of 3 is returned as is.
                        int size = doctorBeans.size();
                        return size > 5 ? doctorBeans.subList(0, 5) : doctorBeans;
                    }
                })
                .subscribe(new RxObserver<List<RecomDoctor>>() {
                    @Override
                    public void next(List<RecomDoctor> recomDoctors) {
                        showRecommendDoctors(recomDoctors);
                    }

                    @Override
                    public void error(String message) {
                        // On error only the spinner stops; the section keeps whatever it showed
                        // before.
                        mBinding.srl.setRefreshing(false);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mBinding.srl.setRefreshing(true);
                    }

                    public void showRecommendDoctors(List<RecomDoctor> doctors) {
                        mBinding.srl.setRefreshing(false);
                        // An empty result clears the list and hides the whole zrYsfc section,
                        // including its header that opens the online-doctor screen.
                        if (doctors.size() == 0) {
                            topDoctors.clear();
                            topDoctors.addAll(doctors);
                            topDoctorAdapter.notifyDataSetChanged();
                            mBinding.zrYsfc.setVisibility(View.GONE);
                            return;
                        }

                        // Shows the section again once doctors arrive after an earlier empty
                        // result.
                        mBinding.zrYsfc.setVisibility(View.VISIBLE);

                        DiffCallback<RecomDoctor> diffCallback = new DiffCallback<RecomDoctor>(topDoctors, doctors) {
                            @Override
                            public boolean isSameItem(RecomDoctor oldData, RecomDoctor newData) {
                                return oldData.doctorId.equals(newData.doctorId);
                            }

                            @Override
                            public boolean isSameContent(RecomDoctor oldData, RecomDoctor newData) {
                                return oldData.departmentsName.equals(newData.departmentsName) &&
                                        oldData.positionaltitlesName.equals(newData.positionaltitlesName) &&
                                        oldData.trueName.equals(newData.trueName) &&
                                        oldData.skilled.equals(newData.skilled) &&
                                        oldData.thumbnailIcon.equals(newData.thumbnailIcon);
                            }
                        };
                        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(topDoctorAdapter);
                        topDoctors.clear();
                        topDoctors.addAll(doctors);

                        // Puts each doctor that has an IM id into the IM user-info cache, with an
                        // empty name or avatar when one is missing, so chat screens can show that
                        // doctor's name and avatar.
                        for (int i = 0; i < doctors.size(); i++) {
                            RecomDoctor doctor = doctors.get(i);
                            String imUserId = doctor.imUserId;
                            String thumbnailIcon = doctor.thumbnailIcon;
                            if (!TextUtils.isEmpty(imUserId)) {
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(imUserId,
                                        TextUtils.isEmpty(doctor.trueName) ? "" : doctor.trueName,
                                        Uri.parse(TextUtils.isEmpty(thumbnailIcon) ? "" : thumbnailIcon)));
                            }
                        }
                    }
                });
    }

    /**
     * 加载公告
     */
    public void loadNotices() {
        // Notices do not touch the swipe spinner. On error the list is cleared, so the ticker also
        // falls back to the placeholder.
        apiService.getIndexNotices(hospital.hospitalId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<IndexNoticeBean>>() {
                    @Override
                    public void next(List<IndexNoticeBean> noticeBeans) {
                        showNotices(noticeBeans);
                    }

                    @Override
                    public void error(String message) {
                        mBinding.ts.setText("暂无公告");
                        notices.clear();
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    // Shows the first title at once instead of waiting up to 5 seconds for the
                    // next tick; noticeIndex is left for the ticker to update.
                    public void showNotices(List<IndexNoticeBean> beans) {
                        notices.clear();
                        notices.addAll(beans);
                        if (beans.size() != 0) {
                            mBinding.ts.setText(beans.get(0).title);
                        } else {
                            mBinding.ts.setText("暂无公告");
                        }
                    }
                });
    }

    /**
     * 加载轮播图
     */
    public void loadBanners() {
        // The response replaces banners and reloads the carousel. The spinner is set on subscribe
        // and cleared on success or error.
        apiService.getBanners(hospital.hospitalId, 1)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<Banner>>() {
                    @Override
                    public void next(List<Banner> banners) {
                        showBanners(banners);
                    }

                    @Override
                    public void error(String message) {
                        mBinding.srl.setRefreshing(false);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mBinding.srl.setRefreshing(true);
                    }

                    // The parameter shadows the field, so IndexFragment.this.banners is needed to
                    // reach the field.
                    public void showBanners(List<Banner> banners) {
                        mBinding.srl.setRefreshing(false);
                        IndexFragment.this.banners.clear();
                        IndexFragment.this.banners.addAll(banners);

                        // setImages receives Banner objects, so every item the loader gets is a
                        // Banner, and its image field is loaded with Glide.
                        mBinding.banner.setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object o, ImageView imageView) {
                                Banner banner = (Banner) o;
                                Glide.with(context)
                                        .load(banner.image)
                                        .into(imageView);
                            }
                        });
                        mBinding.banner.setImages(banners);
                        mBinding.banner.setBannerAnimation(Transformer.Default);
                        // Restarting applies the new image list and resumes autoplay.
                        mBinding.banner.start();
                    }
                });
    }

    /**
     * 加载最新资讯
     */
    public void loadInfos(boolean isRefresh) {
        // The map step keeps at most five articles and rewrites each createDate with
        // StringUtils.getTimeNoHour before the items reach the adapter.
        apiService.getInfos(hospital.hospitalId)
                .compose(mRxHelper.apply())
                .map(new Function<List<Info>, List<Info>>() {
                    @Override
                    public List<Info> apply(List<Info> infos) throws Exception {
                        int size = infos.size();
                        // A size of 3 keeps 3 items; a size of 9 is cut to 5.
                        int endIndex = size <=5 ? size : 5;
                        List<Info> itemList = infos.subList(0, endIndex);
                        for (Info info : itemList) {
                            // Changes the items in place. Because infos holds dates already
                            // formatted on an earlier load, isSameContent compares dates in the
                            // same form.
                            info.createDate = StringUtils.getTimeNoHour(info.createDate);
                        }
                        return itemList;
                    }
                })
                .subscribe(new RxObserver<List<Info>>() {
                    @Override
                    public void next(List<Info> newInfos) {
                        showInfos(newInfos);
                    }

                    @Override
                    public void error(String reason) {
                        if (isRefresh) {
                            mBinding.srl.setRefreshing(false);
                        }
                        // Unlike loadTopDoctors, an error here always puts the list into its error
                        // state with the current infos, even after a swipe.
                        mBinding.arInfo.showError(reason, infos);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (isRefresh) {
                            mBinding.srl.setRefreshing(true);
                        } else {
                            // In retry mode the list shows its own progress view instead of the
                            // swipe spinner.
                            mBinding.arInfo.showProgress();
                        }
                    }

                    public void showInfos(List<Info> newInfos) {
                        if (isRefresh) {
                            mBinding.srl.setRefreshing(false);
                        }

                        // An empty response clears the list with a full notify instead of a diff.
                        if (newInfos.size() == 0) {
                            infos.clear();
                            infos.addAll(newInfos);
                            infoAdapter.notifyDataSetChanged();
                            return;
                        }

                        DiffCallback<Info> infoDiffCallback = new DiffCallback<Info>(infos, newInfos) {
                            @Override
                            public boolean isSameItem(Info oldData, Info newData) {
                                // Treats two articles as the same item when the old articleId
                                // contains the new one as a substring, which includes equal ids.
                                return oldData.articleId.contains(newData.articleId);
                            }

                            @Override
                            public boolean isSameContent(Info oldData, Info newData) {
                                // Any change in title, description, formatted date or image makes
                                // the row rebind.
                                return oldData.title.equals(newData.title) &&
                                        oldData.description.equals(newData.description) &&
                                        oldData.createDate.equals(newData.createDate) &&
                                        oldData.image.equals(newData.image);
                            }
                        };
                        // As in the other loaders, the diff must read the old contents before
                        // infos is overwritten.
                        DiffUtil.calculateDiff(infoDiffCallback).dispatchUpdatesTo(infoAdapter);
                        infos.clear();
                        infos.addAll(newInfos);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // 公告
            case R.id.ts:
                // With no notices loaded, a tap does nothing, because notices.get would have
                // nothing to return.
                if (notices.size() == 0) {
                    return;
                }

                WebParamBean webBean = new WebParamBean();
                // Opens the notice that the ticker last displayed, using its url and title.
                IndexNoticeBean noticeBean = notices.get(noticeIndex);
                webBean.url = noticeBean.url;
                webBean.title = noticeBean.title;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", webBean);
                go(WebActivity.class, bundle);
                break;
            case R.id.ll_title:
                // Opens the hospital chooser with isFirst=false and request code 1, which
                // onActivityResult handles.
                Bundle b = new Bundle();
                b.putBoolean("isFirst", false);
                goForResult(ChooseHospitalActivity.class, 1, b);
                break;
            // 医院指南
            case R.id.rl_hospital_guide:
                go(GuideActivity.class);
                break;
            // 芒果V基金
            case R.id.iv_mango:
                // Uses the cached URL bean when it already holds this link. Otherwise it fetches
                // the URLs, sending the user id or an empty string, and opens the page from the
                // response.
                H5UrlBean h5UrlBean = mCacheUtils.getModel(H5UrlBean.class);
                if (h5UrlBean != null && h5UrlBean.mangovUrl != null) {
                    Bundle bundle2 = new Bundle();
                    WebParamBean webParamBean = new WebParamBean();
                    webParamBean.title = "芒果V基金";
                    webParamBean.url = h5UrlBean.mangovUrl.service_url;
                    bundle2.putSerializable("bean", webParamBean);
                    go(MongoWebActivity.class, bundle2);
                } else {
                    User user = mCacheUtils.getModel(User.class);
                    apiService.getH5Urls(user == null ? "" : user.userId, null, "1", "1.0", "1", "2")
                            .compose(mRxHelper.apply())
                            .subscribe(new RxObserver<H5UrlBean>() {
                                @Override
                                public void next(H5UrlBean h5UrlBean) {
                                    showMangoUrl(h5UrlBean);
                                }

                                @Override
                                public void error(String message) {
                                }

                                @Override
                                public void subscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                }

                                public void showMangoUrl(H5UrlBean h5UrlBean) {
                                    // The bean is cached only for a logged-in user, so logged-out
                                    // taps fetch again every time.
                                    if (user != null) {
                                        mCacheUtils.putModel(h5UrlBean);
                                    }

                                    Bundle bundle2 = new Bundle();
                                    WebParamBean webParamBean = new WebParamBean();
                                    webParamBean.title = "芒果V基金";
                                    webParamBean.url = h5UrlBean.mangovUrl.service_url;
                                    bundle2.putSerializable("bean", webParamBean);
                                    go(MongoWebActivity.class, bundle2);
                                }
                            });
                }
                break;
            // 云医学院
            case R.id.iv_yyxy:
                // Same flow as iv_mango, but for the school link and opening YyxyWebActivity.
                H5UrlBean h5UrlBean2 = mCacheUtils.getModel(H5UrlBean.class);
                if (h5UrlBean2 != null && h5UrlBean2.schoolUrl != null) {
                    Bundle bundle2 = new Bundle();
                    WebParamBean webParamBean = new WebParamBean();
                    webParamBean.title = "云医学院";
                    webParamBean.url = h5UrlBean2.schoolUrl.service_url;
                    bundle2.putSerializable("bean", webParamBean);
                    go(YyxyWebActivity.class, bundle2);
                } else {
                    User user = mCacheUtils.getModel(User.class);
                    apiService.getH5Urls(user == null ? "" : user.userId, null, "1", "1.0", "1", "2")
                            .compose(mRxHelper.apply())
                            .subscribe(new RxObserver<H5UrlBean>() {
                                @Override
                                public void next(H5UrlBean h5UrlBean) {
                                    showSchoolUrl(h5UrlBean);
                                }

                                @Override
                                public void error(String message) {
                                }

                                @Override
                                public void subscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                }

                                public void showSchoolUrl(H5UrlBean h5UrlBean) {
                                    if (user != null) {
                                        mCacheUtils.putModel(h5UrlBean);
                                    }
                                    // Opens nothing when the fetched bean has no school link.
                                    if (h5UrlBean.schoolUrl == null)
                                        return;

                                    Bundle bundle2 = new Bundle();
                                    WebParamBean webParamBean = new WebParamBean();
                                    webParamBean.title = "云医学院";
                                    webParamBean.url = h5UrlBean.schoolUrl.service_url;
                                    bundle2.putSerializable("bean", webParamBean);
                                    go(YyxyWebActivity.class, bundle2);
                                }
                            });
                }
                break;
            // 反馈建议
            case R.id.iv_advice:
                go(FeedbackListActivity.class);
                break;
            // 电话(拨打电话)
            case R.id.iv_tel:
                // The blocking dialog is shown on subscribe and dismissed on both success and
                // error.
                final HoldOnDialog dialog = new HoldOnDialog(mActivity);
                dialog.setTipMessage("获取电话.");
                apiService.getPhone(hospital.hospitalId, "1")
                        .compose(mRxHelper.apply())
                        .subscribe(new RxObserver<PhoneBean>() {
                            @Override
                            public void next(PhoneBean phoneBeen) {
                                dialPhone(phoneBeen);
                            }

                            @Override
                            public void error(String message) {
                                dialog.dismiss();
                                showMessage(message);
                            }

                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                                dialog.show();
                            }

                            public void dialPhone(PhoneBean phoneBeen) {
                                dialog.dismiss();
                                String phone = phoneBeen.phone;
                                // An empty phone value shows a message instead of opening the
                                // dialer.
                                if (TextUtils.isEmpty(phone)) {
                                    showMessage("该卫生室尚未设置电话");
                                    return;
                                }
                                // ACTION_DIAL opens the dialer with the number filled in and lets
                                // the user place the call, so no call permission is needed.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + phone));
                                startActivity(intent);
                            }
                        });
                break;
            case R.id.tv_fj:
                // NearbyHospitalActivity is in this package, so it needs no import.
                go(NearbyHospitalActivity.class);
                break;
            case R.id.zr_info:
                ((MainActivity) getActivity()).showInfoPage();
                break;
            case R.id.tv_more_notice:
                Bundle bundle3 = new Bundle();
                // Passes the loaded notices as a serializable extra, so the list screen gets this
                // copy and does not load them itself.
                bundle3.putSerializable("list", notices);
                go(NoticeListActivity.class, bundle3);
                break;
            case R.id.zr_ysfc:
                launch(DoctorOnLineActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Public so the host can update the title; a null hospital leaves the title unchanged.
     */
    public void showHospital(Hospital hospital) {
        if (hospital != null) {
            mBinding.tvTitle.setText(hospital.hospitalName);
        }
    }

    /**
     * 监听融云连接状态
     */
    private void listenConnectionStatus() {
        // Called from onCreate, and only when a user is cached.
        RongIM.setConnectionStatusListener(connectionStatusListener);
    }


    /**
     * 连接状态监听器
     */
    RongIMClient.ConnectionStatusListener connectionStatusListener = new RongIMClient.ConnectionStatusListener() {

        @Override
        public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
            // Only the kicked-offline-by-another-client status is handled, matched by comparing
            // getValue; every other status change is ignored.
            if (connectionStatus.getValue() == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.getValue()) {
                LogUtils.logInfo(connectionStatus.getMessage());
                sendForceQuitBroadcast();
            }
        }
    };

    /**
     * 发送强制退出广播
     */
    private void sendForceQuitBroadcast() {
        // Because the intent carries CATEGORY_DEFAULT, only receivers whose filters list both this
        // action and that category will match it.
        Intent intent = new Intent("com.obdavia.hospital.patient.force_quit");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        mApp.sendBroadcast(intent);
    }


    /**
     * 刷新提醒服务
     */
    private void refreshReminderService() {
        // Only runs for a logged-in user. Any alert starts ReminderService; an empty list stops
        // both DefenderService and ReminderService.
        final User user = mCacheUtils.getModel(User.class);
        if (user != null) {
            apiService.getAlerts(user.userId)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<List<AlertBean>>() {
                        @Override
                        public void next(List<AlertBean> alertBeans) {
                            handleAlerts(alertBeans);
                        }

                        @Override
                        public void error(String message) {
                            LogUtils.logInfo(message);
                        }

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        public void handleAlerts(List<AlertBean> alertBeans) {
                            // The decision depends only on the count of alerts, not on their
                            // contents.
                            if (alertBeans.size() > 0) {
                                Intent intent = new Intent(mActivity, ReminderService.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getActivity().startService(intent);
                            } else {
                                getActivity().stopService(new Intent(mActivity, DefenderService.class));
                                getActivity().stopService(new Intent(mActivity, ReminderService.class));
                            }
                        }
                    });
        }
    }
}
