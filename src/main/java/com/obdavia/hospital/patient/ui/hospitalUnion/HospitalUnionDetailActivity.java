/*
 * Shows one hospital union, received as the Serializable extra bean, and the full list of its
 * member hospitals fetched by unionId in one unpaged request. The header contentText starts as the
 * union name and is rewritten with the hospital count when the list arrives; tapping it opens
 * UnionHospitalLsitActivity, and tapping rlMore opens MoreUnionDoctorActivity, both with the same
 * union under bean. Swipe, pull-to-refresh, the empty text and first start all call fetchItems,
 * and each response replaces the list wholesale.
 */
package com.obdavia.hospital.patient.ui.hospitalUnion;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.UnionHospitalAdapter;
import com.obdavia.hospital.patient.binding.MessageListBaseBinding;
import com.obdavia.hospital.patient.bean.HospitalUnionBean;
import com.obdavia.hospital.patient.bean.UnionHospitalItemBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

// 联合体详情
public class HospitalUnionDetailActivity extends BaseActivity<MessageListBaseBinding> {
  private HospitalUnionBean union;
  private UnionHospitalAdapter adapter;
  private List<UnionHospitalItemBean> items = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires the starter to put a HospitalUnionBean under bean, as HospitalUnionActivity does;
    // with no extras at all, getExtras returns null and this line throws.
    union = (HospitalUnionBean)getIntent().getExtras().getSerializable("bean");

    mBinding.titleBar.setOnTitleBarListener(this);

    // Plain name until fetchItems reports a count.
    mBinding.contentText.setText(union.unionName);

    mBinding.contentText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", union);
        go(UnionHospitalLsitActivity.class, bundle);
      }
    });

    mBinding.rlMore.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", union);
        go(MoreUnionDoctorActivity.class, bundle);
      }
    });

    mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        fetchItems();
      }
    });

    mBinding.emptyText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        fetchItems();
      }
    });

    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false));
    // The adapter holds the same list instance that next refills, so positions in onItemClick map
    // straight to items.
    adapter = new UnionHospitalAdapter(this, items);
    mBinding.recyclerView.setAdapter(adapter);

    mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
      @Override public void pullToRefresh(RecyclerView view) {
        super.pullToRefresh(view);
        fetchItems();
      }

      @Override public void onItemClick(RecyclerView.ViewHolder holder) {
        super.onItemClick(holder);
        UnionHospitalItemBean bean = items.get(holder.getAdapterPosition());
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        // Each row carries a UnionHospitalItemBean, which UnionHospitalDetailActivity reads back
        // under bean.
        go(UnionHospitalDetailActivity.class, bundle);
      }
    });

    fetchItems();
  }

  private void fetchItems() {
    mApi.listHospitalByUnionId(union.unionId)
        .compose(mRxHelper.<List<UnionHospitalItemBean>>apply())
        .subscribe(new RxObserver<List<UnionHospitalItemBean>>() {
          // The parameter shadows the field, so the field is reached through
          // HospitalUnionDetailActivity.this.
          @Override public void next(List<UnionHospitalItemBean> items) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            int size = items.size();
            // With 3 hospitals the header reads unionName followed by (3家医院); an empty result
            // leaves the header as it was, either the plain name or an earlier count.
            if(size>0){
              mBinding.contentText.setText(union.unionName+"("+size+"家医院)");
            }
            // Clearing and refilling keeps the adapter's list instance; there is no paging, so
            // every response is the whole membership.
            HospitalUnionDetailActivity.this.items.clear();
            HospitalUnionDetailActivity.this.items.addAll(items);
            adapter.notifyDataSetChanged();
          }

          @Override public void subscribe(Disposable d) {
            // The indicator turns on at subscription and off in both next and error.
            mCompositeDisposable.add(d);
            mBinding.swipeRefreshLayout.setRefreshing(true);
          }

          @Override public void error(String message) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            toast(message);
          }
        });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_hospital_union_detail;
  }
}
