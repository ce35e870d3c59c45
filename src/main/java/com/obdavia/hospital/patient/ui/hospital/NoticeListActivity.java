/*
 * Lists hospital notices passed in by the caller in the "list" extra and opens a tapped notice in
 * WebActivity. The list starts from that extra. The server request in loadNotices runs only from
 * the list's retry callback, needs a cached Hospital, and replaces the shown notices wholesale.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.IndexNoticeAdapter;
import com.obdavia.hospital.patient.binding.ARecyclerBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.IndexNoticeBean;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ARecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity<ARecyclerBinding> {

    /**
     * Shared with the adapter and indexed by click position; loadNotices refills it in place
     * rather than assigning a new list.
     */
    private ArrayList<IndexNoticeBean> notices;
    private IndexNoticeAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The extra is cast to an ArrayList of IndexNoticeBean; a null value falls back to an
        // empty list, so the adapter always gets a list.
        notices = (ArrayList<IndexNoticeBean>) extras.getSerializable("list");
        if(notices ==null){
            notices = new ArrayList<>();
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new IndexNoticeAdapter(this,notices);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setOnListener(new ARecyclerView.OnAdapter() {

            @Override
            public void onAgainLoad() {
                super.onAgainLoad();
                // The hospital is looked up at retry time; without one, only a toast is shown and
                // nothing is requested.
                Hospital hospital = mCacheUtils.getModel(Hospital.class);
                if(hospital==null){
                    toast("请先绑定医院");
                    return;
                }
                loadNotices(hospital);
            }

            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                WebParamBean paramBean = new WebParamBean();
                // The tapped notice's url and title become the page and its title in WebActivity,
                // passed under the key "bean".
                IndexNoticeBean indexNoticeBean = notices.get(position);
                paramBean.url = indexNoticeBean.url;
                paramBean.title = indexNoticeBean.title;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",paramBean);
                go(WebActivity.class,bundle);
            }
        });

    }

    public void loadNotices(Hospital hospital) {
        mApi.listNotices(hospital.hospitalId)
                .compose(mRxHelper.<List<IndexNoticeBean>>apply())
                .subscribe(new RxObserver<List<IndexNoticeBean>>(){

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<IndexNoticeBean> data) {
                        onNoticesLoaded(data);
                    }

                    public void onNoticesLoaded(List<IndexNoticeBean> data) {
                        // No diff is computed here: the list is cleared, refilled and fully
                        // refreshed, so an empty reply leaves an empty list.
                        notices.clear();
                        notices.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String msg) {
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_list;
    }
}
