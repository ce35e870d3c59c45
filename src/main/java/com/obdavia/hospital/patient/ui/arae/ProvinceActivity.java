/*
 * First screen of the area picker: it lists top-level areas, using root id "1" unless a "bean"
 * extra gives a parent. Picking a row starts a new one-element path and opens CityActivity with
 * that area, the path and the target type from the "where" extra. Loading and refresh work the
 * same as on the later picker screens: each pull or swipe refresh asks for the same level again
 * and replaces the adapter's rows in place.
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

public class ProvinceActivity extends BaseActivity<TitleSwipeRecyclerBinding> {

    private ChinaAraeAdapter adapter;
    // 1 leads to IdentifyActivity, 2 to AddFamilyMemberActivity
    private int targetType;
    /**
     * Backing list handed to the adapter; click positions index into it.
     */
    private List<ChinaAraeBean> areas = new ArrayList<>();
    /**
     * Created here instead of read from extras, and anew on each pick, so the path holds only the
     * last picked province. Later screens append to copies of it.
     */
    private ArrayList<ChinaAraeBean> selectedPath = new ArrayList<>();
    /**
     * Parent of the listed areas; null when no "bean" extra was passed, and then loads fall back
     * to root id "1".
     */
    private ChinaAraeBean selectedArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            selectedArea = (ChinaAraeBean) b.getSerializable("bean");
            // No "list" extra is read, because the path starts on this screen.
            targetType = b.getInt("where");
        }

        if (selectedArea != null) {
            mBinding.titleBar.setTitle(selectedArea.areaName);
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ChinaAraeAdapter(this, areas);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);

                int position = vh.getAdapterPosition();
                // The adapter position indexes `areas` directly, since the adapter was built on
                // that same list.
                ChinaAraeBean bean = areas.get(position);
                selectedPath = new ArrayList<>();
                selectedPath.add(bean);

                Bundle b = new Bundle();
                b.putSerializable("bean", bean);
                b.putSerializable("list", selectedPath);
                // Passed on so the last screen can pick its destination; stored as a boxed
                // Integer, which getInt still reads.
                b.putSerializable("where", targetType);

                // CityActivity copies this path before adding to it, so the list held here is not
                // changed by later screens.
                go(CityActivity.class, b);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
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
     * Fetches the children of the given parent, or of "1" when none was passed. Success goes to
     * onAreasLoaded, and a failure toasts and clears the refresh indicator.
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
                        // Kept with the screen's other subscriptions in mCompositeDisposable.
                        mCompositeDisposable.add(d);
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
     * Empty results leave the list blank; there is no early exit at this level.
     */
    public void onAreasLoaded(List<ChinaAraeBean> beanList) {
        mBinding.swipeRefresh.setRefreshing(false);
        areas.clear();
        areas.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        // The layout is shared with CityActivity and CountryActivity.
        return R.layout.activity_arae;
    }
}
