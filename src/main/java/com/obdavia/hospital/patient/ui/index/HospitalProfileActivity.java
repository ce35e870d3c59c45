/*
 * Shows one hospital's profile, starting from a HospitalProfileBean passed in the launching intent
 * under "bean" and reloading when a ChangeHospitalEvent arrives over EventBus. onCreate registers
 * with EventBus, binds the views, sets up the banner's image loader and click handler and the
 * certificate list, then renders with showProfile. loadProfile fetches a fresh profile by hospital
 * id and, on success, replaces the profile field and calls showProfile again. showProfile hides
 * sections whose text is empty and refills the slideshow and certificate lists in place, because
 * the banner and adapter keep using those same list objects. Clicks open hospital choice, the
 * dialer, or the login-gated consult and shift screens.
 */
package com.obdavia.hospital.patient.ui.index;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.CertificateAdapter;
import com.obdavia.hospital.patient.binding.DepartmentDetailBaseBinding;
import com.obdavia.hospital.patient.bean.CertificateBean;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.HonorCertificateBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.HospitalProfileBean;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.obdavia.hospital.patient.ui.hospital.ChooseHospitalActivity;
import com.obdavia.hospital.patient.ui.hospital.ShiftConsultHospitalActivity;
import com.obdavia.hospital.patient.ui.me.VipServiceActivity;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 医院资料
 */

public class HospitalProfileActivity extends BaseActivity<DepartmentDetailBaseBinding> implements View.OnClickListener {

    private TagFlowLayout labelLayout;
    private TextView hospitalName;
    private TextView changeHospital;
    private TextView goodAt;
    private ImageView nextArrow;
    private TextView outpatientTime;
    private TextView address;
    private ImageView telIcon;
    private Banner banner;
    /**
     * Current profile, replaced by loadProfile after a successful fetch and read by the phone and
     * shift click handlers.
     */
    private HospitalProfileBean profile;
    private LayoutInflater inflater;
    private CertificateAdapter certificateAdapter;
    /**
     * Fully qualified because the imported Banner is the slideshow widget. This is the list handed
     * to the banner and read by its click listener by index, so showProfile refills it rather than
     * replacing it.
     */
    private List<com.obdavia.hospital.patient.bean.Banner> slideshows = new ArrayList<>();
    /**
     * Same list instance the CertificateAdapter was built with, so it must be changed in place and
     * followed by a notify.
     */
    private List<CertificateBean> certificates = new ArrayList<>();
    private LinearLayout scoreLayout;
    private TextView score;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    /**
     * Does not render data from the event directly; it refetches the profile from the server by
     * the event's hospital id.
     */
    @Subscribe
    public void onEvent(ChangeHospitalEvent event) {
        loadProfile(event.hospital);
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onCreate, so EventBus stops holding this activity once
        // it is destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens before the null-profile check, so it also takes place when the
        // screen finishes early; onDestroy undoes it in both cases.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle extras = getIntent().getExtras();
        profile = (HospitalProfileBean) extras.getSerializable("bean");
        // Without a bean under "bean", the screen calls finishLayout and returns before any view
        // is bound or listener set.
        if (profile == null) {
            finishLayout();
            return;
        }
        // The consult/shift strip is shown and wired only when the profile allows shifting;
        // otherwise it keeps the visibility set in the layout.
        if (profile.canShiftHospital) {
            mBinding.shiftLayout.setVisibility(View.VISIBLE);
            mBinding.consultText.setOnClickListener(this);
            mBinding.shiftText.setOnClickListener(this);
        }
        inflater = LayoutInflater.from(this);
        mBinding.titleBar.setOnTitleBarListener(this);

        labelLayout = (TagFlowLayout) findViewById(R.id.tfl);
        hospitalName = (TextView) findViewById(R.id.tv_hospital);
        changeHospital = (TextView) findViewById(R.id.tv_change_hos);
        goodAt = (TextView) findViewById(R.id.tv_good_at);
        nextArrow = (ImageView) findViewById(R.id.iv_next);
        outpatientTime = (TextView) findViewById(R.id.tv_mz_time);
        address = (TextView) findViewById(R.id.tv_address);
        telIcon = (ImageView) findViewById(R.id.iv_tel);
        scoreLayout = (LinearLayout) findViewById(R.id.ll_score);
        score = (TextView) findViewById(R.id.tv_score);
        star1 = (ImageView) findViewById(R.id.iv_star1);
        star2 = (ImageView) findViewById(R.id.iv_star2);
        star3 = (ImageView) findViewById(R.id.iv_star3);
        star4 = (ImageView) findViewById(R.id.iv_star4);
        star5 = (ImageView) findViewById(R.id.iv_star5);
        banner = (Banner) findViewById(R.id.banner);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // Each banner item is one of the slide objects passed to setImages, so the loader
                // casts it back and loads its image field with Glide.
                com.obdavia.hospital.patient.bean.Banner slide = (com.obdavia.hospital.patient.bean.Banner) o;
                Glide.with(context).load(slide.image).into(imageView);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Index i is looked up in slideshows, the same list given to setImages, and the
                // slide's url and title are sent to WebActivity under "bean".
                com.obdavia.hospital.patient.bean.Banner banner = slideshows.get(i);
                WebParamBean paramBean = new WebParamBean();
                paramBean.url = banner.url;
                paramBean.title = banner.title;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", paramBean);
                go(WebActivity.class, bundle);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        certificateAdapter = new CertificateAdapter(this, certificates);
        mBinding.recyclerView.setAdapter(certificateAdapter);
        mBinding.recyclerView.setFocusable(false);

        hospitalName.setOnClickListener(this);
        changeHospital.setOnClickListener(this);
        telIcon.setOnClickListener(this);
        // The first render uses the intent's bean; later renders come from loadProfile.
        showProfile(profile);
    }

