/*
 * Last screen of the area picker: it lists the children of the area passed in and sends the
 * finished path back to the screen chosen by the "where" extra. Picking a row appends it to a copy
 * of the received path. When the area has no children, the path received so far is sent instead.
 * Either way the new Intent carries only the "list" extra and uses FLAG_ACTIVITY_CLEAR_TOP, and
 * the target type picks the destination: 1 for IdentifyActivity, 2 for AddFamilyMemberActivity.
 */
package com.obdavia.hospital.patient.ui.arae;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TitleSwipeRecyclerBinding;
import com.obdavia.hospital.patient.bean.ChinaAraeAdapter;
import com.obdavia.hospital.patient.bean.ChinaAraeBean;
import com.obdavia.hospital.patient.ui.frfd.AddFamilyMemberActivity;
import com.obdavia.hospital.patient.ui.frfd.IdentifyActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CountryActivity extends BaseActivity<TitleSwipeRecyclerBinding> {

    private ChinaAraeAdapter adapter;
    private List<ChinaAraeBean> areas = new ArrayList<>();

    // 1 leads to IdentifyActivity, 2 to AddFamilyMemberActivity
    private int targetType;
    /**
     * Path received from CityActivity, usually province then city; it is copied, never changed, on
     * a pick.
     */
    private ArrayList<ChinaAraeBean> selectedPath;

    /**
     * Area whose children are listed; its name also appears in the toast when it has none.
     */
    private ChinaAraeBean selectedArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            selectedArea = (ChinaAraeBean) b.getSerializable("bean");
            targetType = b.getInt("where");
            // Unlike ProvinceActivity, this screen depends on the incoming path, because both
            // exits send it on.
            selectedPath = (ArrayList<ChinaAraeBean>) b.getSerializable("list");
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
                ChinaAraeBean bean = areas.get(position);
                // The picked row extends a copy of the path; e.g. [province, city] becomes
                // [province, city, district].
                ArrayList<ChinaAraeBean> path = new ArrayList<>(selectedPath);
                path.add(bean);
                Bundle b = new Bundle();
                // Only the path is sent, so the destination reads every picked level from the
                // "list" extra.
                b.putSerializable("list", path);

                Intent intent = new Intent();

                // The target type from the first picker screen decides which form receives the
                // result.
                switch (targetType) {
                    case 1:
                        intent = new Intent(CountryActivity.this, IdentifyActivity.class);
                        break;
                    case 2:
                        intent = new Intent(CountryActivity.this, AddFamilyMemberActivity.class);
                        break;
                }

                // If the destination is already in the back stack, the picker screens above it are
                // closed, so it is reached again instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(b);
                startActivity(intent);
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

    private void loadAreas() {
        // Same fallback as the other picker screens: root id "1" when no parent area was given.
        String id = "1";
        if (selectedArea != null) {
            id = selectedArea.areaId;
        }
        mApi.listChinaAreas(id)
                .compose(mRxHelper.<List<ChinaAraeBean>>apply())
                .subscribe(new RxObserver<List<ChinaAraeBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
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
     * A non-empty result fills the list. An empty one means the current area has no deeper level,
     * so the selection ends here without another tap.
     */
    public void onAreasLoaded(List<ChinaAraeBean> beanList) {
        mBinding.swipeRefresh.setRefreshing(false);
        if (beanList.size() == 0) {
            // No deeper level: finish the selection with the path chosen so far
            toast(selectedArea.areaName + "下没有更多行政区域");
            Bundle b = new Bundle();
            // The path goes out as received, without the current area appended a second time; e.g.
            // [province, city] stays [province, city].
            b.putSerializable("list", selectedPath);
            Intent intent = new Intent();
            // The destination is chosen the same way as in the click handler, so both exits reach
            // the same screen.
            switch (targetType) {
                case 1:
                    intent = new Intent(CountryActivity.this, IdentifyActivity.class);
                    break;
                case 2:
                    intent = new Intent(CountryActivity.this, AddFamilyMemberActivity.class);
                    break;
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(b);
            startActivity(intent);
        } else {
            // Rows are replaced in place in the list the adapter holds.
            areas.clear();
            areas.addAll(beanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_arae;
    }
}
