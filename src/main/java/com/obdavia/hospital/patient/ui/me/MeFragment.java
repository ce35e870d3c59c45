/*
 * Builds the personal-center tab: the user header, a list of health records, a grid of tool
 * shortcuts, a sign-in hint, a message-count badge and an app update check. onViewCreated wires
 * the views, fills the tool grid and starts one version check whose result is kept in apkUpdate.
 * onResume re-reads the cached user and, if there is one, reloads the header, records and sign
 * forecast, then refreshes the badge. The badge is also refreshed on each ImEvent from the default
 * EventBus, which the fragment is registered with from onCreate to onDestroy. Update downloads
 * report progress through downloadHandler into the dialog that showUpdateDialog created.
 */
package com.obdavia.hospital.patient.ui.me;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HealthRecordAdapter;
import com.obdavia.hospital.patient.adapter.PersonalCenterToolAdapter;
import com.obdavia.hospital.patient.binding.PersonalCenterBaseBinding;
import com.obdavia.hospital.patient.bean.Banner;
import com.obdavia.hospital.patient.bean.H5UrlBean;
import com.obdavia.hospital.patient.bean.HealthRecordBean;
import com.obdavia.hospital.patient.bean.MsgCountInfoBean;
import com.obdavia.hospital.patient.bean.MyServiceMsgBean;
import com.obdavia.hospital.patient.bean.PersonalCenterTool;
import com.obdavia.hospital.patient.bean.SignForecast;
import com.obdavia.hospital.patient.bean.ToDoMsgBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.service.DefenderService;
import com.obdavia.hospital.patient.service.ReminderService;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.obdavia.hospital.patient.ui.common.QrScanActivity;
import com.obdavia.hospital.patient.ui.common.ResetPwdActivity;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.obdavia.hospital.patient.ui.common.YyxyWebActivity;
import com.obdavia.hospital.patient.ui.healthRecord.HealthRecordCategoryActivity;
import com.obdavia.hospital.patient.ui.index.AppShareActivity;
import com.obdavia.hospital.patient.ui.index.MessageCenterActivity;
import com.obdavia.hospital.patient.ui.myFamily.MyFamilyActivity;
import com.obdavia.hospital.patient.ui.pedometer.PedoMeterActivity;
import com.obdavia.hospital.patient.ui.signIn.SignActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.upgrade.ApkDownloadData;
import com.melvarex.base.upgrade.ApkUpdate;
import com.melvarex.base.upgrade.ApkUpdateUtils;
import com.melvarex.base.upgrade.UpdateAppDialog;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.DividerGridItemDecoration;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;
import com.melvarex.im.IM;
import com.melvarex.im.bean.ImEvent;
import com.melvarex.im.listener.UnReadListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描    述: 个人中心
 */

public class MeFragment extends BaseFragment<PersonalCenterBaseBinding> implements View.OnClickListener {

    /**
     * Cached user, read again in onViewCreated and on every onResume; refreshMsgCount and the
     * delete request use whatever was read last.
     */
    private User user;
    private List<HealthRecordBean> healthRecords = new ArrayList<>();
    private HealthRecordAdapter healthRecordAdapter;
    /**
     * First banner from the about-us request, kept so later taps on that tool open it without a
     * new request.
     */
    private Banner banner;
    /**
     * Result of the version check started in onViewCreated; the check-update tool reuses it once
     * it is set.
     */
    private ApkUpdate apkUpdate;
    private DownloadManager downloadManager;
    private UpdateAppDialog updateDialog;
    /**
     * Installed version name, compared against the server's version code in the red-point check
     * and in showUpdateDialog.
     */
    private String versionName;

    private PersonalCenterToolAdapter toolAdapter;
    private List<PersonalCenterTool> tools = new ArrayList<>();

