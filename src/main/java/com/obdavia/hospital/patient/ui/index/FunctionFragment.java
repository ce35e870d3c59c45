/*
 * Shows the home screen's grid of feature shortcuts and sends a tap on a shortcut to the matching
 * screen. When the view is created, it sets up a three-column grid whose adapter shares the
 * functions list, attaches the tap handler, and then calls loadFunctions. loadFunctions fetches
 * the menu list for the cached hospital and user and keeps only entries whose sequence is in
 * menuSequences. It then appends a synthetic More entry, refreshes the grid and can report a page
 * count. Taps are dispatched on the entry's numeric menu_sequence, and two of them open web pages
 * whose URLs come from a cached config or, failing that, from a network fetch.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FunctionAdapter;
import com.obdavia.hospital.patient.binding.RecyclerBaseBinding3;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.bean.H5UrlBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.OrderWebActivity;
import com.obdavia.hospital.patient.ui.common.YyxyWebActivity;
import com.obdavia.hospital.patient.ui.doctor.DoctorOnLineActivity;
import com.obdavia.hospital.patient.ui.drugsManager.DrugActivity;
import com.obdavia.hospital.patient.ui.familyDoctor2.QyListActivity;
import com.obdavia.hospital.patient.ui.healthManager.HealthManagerActivity;
import com.obdavia.hospital.patient.ui.healthRecord.HealthRecordListActivity;
import com.obdavia.hospital.patient.ui.healthRecord.MedicalRecListActivity;
import com.obdavia.hospital.patient.ui.homecare.HomeCareActivity;
import com.obdavia.hospital.patient.ui.hospital.HeathCheckActivity;
import com.obdavia.hospital.patient.ui.vaccine.VaccineActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FunctionFragment extends BaseFragment<RecyclerBaseBinding3> {
    private User user;
    private Hospital hospital;
    private FunctionAdapter adapter;
    /**
     * This list is handed by reference to the adapter, so it is cleared and refilled in place
     * rather than reassigned; a new list would leave the adapter drawing the old one.
     */
    private List<FunctionBean> functions = new ArrayList<>();
    /**
     * Whitelist of the menu sequences this screen handles, kept as strings so they can be compared
     * with FunctionBean.menu_sequence. It is static, so all instances share one list, and
     * initMenuSequences rebuilds it before every filtering pass because matching removes entries
     * from it.
     */
    private static List<String> menuSequences = new ArrayList<>();
    /**
     * Receives the number of four-item pages after each successful load; when it is null, no count
     * is reported.
     */
    private PageCountListener pageCountListener;

    public interface PageCountListener {
        void setPageCount(int pageCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Resets the whitelist to its full set, and each value here has a matching case in the tap
     * switch below.
     */
    private void initMenuSequences() {
        menuSequences.clear();
        menuSequences.add("9");
        menuSequences.add("10");
        menuSequences.add("3");
        menuSequences.add("4");
        menuSequences.add("11");
        menuSequences.add("12");
        menuSequences.add("13");
        menuSequences.add("8");
        menuSequences.add("14");

        menuSequences.add("20000");
        menuSequences.add("20001");
        menuSequences.add("20004");
        menuSequences.add("20006");
        menuSequences.add("20007");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        adapter = new FunctionAdapter(mActivity, functions, api, mRxHelper, mCacheUtils);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                // The holder's layout position indexes straight into functions, the same list the
                // adapter shows; parseInt expects menu_sequence to be an integer string and throws
                // NumberFormatException otherwise.
                FunctionBean bean = functions.get(viewHolder.getLayoutPosition());
                int menu_sequence = Integer.parseInt(bean.menu_sequence);
                switch (menu_sequence) {
                    case 9://在线咨询
                        navigateIfLoggedIn(DoctorOnLineActivity.class);
                        break;
                    case 10://居家护理
                        navigateTo(HomeCareActivity.class);
                        break;
                    case 3://健康管理
                        navigateIfLoggedIn(HealthManagerActivity.class);
                        break;
                    case 4://部落
                        navigateIfLoggedIn(TribeActivity.class);
                        break;
                    case 11://健康体检
                        navigateTo(HeathCheckActivity.class);
                        break;
                    case 12://健康档案
                        navigateIfLoggedIn(HealthRecordListActivity.class);
                        break;
                    case 13://药品库
                        navigateIfLoggedIn(DrugActivity.class);
                        break;
                    case 14:
                        navigateIfLoggedIn(QyListActivity.class);
                        break;
                    case 8://APP推广
                        navigateTo(AppShareActivity.class);

                        break;
                    // Sequence 0 is never in the whitelist; it belongs to the More entry that
                    // onFunctionsLoaded appends after filtering.
                    case 0: //更多
                        navigateTo(MoreFunctionActivity.class);
                        break;
                    //云医学院
                    case 20000:
                        openSchoolWeb();
                        break;
                    //绿色转诊
                    case 20001:
                        openReferralWeb();
                        break;
                    //疫苗接种
                    case 20004:
                        navigateIfLoggedIn(VaccineActivity.class);
                        break;
                    //外部链接
                    case 20006:
                        // Opens an external-links list, passing a fixed list URL and the menu's
                        // own name as the page title.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://portal.example/doctorUser/listExternaLink/v1?link_type=1");
                        bundle.putString("title", bean.menu_name);
                        navigateWithArgs(MoreOutLinkActivity.class, bundle);
                        break;
                    //电子病历
                    case 20007:
                        navigateIfLoggedIn(MedicalRecListActivity.class);
                        break;
                    // Any other sequence opens the tips screen, with the menu name passed under
                    // BUNDLE_FUNCTIONS.
                    default://通用
                        Bundle b = new Bundle();
                        b.putString("BUNDLE_FUNCTIONS", bean.menu_name);
                        navigateWithArgs(TipsActivity.class, b);
                        break;

                }
            }
        });
        // Loading starts only after the adapter and tap handler are in place, because the result
        // callback calls adapter.notifyDataSetChanged.
        loadFunctions();
    }

    /**
     * Public so that it can be called again to refresh, and each call reads the user and hospital
     * fresh from the cache. A missing hospital or user is sent as an empty string rather than
     * null. The subscription is added to mCompositeDisposable along with the fragment's other
     * subscriptions.
     */
    public void loadFunctions() {

        user = mCacheUtils.getModel(User.class);
        hospital = mCacheUtils.getModel(Hospital.class);
        api.listHomeMenus(hospital != null ? hospital.hospitalId : "", user == null ? "" : user.userId, "1", 2, true, 0)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object object) {
                        // The observer yields an untyped Object, so the result is cast to the list
                        // type expected from listHomeMenus.
                        onFunctionsLoaded((List<FunctionBean>) object);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    public void onFunctionsLoaded(List<FunctionBean> list) {
                        // The whitelist must be full before matching, because the previous pass
                        // removed the values it matched.
                        initMenuSequences();
                        functions.clear();
                        // keep only supported menus, each sequence at most once
                        for (int i = 0; i < list.size(); i++) {
                            // Kept entries follow the server's order, not the whitelist's. For
                            // example, a server list of 3, 9, 3, 99 keeps the first 3 and the 9,
                            // the second 3 finds no remaining match, and 99 never matches, giving
                            // [3, 9].
                            for (int j = 0; j < menuSequences.size(); j++) {
                                FunctionBean bean = list.get(i);
                                String seq = menuSequences.get(j);
                                if (bean.menu_sequence.equals(seq)) {
                                    functions.add(bean);
                                    // Removing the matched value is what stops a later duplicate
                                    // from being added, and the break ends the scan of the list
                                    // that was just shortened.
                                    menuSequences.remove(seq);
                                    break;
                                }
                            }
                        }
                        // The More entry always goes last, so even an empty or fully filtered
                        // response shows one item.
                        FunctionBean functionBean = new FunctionBean();
                        functionBean.menu_sequence = "0";
                        functionBean.menu_name = "更多";
                        functions.add(functionBean);
                        adapter.notifyDataSetChanged();
                        if (pageCountListener != null) {
                            // four items per page
                            int count = functions.size();
                            // Ceiling division over all items, More included: 10 items give 10 % 4
                            // = 2, so 10 / 4 + 1 = 3 pages, while 8 items give exactly 2.
                            if (count % 4 == 0)
                                count = count / 4;
                            else count = count / 4 + 1;
                            pageCountListener.setPageCount(count);
                        }
                    }

                    @Override
                    public void error(String message) {
                        // A failed load leaves the grid as it was, since functions is only cleared
                        // on success.
                        showToast(message);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_function;
    }

    /**
     * 打开转诊链接
     */
    private void openReferralWeb() {
        // When the cached URL set already holds a referral entry, the page opens with no network
        // call; otherwise the app config is fetched first.
        H5UrlBean h5UrlBean = mCacheUtils.getModel(H5UrlBean.class);
        if (h5UrlBean != null && h5UrlBean.referralUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean bean = new WebParamBean();
            bean.title = "绿色转诊";
            bean.url = h5UrlBean.referralUrl.service_url;
            bundle.putSerializable("bean", bean);
            navigateWithArgs(OrderWebActivity.class, bundle);
        } else {
            // Declared final so the observer below can read it; it decides whether the fetched
            // URLs get cached.
            final User user = mCacheUtils.getModel(User.class);
            api.getAppConfigUrl(
                    user != null ? user.userId : "",
                    null,
                    "1",
                    "1.0",
                    "1",
                    "2")
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver() {
                        @Override
                        public void next(Object object) {
                            onReferralUrlLoaded((H5UrlBean) object);
                        }

                        @Override
                        public void subscribe(Disposable disposable) {
                            mCompositeDisposable.add(disposable);
                        }

                        public void onReferralUrlLoaded(H5UrlBean urls) {
                            // Fetched URLs are cached only for a logged-in user, so without a user
                            // every tap fetches again.
                            if (user != null)
                                mCacheUtils.putModel(urls);
                            Bundle bundle = new Bundle();
                            WebParamBean bean = new WebParamBean();
                            bean.title = "绿色转诊";
                            // When the response has no referral entry, nothing opens and the tap
                            // has no visible effect.
                            if (urls.referralUrl == null)
                                return;
                            bean.url = urls.referralUrl.service_url;
                            bundle.putSerializable("bean", bean);
                            navigateWithArgs(OrderWebActivity.class, bundle);
                        }

                        // Failures are ignored here, with no toast and no navigation.
                        @Override
                        public void error(String message) {
                        }
                    });
        }
    }

    /**
     * 打开云医学院链接
     */
    private void openSchoolWeb() {
        // Follows the same cache-then-fetch flow as openReferralWeb, but reads schoolUrl and opens
        // YyxyWebActivity instead.
        H5UrlBean h5UrlBean = mCacheUtils.getModel(H5UrlBean.class);
        if (h5UrlBean != null && h5UrlBean.schoolUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean bean = new WebParamBean();
            bean.title = "云医学院";
            bean.url = h5UrlBean.schoolUrl.service_url;
            bundle.putSerializable("bean", bean);
            navigateWithArgs(YyxyWebActivity.class, bundle);
        } else {
            final User user = mCacheUtils.getModel(User.class);
            api.getAppConfigUrl(
                    user != null ? user.userId : "",
                    null,
                    "1",
                    "1.0",
                    "1",
                    "2")
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver() {
                        @Override
                        public void next(Object object) {
                            onSchoolUrlLoaded((H5UrlBean) object);
                        }

                        @Override
                        public void subscribe(Disposable disposable) {
                            mCompositeDisposable.add(disposable);
                        }

                        public void onSchoolUrlLoaded(H5UrlBean urls) {

                            if (user != null)
                                mCacheUtils.putModel(urls);
                            Bundle bundle = new Bundle();
                            WebParamBean bean = new WebParamBean();
                            bean.title = "云医学院";
                            // Returns without navigating when the config has no school entry,
                            // although the response may already have been cached above.
                            if (urls.schoolUrl == null)
                                return;
                            bean.url = urls.schoolUrl.service_url;
                            bundle.putSerializable("bean", bean);
                            navigateWithArgs(YyxyWebActivity.class, bundle);
                        }

                        // A failed fetch shows nothing, so the tap simply has no effect.
                        @Override
                        public void error(String message) {
                        }
                    });
        }
    }
}
