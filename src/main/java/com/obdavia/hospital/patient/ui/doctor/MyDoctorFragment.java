/*
 * Lists the user's doctors for the current hospital in pages of 20, shown under hospital group
 * headers, and lets the user follow or unfollow a doctor or open a doctor's home page. refresh()
 * and the list's loadMore() both lead into loadDoctors(), which builds header and doctor rows in
 * next() and writes them into doctorList, the list the adapter draws. pageNo, hasMore and
 * hospitalGroupMap carry paging state from one request to the next. Opening a doctor from another
 * hospital first asks to switch hospitals; on confirm the new hospital is cached and broadcast
 * before the doctor's page opens.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.MyDocAdapter;
import com.obdavia.hospital.patient.binding.BaseSwipeRecyclerBinding;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.MyDocBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyDoctorFragment extends BaseFragment<BaseSwipeRecyclerBinding> {
    /**
     * Read from the cache in onCreate; its userId is sent with every list and follow request.
     */
    private User user;
    /**
     * Current hospital. It scopes listMyDocs and picks the "current hospital" header label. onSure
     * replaces it, so later loads use the new hospital.
     */
    private Hospital hospital;
    private MyDocAdapter adapter;

    /**
     * The adapter holds this same list, so it is only changed in place with clear() and addAll().
     * It mixes header rows (isGroup true) with doctor rows.
     */
    private List<MyDocBean> doctorList = new ArrayList<>();
    /**
     * Maps hospitalId to hospitalName for each hospital that already has a header row. It is
     * recreated on page 1, so each hospital gets one header across all loaded pages.
     */
    private Map<String, String> hospitalGroupMap;
    /**
     * 1-based page sent to listMyDocs. It is reset by refresh(), raised by loadMore() and lowered
     * again when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Cleared once a page returns fewer than 20 items. After that, loadMore() only shows a toast.
     */
    private boolean hasMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both cached models are read before onViewCreated, which uses them through the listeners
        // and the first refresh().
        user = mCacheUtils.getModel(User.class);
        hospital = mCacheUtils.getModel(Hospital.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The adapter is built over doctorList itself, so notify calls after changing that list
        // are enough to redraw.
        adapter = new MyDocAdapter(mActivity, doctorList);
        adapter.setListener(new MyDocAdapter.DocActionListener() {
            @Override
            public void onUnfocus(final MyDocBean mdb, final int position) {
                // The third argument is the action code: 2 here for unfollow, 1 in onFocus.
                api.focusDoctor(mdb.doctorId, user.userId, 2)
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new RxObserver<Void>() {
                            @Override
                            public void subscribe(Disposable d) {
                                // Added to the fragment's composite disposable, which ties the
                                // request's lifetime to it.
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void error(String error) {
                                showToast(error);
                                Bundle bundle = new Bundle();
                                bundle.putString("doctorId", mdb.doctorId);
                                // When the unfollow call fails, the user is sent to
                                // FocusDoctorProfileActivity with only the doctorId.
                                navigateWithArgsIfLoggedIn(FocusDoctorProfileActivity.class, bundle);
                            }

                            @Override
                            public void next(Void result) {

                            }

                            @Override
                            public void complete() {
                                super.complete();
                                showToast("取消关注成功");
                                // The row's flag changes only once the call completes. The
                                // position captured at click time then redraws just that row.
                                mdb.isFocus = 0;
                                adapter.notifyItemChanged(position);
                            }
                        });
            }

            @Override
            public void onFocus(final MyDocBean mdb, final int position) {
                api.focusDoctor(mdb.doctorId, user.userId, 1)
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new RxObserver<Void>() {
                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void error(String error) {
                                showToast(error);
                            }

                            @Override
                            public void next(Void result) {

                            }

                            @Override
                            public void complete() {
                                super.complete();
                                showToast("关注成功");
                                // Same as unfollow: isFocus becomes 1 only after a completed call,
                                // and only that row is redrawn.
                                mdb.isFocus = 1;
                                adapter.notifyItemChanged(position);
                            }
                        });
            }

            @Override
            public void onDocClick(final MyDocBean mdb) {
                String hospitalId = mdb.hospitalId;
                // A doctor with no hospitalId, or one in the current hospital, opens directly. Any
                // other doctor first needs a confirmed hospital switch.
                if (TextUtils.isEmpty(hospitalId) || hospitalId.equals(hospital.hospitalId)) {
                    String doctorId = mdb.doctorId;
                    String imUserId = mdb.imUserId;
                    String trueName = mdb.trueName;
                    String departmentsName = mdb.departmentsName;
                    String positionaltitlesName = mdb.positionaltitlesName;
                    String thumbnailIcon = mdb.thumbnailIcon;
                    String hospitalName = mdb.hospitalName;
                    // Doctor fields go to DoctorHomePageActivity as strings; the hospital name
                    // uses the key "hospital". onSure builds the same bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorId", doctorId);
                    bundle.putString("imUserId", imUserId);
                    bundle.putString("trueName", trueName);
                    bundle.putString("departmentsName", departmentsName);
                    bundle.putString("positionaltitlesName", positionaltitlesName);
                    bundle.putString("thumbnailIcon", thumbnailIcon);
                    bundle.putString("hospital", hospitalName);
                    navigateWithArgsIfLoggedIn(DoctorHomePageActivity.class, bundle);
                } else {
                    final AlertDialog dialog = new AlertDialog(mActivity) {
                        @Override
                        public String getContent() {
                            if (!TextUtils.isEmpty(mdb.hospitalName)) {
                                // The prompt names the doctor's hospital when known and falls back
                                // to a generic wording otherwise.
                                return "是否切换到该医生的所在的" + mdb.hospitalName;
                            } else {
                                return "是否切换到该医生的所在的医院";
                            }
                        }
                    };
                    // Outside touches don't close the dialog, so it ends only through onSure or
                    // onCancel.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {

                        @Override
                        public void onSure() {
                            dialog.dismiss();

                            // This local shadows the field, which is why the field is assigned
                            // through MyDoctorFragment.this.
                            Hospital hospital = new Hospital(mdb.hospitalId, mdb.hospitalName);
                            MyDoctorFragment.this.hospital = hospital;
                            // The new hospital is cached and posted on EventBus as a
                            // ChangeHospitalEvent before navigating, so the cache, the field and
                            // any subscribers all hold the switched hospital.
                            mCacheUtils.putModel(hospital);
                            EventBus.getDefault().post(new ChangeHospitalEvent(hospital));

                            String doctorId = mdb.doctorId;
                            String imUserId = mdb.imUserId;
                            String trueName = mdb.trueName;
                            String departmentsName = mdb.departmentsName;
                            String positionaltitlesName = mdb.positionaltitlesName;
                            String thumbnailIcon = mdb.thumbnailIcon;
                            String hospitalName = mdb.hospitalName;
                            Bundle bundle = new Bundle();
                            bundle.putString("doctorId", doctorId);
                            bundle.putString("imUserId", imUserId);
                            bundle.putString("trueName", trueName);
                            bundle.putString("departmentsName", departmentsName);
                            bundle.putString("positionaltitlesName", positionaltitlesName);
                            bundle.putString("thumbnailIcon", thumbnailIcon);
                            bundle.putString("hospital", hospitalName);
                            navigateWithArgsIfLoggedIn(DoctorHomePageActivity.class, bundle);

                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });

                }
            }
        });
        // A vertical linear list; pull-to-refresh and load-more come from ZRecyclerView's touch
        // listener.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView rv) {
                super.pullToRefresh(rv);
                refresh();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Example: on page 1 with hasMore true, the next scroll to the end sets pageNo to
                // 2 and requests page 2.
                if (hasMore) {
                    // pageNo advances before the request and is rolled back in error() if the
                    // request fails.
                    pageNo++;
                    loadDoctors();
                } else {
                    showToast("暂无更多数据");
                }
            }
        });
        // First load happens once the view exists, because loadDoctors touches
        // binding.swipeRefresh.
        refresh();
    }

    /**
     * Restarts paging: page 1, hasMore true. next() then clears doctorList and the group map.
     */
    private void refresh() {
        pageNo = 1;
        hasMore = true;
        loadDoctors();
    }

    private void loadDoctors() {
        // The page size of 20 here must match the `result.size() < 20` end-of-data test in next().
        api.listMyDocs(user.userId, hospital.hospitalId, pageNo, 20)
                .compose(mRxHelper.<List<MyDocBean>>apply())
                .subscribe(new RxObserver<List<MyDocBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The spinner starts on subscribe and is stopped in both next() and
                        // error().
                        binding.swipeRefresh.setRefreshing(true);
                    }

                    @Override
                    public void next(List<MyDocBean> result) {
                        binding.swipeRefresh.setRefreshing(false);
                        if (pageNo == 1) {
                            // A fresh map on page 1 lets headers come back after a refresh. Later
                            // pages keep the map so headers aren't repeated.
                            hospitalGroupMap = new HashMap<>();
                        }
                        // insert a group header before the first doctor of each hospital
                        List<MyDocBean> groupList = new ArrayList<>();
                        for (MyDocBean bean : result) {
                            // Items missing either hospitalId or hospitalName are left out
                            // entirely, with no row and no header.
                            if (!TextUtils.isEmpty(bean.hospitalId) && !TextUtils.isEmpty(bean.hospitalName)) {
                                String hospitalId = bean.hospitalId;
                                // Example: page 1 returns A1, A2, B1, giving [header A, A1, A2,
                                // header B, B1]. Page 2 then returns B2, C1, giving [B2, header C,
                                // C1], with no second B header.
                                if (TextUtils.isEmpty(hospitalGroupMap.get(hospitalId))) {
                                    MyDocBean md = new MyDocBean();
                                    md.isGroup = true;
                                    String hospitalName = bean.hospitalName;
                                    // Names are compared, not ids; a match gets the fixed "current
                                    // hospital" label instead of the name.
                                    if (hospitalName.equals(hospital.hospitalName)) {
                                        md.groupName = "当前所在医院";
                                    } else {
                                        md.groupName = hospitalName;
                                    }
                                    hospitalGroupMap.put(hospitalId, hospitalName);
                                    groupList.add(md);
                                }
                                groupList.add(bean);
                            }
                        }
                        // Uses the raw result count, before filtering. A page of exactly 20 keeps
                        // hasMore true, so one extra empty page may be fetched.
                        if (result.size() < 20) {
                            hasMore = false;
                        }
                        if (pageNo == 1) {
                            // The list is cleared only once page 1 arrives, so old rows stay
                            // visible while a refresh runs and stay after a failed refresh.
                            doctorList.clear();
                        }
                        doctorList.addAll(groupList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String error) {
                        binding.swipeRefresh.setRefreshing(false);
                        // Undoes the increment from loadMore(), so the next attempt asks for the
                        // same page again. Page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        showToast(error);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_doctor_service;
    }
}