    /**
     * Receives progress messages from ApkUpdateUtils.downloadApk and copies max and progress into
     * updateDialog; that dialog is set before any download, because downloadApk is only called
     * from the dialog's own confirm button.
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so onEvent can receive ImEvents for the
        // fragment's whole lifetime, not only while its view is shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ivNewMessage.setOnClickListener(this);
        binding.msgCountText.setOnClickListener(this);
        binding.itMyFamily.setOnClickListener(this);
        binding.itDxCoin.setOnClickListener(this);
        binding.itMySport.setOnClickListener(this);
        binding.itMyInvite.setOnClickListener(this);
        binding.rlPersonal.setOnClickListener(this);
        binding.signText.setOnClickListener(this);
        binding.addHealthRecordText.setOnClickListener(this);

        user = mCacheUtils.getModel(User.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // A new list for each created view, handed to the new adapter; loadHealthRecords then
        // clears and refills this same list so the adapter sees its changes.
        healthRecords = new ArrayList<>();
        healthRecordAdapter = new HealthRecordAdapter(mActivity, healthRecords, user);
        binding.recyclerView.setAdapter(healthRecordAdapter);

        healthRecordAdapter.setListener(new HealthRecordAdapter.OnHealthRecordActionListener() {
            @Override
            public void onRecordLongClick(final HealthRecordBean bean, final int position) {
                // A long press asks for confirmation first, naming the record's owner in the
                // prompt.
                final AlertDialog dialog = new AlertDialog(mActivity) {
                    @Override
                    public String getContent() {
                        return "确认删除" + bean.name + "的档案?";
                    }

                };
                dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        // The delete request sends operation 3 with the record id; the row is
                        // removed locally only after the request completes.
                        api.operateUserHealthRecord(user.userId, 3, bean.userHealthRecordsId)
                                .compose(mRxHelper.<Void>apply())
                                .subscribe(new RxObserver<Void>() {
                                    @Override
                                    public void next(Void aVoid) {
                                    }

                                    @Override
                                    public void error(String msg) {
                                        showToast(msg);
                                    }

                                    @Override
                                    public void subscribe(Disposable disposable) {
                                        mCompositeDisposable.add(disposable);
                                    }

                                    // Removal happens in complete rather than next because the
                                    // Void reply carries nothing; position is the one captured
                                    // when the long press happened.
                                    @Override
                                    public void complete() {
                                        super.complete();
                                        showToast("删除成功");
                                        healthRecords.remove(position);
                                        healthRecordAdapter.notifyDataSetChanged();
                                    }

                                });

                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onRecordClick(HealthRecordBean bean) {
                // A row tap opens the category screen with operation 3 and the bean, editing uses
                // operation 2, and the add button uses operation 1 without a bean.
                Bundle bundle = new Bundle();
                bundle.putInt("operation", 3);
                bundle.putSerializable("bean", bean);
                navigateWithArgs(HealthRecordCategoryActivity.class, bundle);
            }

            @Override
            public void onEdit(HealthRecordBean bean) {
                Bundle bundle = new Bundle();
                bundle.putInt("operation", 2);
                bundle.putSerializable("bean", bean);
                navigateWithArgs(HealthRecordCategoryActivity.class, bundle);
            }
        });


        initTools();
        // Four columns, so the eight tools from initTools lay out as two rows.
        binding.toolsRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        binding.toolsRecyclerView.addItemDecoration(new DividerGridItemDecoration(mActivity));
        toolAdapter = new PersonalCenterToolAdapter(mActivity, tools);
        binding.toolsRecyclerView.setAdapter(toolAdapter);
        binding.toolsRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);

                // Dispatch goes by the tool's id, not its position, so each case number must match
                // an id set in initTools.
                switch (tools.get(holder.getLayoutPosition()).id) {
                    case 0:
                        navigateIfLoggedIn(ApplyActivity.class);
                        break;
                    case 1:
                        navigateTo(QrScanActivity.class);
                        break;
                    case 2:
                        openHelpDoc();
                        break;
                    case 3:
                        navigateTo(AppShareActivity.class);
                        break;
                    case 4:
                        // Checks the cache at tap time instead of the user field, so a login since
                        // the last resume is seen.
                        User cachedUser = mCacheUtils.getModel(User.class);
                        if (cachedUser == null) {
                            navigateTo(LoginActivity.class);
                        } else {
                            navigateTo(ResetPwdActivity.class);
                        }
                        break;
                    case 5:
                        // Once a banner has been fetched, later taps open it directly; the first
                        // tap fetches it and opens it in one go.
                        if (banner != null) {
                            WebParamBean bean = new WebParamBean();
                            bean.url = banner.url;
                            bean.title = banner.title;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", bean);
                            navigateWithArgs(WebActivity.class, bundle);
                            return;
                        }
                        api.listBanners("8905cdf5b8794812839287cc9a9dff55", 4)
                                .compose(mRxHelper.<List<Banner>>apply())
                                .subscribe(new RxObserver<List<Banner>>() {
                                    @Override
                                    public void next(List<Banner> banners) {
                                        // An empty reply opens nothing and leaves banner null, so
                                        // the next tap asks again; otherwise only the first banner
                                        // is used.
                                        if (banners.size() == 0) {
                                            return;
                                        }
                                        banner = banners.get(0);
                                        WebParamBean bean = new WebParamBean();
                                        bean.url = banner.url;
                                        bean.title = banner.title;
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bean", bean);
                                        navigateWithArgs(WebActivity.class, bundle);
                                    }

                                    @Override
                                    public void error(String msg) {
                                    }

                                    @Override
                                    public void subscribe(Disposable disposable) {
                                        mCompositeDisposable.add(disposable);
                                    }
                                });
                        break;
                    case 6:
                        // Uses the startup check's result once it has arrived; otherwise fetches a
                        // fresh one and shows it without storing it in apkUpdate.
                        if (apkUpdate != null) {
                            showUpdateDialog(apkUpdate);
                        } else {
                            api.getApkVersion("appUpdate")
                                    .compose(mRxHelper.<ApkUpdate>apply())
                                    .subscribe(new RxObserver<ApkUpdate>() {
                                        @Override
                                        public void next(ApkUpdate apkUpdate) {
                                            showUpdateDialog(apkUpdate);
                                        }

                                        @Override
                                        public void error(String msg) {

                                        }

                                        @Override
                                        public void subscribe(Disposable disposable) {
                                            mCompositeDisposable.add(disposable);
                                        }
                                    });
                        }
                        break;
                    case 7:
                        // Logout is confirmed by a dialog before anything is cleared.
                        final AlertDialog logout = new AlertDialog(mActivity) {
                            @Override
                            public String getContent() {
                                return "退出登录";
                            }
                        };
                        logout.setOnAlertListener(new AlertDialog.OnAlertListener() {
                            @Override
                            public void onSure() {
                                // IM logout is skipped when there is no IM instance.
                                if (IM.getInstance() != null) {
                                    IM.getInstance().loginOut();
                                }
                                // Token, user id and the whole model cache are cleared before
                                // LoginActivity starts, so later screens find no logged-in user.
                                SpUtils.setToken(mActivity, "");
                                SpUtils.setUserId(mActivity, "");
                                mCacheUtils.clear();


                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK finishes the existing task's
                                // activities, leaving the login screen as the only one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                                // Both background services are stopped as part of logging out.
                                mActivity.stopService(new Intent(mActivity, DefenderService.class));
                                // 停止提醒服务
                                mActivity.stopService(new Intent(mActivity, ReminderService.class));

                                logout.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                logout.dismiss();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });

        versionName = ApkUpdateUtils.getVersionName(mActivity);
        downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);

        api.getApkVersion("appUpdate")
                .compose(mRxHelper.<ApkUpdate>apply())
                .subscribe(new RxObserver<ApkUpdate>() {
                    @Override
                    public void next(ApkUpdate apkUpdate) {
                        // Stored even when no newer version exists, so a later check-update tap
                        // can report the app as current without a new request.
                        MeFragment.this.apkUpdate = apkUpdate;

                        String code = apkUpdate.code;
                        // The red point is set only when the server gives a non-empty code that
                        // compareVersion ranks above the installed version name.
                        if (!TextUtils.isEmpty(code) && ApkUpdateUtils.compareVersion(code, versionName) > 0) {

                            for (PersonalCenterTool tool : tools) {
                                if (tool.id == 6) {
                                    tool.showRedPoint = true;
                                }
                            }
                        }
                        // The grid is notified even when no red point was set.
                        toolAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }
                });

    }

    /**
     * Ids 0 to 7 follow list order and are the values the grid's click switch dispatches on; names
     * and icons are what the adapter shows.
     */
    private void initTools() {
        PersonalCenterTool apply = new PersonalCenterTool();
        apply.id = 0;
        apply.name = "申请开通诊所";
        apply.resId = R.mipmap.account_application;
        tools.add(apply);

        PersonalCenterTool barScan = new PersonalCenterTool();
        barScan.id = 1;
        barScan.name = "扫一扫";
        barScan.resId = R.mipmap.scan_01;
        tools.add(barScan);

        PersonalCenterTool help = new PersonalCenterTool();
        help.id = 2;
        help.name = "帮助文档";
        help.resId = R.mipmap.help_file;
        tools.add(help);

        PersonalCenterTool appShare = new PersonalCenterTool();
        appShare.id = 3;
        appShare.name = "app分享";
        appShare.resId = R.mipmap.share_01;
        tools.add(appShare);

        PersonalCenterTool changePass = new PersonalCenterTool();
        changePass.id = 4;
        changePass.name = "修改密码";
        changePass.resId = R.mipmap.change_password;
        tools.add(changePass);

        PersonalCenterTool webBanner = new PersonalCenterTool();
        webBanner.id = 5;
        webBanner.name = "关于我们";
        webBanner.resId = R.mipmap.about_us;
        tools.add(webBanner);

        PersonalCenterTool checkUpdate = new PersonalCenterTool();
        checkUpdate.id = 6;
        checkUpdate.name = "检查更新";
        checkUpdate.resId = R.mipmap.check_update;
        tools.add(checkUpdate);

        PersonalCenterTool exit = new PersonalCenterTool();
        exit.id = 7;
        exit.name = "安全退出";
        exit.resId = R.mipmap.exit;
        tools.add(exit);
    }

