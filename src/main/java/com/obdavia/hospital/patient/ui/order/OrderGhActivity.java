/*
 * Builds a screen for picking one of ten dates starting today and a department of the cached
 * hospital, then browsing that department's doctors and opening GhActivity with the chosen doctor
 * and date. onCreate fills timeList before the date adapter is created, wires the touch and scroll
 * listeners, and ends by calling loadDepartments. A successful department load selects the first
 * department and calls loadDoctors. Picking another department from the drop-down also calls
 * loadDoctors. selectedTime and selectedDep are the shared state read by the doctor click handler
 * and the doctor request.
 */
package com.obdavia.hospital.patient.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.GhTimeAdapter;
import com.obdavia.hospital.patient.adapter.WlDocAdapter;
import com.obdavia.hospital.patient.binding.AppointmentListBinding;
import com.obdavia.hospital.patient.bean.GhTimeBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.WLdepBean;
import com.obdavia.hospital.patient.bean.WLdocBean;
import com.obdavia.hospital.patient.bean.WlGhDocBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.ListPopWindow;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂号页面
 */
public class OrderGhActivity extends BaseActivity<AppointmentListBinding> {
    /**
     * Kept as a field because the scroll listener asks it for the first fully visible date
     * position.
     */
    private LinearLayoutManager layoutManager;
    private LinearSnapHelper snapHelper;
    private GhTimeAdapter timeAdapter;
    private WlDocAdapter docAdapter;

