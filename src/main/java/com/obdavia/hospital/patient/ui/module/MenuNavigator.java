/*
 * MenuNavigator turns a numeric menu id from the patient app's menus into a screen launch, a
 * toast, a call, or a web page. navigateMenu is the single entry point: it refreshes the cached
 * User, builds a Bundle carrying the menu name as "title", then dispatches on the id. Some targets
 * open directly, some pass through a login gate, and web targets take their URL from a cached
 * H5UrlBean or fetch it from the app-config endpoint. Every network subscription is added to the
 * CompositeDisposable handed in by the owner. Each dispatch that reaches the end of navigateMenu
 * schedules a badge refresh for that menu id one second later.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.PatientApi;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.Banner;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.H5UrlBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.SecretaryBean;
import com.obdavia.hospital.patient.bean.TopPopStuffWrapper;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.helper.BadgeManager;
import com.obdavia.hospital.patient.ui.ccbc.JRActivity;
import com.obdavia.hospital.patient.ui.comment.CommentListActivity;
import com.obdavia.hospital.patient.ui.comment.ContactKfActivity;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.obdavia.hospital.patient.ui.common.OrderWebActivity;
import com.obdavia.hospital.patient.ui.common.QrScanActivity;
import com.obdavia.hospital.patient.ui.common.YyxyWebActivity;
import com.obdavia.hospital.patient.ui.consult.CircleActivity;
import com.obdavia.hospital.patient.ui.doctor.DoctorOnLineActivity;
import com.obdavia.hospital.patient.ui.doctor.MyDoctorAndServiceActivity;
import com.obdavia.hospital.patient.ui.drugsManager.DrugActivity;
import com.obdavia.hospital.patient.ui.familyDoctor2.QyListActivity;
import com.obdavia.hospital.patient.ui.healthCheck.HealthCheckActivity;
import com.obdavia.hospital.patient.ui.healthManager.DrugReminderListActivity;
import com.obdavia.hospital.patient.ui.healthRecord.HealthRecordListActivity;
import com.obdavia.hospital.patient.ui.healthRecord.MedicalRecListActivity;
import com.obdavia.hospital.patient.ui.hm.HealthMonitoringActivity;
import com.obdavia.hospital.patient.ui.homecare.HomeCareActivity;
import com.obdavia.hospital.patient.ui.hospital.HeathCheckActivity;
import com.obdavia.hospital.patient.ui.hospital.ShiftHospitalListActivity;
import com.obdavia.hospital.patient.ui.index.AppShareActivity;
import com.obdavia.hospital.patient.ui.index.CloudMedicActivity;
import com.obdavia.hospital.patient.ui.index.DeskActivity;
import com.obdavia.hospital.patient.ui.index.FindActivity;
import com.obdavia.hospital.patient.ui.index.HealthSuperviseActivity;
import com.obdavia.hospital.patient.ui.index.MeActivity;
import com.obdavia.hospital.patient.ui.index.MoreFunctionActivity;
import com.obdavia.hospital.patient.ui.index.MoreOutLinkActivity;
import com.obdavia.hospital.patient.ui.index.OneBuyActivity;
import com.obdavia.hospital.patient.ui.index.TipsActivity;
import com.obdavia.hospital.patient.ui.index.TribeActivity;
import com.obdavia.hospital.patient.ui.me.ApplyActivity;
import com.obdavia.hospital.patient.ui.me.DxCoinActivity;
import com.obdavia.hospital.patient.ui.me.MyInviteActivity;
import com.obdavia.hospital.patient.ui.me.SettingActivity;
import com.obdavia.hospital.patient.ui.me.TodoActivity;
import com.obdavia.hospital.patient.ui.me.VipServiceActivity;
import com.obdavia.hospital.patient.ui.myFamily.MyFamilyActivity;
import com.obdavia.hospital.patient.ui.order.OrderGhActivity;
import com.obdavia.hospital.patient.ui.pedometer.PedoMeterActivity;
import com.obdavia.hospital.patient.ui.signIn.SignActivity;
import com.obdavia.hospital.patient.ui.vaccine.VaccineActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.CacheUtils;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.im.IM;
import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.ui.ImChatListActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds no UI of its own; it needs a Context to start activities and show toasts, the shared
 * CacheUtils for logged-in state and cached URLs, and PatientApi plus RxHelper for the requests
 * that fill that cache.
 */