    @Override
    public void onResume() {
        super.onResume();

        user = mCacheUtils.getModel(User.class);
        if (user != null) {
            // The display name falls back from real name to mobile number to user id, e.g. a user
            // with no real name but a mobile shows the mobile.
            binding.nameText.setText(TextUtils.isEmpty(user.trueName) ? TextUtils.isEmpty(user.mobile) ? user.userId : user.mobile : user.trueName);
            // The portrait loads the user's thumbnail, with the default head image as placeholder.
            Glide.with(this).load(user.thumbnailIcon).placeholder(R.mipmap.head_portrait01).into(binding.ivPortrait);

            loadHealthRecords(user);

            api.getAppSignForecast(user.userId)
                    .compose(mRxHelper.<SignForecast>apply())
                    .subscribe(new RxObserver<SignForecast>() {
                        @Override
                        public void next(SignForecast signForecast) {

                            String dayType = signForecast.dayType;
                            if (!TextUtils.isEmpty(dayType)) {
                                // dayType "0" shows the coins for signing today, "1" the coins for
                                // signing tomorrow; any other value leaves the text unchanged.
                                if (dayType.equals("0")) {
                                    binding.signText.setText("签到+" + signForecast.DXcoin);
                                } else if (dayType.equals("1")) {
                                    binding.signText.setText("明天签到+" + signForecast.DXcoin);

                                }
                            }

                        }

                        @Override
                        public void error(String msg) {

                        }

                        @Override
                        public void subscribe(Disposable disposable) {
                            mCompositeDisposable.add(disposable);
                        }
                    });


        } else {
            // Logged out: placeholder name, the record list hidden behind a login hint, and the
            // default portrait.
            binding.nameText.setText("未登录");
            binding.recyclerView.setVisibility(View.GONE);
            binding.tipsText.setText("登录查看健康档案");
            Glide.with(this).load("").placeholder(R.mipmap.head_portrait01).into(binding.ivPortrait);
        }

        // Runs for logged-out users too; refreshMsgCount returns at once without a user id,
        // leaving the badge as it was.
        refreshMsgCount();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.it_my_family:
                navigateIfLoggedIn(MyFamilyActivity.class);
                break;
            case R.id.it_dx_coin:
                navigateIfLoggedIn(DxCoinActivity.class);
                break;
            case R.id.it_my_sport:
                // The step counter is refused below Android 4.4 before the login check is reached.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    showToast("该功能暂未兼容4.4以下的系统");
                    return;
                }
                navigateIfLoggedIn(PedoMeterActivity.class);
                break;
            case R.id.it_my_invite:
                navigateIfLoggedIn(MyInviteActivity.class);
                break;
            case R.id.rl_personal:
                navigateIfLoggedIn(PersonalInfoActivity.class);
                break;
            case R.id.zr_apply:
                navigateIfLoggedIn(ApplyActivity.class);
                break;
            case R.id.zr_scan:
                navigateTo(QrScanActivity.class);
                break;
            case R.id.zr_help:
                openHelpDoc();
                break;
            case R.id.zr_share:
                navigateTo(AppShareActivity.class);
                break;
            case R.id.iv_new_message:
            case R.id.tv_msg_count:
                navigateIfLoggedIn(MessageCenterActivity.class);
                break;
            // The add-record case is a block so its bundle variable stays local to it.
            case R.id.tv_add_health_record: {
                Bundle bundle = new Bundle();
                bundle.putInt("operation", 1);
                navigateWithArgs(HealthRecordCategoryActivity.class, bundle);
            }
            break;
            case R.id.tv_sign:
                navigateIfLoggedIn(SignActivity.class);
                break;
        }
    }

    private void loadHealthRecords(User user) {
        // Needs a user id; without one the list is left untouched.
        if (user == null || TextUtils.isEmpty(user.userId)) {
            return;
        }

        api.listUserHealthRecords(user.userId, 5)
                .compose(mRxHelper.<List<HealthRecordBean>>apply())
                .subscribe(new RxObserver<List<HealthRecordBean>>() {
                    @Override
                    public void next(List<HealthRecordBean> beans) {
                        healthRecords.clear();
                        healthRecords.addAll(beans);
                        healthRecordAdapter.notifyDataSetChanged();
                        // tipsText is hidden only when records exist; with none the list is hidden
                        // and the tip switches to the empty message.
                        if (healthRecords.size() != 0) {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.tipsText.setVisibility(View.GONE);
                        } else {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.tipsText.setText("暂无健康档案");
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }
                });
    }

    private void openHelpDoc() {
        H5UrlBean bean = mCacheUtils.getModel(H5UrlBean.class);
        // Both the cached config and its help entry must be present; otherwise the config is
        // fetched in the background and the user asked to retry, so a later tap finds it in the
        // cache.
        if (bean != null && bean.userHelpUrl != null) {
            Bundle b = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.title = "帮助文档";
            webParamBean.url = bean.userHelpUrl.service_url;
            b.putSerializable("bean", webParamBean);
            // The web screen gets the help URL and title in the bean plus a true "bool" flag.
            b.putBoolean("bool", true);
            navigateWithArgs(YyxyWebActivity.class, b);
        } else {
            fetchH5Url();
            Toast.makeText(mActivity, "请稍后再试..", Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchH5Url() {
        User cachedUser = mCacheUtils.getModel(User.class);
        // A logged-out user is sent as an empty user id; the other arguments are fixed values.
        api.getAppConfigUrl(cachedUser != null ? cachedUser.userId : "", null, "1", "1.0", "1", "2")
                .compose(mRxHelper.<H5UrlBean>apply())
                .subscribe(new RxObserver<H5UrlBean>() {
                    @Override
                    public void next(H5UrlBean h5UrlBean) {
                        // Only a non-null reply is cached; openHelpDoc reads it on the next tap.
                        if (h5UrlBean != null) {
                            mCacheUtils.putModel(h5UrlBean);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }
                });
    }

    @Subscribe
    public void onEvent(ImEvent event) {
        refreshMsgCount();
    }

    private void refreshMsgCount() {
        // Without a logged-in user there is nothing to count and the badge is left unchanged.
        if (user == null || TextUtils.isEmpty(user.userId)) {
            return;
        }

        api.getMsgCountInfo(user.userId)
                .compose(mRxHelper.<MsgCountInfoBean>apply())
                .subscribe(new RxObserver<MsgCountInfoBean>() {
                    @Override
                    public void next(final MsgCountInfoBean msgCountInfoBean) {
                        if (msgCountInfoBean != null) {

                            // The IM unread count is requested only after the server counts
                            // arrive, so all parts add up in one callback.
                            IM.getInstance().getUnreadCount(new UnReadListener() {
                                @Override
                                public void onSuccess(int im) {
                                    // The badge total is IM unread plus to-dos plus service
                                    // messages, clamped to 0..99: 40 + 50 + 20 = 110 shows 99.
                                    int count = im;
                                    ToDoMsgBean countToDoList = msgCountInfoBean.countToDoList;
                                    if (countToDoList != null) {
                                        count += countToDoList.toDoCount;
                                    }
                                    MyServiceMsgBean myServiceMsgBean = msgCountInfoBean.myServiceLate;
                                    if (myServiceMsgBean != null) {
                                        count += myServiceMsgBean.myServiceCountTotal;
                                    }
                                    if (count > 99) {
                                        count = 99;
                                    }
                                    if (count < 0) {
                                        count = 0;
                                    }
                                    if (count == 0) {
                                        // INVISIBLE, not GONE, so the badge keeps its space and
                                        // the header layout does not shift.
                                        binding.msgCountText.setVisibility(View.INVISIBLE);
                                    } else {
                                        binding.msgCountText.setVisibility(View.VISIBLE);
                                        binding.msgCountText.setText(count + "");
                                    }

                                }

                                @Override
                                public void onError(String error) {
                                    // If the IM count fails, the badge still shows the server
                                    // counts alone, with the same clamping and hiding at zero.
                                    int count = 0;
                                    ToDoMsgBean countToDoList = msgCountInfoBean.countToDoList;
                                    if (countToDoList != null) {
                                        count += countToDoList.toDoCount;
                                    }
                                    MyServiceMsgBean myServiceMsgBean = msgCountInfoBean.myServiceLate;
                                    if (myServiceMsgBean != null) {
                                        count += myServiceMsgBean.myServiceCountTotal;
                                    }
                                    if (count > 99) {
                                        count = 99;
                                    }
                                    if (count < 0) {
                                        count = 0;
                                    }
                                    if (count == 0) {
                                        binding.msgCountText.setVisibility(View.INVISIBLE);
                                    } else {
                                        binding.msgCountText.setVisibility(View.VISIBLE);
                                        binding.msgCountText.setText(count + "");
                                    }

                                }
                            });


                        }
                    }

                    @Override
                    public void error(String msg) {
                        // Count failures are only logged, unlike the toasts shown for the other
                        // requests here.
                        LogUtils.logInfo(msg);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        if (mCompositeDisposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        LogUtils.logInfo("complete");
                    }
                });
    }

    public void showUpdateDialog(ApkUpdate apkUpdate) {
        // Nothing is shown when there is no update info, no hint, or a hint of "0"; none of these
        // give a toast.
        if (apkUpdate == null) {
            return;
        }
        if (apkUpdate.hint == null) {
            return;
        }
        if (apkUpdate.hint.equals("0")) {
            return;
        }


        final String url = apkUpdate.url;
        final String code = apkUpdate.code;
        ApkUpdateUtils.UPDATE_VERSION_NAME = code;
        int result = ApkUpdateUtils.compareVersion(code, versionName);

        // An older or equal server version only toasts that the app is current; the dialog is
        // built only for a newer code.
        if (result < 0 || code.equals(versionName)) {
            showToast("已是最新版");
            return;
        }

        updateDialog = new UpdateAppDialog(mActivity);
        // The title joins the app name and the server's version code with " v" between them.
        updateDialog.setTitle(apkUpdate.appName + " v" + code);

        // Release notes arrive as one string with "|" between lines, e.g. "a|b|c" becomes three
        // lines joined by newlines, with none after the last.
        String[] lines = apkUpdate.content.split("\\|");

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            buffer.append(lines[i]);
            if (i != lines.length - 1) {
                buffer.append("\n");
            }
        }
        updateDialog.setUpdateInfo(buffer.toString());
        updateDialog.setOnUpdateAppDialogListener(new UpdateAppDialog.OnUpdateAppDialogListener() {
            @Override
            public void onSure() {
                // A stored download id means a download was started before: the finished file for
                // this code is installed if present, otherwise the download starts again; without
                // an id a first download starts.
                if (SpUtils.get(mActivity, "APK_DOWNLOAD_ID") == null) {
                    ApkUpdateUtils.downloadApk(downloadHandler, mActivity, downloadManager, url, code);
                    showToast("正在下载，请稍后..");
                } else {
                    if (ApkUpdateUtils.dwonladFileExists(mActivity, code) != null) {
                        ApkUpdateUtils.installApp(mActivity, code, Build.VERSION.SDK_INT);
                    } else {
                        showToast("正在下载，请稍后..");
                        ApkUpdateUtils.downloadApk(downloadHandler, mActivity, downloadManager, url, code);
                    }
                }
                // The dialog closes after either choice; download progress is still sent to it
                // through downloadHandler.
                updateDialog.dismiss();
            }

            @Override
            public void onHoldon() {
                updateDialog.dismiss();
            }
        });
    }
}
