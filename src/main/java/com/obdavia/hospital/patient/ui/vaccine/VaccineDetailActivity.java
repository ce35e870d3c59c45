/*
 * Shows one vaccine's details for one baby and lets the user change its vaccinated state and date.
 * Extras give the vaccine id, baby id and baby name, and loadDetail fetches the record. That
 * record fills the header views, the nine-row info list and a bundle that the appointment button
 * passes on. The state and date pickers each call the server, update their label only when the
 * call completes, and post ChangeVaccineStateEvent so that list screens listening on the bus
 * reload. The date picker and the appointment button do nothing until loadDetail has succeeded.
 */
package com.obdavia.hospital.patient.ui.vaccine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.VaccineDetailAdapter;
import com.obdavia.hospital.patient.binding.OrderListBinding2;
import com.obdavia.hospital.patient.bean.ChangeVaccineStateEvent;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.VaccineDetailBean;
import com.obdavia.hospital.patient.bean.VaccineDetailBundleBean;
import com.obdavia.hospital.patient.bean.VaccineDetailItemBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.DatePickDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.greenrobot.eventbus.EventBus;

public class VaccineDetailActivity extends BaseActivity<OrderListBinding2> {
    private String vaccineId;
    private String babyId;
    private String babyName;
    private User user;
    private List<VaccineDetailItemBean> items = new ArrayList<>();
    private VaccineDetailAdapter detailAdapter;

