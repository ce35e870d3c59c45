/*
 * Lists check items with paged loading. The search button, swipe refresh and the recycler's
 * pull-to-refresh all call reload, which resets to page 1 before calling loadData. loadMore moves
 * to the next page only while hasMore is true. Tapping an item through the adapter listener or the
 * recycler touch adapter opens GoldenCheckDetailActivity with that item as "bean".
 */
package com.obdavia.hospital.patient.ui.goldencheck;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.GoldenCheckAdapter;
import com.obdavia.hospital.patient.binding.SearchRecyclerBinding;
import com.obdavia.hospital.patient.bean.GoldenCheckBean;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoldenCheckActivity extends BaseActivity<SearchRecyclerBinding> {

    private GoldenCheckAdapter adapter;
    private List<GoldenCheckBean> checkList = new ArrayList<>();

    /**
     * The page number starts at 1, and hasMore decides whether loadMore asks for the next page.
     */
    private int pageNum = 1;
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload();
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // One empty item is added first, so the list shows a single row before any load.
        GoldenCheckBean bean = new GoldenCheckBean();
        checkList.add(bean);
        adapter = new GoldenCheckAdapter(this, checkList);
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setListener(new GoldenCheckAdapter.OnGoldenCheckClickListener() {
            @Override
            public void onGoldenCheckClick(GoldenCheckBean bean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                go(GoldenCheckDetailActivity.class, bundle);
            }
        });


        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The layout position indexes checkList directly; this works because the adapter
                // holds the same list.
                GoldenCheckBean goldenCheckBean = checkList.get(holder.getLayoutPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", goldenCheckBean);
                go(GoldenCheckDetailActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                reload();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // When hasMore is false, the user sees a toast and pageNum stays unchanged.
                if (hasMore) {
                    pageNum++;
                    loadData();
                } else {
                    toast("暂无更多数据");
                }
            }
        });

        // The first load on opening goes through the same reset as a refresh.
        reload();
    }

    /**
     * Resetting both values makes a refresh start again from page 1 even after paging, and
     * re-enables loadMore.
     */
    private void reload() {
        pageNum = 1;
        hasMore = true;
        loadData();
    }

    private void loadData() {
        toast("getdata" + pageNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_golden_check;
    }
}
