/*
 * Form screen for booking, or only viewing, a vaccination appointment for a baby at the cached
 * hospital. onCreate reads the launch extras and fills the form from one of three sources: an
 * existing reservation fetched from the server, a vaccine detail bundle passed in directly, or
 * just a baby id and name. The fields babyId, vaccineId and dateTime are shared state. The baby
 * dialog, the vaccine list result and the chained date and time pickers each update them, and the
 * tv_appointment click checks them before saving. When unEdit is set, the rows get no click
 * listeners, so nothing can be changed.
 */
package com.obdavia.hospital.patient.ui.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TitleFormBinding;
import com.obdavia.hospital.patient.bean.AppointMentSuccessEvent;
import com.obdavia.hospital.patient.bean.Baby;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.ReservationBean;
import com.obdavia.hospital.patient.bean.ReservationInfoBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.VaccineDetailBundleBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.dialog.DatePickDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;
import com.melvarex.base.widget.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import org.joda.time.DateTime;
import org.greenrobot.eventbus.EventBus;

/**
 * 预约接种
 */

public class AppointmentVaccineActivity extends BaseActivity<TitleFormBinding> implements View.OnClickListener {
    private User mUser;
    private Hospital mHospital;
    private List<Baby> mBabyLists = new ArrayList<>();
    /**
     * Baby being booked for. It is set from the reservation, the detail bundle, the launch extras
     * or the baby dialog, and it must be non-empty to submit.
     */
    private String babyId;//宝宝id
    private String vaccineId;//疫苗id
    /**
     * Chosen vaccination moment, whose millis are sent as vaccination_date. It stays null until a
     * source or the pickers set it, and a null value blocks submitting.
     */
    private DateTime dateTime;
    /**
     * Date parts held between the date dialog and the time dialog. month is Joda's 1-based
     * monthOfYear, so March is stored as 3.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    /**
     * Existing reservation passed in. When present, the form loads it and the save request carries
     * its reservation_id.
     */
    private ReservationBean bean;
    private SimpleDateFormat dateFormat;
    //直接传递
    private VaccineDetailBundleBean detailBundleBean;
    /**
     * Name and id from the launch extras, used only when neither bean nor detailBundleBean is
     * present.
     */
    private String babyName;
    private String mBabyId;
    //不可编辑
    private boolean unEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);

        // With no extras, every source stays null and unEdit stays false, so the form opens empty
        // and editable.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bean = (ReservationBean) bundle.getSerializable("bean");
            detailBundleBean = (VaccineDetailBundleBean) bundle.getSerializable("vaccineDetail");
            mBabyId = bundle.getString("babyId");
            babyName = bundle.getString("babyName");
            unEdit = bundle.getBoolean("unEdit");
        }

        // The user id owns the booking and keys the baby list; the hospital id is sent as
        // vaccination_addr.
        mUser = mCacheUtils.getModel(User.class);
        mHospital = mCacheUtils.getModel(Hospital.class);

        mBinding.inputLayout.setInputType(InputType.TYPE_CLASS_PHONE);

        if (unEdit) {
            mBinding.titleBar.setTitle("预约详情");
            mBinding.inputLayout.setUnEdit();
            mBinding.subtitleText.setVisibility(View.GONE);
        } else {
            mBinding.zebraOne.setOnClickListener(this);
            mBinding.zebraFour.setOnClickListener(this);
            mBinding.subtitleText.setOnClickListener(this);
        }

        // Shows the cached hospital's name first; a loaded reservation replaces it with its own
        // hospitalName.
        mBinding.zebraThree.setHintInfo(mHospital.hospitalName);
        // Editing an existing reservation lets the vaccine be picked again, then fetches the full
        // record to fill the form.
        if (bean != null) {
            if (!unEdit)
                mBinding.zebraTwo.setOnClickListener(this);

            mApi.getReservationInfo(bean.reservation_id).compose(mRxHelper.apply()).subscribe(new RxObserver() {
                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void next(Object o) {
                    bindReservation((ReservationInfoBean) o);
                }

                private void bindReservation(ReservationInfoBean reservation) {
                    babyId = reservation.baby_id;
                    vaccineId = reservation.vaccine_id;
                    mBinding.zebraThree.setHintInfo(reservation.hospitalName);
                    mBinding.zebraOne.setOptionInfo(reservation.baby_name);
                    mBinding.zebraTwo.setOptionInfo(reservation.vaccine_name);
                    mBinding.inputLayout.setContent(reservation.phone_num);
                    // vaccination_date is epoch milliseconds, used both for dateTime and for the
                    // text shown in zebraFour.
                    dateTime = new DateTime(reservation.vaccination_date);
                    dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
                    mBinding.zebraFour.setOptionInfo(dateFormat.format(new Date(reservation.vaccination_date)));
                }

                @Override
                public void error(String message) {
                    toast(message);
                    // A failed load closes the screen instead of leaving a half-filled form.
                    finishLayout();
                }
            });
        } else if (detailBundleBean != null) {
            // A detail bundle fixes baby, vaccine and date up front. zebraTwo gets no listener
            // here, and onClick also ignores the vaccine row while this bundle is set.
            babyId = detailBundleBean.babyId;
            mBinding.zebraOne.setOptionInfo(detailBundleBean.babyName);
            mBinding.zebraTwo.setOptionInfo(detailBundleBean.vaccineName);
            dateTime = new DateTime(detailBundleBean.vaccineDate);
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
            mBinding.zebraFour.setOptionInfo(dateFormat.format(new Date(detailBundleBean.vaccineDate)));
            vaccineId = detailBundleBean.vaccineId;

        } else {
            // New booking: only the baby is known, and the vaccine, time and phone are left for
            // the user to fill.
            if (!unEdit)
                mBinding.zebraTwo.setOnClickListener(this);
            babyId = mBabyId;
            mBinding.zebraOne.setOptionInfo(babyName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the vaccine picked in VaccineListActivity, which is started with request code 1.
        // Its id and display name arrive under "id" and "tabName". A cancelled result or another
        // code leaves the choice unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String vaccineId = bundle.getString("id");
                String vaccineName = bundle.getString("tabName");
                this.vaccineId = vaccineId;
                mBinding.zebraTwo.setOptionInfo(vaccineName);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_vaccine;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zl_baby:
                // The baby list is fetched once and then cached in mBabyLists, so later taps open
                // the dialog from the cache. An empty server result leaves the cache empty, so the
                // next tap fetches again.
                if (mBabyLists.size() > 0) showBabyDialog(mBabyLists);
                else {
                    mApi.listMyBabies(mUser.userId).compose(mRxHelper.apply()).subscribe(new RxObserver() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void next(Object o) {
                            showBabies((ArrayList<Baby>) o);
                        }

                        private void showBabies(ArrayList<Baby> babies) {
                            // Clears before adding, so the cache is replaced rather than appended
                            // to.
                            mBabyLists.clear();
                            mBabyLists.addAll(babies);
                            showBabyDialog(babies);
                        }

                        @Override
                        public void error(String message) {
                            toast(message);
                        }
                    });
                }

                break;
            case R.id.zl_vaccine:
                // With a detail bundle the vaccine is fixed, so the tap does nothing.
                if (detailBundleBean != null) return;
                // Either way, the vaccine list opens for the current baby with detail viewing off,
                // and the pick returns through onActivityResult with code 1.
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("canViewDetail", false);
                    bundle.putString("BABYID", babyId);
                    goForResult(VaccineListActivity.class, 1, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("canViewDetail", false);
                    bundle.putString("BABYID", babyId);
                    goForResult(VaccineListActivity.class, 1, bundle);
                }

                break;
            case R.id.zr_time:
                // Builds the display text across both dialogs: the date text, a space, then the
                // time text.
                StringBuffer buffer = new StringBuffer();
                new DatePickDialog(this) {
                    @Override
                    public String getTitle() {
                        return "接种日期";
                    }
                }.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String data, long timestamp) {
                        buffer.append(data).append(" ");
                        DateTime dateTime = new DateTime(timestamp);
                        DateTime.Property yearProperty = dateTime.year();
                        year = yearProperty.get();
                        DateTime.Property property = dateTime.monthOfYear();
                        month = property.get();
                        DateTime.Property dayProperty = dateTime.dayOfMonth();
                        day = dayProperty.get();

                        new TimeDialog(AppointmentVaccineActivity.this) {
                            @Override
                            public String getTitle() {
                                return "接种时间";
                            }
                        }.setOnTimePickDialogListener(new TimeDialog.OnTimePickDialogListener() {
                            @Override
                            public void onSure(String data, String time) {
                                buffer.append(time);
                                // data is split as hour:minute, so "09:30" gives hour 9 and minute
                                // 30. These are combined with the stored date into a DateTime in
                                // the default time zone.
                                String[] sArr = data.split(":");
                                // The row shows the concatenated dialog text, not a reformatted
                                // dateTime.
                                mBinding.zebraFour.setOptionInfo(buffer.toString());
                                int hour = Integer.parseInt(sArr[0]);
                                int minuts = Integer.parseInt(sArr[1]);
                                AppointmentVaccineActivity.this.dateTime = new DateTime(year, month, day, hour, minuts);
                                LogUtils.logInfo(AppointmentVaccineActivity.this.dateTime.toString("yyyy/MM/dd HH:mm"));
                            }
                        });
                    }
                });
                break;
            case R.id.tv_appointment:
                // Checks run in the order baby, vaccine, time, then phone. The first missing value
                // is reported and nothing is sent.
                if (TextUtils.isEmpty(babyId)) {
                    toast("请选择宝宝");
                    return;
                }
                if (TextUtils.isEmpty(vaccineId)) {
                    toast("请选择接种疫苗");
                    return;
                }
                if (dateTime == null) {
                    toast("请选择接种时间");
                    return;
                }

                String phoneNumber = mBinding.inputLayout.getContent();
                if (TextUtils.isEmpty(phoneNumber)) {
                    toast("请填写联系电话");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                // reservation_id is included only when editing an existing reservation.
                if (bean != null) {
                    map.put("reservation_id", bean.reservation_id);
                }
                map.put("user_id", mUser.userId);
                map.put("baby_id", babyId);
                map.put("vaccine_id", vaccineId);
                map.put("vaccination_addr", mHospital.hospitalId + "");
                // The date goes out as epoch milliseconds in string form.
                map.put("vaccination_date", dateTime.getMillis() + "");
                map.put("phone_num", phoneNumber + "");

                mApi.saveReservation(map).compose(mRxHelper.apply()).subscribe(new RxObserver() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object o) {
                        onAppointSuccess((Void) o);
                    }

                    private void onAppointSuccess(Void o) {

                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        toast("预约成功");
                        EventBus.getDefault().post(new AppointMentSuccessEvent());
                        finishLayout();
                    }
                });
                break;
        }
    }

    /**
     * Builds the name list in the same order as list, so the clicked position indexes back into
     * list for the baby id. A null or empty list returns before any dialog is built.
     */
    private void showBabyDialog(final List<Baby> list) {
        if (list == null || list.size() == 0) return;
        final List<String> mLists = new ArrayList<>();
        for (Baby baby : list) {
            mLists.add(baby.baby_name);
        }

        SimpleListDialog simpleListDialog = new SimpleListDialog(this) {
            @Override
            public List<String> getContents() {
                return mLists;
            }
        };
        simpleListDialog.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
            @Override
            public void onItemClick(String data, int position) {
                babyId = list.get(position).baby_id;
                mBinding.zebraOne.setOptionInfo(data);
            }
        });
    }
}