    /**
     * Both fields stay null until onDetailLoaded runs; the order button and the date picker check
     * for null before using them.
     */
    private VaccineDetailBean vaccineDetail;
    private VaccineDetailBundleBean vaccineDetailBundle;
    private SimpleDateFormat dateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        mBinding.titleBar.setOnTitleBarListener(this);
        // showDetail uses this pattern to format vaccination_date, and the date picker formats the
        // picked instant with Joda using the same pattern, so both paths show matching text.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        user = mCacheUtils.getModel(User.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Upper-case keys, matching what VaccineListActivity puts; it stores plain Strings
            // through putSerializable, so getString reads them back.
            vaccineId = bundle.getString("VACCINEID");
            babyId = bundle.getString("BABYID");
            babyName = bundle.getString("BABYNAME");
        }

        detailAdapter = new VaccineDetailAdapter(this, items);
        mBinding.recyclerView.setFocusable(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(detailAdapter);

        mBinding.orderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap made before the detail has loaded is ignored, because the bundle does not
                // exist yet.
                if (vaccineDetailBundle != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("vaccineDetail", vaccineDetailBundle);
                    go(AppointmentVaccineActivity.class, bundle);
                }
            }
        });
        mBinding.jzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen index is both the label shown and the state value sent. Index 0 is
                // the same label that showDetail uses for is_vaccination "0".
                final List<String> statuses = Arrays.asList("未接种", "已接种");
                final SimpleListDialog dialog = new SimpleListDialog(VaccineDetailActivity.this) {
                    @Override
                    public List<String> getContents() {
                        return statuses;
                    }
                };
                dialog.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String data, final int index) {

                        // Uses babyId and vaccineId from the extras, not from the loaded detail,
                        // so a state change can be sent even before loadDetail returns.
                        mApi.changeVaccinationState(babyId, vaccineId, index).compose(mRxHelper.apply()).subscribe(new RxObserver<Void>() {
                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void next(Void data) {
                                onSaved(data);
                            }

                            @Override
                            public void error(String error) {
                                toast(error);
                            }

                            void onSaved(Void aVoid) {
                            }

                            @Override
                            public void complete() {
                                super.complete();
                                String text = statuses.get(index);
                                mBinding.jzView.setText(text);
                                // The label and the event change only in complete, so a failed
                                // request leaves the screen as it was and only shows a toast.
                                EventBus.getDefault().post(new ChangeVaccineStateEvent());
                            }
                        });
                    }
                });
            }
        });

        mBinding.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatePickDialog dialog = new DatePickDialog(VaccineDetailActivity.this) {
                    @Override
                    public String getTitle() {
                        return "选择时间";
                    }
                };
                dialog.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String text, final long data) {
                        // Built before the request so that complete can format the same instant.
                        final DateTime dateTime = new DateTime(data);
                        // Uses vaccineDetail, which only loadDetail sets; a pick before that does
                        // nothing.
                        if (vaccineDetail == null) {
                            return;
                        }
                        // The date goes out as decimal milliseconds, for example a pick of 1500 is
                        // sent as "1500", and the record is named by the vaccination_book_id from
                        // the loaded detail.
                        mApi.changeVaccinationDate(babyId, vaccineDetail.vaccination_book_id, data + "").compose(mRxHelper.apply()).subscribe(new RxObserver<Void>() {
                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void next(Void data) {
                                onSaved(data);
                            }

                            @Override
                            public void error(String error) {
                                toast(error);
                            }

                            void onSaved(Void data) {

                            }

                            @Override
                            public void complete() {
                                super.complete();
                                // Formats in Joda's default time zone.
                                mBinding.dateView.setText(dateTime.toString("yyyy-MM-dd"));
                                EventBus.getDefault().post(new ChangeVaccineStateEvent());
                            }
                        });
                    }
                });
            }
        });
        loadDetail();
    }

    private void loadDetail() {
        // Needs user and the extras from onCreate, which is why it is called last there.
        mApi.getVaccineInfo(user.userId, vaccineId, babyId).compose(mRxHelper.apply()).subscribe(new RxObserver<VaccineDetailBean>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(VaccineDetailBean data) {
                onDetailLoaded(data);
            }

            @Override
            public void error(String error) {
                toast(error);
            }

            void onDetailLoaded(VaccineDetailBean data) {
                vaccineDetail = data;
                // The bundle combines the vaccine id, name and date from the server with the baby
                // id and name from the extras, for the appointment screen.
                vaccineDetailBundle = new VaccineDetailBundleBean();
                vaccineDetailBundle.vaccineId = data.vaccine_id;
                vaccineDetailBundle.vaccineName = data.vaccine_name;
                vaccineDetailBundle.babyId = babyId;
                vaccineDetailBundle.babyName = babyName;
                vaccineDetailBundle.vaccineDate = data.vaccination_date;
                showDetail(data);
                // Order matters: items is cleared first and then buildItems appends the nine rows
                // straight to it, so calling buildItems before the clear would wipe the new rows
                // along with the old ones.
                items.clear();
                items.addAll(buildItems(data));
                detailAdapter.notifyDataSetChanged();
            }
        });
    }

    // Entries go straight into the adapter's list; the returned list stays empty.
    private List<VaccineDetailItemBean> buildItems(VaccineDetailBean data) {
        // This local list shadows the field; the calls below use this.items, which is the
        // adapter's list.
        List<VaccineDetailItemBean> items = new ArrayList<>();
        VaccineDetailItemBean item1 = new VaccineDetailItemBean();
        item1.title = "接种对象";
        item1.content = data.vaccine_object;
        this.items.add(item1);

        VaccineDetailItemBean item2 = new VaccineDetailItemBean();
        item2.title = "疫苗简介";
        item2.content = data.vaccine_introduction;
        this.items.add(item2);

        VaccineDetailItemBean item3 = new VaccineDetailItemBean();
        item3.title = "疫苗效果";
        item3.content = data.vaccine_effect;
        this.items.add(item3);

        VaccineDetailItemBean item4 = new VaccineDetailItemBean();
        item4.title = "免疫程序";
        item4.content = data.vaccination_program;
        this.items.add(item4);

        VaccineDetailItemBean item5 = new VaccineDetailItemBean();
        item5.title = "接种部位";
        item5.content = data.vaccination_site;
        this.items.add(item5);

        VaccineDetailItemBean item6 = new VaccineDetailItemBean();
        item6.title = "接种途径";
        item6.content = data.vaccination_route;
        this.items.add(item6);

        VaccineDetailItemBean item7 = new VaccineDetailItemBean();
        item7.title = "不良反应";
        item7.content = data.adverse_reactions;
        this.items.add(item7);

        VaccineDetailItemBean item8 = new VaccineDetailItemBean();
        item8.title = "注意事项";
        item8.content = data.vaccine_precautions;
        this.items.add(item8);

        VaccineDetailItemBean item9 = new VaccineDetailItemBean();
        item9.title = "禁忌人群";
        item9.content = data.taboo_crowd;
        this.items.add(item9);
        return items;
    }

    private void showDetail(VaccineDetailBean data) {
        // A null response leaves the name, state and date views unchanged.
        if (data == null) {
            return;
        }
        mBinding.nameView.setText(data.vaccine_name);
        // equals is called on is_vaccination, so it must not be null; "0" shows the first status
        // label and any other value shows the second.
        if (data.is_vaccination.equals("0")) {//未接种
            mBinding.jzView.setText("未接种");
        } else {//已接种
            mBinding.jzView.setText("已接种");
        }
        // vaccination_date is read as epoch milliseconds, so a value of 0 displays the epoch date.
        long time = data.vaccination_date;
        String dateText = dateFormat.format(new Date(time));
        mBinding.dateView.setText(dateText);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vaccine_detail;
    }
}
