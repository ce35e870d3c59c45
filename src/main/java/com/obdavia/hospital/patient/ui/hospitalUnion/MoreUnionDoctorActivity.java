/*
 * Lists the doctors of one union ten at a time, filtered by the optional text in searchInput, and
 * opens UnionDoctorDetailActivity for a tapped doctor. The union comes from the bean extra, and
 * its unionId goes into every request. The search bar, the empty text, the swipe gesture,
 * pull-to-refresh and first start all call reload, which restarts at page 1, while loadMore raises
 * page. fetchDoctors builds the query from the current page and input text, and its observer
 * replaces or appends depending on page.
 */
package com.obdavia.hospital.patient.ui.hospitalUnion;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.UnionDoctorAdapter;
import com.obdavia.hospital.patient.binding.SearchListBinding2;
import com.obdavia.hospital.patient.bean.HospitalUnionBean;
import com.obdavia.hospital.patient.bean.UnionDoctor;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 联合体 更多 医生
public class MoreUnionDoctorActivity extends BaseActivity<SearchListBinding2> {
  private HospitalUnionBean union;
  private UnionDoctorAdapter adapter;
  private List<UnionDoctor> doctors = new ArrayList<>();
  private int page = 1;
  /**
   * Cleared when a non-empty page returns fewer than ten doctors; only reload sets it back to
   * true.
   */
  private boolean hasMore = true;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    union = (HospitalUnionBean)getIntent().getExtras().getSerializable("bean");
    mBinding.titleBar.setOnTitleBarListener(this);

    // Tapping the search bar runs the search, because reload reads the current input text.
    mBinding.searchBar.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        reload();
      }
    });

    mBinding.emptyText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        reload();
      }
    });

    mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        reload();
      }
    });

    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false));
    adapter = new UnionDoctorAdapter(this, doctors);
    mBinding.recyclerView.setAdapter(adapter);
    mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
      @Override public void pullToRefresh(RecyclerView view) {
        super.pullToRefresh(view);
        reload();
      }

      @Override public void loadMore() {
        super.loadMore();
        if(hasMore){
          page++;
          // Raised first so fetchDoctors sends the next page number; error lowers it again on
          // failure.
          fetchDoctors();
        }else{
          toast("暂无更多数据");
        }
      }

      @Override public void onItemClick(RecyclerView.ViewHolder holder) {
        super.onItemClick(holder);
        UnionDoctor doctor = doctors.get(holder.getAdapterPosition());
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", doctor);
        go(UnionDoctorDetailActivity.class, bundle);
      }
    });

    reload();
  }

  private void reload() {
    page = 1;
    hasMore = true;
    fetchDoctors();
  }

  private void fetchDoctors() {
    // Read on every fetch, so a later page uses whatever text is in the box at that moment, not
    // necessarily the text used for page 1.
    String searchWord = mBinding.searchInput.getText().toString();
    Map<String,Object> map = new HashMap<>();
    // An empty word is left out of the map entirely rather than sent as an empty value.
    if(!TextUtils.isEmpty(searchWord)){
      map.put("searchWord",searchWord);
    }
    map.put("unionId",union.unionId);
    map.put("page",page);
    // A page size of 10 matches the fewer-than-ten check in next that ends paging.
    map.put("pSize",10);

    mApi.listUnionDoctors(map)
        .compose(mRxHelper.<List<UnionDoctor>>apply())
        .subscribe(new RxObserver<List<UnionDoctor>>() {
          @Override public void next(List<UnionDoctor> doctors) {

            mBinding.refreshLayout.setRefreshing(false);
            int size = doctors.size();
            // An empty later page leaves the existing list as it is and only shows emptyText.
            if(size==0){
              mBinding.emptyText.setVisibility(View.VISIBLE);
              // On page 1 an empty result also removes the previous rows, so the empty text is not
              // shown above old results.
              if(page==1){
                MoreUnionDoctorActivity.this.doctors.clear();
                adapter.notifyDataSetChanged();
              }
            }else{
              mBinding.emptyText.setVisibility(View.GONE);

              // For example, 23 matching doctors arrive as 10, 10 and 3; the third response sets
              // hasMore to false and leaves 23 rows.
              if(size <10){
                hasMore = false;
              }

              if(page==1){
                // Page 1 replaces the rows; later pages append to them.
                MoreUnionDoctorActivity.this.doctors.clear();
              }

              MoreUnionDoctorActivity.this.doctors.addAll(doctors);
              adapter.notifyDataSetChanged();
            }
          }

          @Override public void subscribe(Disposable d) {
            mCompositeDisposable.add(d);
            mBinding.refreshLayout.setRefreshing(true);
          }

          @Override public void error(String message) {
            mBinding.refreshLayout.setRefreshing(false);
            // Undoes loadMore's increment so the same page is requested next time.
            if(page>1){
              page--;
            }
            toast(message);
          }
        });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_more_union_doctor;
  }
}
