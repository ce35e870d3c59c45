/*
 * Lists a patient's records and opens one in detail when it is tapped. The extras pick the query.
 * A family member bean leads to a query by user, family and proxy ids. Without one, records are
 * fetched by phone number: the number passed in when flag "is" is set, or else the cached user's
 * number. loadRecords runs once in onCreate and again on swipe refresh or on the list's pull
 * gesture. Both query paths feed showRecords, which refills the records list that the adapter
 * reads. The consult button opens the online doctor screen through login-guarded navigation.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.MedicalRecAdapter;
import com.obdavia.hospital.patient.binding.AbstractEmptyListBinding;
import com.obdavia.hospital.patient.bean.MedicalRecBean;
import com.obdavia.hospital.patient.bean.MyFamilyMemberBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.doctor.DoctorOnLineActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecListActivity extends BaseActivity<AbstractEmptyListBinding> {

    private MedicalRecAdapter adapter;
    /**
     * Handed to the adapter and only changed in place (clear and addAll), never reassigned, so the
     * adapter and the item clicks index the same list.
     */
    private List<MedicalRecBean> records = new ArrayList<>();
    /**
     * Set from extra "is"; when true, the number from extra "mobile" is queried instead of the
     * cached user's.
     */
    private boolean isMobileQuery;
    private MyFamilyMemberBean familyMember;
    /**
     * Set from the null check on familyMember; picks the query path in loadRecords.
     */
    private boolean hasFamilyMember;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_rec_list;
    }

    /**
     * Used only in mobile-query mode, where a null or empty value makes loadRecords return without
     * sending a request.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // An empty or missing title keeps the layout's default title.
        if (bundle != null) {
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            }
        }
        if (bundle != null) {
            isMobileQuery = bundle.getBoolean("is");
            mobile = bundle.getString("mobile");
            familyMember = (MyFamilyMemberBean) bundle.getSerializable("MyFamilyMemberBean");
            hasFamilyMember = familyMember != null;
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords();
            }
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MedicalRecAdapter(this, records);
        mBinding.rv.setAdapter(adapter);
        mBinding.rv.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView rv) {//下拉回调
                super.pullToRefresh(rv);
                loadRecords();
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The layout position is used as the index into records, e.g. the third row opens
                // records.get(2), which is passed on as extra "bean".
                int pos = vh.getLayoutPosition();
                MedicalRecBean medicalRecBean = records.get(pos);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", medicalRecBean);
                go(MedicalRecordActivity.class, bundle);
            }
        });
        mBinding.tvConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNeedLogin(DoctorOnLineActivity.class);
            }
        });
        loadRecords();
    }

    private void loadRecords() {
        // The cached user is read again on each load, so the next refresh picks up any change to
        // it.
        User user = mCacheUtils.getModel(User.class);
        if (hasFamilyMember){
            // This path does not turn the refresh spinner on in subscribe, but showRecords and
            // error still turn it off.
            mApi.listInterrogationSingle(user.userId,familyMember.familyId,familyMember.proxyId)
                    .compose(mRxHelper.<List<MedicalRecBean>>apply())
                    .subscribe(new RxObserver<List<MedicalRecBean>>() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void next(List<MedicalRecBean> value) {
                            showRecords(value);
                        }

                        @Override
                        public void error(String message) {
                            mBinding.srl.setRefreshing(false);
                            toast(message);
                            mBinding.clEmpty.setVisibility(View.VISIBLE);
                        }
                    });
        }else {
            String userMobile;
            if (isMobileQuery) {
                // An empty number ends the load here, with no request and no change to the
                // spinner.
                if (TextUtils.isEmpty(mobile)) return;
                userMobile = mobile;
            } else {
                // Without a cached user there is no number to query.
                if (user == null) return;
                userMobile = user.mobile;
            }

            mApi.listInterrogationByMobile(userMobile)
                    .compose(mRxHelper.<List<MedicalRecBean>>apply())
                    .subscribe(new RxObserver<List<MedicalRecBean>>() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            mBinding.srl.setRefreshing(true);
                        }

                        @Override
                        public void next(List<MedicalRecBean> value) {
                            showRecords(value);
                        }

                        @Override
                        public void error(String message) {
                            mBinding.srl.setRefreshing(false);
                            mBinding.clEmpty.setVisibility(View.VISIBLE);
                            toast(message);
                        }
                    });
        }
    }

    /**
     * An empty result shows a toast and the empty view and returns before the clear, so the
     * earlier rows stay. A non-empty result hides the empty view and replaces every row, e.g. 5
     * old rows and 3 new ones leave 3.
     */
    private void showRecords(List<MedicalRecBean> data) {
        mBinding.srl.setRefreshing(false);
        if (data.size() == 0) {
            toast("\u6682\u65e0\u6570\u636e");
            mBinding.clEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.clEmpty.setVisibility(View.GONE);
        records.clear();
        records.addAll(data);
        adapter.notifyDataSetChanged();
    }


}
