/*
 * Builds a drug search screen with a search box and a three-tab drop-down filter menu over a drug
 * list view. Each tab opens a RecyclerView popup. Tapping an item stores its position in a
 * selected*Index field, renames the tab, closes the menu and posts a filter event on the default
 * EventBus. The search box posts a DrugSearchEvent from either the keyboard search action or the
 * search icon. The type list is fetched again from the API on each click of the first tab.
 * setDrugTypes then refills it in place and re-marks the stored selection, so the index fields are
 * the state shared between the click handlers and the list refreshes.
 */
package com.obdavia.hospital.patient.ui.drugsManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.DrugTypeAdapter;
import com.obdavia.hospital.patient.adapter.InsuranceAdapter;
import com.obdavia.hospital.patient.adapter.PriceAdapter;
import com.obdavia.hospital.patient.binding.DropDownSearchBinding;
import com.obdavia.hospital.patient.bean.DrugSearchEvent;
import com.obdavia.hospital.patient.bean.DrugType;
import com.obdavia.hospital.patient.bean.DrugTypeEvent;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.Insurance;
import com.obdavia.hospital.patient.bean.InsuranceEvent;
import com.obdavia.hospital.patient.bean.Price;
import com.obdavia.hospital.patient.bean.PriceEvent;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.DropDownMenu;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 查询药品
 */
public class DrugActivity extends BaseActivity<DropDownSearchBinding> implements View.OnClickListener {

    /**
     * Tab titles in menu order; entry i belongs to popupViews entry i. Each list's "全部" item
     * restores the matching title here instead of showing its own name.
     */
    private static final String[] CATEGORY_TITLES = {"类别", "价格", "医保"};
    private List<View> popupViews = new ArrayList<>();
    private Hospital hospital;

    private View allView;
    private ZRecyclerView allRecyclerView;
    private DrugTypeAdapter typeAdapter;
    private List<DrugType> drugTypes = new ArrayList<>();

    private View priceView;
    private ZRecyclerView priceRecyclerView;
    private PriceAdapter priceAdapter;
    private List<Price> prices = new ArrayList<>();

    private View insuranceView;
    private ZRecyclerView insuranceRecyclerView;
    private InsuranceAdapter insuranceAdapter;
    private List<Insurance> insurances = new ArrayList<>();

