/*
 * Lists hospital categories in a pull-to-refresh list and opens CategoryHospitalActivity for a
 * tapped one. loadCategories runs once when the view is created and again from either refresh
 * gesture. Each success replaces the whole categories list, which both the adapter and the click
 * handler index into.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.CategoryAdapter;
import com.obdavia.hospital.patient.binding.SrlRecyclerBinding2;
import com.obdavia.hospital.patient.bean.CategoryBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment<SrlRecyclerBinding2> {

    private CategoryAdapter adapter;
    /**
     * Filled in place and never reassigned, so the click handler reads the same object the adapter
     * was given.
     */
    private List<CategoryBean> categories = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new CategoryAdapter(mActivity, categories);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);

                Bundle bundle = new Bundle();
                // The category goes under the key "bean", which CategoryHospitalActivity reads
                // back with getSerializable.
                bundle.putSerializable("bean", categories.get(viewHolder.getAdapterPosition()));
                CategoryFragment.this.navigateWithArgs(CategoryHospitalActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                // The ZRecyclerView pull gesture and the SwipeRefreshLayout listener below both
                // trigger the same full reload; there is no paging here.
                loadCategories();
            }
        });

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCategories();
            }
        });
        loadCategories();
    }

    private void loadCategories() {
        api.listHospitalGroups()
                .compose(mRxHelper.<List<CategoryBean>>apply())
                .subscribe(new RxObserver<List<CategoryBean>>() {
                    @Override
                    public void next(List<CategoryBean> categoryBeen) {
                        showCategories(categoryBeen);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        // The disposable is collected in mCompositeDisposable, and the spinner is
                        // shown as soon as the request is subscribed.
                        mCompositeDisposable.add(disposable);
                        binding.refreshLayout.setRefreshing(true);
                    }

                    public void showCategories(List<CategoryBean> categoryBeen) {
                        binding.refreshLayout.setRefreshing(false);
                        // Clearing before adding makes a refresh replace rather than append; an
                        // empty result leaves an empty list.
                        categories.clear();
                        categories.addAll(categoryBeen);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String message) {
                        // On failure the previous list is kept and only the spinner is stopped.
                        showToast(message);
                        binding.refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }
}