    private void loadProfile(Hospital hospital) {
        // The false flag is passed through as-is. On success the profile field is replaced and the
        // screen re-rendered; on error the message is only logged and the current content stays.
        mApi.getHospitalBasicInfo(hospital.hospitalId, false).compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void next(Object result) {
                HospitalProfileBean profile = (HospitalProfileBean) result;
                handleProfile(profile);
            }

            @Override
            public void subscribe(Disposable disposable) {
                // Adding the subscription to the activity's composite disposable, when it exists,
                // lets the request be disposed along with the activity.
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(disposable);
                }
            }

            public void handleProfile(HospitalProfileBean profile) {
                // A null result is ignored, so the previous hospital's profile stays on screen.
                if (profile != null) {
                    HospitalProfileActivity.this.profile = profile;
                    showProfile(profile);
                }
            }

            @Override
            public void error(String error) {
                LogUtils.logInfo(error);
            }

            @Override
            public void complete() {
                super.complete();
            }
        });
    }

    /**
     * Can be called again for a new profile because each section either sets both visibility and
     * content or clears and refills its list; only the slideshow and name keep old values when the
     * new ones are missing.
     */
    private void showProfile(HospitalProfileBean profile) {
        nextArrow.setVisibility(View.GONE);
        String name = profile.hospitalName;

        if (!TextUtils.isEmpty(name)) {
            mBinding.titleBar.setTitle(name);
            hospitalName.setText(name);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) hospitalName.getLayoutParams();
            // Names longer than 12 characters get a fixed width from a dimen resource and shorter
            // ones wrap their content: a 13-character name takes the fixed width, while a
            // 12-character one wraps.
            if (name.length() > 12) {
                layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.hospital_profile_change_height2);
            } else {
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            }
            hospitalName.setLayoutParams(layoutParams);
        }

        List<com.obdavia.hospital.patient.bean.Banner> slideshowInfo = profile.slideshowInfo;
        // A null slideshow leaves the previous slides in the banner.
        if (slideshowInfo != null) {
            slideshows.clear();
            slideshows.addAll(slideshowInfo);
            banner.setImages(slideshows);
            banner.setBannerAnimation(Transformer.Default);
            banner.start();
        }

        String hospitalLabel = profile.hospitalLabel;
        if (TextUtils.isEmpty(hospitalLabel)) {
            labelLayout.setVisibility(View.GONE);
        } else {
            labelLayout.setVisibility(View.VISIBLE);
            // Labels come from one comma-separated string, so "a,b,c" becomes three tags;
            // String.split drops trailing empty strings, so "a,b," yields two.
            final List<String> labels = Arrays.asList(hospitalLabel.split(","));
            labelLayout.setAdapter(new TagAdapter(labels) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    String label = (String) o;
                    // The view is inflated against labelLayout without attaching, so it takes
                    // layout params from the flow layout while the adapter decides where it goes.
                    View view = inflater.inflate(R.layout.item_hospital_lable, labelLayout, false);
                    TextView tv = (TextView) view.findViewById(R.id.tv);
                    tv.setText(label);
                    return view;
                }
            });
        }

        String outpatientTimeText = profile.outpatientTime;
        if (TextUtils.isEmpty(outpatientTimeText)) {
            outpatientTime.setVisibility(View.GONE);
        } else {
            outpatientTime.setVisibility(View.VISIBLE);
            outpatientTime.setText("门诊时间：" + outpatientTimeText);
        }
        String introduction = profile.introduction;
        if (TextUtils.isEmpty(introduction)) {
            goodAt.setVisibility(View.GONE);
        } else {
            goodAt.setVisibility(View.VISIBLE);
            goodAt.setText(introduction);
        }
        String addressText = profile.address;
        if (TextUtils.isEmpty(addressText)) {
            // An empty address shows a placeholder text instead of hiding the row.
            address.setText("暂无位置信息");
        } else {
            address.setText(addressText + "");
        }

        // star must be a whole-number string. Each value from 0 to 5 lights that many stars from
        // the left; for example "3" turns on star1 to star3 and shows "3分".
        String star = profile.star;
        if (TextUtils.isEmpty(star)) {
            scoreLayout.setVisibility(View.GONE);
        } else {
            try {
                scoreLayout.setVisibility(View.VISIBLE);
                // A non-integer string such as "4.5" makes parseInt throw, and the catch hides the
                // whole score row.
                int star5Score = Integer.parseInt(star);

                if (star5Score == 0) {
                    star1.setImageResource(R.mipmap.star_icon_off);
                    star2.setImageResource(R.mipmap.star_icon_off);
                    star3.setImageResource(R.mipmap.star_icon_off);
                    star4.setImageResource(R.mipmap.star_icon_off);
                    star5.setImageResource(R.mipmap.star_icon_off);
                } else if (star5Score == 1) {
                    star1.setImageResource(R.mipmap.star_icon_on);
                    star2.setImageResource(R.mipmap.star_icon_off);
                    star3.setImageResource(R.mipmap.star_icon_off);
                    star4.setImageResource(R.mipmap.star_icon_off);
                    star5.setImageResource(R.mipmap.star_icon_off);
                }

                if (star5Score == 2) {
                    star1.setImageResource(R.mipmap.star_icon_on);
                    star2.setImageResource(R.mipmap.star_icon_on);
                    star3.setImageResource(R.mipmap.star_icon_off);
                    star4.setImageResource(R.mipmap.star_icon_off);
                    star5.setImageResource(R.mipmap.star_icon_off);
                }

                if (star5Score == 3) {
                    star1.setImageResource(R.mipmap.star_icon_on);
                    star2.setImageResource(R.mipmap.star_icon_on);
                    star3.setImageResource(R.mipmap.star_icon_on);
                    star4.setImageResource(R.mipmap.star_icon_off);
                    star5.setImageResource(R.mipmap.star_icon_off);
                }

                if (star5Score == 4) {
                    star1.setImageResource(R.mipmap.star_icon_on);
                    star2.setImageResource(R.mipmap.star_icon_on);
                    star3.setImageResource(R.mipmap.star_icon_on);
                    star4.setImageResource(R.mipmap.star_icon_on);
                    star5.setImageResource(R.mipmap.star_icon_off);
                }

                if (star5Score == 5) {
                    star1.setImageResource(R.mipmap.star_icon_on);
                    star2.setImageResource(R.mipmap.star_icon_on);
                    star3.setImageResource(R.mipmap.star_icon_on);
                    star4.setImageResource(R.mipmap.star_icon_on);
                    star5.setImageResource(R.mipmap.star_icon_on);
                }

                score.setText(star5Score + "分");
            } catch (Exception e) {
                scoreLayout.setVisibility(View.GONE);
            }
        }

        // These six fields are set without empty checks, so each shows whatever the profile holds.
        mBinding.gradeText.setText(profile.grade);
        mBinding.personText.setText(profile.legalPerson);
        mBinding.futureText.setText(profile.feature);
        mBinding.mainDepartmentText.setText(profile.departmentIntroduction);
        mBinding.equipmentText.setText(profile.equipment);
        mBinding.honorText.setText(profile.honor);

        // Cleared even when the new profile has no certificates, so a previous hospital's
        // certificates do not remain on screen.
        certificates.clear();
        String honorCertificate = profile.honorCertificate;
        if (!TextUtils.isEmpty(honorCertificate)) {
            // honorCertificate holds JSON text that Gson maps to HonorCertificateBean; only its
            // list is used.
            HonorCertificateBean bean = new Gson().fromJson(honorCertificate, HonorCertificateBean.class);
            List<CertificateBean> list = bean.list;
            if (list != null && list.size() > 0) {
                certificates.addAll(list);
            }
        }
        // Needed because the adapter reads the same certificates list that was just changed.
        certificateAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        // Tapping the hospital name and the change-hospital text both open ChooseHospitalActivity
        // with isFirst set to false.
        switch (v.getId()) {
            case R.id.tv_change_hos:
            case R.id.tv_hospital:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFirst", false);
                go(ChooseHospitalActivity.class, bundle);
                break;
            case R.id.iv_tel:
                // This reads the profile field, set in onCreate and updated after each hospital change.
                if (profile != null && !TextUtils.isEmpty(profile.phone)) {
                    //用intent启动拨打电话
                    String tel = profile.phone;
                    // ACTION_DIAL opens the dialer with the number filled in but places no call,
                    // so no call permission is involved.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    startActivity(intent);
                } else {
                    toast("该诊所尚未设置联系电话");
                }
                break;
            case R.id.tv_consult:
                // Both consult and shift go through goNeedLogin; only the shift screen receives
                // the current profile, under "bean".
                goNeedLogin(VipServiceActivity.class);
                break;
            case R.id.tv_shift:
                Bundle shiftBundle = new Bundle();
                shiftBundle.putSerializable("bean", profile);
                goNeedLogin(ShiftConsultHospitalActivity.class, shiftBundle);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_profile;
    }
}