public class MenuNavigator {
    /**
     * Used for every Intent and Toast here. No FLAG_ACTIVITY_NEW_TASK is ever added, so this
     * should be an Activity context for context.startActivity to work.
     */
    private Context context;
    private PatientApi apiService;
    private RxHelper rxHelper;
    /**
     * A model store keyed by class. getModel(User.class) and getModel(H5UrlBean.class) read what
     * putModel wrote, so responses cached here are reused on later taps.
     */
    private CacheUtils cache;
    /**
     * Owned by the caller. Each request's Disposable is added here, so disposing or clearing it
     * cancels pending requests together with their callbacks.
     */
    private CompositeDisposable disposables;
    /**
     * Re-read from the cache at the start of each navigateMenu call. callSecretary relies on that
     * refresh and reads this field instead of the cache.
     */
    private User user;
    /**
     * Maps a menu id written as a string to a mipmap icon resource, for example "20000" to
     * R.mipmap.cloud_medicine88. An int id must be turned into a string ("" + 20000) before
     * lookup.
     */
    public static Map<String, Integer> menuIconMap = new HashMap<>();
    public static Map<String, Integer> menuIdMap = new HashMap<>();

    static {
        // Several ids share R.mipmap.currency88, so an icon does not identify a menu uniquely.
        menuIconMap.put("0", R.mipmap.more);
        menuIconMap.put("99999", R.mipmap.currency88);
        menuIconMap.put("9", R.mipmap.seekdoctor88);
        menuIconMap.put("10", R.mipmap.home_visit88);
        menuIconMap.put("3", R.mipmap.health_control88);
        menuIconMap.put("4", R.mipmap.neighborhood_tribe88);
        menuIconMap.put("11", R.mipmap.consultation88);
        menuIconMap.put("12", R.mipmap.phr88);
        menuIconMap.put("13", R.mipmap.drug_storage88);
        menuIconMap.put("8", R.mipmap.share88);
        menuIconMap.put("14", R.mipmap.private_doctors);
        menuIconMap.put("20000", R.mipmap.cloud_medicine88);//云医学
        menuIconMap.put("20001", R.mipmap.appointment1);//转诊服务
        menuIconMap.put("20004", R.mipmap.vaccine88);//疫苗接种
        menuIconMap.put("20006", R.mipmap.appointment88);//远程预约
        menuIconMap.put("20007", R.mipmap.medical_record88);
        menuIconMap.put("1101001", R.mipmap.chronic_disease88);
        menuIconMap.put("1101002", R.mipmap.health_inspection88);
        menuIconMap.put("1102001", R.mipmap.hospital88);
        menuIconMap.put("1103001", R.mipmap.reminding88);//用药提醒
        menuIconMap.put("1103002", R.mipmap.infusion_reminding88);//输液提醒
        menuIconMap.put("1106008", R.mipmap.agency88);//机构端待办
        menuIconMap.put("1107001", R.mipmap.tel88);//一键拨号给负责人
        menuIconMap.put("1107002", R.mipmap.sign88);
        menuIconMap.put("1107003", R.mipmap.scan88);
        menuIconMap.put("1104010", R.mipmap.education88);
        menuIconMap.put("1107004", R.mipmap.workbench88);
        menuIconMap.put("2101020", R.mipmap.my_family88);
        menuIconMap.put("2101030", R.mipmap.my_movement88);
        menuIconMap.put("2101040", R.mipmap.my_invitation88);
        menuIconMap.put("2101050", R.mipmap.apply_for_a_clinic88);
        menuIconMap.put("2101070", R.mipmap.help_document88);
        menuIconMap.put("2101120", R.mipmap.set_up88);
        menuIconMap.put("1104020", R.mipmap.my_doctor8888);
        menuIconMap.put("2201010", R.mipmap.bank88);
        menuIconMap.put("3102020", R.mipmap.comments_88);
        menuIconMap.put("3102130", R.mipmap.on_the_online_appointmen88);
        menuIconMap.put("4101010", R.mipmap.currency88);
        menuIconMap.put("3102070", R.mipmap.the_seeson88);
        menuIconMap.put("3102090", R.mipmap.currency88);//发现
        menuIconMap.put("3102110", R.mipmap.currency88);//我的
        menuIconMap.put("3102100", R.mipmap.currency88);//群圈
        menuIconMap.put("3102140", R.mipmap.shoping_33);
        menuIconMap.put("3102150", R.mipmap.up_center88);
        menuIconMap.put("3102170", R.mipmap.pharmacy88);//医学云
        menuIconMap.put("3102180", R.mipmap.ecg88);//心电
        menuIconMap.put("3102190", R.mipmap.pressure88);//好血压
        menuIconMap.put("3102200", R.mipmap.inspection);//云检验
        menuIconMap.put("3102210", R.mipmap.referral_ai);//转诊AI
        menuIconMap.put("4000010", R.mipmap.haveanappointment88);
    }

    /**
     * Lets the owner reuse the same transformer helper this navigator applies to its requests.
     */
    public RxHelper getRxHelper() {
        return rxHelper;
    }


