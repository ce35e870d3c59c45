/*
 * Lists a hospital's drugs in a two-column grid, narrowed by type, insurance class and price
 * order, or searched by name, with paging and a tap that opens a detail screen. Filter and search
 * values arrive as EventBus events; the fragment registers in onCreate and unregisters in
 * onDestroy. Each event resets page to 1 and reloads. Filter fields persist across events, while a
 * search keyword lasts until the next filter event, so refresh and loadMore go through
 * loadCurrentSearch to repeat whichever query built the list. Both loaders send hospitalId, page
 * and a page size of 10, replacing the list on page 1 and appending on later pages.
 */
package com.obdavia.hospital.patient.ui.drugsManager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.DrugAdapter2;
import com.obdavia.hospital.patient.binding.RecyclerRefreshBinding3;
import com.obdavia.hospital.patient.bean.Drug;
import com.obdavia.hospital.patient.bean.DrugSearchEvent;
import com.obdavia.hospital.patient.bean.DrugType;
import com.obdavia.hospital.patient.bean.DrugTypeEvent;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.Insurance;
import com.obdavia.hospital.patient.bean.InsuranceEvent;
import com.obdavia.hospital.patient.bean.Price;
import com.obdavia.hospital.patient.bean.PriceEvent;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.DividerGridItemDecoration;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DrugFragment extends BaseFragment<RecyclerRefreshBinding3> {

    /**
     * 1-based page number; the reply handlers read it to choose replace or append, and the error
     * handlers step it back on a failed later page.
     */
    private int page = 1;
    /**
     * Filter fields stay null until their event arrives and then keep the last value sent; null
     * means that filter is not applied.
     */
    private Price price;
    private DrugType drugType;
    private Insurance insurance;
    private Hospital hospital;
    /**
     * Non-empty only after a search event; every filter event sets it back to null, returning
     * refresh and loadMore to filter mode.
     */
    private String keyword;

    private DrugAdapter2 adapter;
    private List<Drug> drugs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.drug_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and released in onDestroy, so events are received for the whole
        // life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both loaders read hospital.hospitalId without a null check, so a Hospital must be in the
        // cache.
        hospital = mCacheUtils.getModel(Hospital.class);
        adapter = new DrugAdapter2(mActivity, drugs);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadCurrentSearch();
            }
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mActivity));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                // Looks the drug up by adapter position in the same list the adapter was built
                // with, and passes it under "BUNDLE_DRUG", the key the evaluation and instructions
                // fragments read.
                Drug drug = drugs.get(viewHolder.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_DRUG", drug);
                navigateWithArgs(DrugDetailActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                page = 1;
                loadCurrentSearch();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Increments first; if the load fails the error handler steps the page back so the
                // same page is tried again.
                page++;
                loadCurrentSearch();
            }
        });
        loadDrugs();
    }

    /**
     * Reloads by the typed keyword while one is set, or else with the stored filters.
     */
    private void loadCurrentSearch() {
        if (!TextUtils.isEmpty(keyword)) loadDrugsByKeyword(keyword); else loadDrugs();
    }

    /**
     * An empty result shows a toast and clears the grid.
     */
    public void showDrugs(List<Drug> drugs) {
        if (drugs.size() == 0) showToast("暂无数据");
        this.drugs.clear();
        this.drugs.addAll(drugs);
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike the evaluation list, it redraws the whole grid after appending.
     */
    public void appendDrugs(List<Drug> drugs) {
        if (drugs.size() == 0) showToast("暂无更多数据");
        this.drugs.addAll(drugs);
        adapter.notifyDataSetChanged();
    }


    /**
     * Each filter event replaces only its own field, so choosing a price order after a type keeps
     * the type, while any keyword is dropped.
     */
    @Subscribe
    public void onEvent(DrugTypeEvent event) {
        drugType = event.getType();
        keyword = null;
        page = 1;
        loadDrugs();
    }

    @Subscribe
    public void onEvent(PriceEvent event) {
        price = event.getPrice();
        keyword = null;
        page = 1;
        loadDrugs();
    }


    @Subscribe
    public void onEvent(InsuranceEvent event) {
        insurance = event.getInsurance();
        keyword = null;
        page = 1;
        loadDrugs();
    }

    /**
     * Keeps the stored filters, but loadDrugsByKeyword sends none of them.
     */
    @Subscribe
    public void onEvent(DrugSearchEvent event) {
        keyword = event.getInfo();
        page = 1;
        loadDrugsByKeyword(keyword);
    }

    /**
     * Sends only hospitalId, page, page size and drugName; an empty keyword leaves out drugName
     * and yields the unfiltered list.
     */
    private void loadDrugsByKeyword(String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospital.hospitalId);
        params.put("page", page);
        params.put("pSize", 10);
        if (!TextUtils.isEmpty(keyword)) params.put("drugName", keyword);
        api.listDrugs(params)
                .compose(mRxHelper.<List<Drug>>apply())
                .subscribe(new RxObserver<List<Drug>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        binding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void next(List<Drug> drugs) {
                        handleDrugs(drugs);
                    }

                    @Override
                    public void error(String error) {
                        if (page > 1) page--;
                        showToast(error);
                        binding.refreshLayout.setRefreshing(false);
                    }

                    public void handleDrugs(List<Drug> drugs) {
                        binding.refreshLayout.setRefreshing(false);
                        if (page > 1) {
                            appendDrugs(drugs);
                        } else {
                            showDrugs(drugs);
                        }
                    }
                });
    }

    /**
     * Turns the stored filter names into request fields by exact text match; a name that matches
     * none of the listed strings adds no field.
     */
    private void loadDrugs() {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospital.hospitalId);
        params.put("page", page);
        params.put("pSize", 10);
        if (insurance != null) {
            // The insurance choice sets either isMedicalInsurance or isOtc, never both, each as 1
            // or 0.
            if ("医保药品".equals(insurance.name)) {
                params.put("isMedicalInsurance", 1);
            } else if ("非医保药品".equals(insurance.name)) {
                params.put("isMedicalInsurance", 0);
            } else if ("处方药品".equals(insurance.name)) {
                params.put("isOtc", 1);
            } else if ("非处方药品".equals(insurance.name)) {
                params.put("isOtc", 0);
            }
        }
        // The "全部" type sends no drugType, the same as no type chosen.
        if (drugType != null && !"全部".equals(drugType.name)) {
            params.put("drugType", drugType.id);
        }
        // One price name sends priceSort 1, the other 0; anything else sends no sort.
        if (price != null) {
            if ("升序".equals(price.name)) {
                params.put("priceSort", 1);
            } else if ("降序".equals(price.name)) {
                params.put("priceSort", 0);
            }
        }

        api.listDrugs(params)
                .compose(mRxHelper.<List<Drug>>apply())
                .subscribe(new RxObserver<List<Drug>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        binding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void next(List<Drug> drugs) {
                        handleDrugs(drugs);
                    }

                    @Override
                    public void error(String error) {
                        if (page > 1) page--;
                        showToast(error);
                        binding.refreshLayout.setRefreshing(false);
                    }

                    public void handleDrugs(List<Drug> drugs) {
                        binding.refreshLayout.setRefreshing(false);
                        if (page > 1) {
                            appendDrugs(drugs);
                        } else {
                            showDrugs(drugs);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard lets unregistering be skipped when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
