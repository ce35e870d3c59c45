/*
 * Shows a paged list of hospital unions, ten per request, and opens HospitalUnionDetailActivity
 * for a tapped row. The swipe gesture, the recycler's pull-to-refresh and first start all go
 * through reload, which resets the paging state and calls fetchUnions, while loadMore raises page
 * before fetching. The fields page, hasMore and unions are shared between these listeners and the
 * response observer, which uses page to decide whether to replace the rows or append to them.
 */
package com.obdavia.hospital.patient.ui.hospitalUnion;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HospitalUnionAdapter;
import com.obdavia.hospital.patient.binding.RefreshListBaseBinding2;
import com.obdavia.hospital.patient.bean.HospitalUnionBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 医院联合体列表
public class HospitalUnionActivity extends BaseActivity<RefreshListBaseBinding2> {

  /**
   * Shared by every instance; only ASCII letters are pattern letters, so each date renders as
   * year-month-day followed by the literal suffix 成立.
   */
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd成立");

  /**
   * The adapter holds this same list instance, so it is changed in place and followed by
   * notifyDataSetChanged rather than reassigned.
   */
  private List<HospitalUnionBean> unions = new ArrayList<>();
  private HospitalUnionAdapter adapter;
  private int page = 1;
  /**
   * Cleared when a page returns fewer than ten rows; only reload sets it back to true.
   */
  private boolean hasMore = true;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBinding.titleBar.setOnTitleBarListener(this);

    mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        reload();
      }
    });

    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false));
    adapter = new HospitalUnionAdapter(this, unions);
    mBinding.recyclerView.setAdapter(adapter);

    mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
      @Override public void onItemClick(RecyclerView.ViewHolder holder) {
        super.onItemClick(holder);
        // Row positions index unions directly because the adapter was built over the same list;
        // the bean goes under the key bean, which HospitalUnionDetailActivity reads back.
        HospitalUnionBean bean = unions.get(holder.getAdapterPosition());
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        go(HospitalUnionDetailActivity.class, bundle);
      }

      @Override public void pullToRefresh(RecyclerView view) {
        super.pullToRefresh(view);
        reload();
      }

      @Override public void loadMore() {
        super.loadMore();
        if (hasMore) {
          // Raised before the request so fetchUnions sends the new number; error lowers it again
          // if the request fails.
          page++;
          fetchUnions();
        } else {
          toast("暂无更多数据");
        }
      }
    });

    reload();
  }

  private void reload() {
    // Page 1 makes next clear the old rows, but only once the response arrives, so they stay
    // visible while loading.
    page = 1;
    hasMore = true;
    fetchUnions();
  }

  private void fetchUnions() {
    mApi.listHospitalUnions(page, 10)
        .compose(mRxHelper.<List<HospitalUnionBean>>apply())
        .map(new Function<List<HospitalUnionBean>, List<HospitalUnionBean>>() {
          @Override
          public List<HospitalUnionBean> apply(List<HospitalUnionBean> list) throws Exception {
            for (int i = 0; i < list.size(); i++) {
              HospitalUnionBean bean = list.get(i);
              // Filled inside map, before next runs, so the adapter receives beans whose display
              // text is already set.
              bean.createTimeXInfo = dateFormat.format(new Date(bean.createTime));
            }
            return list;
          }
        })
        .subscribe(new RxObserver<List<HospitalUnionBean>>() {

          @Override public void subscribe(Disposable d) {
            mCompositeDisposable.add(d);
            mBinding.swipeRefreshLayout.setRefreshing(true);
          }

          @Override public void next(List<HospitalUnionBean> list) {

            mBinding.swipeRefreshLayout.setRefreshing(false);
            // A short page ends paging: 25 unions arrive as 10, 10 and 5, and the third response
            // sets hasMore so the next loadMore only toasts; with exactly 20, the third page comes
            // back empty and ends paging the same way.
            if(list.size()<10){
              hasMore = false;
            }

            if (page == 1) {
              unions.clear();
            }
            unions.addAll(list);
            adapter.notifyDataSetChanged();
          }

          @Override public void error(String message) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            // Undoes loadMore's increment so scrolling again asks for the same page; page 1 is
            // never lowered.
            if (page > 1) {
              page--;
            }
            toast(message);
          }
        });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_hospital_union;
  }
}
