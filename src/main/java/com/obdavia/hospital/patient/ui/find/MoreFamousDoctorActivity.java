/*
 * Shows a vertical list of doctors fetched in a single request from a URL passed in the launching
 * intent, and opens a doctor's home page when a row is tapped. The screen's creation, the layout's
 * swipe-to-refresh and the recycler view's pull-to-refresh all call loadDoctors. That method
 * refills the shared doctors list in place and notifies the adapter, and the click handler then
 * reads rows from the same list.
 */
package com.obdavia.hospital.patient.ui.find;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamousDoctorAdapter;
import com.obdavia.hospital.patient.binding.RecyclerTitleBinding;
import com.obdavia.hospital.patient.bean.FamousDoc;
import com.obdavia.hospital.patient.ui.doctor.DoctorHomePageActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MoreFamousDoctorActivity extends BaseActivity<RecyclerTitleBinding> {

    private ZRecyclerView recyclerView;
    private String url;
    private FamousDoctorAdapter adapter;
    private List<FamousDoc> doctors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getExtras().getString("url");
        // The extra is treated as a base path with no query of its own, so a path "x/list" becomes
        // "x/list?page=1&pSize=2147483647", asking for everything as one page.
        url += "?page=1&pSize=" + Integer.MAX_VALUE;
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDoctors();
            }
        });
        recyclerView = mBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // doctors is handed to the adapter here and is later cleared and refilled rather than
        // reassigned, so the adapter and the click handler below keep indexing the same list
        // object.
        adapter = new FamousDoctorAdapter(this, doctors);
        recyclerView.setAdapter(adapter);

        recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter position indexes doctors directly, which matches the order
                // showDoctors filled it in.
                FamousDoc doc = doctors.get(vh.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putString("doctorId", doc.doctorId);
                bundle.putString("imUserId", doc.imUserId);
                bundle.putString("trueName", doc.trueName);
                bundle.putString("departmentsName", doc.departmentsName);
                // The keys don't all match the field names: positionalName goes under
                // "positionaltitlesName" and hospitalName goes under "hospital".
                bundle.putString("positionaltitlesName", doc.positionalName);
                bundle.putString("thumbnailIcon", doc.thumbnailIcon);
                bundle.putString("hospital", doc.hospitalName);
                goNeedLogin(DoctorHomePageActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView eventView) {
                super.pullToRefresh(eventView);
                loadDoctors();
            }

        });
        loadDoctors();
    }

    private void loadDoctors() {
        // With no URL, no request is made and the refresh indicator is left as it is.
        if (TextUtils.isEmpty(url)) return;
        // subscribe registers the request and turns the spinner on, next hands the list to
        // showDoctors, and error logs and toasts the message; both next and error turn the spinner
        // off.
        mApi.loadFamousDoctors(url)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<FamousDoc>>() {
                    @Override
                    public void next(List<FamousDoc> docs) {
                        showDoctors(docs);
                    }

                    @Override
                    public void error(String msg) {
                        LogUtils.logInfo(msg);
                        toast(msg);
                        mBinding.refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // Adding the disposable to the activity's shared container ties the
                        // request to it; the null check skips this when no container exists.
                        if (mCompositeDisposable != null) mCompositeDisposable.add(d);
                        mBinding.refreshLayout.setRefreshing(true);
                    }

                    public void showDoctors(List<FamousDoc> docs) {
                        mBinding.refreshLayout.setRefreshing(false);
                        // Clearing before addAll replaces the rows instead of appending them, so
                        // repeated refreshes don't duplicate doctors, and an empty response
                        // empties the list.
                        doctors.clear();
                        doctors.addAll(docs);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_famous_doctor;
    }
}