    /**
     * Read from the cache in onCreate; its hospitalId keys both the department request and the
     * doctor request.
     */
    private Hospital hospital;
    //当前选择的日期
    private GhTimeBean selectedTime;
    /**
     * Null until departments load; loadDoctors sends nothing while it is null.
     */
    private WLdepBean selectedDep;
    //挂号时间数组，未来10天
    private List<GhTimeBean> timeList = new ArrayList<>();
    /**
     * Empty until the department request returns a non-empty list; the drop-down treats empty as
     * not loaded yet and retries the load.
     */
    private List<WLdepBean> depList = new ArrayList<>();
    /**
     * This same list instance is handed to WlDocAdapter, so it is cleared and refilled in place
     * and the adapter is notified, rather than being replaced.
     */
    private List<WLdocBean> docList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_gh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty "title" extra overrides the title bar text; with no extras or an empty
        // title, the layout's own title stays.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("title");
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            }
        }

        hospital = mCacheUtils.getModel(Hospital.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        // Must run before the adapter is built, so the ten dates and the preselected first one
        // exist when the list first binds.
        initTimeSlots();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.timeList.setLayoutManager(layoutManager);
        timeAdapter = new GhTimeAdapter(this, timeList);
        mBinding.timeList.setAdapter(timeAdapter);
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mBinding.timeList);
        mBinding.timeList.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // Tapping an already selected date only reassigns selectedTime. Otherwise every
                // flag is rewritten so that only the tapped position is selected; for example,
                // tapping position 3 sets flag 3 true and the other nine false.
                final int position = holder.getAdapterPosition();
                GhTimeBean bean = timeList.get(position);
                selectedTime = bean;
                if (!bean.isSelected) {
                    for (int i = 0; i < timeList.size(); i++) {
                        timeList.get(i).isSelected = i == position;
                    }
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });

        mBinding.timeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Moves the indicator view. Once the first fully visible date is index 5 or later,
                // its left margin becomes twice the space dimension; otherwise it goes back to 0.
                // When no item is fully visible the position is -1, which takes the zero-margin
                // branch.
                int firstComp = layoutManager.findFirstCompletelyVisibleItemPosition();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.viewPoint.getLayoutParams();

                if (firstComp >= 5) {
                    layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.space) * 2;
                    mBinding.viewPoint.setLayoutParams(layoutParams);
                } else {
                    layoutParams.leftMargin = 0;
                    mBinding.viewPoint.setLayoutParams(layoutParams);
                }
            }
        });

        mBinding.doctorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        docAdapter = new WlDocAdapter(this, docList);
        mBinding.doctorList.setAdapter(docAdapter);
        mBinding.doctorList.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int position = holder.getAdapterPosition();

                Bundle bundle = new Bundle();
                // The doctor carries the department name and id copied in showDoctors, and
                // selectedTime is the last tapped date, or today if no date was tapped.
                WLdocBean docBean = docList.get(position);
                bundle.putSerializable("doc", docBean);
                bundle.putSerializable("time", selectedTime);
                go(GhActivity.class, bundle);
            }
        });

        mBinding.dropChooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no departments loaded yet, the tap shows a message and starts another load
                // instead of opening an empty popup.
                if (depList.size() == 0) {
                    toast("未获取到科室信息，请稍后再试");
                    loadDepartments();
                    return;
                }
                // Names are copied in depList order, so the popup's position index maps straight
                // back to depList.
                List<String> depNames = new ArrayList<>();
                for (WLdepBean bean : depList) {
                    depNames.add(bean.dep_name);
                }

                ListPopWindow listPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return depNames;
                    }
                };
                listPopWindow.showPopWindow(OrderGhActivity.this, mBinding.dropChooser);
                listPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Choosing a department replaces selectedDep and reloads the doctor list
                        // for it.
                        selectedDep = depList.get(position);
                        mBinding.dropChooser.setText(selectedDep.dep_name);
                        loadDoctors();
                    }
                });
            }
        });
        // Starts the chain that fills the drop-down and then the doctor list.
        loadDepartments();
    }

    @Override
    public void onOption() {
        super.onOption();
        // The title bar's option action opens GhListActivity through goNeedLogin.
        goNeedLogin(GhListActivity.class);
    }

    private void loadDoctors() {
        // The request's disposable is added to mCompositeDisposable in subscribe.
        if (selectedDep != null) {
            //查询指定科室医生列表
            mApi.listHospitalDoctors(hospital.hospitalId, selectedDep.dep_id)
                    .compose(mRxHelper.<WlGhDocBean>apply())
                    .subscribe(new RxObserver<WlGhDocBean>() {
                        @Override
                        public void next(WlGhDocBean bean) {
                            showDoctors(bean);
                        }

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        /**
                         * 展示医生列表
                         * @param bean  医生列表
                         */
                        public void showDoctors(WlGhDocBean bean) {
                            List<WLdocBean> list_doctor = bean.list_doctor;

                            // A null or empty list empties the doctor list, zeroes the count and
                            // shows the empty view.
                            if (list_doctor == null || list_doctor.size() == 0) {
                                toast("尚未查询到该科室医生信息");
                                docList.clear();
                                docAdapter.notifyDataSetChanged();
                                mBinding.tvCount.setText("共有" + 0 + "位医生");
                                mBinding.tvEmpty.setVisibility(View.VISIBLE);
                                return;
                            }

                            // Hides the empty view that an earlier empty or failed response may
                            // have shown.
                            mBinding.tvEmpty.setVisibility(View.GONE);

                            //设置科室信息，用于跳转到详情时携带
                            for (WLdocBean docBean : list_doctor) {
                                docBean.dep_name = selectedDep.dep_name;
                                docBean.dep_id = selectedDep.dep_id;
                            }

                            docList.clear();
                            docList.addAll(list_doctor);
                            docAdapter.notifyDataSetChanged();

                            // The count shows the server's total rather than the size of
                            // list_doctor, so the two can differ.
                            mBinding.tvCount.setText("共有" + bean.total + "位医生");
                        }

                        @Override
                        public void error(String msg) {
                            // A failed request empties the list and puts the error text in the
                            // empty view; tvCount keeps its previous text.
                            toast(msg);
                            docList.clear();
                            docAdapter.notifyDataSetChanged();
                            mBinding.tvEmpty.setVisibility(View.VISIBLE);
                            mBinding.tvEmpty.setText(msg);
                        }
                    });
        }
    }

    private void loadDepartments() {
        mApi.listMainDeps(hospital.hospitalId)
                .compose(mRxHelper.<List<WLdepBean>>apply())
                .subscribe(new RxObserver<List<WLdepBean>>() {
                    @Override
                    public void next(List<WLdepBean> list) {
                        showDepartments(list);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    /**
                     * 展示科室列表
                     * @param list  列表
                     */
                    public void showDepartments(List<WLdepBean> list) {
                        // An empty result changes nothing: depList, selectedDep and the drop-down
                        // text keep their state, and no doctor request is made.
                        if (list.size() > 0) {
                            depList.clear();
                            depList.addAll(list);
                            // Defaults to the first department so the doctor list loads without
                            // any user choice.
                            selectedDep = depList.get(0);
                            mBinding.dropChooser.setText(selectedDep.dep_name);
                            loadDoctors();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * 初始化挂号时间
     */
    private void initTimeSlots() {
        // Every entry is derived from the same instant, so entry i is now plus i days at the same
        // time of day; entry 0 is now and entry 9 is nine days ahead.
        DateTime currentDate = DateTime.now();
        for (int i = 0; i < 10; i++) {
            final GhTimeBean bean = new GhTimeBean();
            //第一个添加时，默认显示今天
            if (i == 0) {
                // Entry 0 starts selected and becomes selectedTime, so the doctor click has a date
                // even before any date tap.
                bean.isSelected = true;
                bean.dateTime = currentDate.getMillis();
                timeList.add(bean);
                selectedTime = bean;
            } else {
                bean.isSelected = false;
                bean.dateTime = currentDate.plusDays(i).getMillis();
                timeList.add(bean);
            }
        }
    }
}