    private View drugView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug;
    }

    /**
     * Last tapped position in each popup. They start at 0, so before any tap the first entry of
     * each list is the one marked selected (for prices that is "升序", not "全部").
     */
    private int selectedTypeIndex;
    private int selectedPriceIndex;
    private int selectedInsuranceIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "title" extra replaces the layout's title only when it is present and non-empty.
        // Missing extras leave the default.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("title");
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            }
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        // The first tab's type query reads hospital.hospitalId from this cached model.
        hospital = mCacheUtils.getModel(Hospital.class);

        mBinding.searchIcon.setOnClickListener(this);
        // The keyboard search action posts the current text as is, including an empty string. It
        // returns true to consume the action. Other actions return false, so the default handling
        // still runs.
        mBinding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = mBinding.searchInput.getText().toString();
                    EventBus.getDefault().post(new DrugSearchEvent(searchKey));
                    return true;
                }
                return false;
            }
        });

        // Inflated without a parent because the view is handed to the drop-down menu through
        // popupViews below.
        allView = getLayoutInflater().inflate(R.layout.view_all_layout, null);
        allRecyclerView = allView.findViewById(R.id.rv_all);
        allRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter keeps this same list object. setDrugTypes therefore changes it with
        // clear/addAll rather than replacing it, or the adapter would stop seeing updates.
        drugTypes = new ArrayList<>();
        typeAdapter = new DrugTypeAdapter(this, drugTypes);
        allRecyclerView.setAdapter(typeAdapter);
        allRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);

                // The layout position indexes drugTypes directly because the adapter renders that
                // same list. For example, tapping "全部" sets the tab back to "类别"; tapping any
                // other type shows that type's name.
                selectedTypeIndex = vh.getLayoutPosition();
                DrugType drugType = drugTypes.get(selectedTypeIndex);
                String tabTitle = drugType.name;
                if (tabTitle.equals("全部")) {
                    tabTitle = "类别";
                }
                mBinding.dropDownMenu.setTabText(tabTitle);
                mBinding.dropDownMenu.closeMenu();

                // Posts the whole tapped DrugType, including the "全部" entry, so subscribers can
                // tell the "all" choice from a real type.
                EventBus.getDefault().post(new DrugTypeEvent(drugType));
            }
        });

        priceView = getLayoutInflater().inflate(R.layout.view_price_layout, null);
        priceRecyclerView = priceView.findViewById(R.id.rv_price);
        priceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        prices = new ArrayList<>();
        // A fixed three-item list; "全部" is last at index 2.
        prices.add(new Price("升序"));
        prices.add(new Price("降序"));
        prices.add(new Price("全部"));

        // Marks the entry at selectedPriceIndex, which is 0 here, as selected before the adapter
        // first draws.
        for (int i = 0; i < prices.size(); i++) {
            prices.get(i).isSelcted = (i == selectedPriceIndex);
        }
        priceAdapter = new PriceAdapter(this, prices);
        priceRecyclerView.setAdapter(priceAdapter);
        priceRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);

                // Same flow as the type list: store the position, retitle the tab, close the menu,
                // post a PriceEvent.
                selectedPriceIndex = vh.getLayoutPosition();
                Price price = prices.get(selectedPriceIndex);
                String tabTitle = price.name;
                if (tabTitle.equals("全部")) {
                    tabTitle = "价格";
                }
                mBinding.dropDownMenu.setTabText(tabTitle);
                mBinding.dropDownMenu.closeMenu();

                EventBus.getDefault().post(new PriceEvent(price));
            }
        });

        insuranceView = getLayoutInflater().inflate(R.layout.view_insurance_layout, null);
        insuranceRecyclerView = insuranceView.findViewById(R.id.rv_insurance);
        insuranceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        insurances = new ArrayList<>();
        // A fixed five-item list; "全部" is last at index 4.
        insurances.add(new Insurance("医保药品"));
        insurances.add(new Insurance("非医保药品"));
        insurances.add(new Insurance("处方药品"));
        insurances.add(new Insurance("非处方药品"));
        insurances.add(new Insurance("全部"));

        // Marks the entry at selectedInsuranceIndex, which is 0 here, as selected.
        for (int i = 0; i < insurances.size(); i++) {
            insurances.get(i).isSelcted = (i == selectedInsuranceIndex);
        }
        insuranceAdapter = new InsuranceAdapter(this, insurances);
        insuranceRecyclerView.setAdapter(insuranceAdapter);
        insuranceRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);

                // Same flow as the other lists, posting an InsuranceEvent with the tapped item.
                selectedInsuranceIndex = vh.getLayoutPosition();
                Insurance insurance = insurances.get(selectedInsuranceIndex);
                String tabTitle = insurance.name;
                if (tabTitle.equals("全部")) {
                    tabTitle = "医保";
                }
                mBinding.dropDownMenu.setTabText(tabTitle);
                mBinding.dropDownMenu.closeMenu();

                EventBus.getDefault().post(new InsuranceEvent(insurance));
            }
        });

        // The content shown under the tab bar while no popup is open.
        drugView = getLayoutInflater().inflate(R.layout.view_drug, null);

        popupViews.add(allView);
        popupViews.add(priceView);
        popupViews.add(insuranceView);

        // Titles, popups and content view are passed together. The popup order must match
        // CATEGORY_TITLES so each tab opens its own list.
        mBinding.dropDownMenu.setDropDownMenu(Arrays.asList(CATEGORY_TITLES), popupViews, drugView);
        mBinding.dropDownMenu.setOnDropDownMenuListener(new DropDownMenu.OnDropDownMenuListener() {
            @Override
            public void onTabItemClick(int index) {
                switch (index) {
                    case 0:
                        // Tab 0 refetches the types for the cached hospital on every click, and
                        // setDrugTypes rebuilds the list. The subscription is added to
                        // mCompositeDisposable, and a failure is shown as a toast.
                        Map<String, Object> params = new HashMap<>();
                        params.put("hospitalId", hospital.hospitalId);
                        DrugActivity.this.mApi.listDrugTypes(params)
                                .compose(DrugActivity.this.mRxHelper.apply())
                                .subscribe(new RxObserver<List<DrugType>>() {
                                    @Override
                                    public void next(List<DrugType> drugTypes) {
                                        setDrugTypes(drugTypes);
                                    }

                                    @Override
                                    public void subscribe(Disposable d) {
                                        DrugActivity.this.mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void error(String msg) {
                                        DrugActivity.this.toast(msg);
                                    }
                                });
                        break;
                    case 2:
                        for (int i = 0; i < prices.size(); i++) {
                            prices.get(i).isSelcted = (i == selectedPriceIndex);
                        }
                        priceAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        for (int i = 0; i < insurances.size(); i++) {
                            insurances.get(i).isSelcted = (i == selectedInsuranceIndex);
                        }
                        insuranceAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the view with id iv_search is handled. It posts the same DrugSearchEvent as the
        // keyboard search action.
        int id = v.getId();
        if (id == R.id.iv_search) {
            String searchKey = mBinding.searchInput.getText().toString();
            EventBus.getDefault().post(new DrugSearchEvent(searchKey));
        }
    }

    /**
     * Appends a "全部" entry to the server rows, so "all" is always last, then refills the shared
     * list in place. It re-marks selectedTypeIndex and scrolls to it. A list of more than 7
     * entries gets its height fixed at 240dp via dpTpPx. For example, 6 server types plus "全部"
     * make 7 and keep the layout height, while 7 types make 8 and trigger the cap.
     */
    public void setDrugTypes(List<DrugType> rows) {
        rows.add(new DrugType("全部"));
        drugTypes.clear();
        drugTypes.addAll(rows);
        for (int i = 0; i < drugTypes.size(); i++) {
            drugTypes.get(i).isSelcted = (i == selectedTypeIndex);
        }
        allRecyclerView.smoothScrollToPosition(selectedTypeIndex);
        typeAdapter.notifyDataSetChanged();
        if (drugTypes.size() > 7) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) allRecyclerView.getLayoutParams();
            lp.height = mBinding.dropDownMenu.dpTpPx(240);
            allRecyclerView.setLayoutParams(lp);
        }
    }
}
