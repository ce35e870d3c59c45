/*
 * Shows the full member-hospital list of one union, titled with the union's name, and opens
 * UnionHospitalDetailActivity for a tapped row. The union arrives as the bean extra from
 * HospitalUnionDetailActivity. Swipe, pull-to-refresh and first start all call fetchItems, which
 * requests every hospital by unionId in one unpaged call and replaces the list contents.
 */
package com.obdavia.hospital.patient.ui.hospitalUnion;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.UnionHospitalAdapter;
import com.obdavia.hospital.patient.binding.SwipeRecyclerBinding3;
import com.obdavia.hospital.patient.bean.HospitalUnionBean;
import com.obdavia.hospital.patient.bean.UnionHospitalItemBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

// 联合体 医院列表
public class UnionHospitalLsitActivity extends BaseActivity<SwipeRecyclerBinding3> {

  private HospitalUnionBean union;
  private UnionHospitalAdapter adapter;
  private List<UnionHospitalItemBean> items = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setTitle and fetchItems, which both read union.
    union = (HospitalUnionBean)getIntent().getExtras().getSerializable("bean");
    mBinding.titleBar.setOnTitleBarListener(this);
    mBinding.titleBar.setTitle(union.unionName);
    mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        fetchItems();
      }
    });
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false));
    // items is the adapter's own list, so next clears and refills it in place instead of
    // reassigning it.
    adapter = new UnionHospitalAdapter(this,items);
    mBinding.recyclerView.setAdapter(adapter);
    mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter(){
      @Override public void pullToRefresh(RecyclerView view) {
        super.pullToRefresh(view);
        fetchItems();
      }

      @Override public void onItemClick(RecyclerView.ViewHolder holder) {
        super.onItemClick(holder);
        // The position indexes items directly; the item goes under bean, the key that
        // UnionHospitalDetailActivity reads.
        UnionHospitalItemBean bean = items.get(holder.getAdapterPosition());
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        go(UnionHospitalDetailActivity.class,bundle);
      }
    });
    fetchItems();
  }

  private void fetchItems(){
    mApi.listHospitalByUnionId(union.unionId)
        .compose(mRxHelper.<List<UnionHospitalItemBean>>apply())
        .subscribe(new RxObserver<List<UnionHospitalItemBean>>() {
          // The parameter shadows the field, hence the qualified
          // UnionHospitalLsitActivity.this.items.
          @Override public void next(List<UnionHospitalItemBean> items) {
            mBinding.swipeRefresh.setRefreshing(false);
            UnionHospitalLsitActivity.this.items.clear();
            UnionHospitalLsitActivity.this.items.addAll(items);
            adapter.notifyDataSetChanged();
          }

          @Override public void subscribe(Disposable d) {
            mCompositeDisposable.add(d);
            // The indicator turns on at subscription and off in both next and error, so a failed
            // load does not leave it spinning.
            mBinding.swipeRefresh.setRefreshing(true);
          }

          @Override public void error(String message) {
            mBinding.swipeRefresh.setRefreshing(false);
            toast(message);
          }
        });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_union_hospital_lsit;
  }

}