    /**
     * Dispatches one menu tap. Cases either start a screen directly, gate it on login through
     * startIfLoggedIn, delegate to a web or network helper, or only show a toast. Ids with no case
     * fall through to TipsActivity.
     */
    public void navigateMenu(int menuId, String menu_name) {
        // Done before the switch because callSecretary checks the user field and does not read the
        // cache itself.
        user = cache.getModel(User.class);

        // TextUtils.isEmpty also treats null as empty, so a null name becomes "" and the title
        // extra and FunctionBean.menu_name are never null.
        if (TextUtils.isEmpty(menu_name)) {
            menu_name = "";
        }
        // The same bundle is shared by every case that passes one. Cases that add "url" or "type"
        // do so just before starting, so it never carries keys from another branch.
        Bundle bundle = new Bundle();
        bundle.putString("title", menu_name);

        switch (menuId) {
            case 0://更多页面
                startActivity(MoreFunctionActivity.class);
                break;

            case 3://健康管控
                // The one-argument startIfLoggedIn passes no extras, so here (and for ids 14,
                // 20004, 1104020 and the others using it) the screen gets no "title".
                startIfLoggedIn(HealthSuperviseActivity.class);
                break;

            case 4://社区部落
                startIfLoggedIn(TribeActivity.class, bundle);
                break;

            case 8://分享
                startActivity(AppShareActivity.class, bundle);
                break;

            case 9://寻找好医生
                startIfLoggedIn(DoctorOnLineActivity.class, bundle);
                break;

            case 10://上门居家护理
                startActivity(HomeCareActivity.class, bundle);
                break;

            case 11:
                startActivity(HeathCheckActivity.class, bundle);
                break;

            case 12://健康档案
                startIfLoggedIn(HealthRecordListActivity.class, bundle);
                break;

            case 13://我的药房
                startIfLoggedIn(DrugActivity.class, bundle);
                break;

            case 14://私人医生---签约
                startIfLoggedIn(QyListActivity.class);
                break;

            case 20000:
                // The FunctionBean is built on the spot from the tap data, e.g. id 20000 with name
                // "A" gives menu_name "A" and menu_sequence "20000". The web helpers read
                // menu_name as the page title.
                FunctionBean schoolBean = new FunctionBean();
                schoolBean.menu_name = menu_name;
                schoolBean.menu_sequence = "" + menuId;
                openSchoolWeb(schoolBean);
                break;

            case 20001:
                FunctionBean referralBean = new FunctionBean();
                referralBean.menu_name = menu_name;
                referralBean.menu_sequence = "" + menuId;
                openReferralWeb(referralBean);
                break;

            case 20004:
                startIfLoggedIn(VaccineActivity.class);
                break;
            case 20006:
                // A relative path handed to MoreOutLinkActivity under "url", next to the shared
                // "title".
                bundle.putString("url", "doctorUser/listExternaLink/v1?link_type=1");
                startActivity(MoreOutLinkActivity.class, bundle);
                break;

            case 20007:
                startIfLoggedIn(MedicalRecListActivity.class, bundle);
                break;

            case 1101001://健康筛查
                startIfLoggedIn(HealthCheckActivity.class, bundle);
                break;

            case 1101002://健康监测
                startActivity(HealthMonitoringActivity.class, bundle);
                break;

            case 1102001:
                FunctionBean hospitalBean = new FunctionBean();
                hospitalBean.menu_name = menu_name;
                hospitalBean.menu_sequence = "" + menuId;
                openHospitalWeb(hospitalBean);
                break;

            case 1103001://用药提醒
                // Ids 1103001 and 1103002 open the same DrugReminderListActivity, and the only
                // difference is this "type" extra: 0 here, 1 in the next case.
                bundle.putInt("type", 0);
                startIfLoggedIn(DrugReminderListActivity.class, bundle);
                break;

            case 1103002://输液提醒
                bundle.putInt("type", 1);
                startIfLoggedIn(DrugReminderListActivity.class, bundle);
                break;

            case 1104010://远程教育
                FunctionBean educationBean = new FunctionBean();
                educationBean.menu_name = menu_name;
                educationBean.menu_sequence = "" + menuId;
                openOnlineTrainWeb(educationBean);
                break;

            case 1104020://我的医生
                startIfLoggedIn(MyDoctorAndServiceActivity.class);
                break;

            case 1106008://机构端待办
                startIfLoggedIn(TodoActivity.class);
                break;
            case 1107001://一键拨号
                callSecretary();
                break;

            case 1107002://签到
                startIfLoggedIn(SignActivity.class);
                break;

            case 1107003://扫码
                startActivity(QrScanActivity.class);
                break;

            case 1107004://工作台
                startIfLoggedIn(DeskActivity.class, bundle);
                break;

            case 1301030:
                startIfLoggedIn(OneBuyActivity.class, bundle);
                break;

            case 1301050://会员服务
                startIfLoggedIn(VipServiceActivity.class);
                break;

            case 2101010://点币
                startIfLoggedIn(DxCoinActivity.class);
                break;

            case 2101020://我的家人
                startIfLoggedIn(MyFamilyActivity.class);
                break;

            case 2101030://计步器
                // Phones below API 19 get a toast instead. Returning here rather than breaking
                // also skips the delayed badge update at the end of the method.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    Toast.makeText(context, "该功能暂未兼容4.4以下的系统", Toast.LENGTH_SHORT).show();
                    return;
                }
                startIfLoggedIn(PedoMeterActivity.class);
                break;

            case 2101040://我的邀请
                startIfLoggedIn(MyInviteActivity.class);
                break;

            case 2101050:
                startIfLoggedIn(ApplyActivity.class);
                break;

            case 2101070://帮助文档
                openHelpDoc();
                break;

            case 2101120://设置
                startActivity(SettingActivity.class);
                break;

            case 2201010://银行
                startIfLoggedIn(JRActivity.class, bundle);
                break;

            case 3102020://评论
                bundle.putInt("type", 2);
                startIfLoggedIn(CommentListActivity.class, bundle);
                break;

            case 3102130://在线预约
                startIfLoggedIn(ContactKfActivity.class);
                break;
            case 3102070://消息
                // Built directly instead of through the startActivity helper. It carries no extras
                // and has no login check.
                Intent intent = new Intent(context, ImChatListActivity.class);
                context.startActivity(intent);
                break;
            case 3102090://发现
                startActivity(FindActivity.class);
                break;
            case 3102100://群圈
                // A fresh bundle, so this screen gets only isClickTab=false and no "title".
                Bundle circleBundle = new Bundle();
                circleBundle.putBoolean("isClickTab", false);
                startActivity(CircleActivity.class, circleBundle);
                break;
            case 3102110:
                startActivity(MeActivity.class);
                break;
            case 3102140:
                FunctionBean partnerBean = new FunctionBean();
                partnerBean.menu_name = menu_name;
                partnerBean.menu_sequence = "" + menuId;
                openMall(partnerBean);
                break;

            case 3102150://充值
                openRechargeWeb();
                break;

            case 3102170://医学云
                loadCloudMedicBanner();
                break;

            case 3102180: //心电
                // These three ids only show a toast and start nothing. The badge update below
                // still runs for them.
                Toast.makeText(context, "云心电正在开发中..", Toast.LENGTH_SHORT).show();
                break;
            case 3102190://好血压
                Toast.makeText(context, "好血压正在开发中..", Toast.LENGTH_SHORT).show();
                break;
            case 3102200://云检验
                Toast.makeText(context, "云检验正在开发中..", Toast.LENGTH_SHORT).show();
                break;
            case 3102210://转诊
                startIfLoggedIn(ShiftHospitalListActivity.class, bundle);
                break;
            case 4000010://我的预约
                startIfLoggedIn(OrderGhActivity.class, bundle);
                break;

            case 4101010:
                FunctionBean zzBean = new FunctionBean();
                zzBean.menu_name = menu_name;
                zzBean.menu_sequence = "" + menuId;
                openPartnerWeb(zzBean);
                break;

            default:
                // Catch-all for any id not listed. For example, navigateMenu(99999, "X") opens
                // TipsActivity with BUNDLE_FUNCTIONS = "X", and no "title" extra.
                Bundle tipsBundle = new Bundle();
                tipsBundle.putString("BUNDLE_FUNCTIONS", menu_name);
                startActivity(TipsActivity.class, tipsBundle);
                break;
        }
        //延时1s更新下小红点
        Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Runs on the main thread one second after the tap, converting the id to a
                        // string, e.g. 1103001 becomes "1103001". menuId can be captured because
                        // it is never reassigned, unlike menu_name.
                        BadgeManager.getInstance().updateRemindState("" + menuId, cache);
                    }
                });
    }

    /**
     * Both a non-empty token and a cached User are required. If either is missing, LoginActivity
     * opens and nothing records cls, so the requested screen is not reopened from here after
     * login.
     */
    private void startIfLoggedIn(Class<? extends AppCompatActivity> cls) {
        String token = SpUtils.getToken(context);
        User userInfo = cache.getModel(User.class);
        if (TextUtils.isEmpty(token) || userInfo == null) {
            startActivity(LoginActivity.class);
        } else {
            startActivity(cls);
        }
    }

    /**
     * Unlike the one-argument overload, this checks only the stored token and not the cached User.
     * A token with no cached User still reaches cls.
     */
    private void startIfLoggedIn(Class<? extends AppCompatActivity> cls, Bundle bundle) {
        String token = SpUtils.getToken(context);
        if (TextUtils.isEmpty(token)) {
            startActivity(LoginActivity.class);
        } else {
            startActivity(cls, bundle);
        }
    }

    /**
     * Plain launch with no extras. Used for screens that need no title and for the login redirect.
     */
    private void startActivity(Class<? extends AppCompatActivity> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    private void startActivity(Class<? extends AppCompatActivity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // Adds every key in the bundle to the intent's extras, so keys like "title", "url", "type"
        // and "bean" reach the target under the same names.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // 一键呼叫诊所负责人
    private void callSecretary() {
        // Uses the user field that navigateMenu refreshed just before, so callers outside
        // navigateMenu would see whatever User the last tap left there.
        if (user == null) {
            startActivity(LoginActivity.class);
            return;
        }
        SecretaryBean secretary = cache.getModel(SecretaryBean.class);
        // Without a cached SecretaryBean with an IM user id, the toast shows and a fetch starts.
        // The fetch only fills the cache, so the call happens on a later tap.
        if (secretary == null || TextUtils.isEmpty(secretary.imUserId)) {
            Toast.makeText(context, "该诊所尚未设置一键呼叫负责人", Toast.LENGTH_SHORT).show();
            loadSecretary();
            return;
        }
        // The conversation is aimed at the secretary's IM user id with a fixed display name.
        // chatType 2 and call type 7 are passed to the IM module as they stand.
        ImConversation conversation = new ImConversation();
        conversation.chatType = 2;
        conversation.to = secretary.imUserId;
        conversation.otherName = "诊所负责人";
        IM.getInstance().startCall(7, conversation);
    }

    private void loadSecretary() {
        // Needs the cached Hospital to know which clinic to ask about. With none cached it returns
        // silently, leaving only the toast callSecretary already showed.
        Hospital hospital = cache.getModel(Hospital.class);
        if (hospital == null) {
            return;
        }
        apiService.getSecretaryInfo(hospital.hospitalId)
                .compose(rxHelper.apply())
                .subscribe(new RxObserver<SecretaryBean>() {
                    @Override
                    public void next(SecretaryBean secretary) {
                        // A successful response is only cached. Nothing is dialed here, so
                        // callSecretary succeeds on its next run.
                        handleSecretary(secretary);
                    }

                    private void handleSecretary(SecretaryBean secretary) {
                        cache.putModel(secretary);
                    }

                    @Override
                    public void error(String message) {
                        // "" + message turns a null message into the text "null" rather than
                        // passing null to makeText.
                        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        // Registering the disposable ties this request's lifetime to the owner's
                        // composite.
                        disposables.add(disposable);
                    }
                });
    }


    /**
     * Opens the hospital web page in YyxyWebActivity. It uses the cached H5UrlBean when it has
     * hospitalSetUrl; otherwise it fetches the app config first and opens the page from the
     * response.
     */
    private void openHospitalWeb(FunctionBean bean) {
        H5UrlBean h5UrlBean = cache.getModel(H5UrlBean.class);
        // Only the hospitalSetUrl entry is checked. A cached H5UrlBean lacking it still triggers a
        // fetch, even if it holds other URLs.
        if (h5UrlBean != null && h5UrlBean.hospitalSetUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.title = bean.menu_name;
            webParamBean.url = h5UrlBean.hospitalSetUrl.service_url;
            bundle.putSerializable("bean", webParamBean);
            startActivity(YyxyWebActivity.class, bundle);
        } else {
            User user = cache.getModel(User.class);
            // Logged-out users still get a request, with "" as the user id. The other request
            // arguments are fixed and passed as they stand.
            String userId = user != null ? user.userId : "";
            apiService.getAppConfigUrl(userId, null, "1", "1.0", "1", "2")
                    .compose(rxHelper.apply())
                    .subscribe(new RxObserver<H5UrlBean>() {
                        @Override
                        public void next(H5UrlBean urls) {
                            handleH5Urls(urls);
                        }

                        private void handleH5Urls(H5UrlBean urls) {
                            // The User read before the request decides whether to cache. A
                            // logged-out fetch is used once for this tap but not stored, so the
                            // next tap fetches again.
                            if (user != null) {
                                cache.putModel(urls);
                            }
                            H5UrlBean.RferralUrlBean h5UrlEntity = urls.hospitalSetUrl;
                            // If the response also lacks hospitalSetUrl, only a toast appears.
                            if (h5UrlEntity != null) {
                                Bundle bundle = new Bundle();
                                WebParamBean webParamBean = new WebParamBean();
                                webParamBean.title = bean.menu_name;
                                webParamBean.url = h5UrlEntity.service_url;
                                bundle.putSerializable("bean", webParamBean);
                                startActivity(YyxyWebActivity.class, bundle);
                            } else {
                                Toast.makeText(context, "暂无内容", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // A failed request shows nothing and opens nothing. The tap simply has no
                        // visible effect.
                        @Override
                        public void error(String message) {

                        }

                        @Override
                        public void subscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }
                    });
        }
    }

    /**
     * Same cache-or-fetch pattern as openHospitalWeb, for schoolUrl. The fallback opens the page
     * from the response's schoolUrl, or shows "暂无内容" when the response has none.
     */
    private void openSchoolWeb(FunctionBean bean) {
        H5UrlBean h5UrlBean = cache.getModel(H5UrlBean.class);
        // The cached page opens in YyxyWebActivity, the same screen openHospitalWeb uses.
        if (h5UrlBean != null && h5UrlBean.schoolUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.title = bean.menu_name;
            webParamBean.url = h5UrlBean.schoolUrl.service_url;
            bundle.putSerializable("bean", webParamBean);
            startActivity(YyxyWebActivity.class, bundle);
        } else {
            User user = cache.getModel(User.class);
            String userId = user != null ? user.userId : "";
            apiService.getAppConfigUrl(userId, null, "1", "1.0", "1", "2")
                    .compose(rxHelper.apply())
                    .subscribe(new RxObserver<H5UrlBean>() {
                        @Override
                        public void next(H5UrlBean urls) {
                            handleH5Urls(urls);
                        }

                        private void handleH5Urls(H5UrlBean urls) {
                            // Caches the response only for a logged-in user, as openHospitalWeb
                            // does, before checking schoolUrl.
                            if (user != null) {
                                cache.putModel(urls);
                            }
                            if (urls.schoolUrl == null) {
                                Toast.makeText(context, "暂无内容", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Bundle bundle = new Bundle();
                            WebParamBean webParamBean = new WebParamBean();
                            webParamBean.title = bean.menu_name;
                            webParamBean.url = urls.schoolUrl.service_url;
                            bundle.putSerializable("bean", webParamBean);
                            startActivity(YyxyWebActivity.class, bundle);
                        }

                        @Override
                        public void error(String message) {

                        }

                        @Override
                        public void subscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }
                    });
        }
    }

    /**
     * Same cache-or-fetch flow for referralUrl, but both paths open OrderWebActivity instead of
     * YyxyWebActivity.
     */
    private void openReferralWeb(FunctionBean bean) {
        H5UrlBean h5UrlBean = cache.getModel(H5UrlBean.class);
        if (h5UrlBean != null && h5UrlBean.referralUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.title = bean.menu_name;
            webParamBean.url = h5UrlBean.referralUrl.service_url;
            bundle.putSerializable("bean", webParamBean);
            startActivity(OrderWebActivity.class, bundle);
        } else {
            User user = cache.getModel(User.class);
            String userId = user != null ? user.userId : "";
            apiService.getAppConfigUrl(userId, null, "1", "1.0", "1", "2")
                    .compose(rxHelper.apply())
                    .subscribe(new RxObserver<H5UrlBean>() {
                        @Override
                        public void next(H5UrlBean urls) {
                            handleH5Urls(urls);
                        }

                        private void handleH5Urls(H5UrlBean urls) {
                            if (user != null) {
                                cache.putModel(urls);
                            }
                            // Checked after caching, so a logged-in user's response is stored even
                            // when it holds no referralUrl.
                            if (urls.referralUrl == null) {
                                Toast.makeText(context, "暂无内容", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Bundle bundle = new Bundle();
                            WebParamBean webParamBean = new WebParamBean();
                            webParamBean.title = bean.menu_name;
                            webParamBean.url = urls.referralUrl.service_url;
                            bundle.putSerializable("bean", webParamBean);
                            startActivity(OrderWebActivity.class, bundle);
                        }

                        @Override
                        public void error(String message) {

                        }

                        @Override
                        public void subscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }
                    });
        }
    }

    /**
     * Same cache-or-fetch flow for onlineTrainUrl, opening BaseWebActivity on both paths.
     */
    private void openOnlineTrainWeb(FunctionBean bean) {
        H5UrlBean h5UrlBean = cache.getModel(H5UrlBean.class);
        if (h5UrlBean != null && h5UrlBean.onlineTrainUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.title = bean.menu_name;
            webParamBean.url = h5UrlBean.onlineTrainUrl.service_url;
            bundle.putSerializable("bean", webParamBean);
            startActivity(BaseWebActivity.class, bundle);
        } else {
            User user = cache.getModel(User.class);
            String userId = user != null ? user.userId : "";
            apiService.getAppConfigUrl(userId, null, "1", "1.0", "1", "2")
                    .compose(rxHelper.apply())
                    .subscribe(new RxObserver<H5UrlBean>() {
                        @Override
                        public void next(H5UrlBean urls) {
                            handleH5Urls(urls);
                        }

                        private void handleH5Urls(H5UrlBean urls) {
                            if (user != null) {
                                cache.putModel(urls);
                            }
                            // Bundle and title are prepared before the null check. When
                            // onlineTrainUrl is missing they are dropped and only the toast shows.
                            Bundle bundle = new Bundle();
                            WebParamBean webParamBean = new WebParamBean();
                            webParamBean.title = bean.menu_name;
                            if (urls.onlineTrainUrl == null) {
                                Toast.makeText(context, "暂无内容", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            webParamBean.url = urls.onlineTrainUrl.service_url;
                            bundle.putSerializable("bean", webParamBean);
                            startActivity(BaseWebActivity.class, bundle);
                        }

                        @Override
                        public void error(String message) {

                        }

                        @Override
                        public void subscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }
                    });
        }
    }

    /**
     * Unlike the other web helpers, a cache miss never opens the page. It starts refreshH5Urls and
     * asks the user to retry, and the next tap can use the newly cached userHelpUrl.
     */
    private void openHelpDoc() {
        H5UrlBean h5UrlBean = cache.getModel(H5UrlBean.class);
        if (h5UrlBean != null && h5UrlBean.userHelpUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.title = "帮助文档";
            webParamBean.url = h5UrlBean.userHelpUrl.service_url;
            bundle.putSerializable("bean", webParamBean);
            // The title is fixed instead of taken from the menu name, and "bool"=true is sent only
            // on this path.
            bundle.putBoolean("bool", true);
            startActivity(YyxyWebActivity.class, bundle);
        } else {
            // The toast appears at once, before the refresh finishes. The refresh stores its
            // result only when a User is cached, so logged-out users keep landing here.
            refreshH5Urls();
            Toast.makeText(context, "请稍后再试..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the mall page in BaseWebActivity with isMall set, using cached or freshly fetched
     * mallUrl.
     */
    private void openMall(FunctionBean bean) {
        H5UrlBean h5UrlBean = cache.getModel(H5UrlBean.class);
        // Stricter than the other helpers: an entry whose service_url is empty counts as a miss. A
        // cached mallUrl with "" therefore triggers a fetch.
        if (h5UrlBean != null && h5UrlBean.mallUrl != null && !TextUtils.isEmpty(h5UrlBean.mallUrl.service_url)) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.title = bean.menu_name;
            webParamBean.url = h5UrlBean.mallUrl.service_url;
            webParamBean.isMall = true;
            bundle.putSerializable("bean", webParamBean);
            startActivity(BaseWebActivity.class, bundle);
        } else {
            User user = cache.getModel(User.class);
            String userId = user != null ? user.userId : "";
            apiService.getAppConfigUrl(userId, null, "1", "1.0", "1", "2")
                    .compose(rxHelper.apply())
                    .subscribe(new RxObserver<H5UrlBean>() {
                        @Override
                        public void next(H5UrlBean urls) {
                            handleH5Urls(urls);
                        }

                        private void handleH5Urls(H5UrlBean urls) {
                            if (user != null) {
                                cache.putModel(urls);
                            }
                            Bundle bundle = new Bundle();
                            WebParamBean webParamBean = new WebParamBean();
                            webParamBean.title = bean.menu_name;
                            // The same non-empty rule is applied to the fetched response, so an
                            // empty service_url ends in the toast.
                            if (urls.mallUrl == null || TextUtils.isEmpty(urls.mallUrl.service_url)) {
                                Toast.makeText(context, "暂无内容", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            webParamBean.url = urls.mallUrl.service_url;
                            bundle.putSerializable("bean", webParamBean);
                            webParamBean.isMall = true;
                            startActivity(BaseWebActivity.class, bundle);
                        }

                        @Override
                        public void error(String message) {

                        }

                        @Override
                        public void subscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }
                    });
        }
    }


    /**
     * Same cache-or-fetch flow for partnerUrl. Both paths open BaseWebActivity with the menu name
     * as title.
     */
    private void openPartnerWeb(FunctionBean bean) {
        H5UrlBean h5UrlBean = cache.getModel(H5UrlBean.class);
        if (h5UrlBean != null && h5UrlBean.partnerUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.title = bean.menu_name;
            webParamBean.url = h5UrlBean.partnerUrl.service_url;
            bundle.putSerializable("bean", webParamBean);
            startActivity(BaseWebActivity.class, bundle);
        } else {
            User user = cache.getModel(User.class);
            String userId = user != null ? user.userId : "";
            apiService.getAppConfigUrl(userId, null, "1", "1.0", "1", "2")
                    .compose(rxHelper.apply())
                    .subscribe(new RxObserver<H5UrlBean>() {
                        @Override
                        public void next(H5UrlBean urls) {
                            handleH5Urls(urls);
                        }

                        private void handleH5Urls(H5UrlBean urls) {
                            if (user != null) {
                                cache.putModel(urls);
                            }
                            Bundle bundle = new Bundle();
                            WebParamBean webParamBean = new WebParamBean();
                            webParamBean.title = bean.menu_name;
                            // A missing partnerUrl after the fetch leaves only the toast. The
                            // response has already been cached if a User was present.
                            if (urls.partnerUrl == null) {
                                Toast.makeText(context, "暂无内容", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            webParamBean.url = urls.partnerUrl.service_url;
                            bundle.putSerializable("bean", webParamBean);
                            startActivity(BaseWebActivity.class, bundle);
                        }

                        @Override
                        public void error(String message) {

                        }

                        @Override
                        public void subscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }
                    });
        }
    }

    /**
     * Opens the recharge page without a title. Unlike the other helpers, the final launch goes
     * through the token-only login gate.
     */
    private void openRechargeWeb() {
        H5UrlBean h5UrlBean = cache.getModel(H5UrlBean.class);
        if (h5UrlBean != null && h5UrlBean.rechargeUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.url = h5UrlBean.rechargeUrl.service_url;
            bundle.putSerializable("bean", webParamBean);
            // The gate applies only after the URL is resolved. On the fetch path the request runs
            // first, then a user without a token is sent to LoginActivity.
            startIfLoggedIn(BaseWebActivity.class, bundle);
        } else {
            User user = cache.getModel(User.class);
            String userId = user != null ? user.userId : "";
            apiService.getAppConfigUrl(userId, null, "1", "1.0", "1", "2")
                    .compose(rxHelper.apply())
                    .subscribe(new RxObserver<H5UrlBean>() {
                        @Override
                        public void next(H5UrlBean urls) {
                            handleH5Urls(urls);
                        }

                        private void handleH5Urls(H5UrlBean urls) {
                            if (user != null) {
                                cache.putModel(urls);
                            }
                            Bundle bundle = new Bundle();
                            WebParamBean webParamBean = new WebParamBean();
                            if (urls.rechargeUrl == null) {
                                Toast.makeText(context, "暂无内容", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            webParamBean.url = urls.rechargeUrl.service_url;
                            bundle.putSerializable("bean", webParamBean);
                            // The login check runs when the response arrives, so a token saved
                            // during the request lets the page open.
                            startIfLoggedIn(BaseWebActivity.class, bundle);
                        }

                        @Override
                        public void error(String message) {

                        }

                        @Override
                        public void subscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }
                    });
        }
    }

    /**
     * Fetches the app-config URLs only to update the cache and opens nothing. The response is
     * stored only when a User is cached at the time of the request.
     */
    private void refreshH5Urls() {
        User user = cache.getModel(User.class);
        String userId = user != null ? user.userId : "";
        apiService.getAppConfigUrl(userId, null, "1", "1.0", "1", "2")
                .compose(rxHelper.apply())
                .subscribe(new RxObserver<H5UrlBean>() {
                    @Override
                    public void next(H5UrlBean urls) {
                        handleH5Urls(urls);
                    }

                    private void handleH5Urls(H5UrlBean urls) {
                        if (user != null) {
                            cache.putModel(urls);
                        }
                    }

                    @Override
                    public void error(String message) {
                        // Unlike the silent fetches in the web helpers, this one shows the error
                        // message, which can be null if the observer passes none.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Fetches the custom menu list with fixed arguments and caches it as a TopPopStuffWrapper. It
     * opens nothing, so the caller decides when to refresh it.
     */
    public void loadTopPopStuff() {
        apiService.listCustomMenuInfo("3", "2")
                .compose(rxHelper.apply())
                .subscribe(new RxObserver<List<FunctionBean>>() {
                    @Override
                    public void next(List<FunctionBean> beans) {
                        handleBeans(beans);
                    }

                    private void handleBeans(List<FunctionBean> beans) {
                        // An empty list returns early, so whatever wrapper was cached before stays
                        // in place instead of being replaced by an empty one.
                        if (beans.isEmpty()) return;
                        TopPopStuffWrapper wrapper = new TopPopStuffWrapper();
                        wrapper.beanList.clear();
                        wrapper.beanList.addAll(beans);
                        // 缓存起来
                        cache.putModel(wrapper);
                    }

                    @Override
                    public void error(String message) {

                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Opens CloudMedicActivity from a marketing banner fetched on every tap; nothing here caches
     * it, and there is no login check.
     */
    private void loadCloudMedicBanner() {
        final int CLOUD_AD = 8;//医学云页面营销管理id
        // Fetches banners for the page id above; the "-1" first argument is passed as is.
        apiService.listBanners("-1", CLOUD_AD)
                .compose(rxHelper.apply())
                .subscribe(new RxObserver<List<Banner>>() {
                    @Override
                    public void next(List<Banner> banners) {
                        handleBanners(banners);
                    }

                    private void handleBanners(List<Banner> banners) {
                        // An empty list ends the tap without a message. Only a request error shows
                        // a toast.
                        if (banners.size() == 0) {
                            return;
                        }
                        // Only the first banner is used. Its url, title and image go to the screen
                        // inside a WebParamBean under "bean".
                        Banner banner = banners.get(0);
                        WebParamBean params = new WebParamBean();
                        params.url = banner.url;
                        params.title = banner.title;
                        params.image = banner.image;

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", params);
                        startActivity(CloudMedicActivity.class, bundle);
                    }

                    @Override
                    public void error(String message) {
                        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Stores the shared collaborators. The user field stays null until the first navigateMenu
     * call, so callSecretary must not run before it.
     */
    public MenuNavigator(Context context, CacheUtils cache, PatientApi apiService, RxHelper rxHelper, CompositeDisposable disposables) {
        this.context = context;
        this.cache = cache;
        this.apiService = apiService;
        this.rxHelper = rxHelper;
        this.disposables = disposables;
    }

    /**
     * Exposes the same PatientApi instance, so callers share the one used for this navigator's
     * requests.
     */
    public PatientApi getApiService() {
        return apiService;
    }
}
