/*
 * Menu screen that sends clicks from nine bound items to one handler, which picks a destination
 * screen by view id. Some entries go through navigateIfLoggedIn or navigateWithArgsIfLoggedIn, and
 * the others open their screen directly. Two entries open a web page whose address comes from a
 * cached H5UrlBean. When that address is missing, they request the app config, cache the response
 * if a user is cached, then open the page or show a toast. Both web methods follow the same steps
 * and differ only in which URL field they read and the title they set.
 */
package com.obdavia.hospital.patient.ui.find;

import android.os.Bundle;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ZebraMenuBinding;
import com.obdavia.hospital.patient.bean.H5UrlBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.QrScanActivity;
import com.obdavia.hospital.patient.ui.common.YyxyWebActivity;
import com.obdavia.hospital.patient.ui.doctor.DoctorOnLineActivity;
import com.obdavia.hospital.patient.ui.doctor.FindExpertActivity;
import com.obdavia.hospital.patient.ui.healthTools.ToolListActivity;
import com.obdavia.hospital.patient.ui.hm.HealthMonitoringActivity;
import com.obdavia.hospital.patient.ui.index.MoreOutLinkActivity;
import com.obdavia.hospital.patient.ui.vaccine.VaccineActivity;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

public class MoreFragment extends BaseFragment<ZebraMenuBinding> implements View.OnClickListener {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All nine items share this listener. A click whose view id matches none of the cases in
        // onClick does nothing.
        binding.item7.setOnClickListener(this);
        binding.item6.setOnClickListener(this);
        binding.item2.setOnClickListener(this);
        binding.item1.setOnClickListener(this);
        binding.item9.setOnClickListener(this);
        binding.item5.setOnClickListener(this);
        binding.item8.setOnClickListener(this);
        binding.item4.setOnClickListener(this);
        binding.item3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zr_find_doc:
                // Switch cases share one scope, so this bundle variable is declared here and
                // reassigned in the registration case further down.
                Bundle bundle = new Bundle();
                // The doctor-online screen receives checkPlat set to true, and it is opened
                // through the login-checking helper with arguments.
                bundle.putBoolean("checkPlat", true);
                navigateWithArgsIfLoggedIn(DoctorOnLineActivity.class, bundle);
                break;
            case R.id.zr_find_expert:// 找专家
                navigateIfLoggedIn(FindExpertActivity.class);
                break;
            case R.id.zr_child:// 儿童疫苗
                navigateIfLoggedIn(VaccineActivity.class);
                break;
            case R.id.zr_gh:// 全国挂号
                bundle = new Bundle();
                // The destination receives a relative path that already carries its link_type
                // query, plus the title to show.
                bundle.putString("url", "doctorUser/listExternaLink/v1?link_type=1");
                bundle.putString("title", "全国挂号");
                navigateWithArgs(MoreOutLinkActivity.class, bundle);
                break;
            case R.id.zr_college:// 云医学院
                openSchoolWeb();
                break;
            case R.id.zr_health_check:// 健康监测
                navigateTo(HealthMonitoringActivity.class);
                break;
            case R.id.zr_hospital:// 医院大全
                openHospitalWeb();
                break;
            case R.id.zr_scan:// 扫一扫
                navigateTo(QrScanActivity.class);
                break;
            case R.id.zr_tool:// 健康工具
                navigateTo(ToolListActivity.class);
                break;
        }
    }

    /**
     * 进入云医学院
     */
    @SuppressWarnings("unchecked")
    private void openSchoolWeb() {
        // Cache first: the config request below runs only when no bean is cached or the cached
        // bean has no schoolUrl.
        H5UrlBean bean = mCacheUtils.getModel(H5UrlBean.class);
        if (bean != null && bean.schoolUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.title = "云医学院";
            webParamBean.url = bean.schoolUrl.service_url;
            bundle.putSerializable("bean", webParamBean);
            navigateWithArgs(YyxyWebActivity.class, bundle);
        } else {
            final User user = mCacheUtils.getModel(User.class);
            // When no user is cached, an empty string is sent in place of a user id and the
            // request still goes out.
            final String authorization = user != null ? user.userId : "";
            // This is the same request, with the same fixed arguments, as in openHospitalWeb, so a
            // response cached by either method can serve the other on a later tap.
            api.getAppConfigUrl(authorization, null, "1", "1.0", "1", "2")
                .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<H5UrlBean>() {
                        @Override
                        public void next(H5UrlBean bean) {
                            showUrls(bean);
                        }

                        @Override
                        public void error(String msg) {
                        }

                        @Override
                        public void subscribe(Disposable d) {
                            // Registering with the fragment's shared container ties the request to
                            // it.
                            mCompositeDisposable.add(d);
                        }

                        public void showUrls(H5UrlBean bean) {
                            // The response is cached only for a cached user, so without one every
                            // tap sends the request again.
                            if (user != null) mCacheUtils.putModel(bean);

                            // If the fresh config still has no school URL, a "no content" toast
                            // replaces navigation.
                            if (bean.schoolUrl == null) {
                                showToast("暂无内容");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            WebParamBean webParamBean = new WebParamBean();
                            webParamBean.title = "云医学院";
                            webParamBean.url = bean.schoolUrl.service_url;
                            bundle.putSerializable("bean", webParamBean);
                            navigateWithArgs(YyxyWebActivity.class, bundle);
                        }
                    });
        }
    }

    /**
     * 进入医院大全
     */
    @SuppressWarnings("unchecked")
    private void openHospitalWeb() {

        // Same cache-first rule, keyed on hospitalSetUrl: a cached bean that has schoolUrl but no
        // hospitalSetUrl still triggers the request.
        H5UrlBean bean = mCacheUtils.getModel(H5UrlBean.class);
        if (bean != null && bean.hospitalSetUrl != null) {
            Bundle bundle = new Bundle();
            WebParamBean webParamBean = new WebParamBean();
            webParamBean.title = "医院大全";
            webParamBean.url = bean.hospitalSetUrl.service_url;
            bundle.putSerializable("bean", webParamBean);
            navigateWithArgs(YyxyWebActivity.class, bundle);
        } else {
            final User user = mCacheUtils.getModel(User.class);
            // When no user is cached, an empty string is sent in place of a user id and the
            // request still goes out.
            final String authorization = user != null ? user.userId : "";
            api.getAppConfigUrl(authorization, null, "1", "1.0", "1", "2")
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<H5UrlBean>() {
                        @Override
                        public void next(H5UrlBean bean) {
                            showUrls(bean);
                        }

                        @Override
                        public void error(String msg) {
                        }

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        public void showUrls(H5UrlBean bean) {
                            // Same rule as the school page: the response is cached only when a
                            // user is cached.
                            if (user != null) mCacheUtils.putModel(bean);

                            H5UrlBean.RferralUrlBean urlBean = bean.hospitalSetUrl;
                            // If the fresh config still has no hospital list URL, a "no content"
                            // toast is shown instead of opening a page.
                            if (urlBean != null) {
                                Bundle bundle = new Bundle();
                                WebParamBean webParamBean = new WebParamBean();
                                webParamBean.title = "医院大全";
                                webParamBean.url = urlBean.service_url;
                                bundle.putSerializable("bean", webParamBean);
                                navigateWithArgs(YyxyWebActivity.class, bundle);
                            } else {
                                showToast("暂无内容");
                            }
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }
}
