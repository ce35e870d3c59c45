/*
 * Searches hospitals by typed text and acts on the one the user taps. Text changes from searchEdit
 * are filtered to non-empty values, debounced by 300 ms and switched to listHospitalsByInfo, so
 * only the newest query's results replace the shared hospitals list shown by the adapter. A tap
 * always posts a ChangeHospitalEvent. The isFirst and isRegister extras then decide between two
 * paths: cache the hospital and open MainActivity, or return it to the caller as a result.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.d.observable.textview.RxTextView;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.SearchHospitalAdapter;
import com.obdavia.hospital.patient.binding.SearchListBinding3;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 查询医院
 */

public class SearchHospitalActivity extends BaseActivity<SearchListBinding3> {

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<Hospital> hospitals;
    private SearchHospitalAdapter adapter;
    private boolean isFirst;
    private boolean isRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Missing extras leave both flags false, which selects the return-a-result branch on tap.
        isFirst = bundle != null && bundle.getBoolean("isFirst");
        isRegister = bundle != null && bundle.getBoolean("isRegister");

        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        hospitals = new ArrayList<>();
        adapter = new SearchHospitalAdapter(this, hospitals);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int position = holder.getLayoutPosition();
                Hospital hospital = hospitals.get(position);
                EventBus.getDefault().post(new ChangeHospitalEvent(hospital));
                // isFirst is tested before isRegister, so when both are true the first-launch
                // branch wins and also sets IS_FIRST to false.
                if (isFirst) {
                    mCacheUtils.putModel(hospital);
                    go(MainActivity.class);
                    SpUtils.set(SearchHospitalActivity.this, SpUtils.ValueType.BOOLEAN, "IS_FIRST", false);
                    finish();
                } else {
                    if(isRegister){
                        mCacheUtils.putModel(hospital);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("hospitalByRegister", hospital);
                        go(MainActivity.class,bundle);
                        finish();
                    } else {
                        // The cache is overwritten only when a hospital is already cached with a
                        // different id. With no cached hospital, or the same one, the tap just
                        // returns the selection under "hospital" with RESULT_OK.
                        Hospital cache = mCacheUtils.getModel(Hospital.class);
                        if (cache != null && !cache.hospitalId.equals(hospital.hospitalId)) {
                            mCacheUtils.putModel(hospital);
                            Intent intent = new Intent();
                            intent.putExtra("hospital", hospital);
                            setResult(RESULT_OK, intent);
                            finishLayout();

                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("hospital", hospital);
                            setResult(RESULT_OK, intent);
                            finishLayout();
                        }
                    }



                }
            }
        });

        mBinding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text emits an empty value, which the filter below drops, so no
                // search runs and the list stays empty.
                mBinding.searchEdit.setText("");
                hospitals.clear();
                adapter.notifyDataSetChanged();
            }
        });

        RxTextView.textChanges(mBinding.searchEdit)
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Only non-empty text reaches the request, so an empty search box never
                        // queries the server.
                        return !TextUtils.isEmpty(charSequence);
                    }
                })
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap(new Function<CharSequence, ObservableSource<ResponseModel<List<Hospital>>>>() {
                    @Override
                    public ObservableSource<ResponseModel<List<Hospital>>> apply(CharSequence sequence) throws Exception {
                        return mApi.listHospitalsByInfo(sequence.toString());
                    }
                }).compose(mRxHelper.<List<Hospital>>apply())
                .subscribe(new RxObserver<List<Hospital>>() {
                    @Override
                    public void next(List<Hospital> data) {
                        showResults(data);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    // Replaces rather than appends, so each response shows only its own matches.
                    public void showResults(List<Hospital> data) {
                        hospitals.clear();
                        hospitals.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_hospital;
    }
}
