/*
 * Lists the child areas of the area passed in as "bean", as the middle screen between
 * ProvinceActivity and CountryActivity. Picking a row appends it to a copy of the received path
 * and opens CountryActivity with the picked area, that path and the unchanged target type. The
 * list loads once on start and again on each pull or swipe refresh, and every load shares the
 * single `areas` list the adapter draws from.
 */
package com.obdavia.hospital.patient.ui.arae;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TitleSwipeRecyclerBinding;
import com.obdavia.hospital.patient.bean.ChinaAraeAdapter;
import com.obdavia.hospital.patient.bean.ChinaAraeBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity<TitleSwipeRecyclerBinding> {

    private ChinaAraeAdapter adapter;
    // 1 leads to IdentifyActivity, 2 to AddFamilyMemberActivity
    private int targetType;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter,
     * which holds this same reference, sees the new rows.
     */
    private List<ChinaAraeBean> areas = new ArrayList<>();
    /**
     * Received as the "list" extra; each click hands on a copy with the picked city appended, so
     * the screen relies on that extra being present.
     */
    private ArrayList<ChinaAraeBean> selectedPath;

    /**
     * Parent whose children are listed; when the extras carry no "bean" it stays null and loads
     * fall back to the root id "1".
     */
    private ChinaAraeBean selectedArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extras at all, targetType stays 0 and selectedPath stays null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            selectedArea = (ChinaAraeBean) b.getSerializable("bean");
            targetType = b.getInt("where");
            selectedPath = (ArrayList<ChinaAraeBean>) b.getSerializable("list");
        }

        if (selectedArea != null) {
            mBinding.titleBar.setTitle(selectedArea.areaName);
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same list the click handler indexes, so an adapter position maps
        // directly to an index in `areas`.
        adapter = new ChinaAraeAdapter(this, areas);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);

                int position = vh.getAdapterPosition();
                ChinaAraeBean bean = areas.get(position);
                // Copying keeps this screen's path unchanged, so going back and picking another
                // city starts from the same prefix; e.g. [province] becomes [province, city] only
                // in the copy.
                ArrayList<ChinaAraeBean> path = new ArrayList<>(selectedPath);
                path.add(bean);
                Bundle b = new Bundle();
                b.putSerializable("bean", bean);
                b.putSerializable("list", path);
                // Stored as a boxed Integer so the next screen can read it back with getInt.
                b.putSerializable("where", targetType);

                go(CountryActivity.class, b);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                // A pull on the list reloads the current level, the same as the swipe layout
                // below.
                loadAreas();
            }
        });

        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAreas();
            }
        });

        loadAreas();
    }

    /**
     * Requests the children of selectedArea's areaId, or of "1" when none was given. Results go to
     * onAreasLoaded, and failures toast the message and stop the refresh indicator.
     */
    private void loadAreas() {
        String id = "1";
        if (selectedArea != null) {
            id = selectedArea.areaId;
        }
        mApi.listChinaAreas(id)
                .compose(mRxHelper.<List<ChinaAraeBean>>apply())
                .subscribe(new RxObserver<List<ChinaAraeBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // Kept in mCompositeDisposable together with the screen's other
                        // subscriptions.
                        mCompositeDisposable.add(d);
                        // Turned on when the request starts and turned off in onAreasLoaded or
                        // error.
                        mBinding.swipeRefresh.setRefreshing(true);
                    }

                    @Override
                    public void next(List<ChinaAraeBean> beanList) {
                        onAreasLoaded(beanList);
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                        mBinding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Replaces the whole list. An empty result just leaves the screen with no rows, whereas
     * CountryActivity ends the selection in that case.
     */
    public void onAreasLoaded(List<ChinaAraeBean> beanList) {
        mBinding.swipeRefresh.setRefreshing(false);
        areas.clear();
        areas.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        // All three picker screens share this layout and binding.
        return R.layout.activity_arae;
    }
}
