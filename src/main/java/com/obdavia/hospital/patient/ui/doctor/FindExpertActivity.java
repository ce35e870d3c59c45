/*
 * Shows a paged list of experts that the user narrows with a keyword box and three drop-down
 * filters: a three-level area picker, a two-level department picker and a single position list.
 * Each filter panel fills its lists when its tab is clicked, from a cached wrapper model, or from
 * the API when that cache is missing or empty, and it stores the API result back in the cache.
 * Picking a final entry sets selectedArea, selectedDepartment or selectedPosition, and searching
 * sets keyword. Both paths end in resetAndLoad, which restarts at page 1 and calls loadExperts
 * with a mode that picks which of these fields go into the request. Scrolling to the end calls
 * loadExperts again with the saved mode and the next page number, and each response either
 * replaces or extends the shared expertList.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.ExpertAdapter;
import com.obdavia.hospital.patient.adapter.PositionAdapter;
import com.obdavia.hospital.patient.adapter.FindAreaAdapter;
import com.obdavia.hospital.patient.adapter.DepartmentAdapter3;
import com.obdavia.hospital.patient.binding.SearchBarBinding;
import com.obdavia.hospital.patient.bean.Area;
import com.obdavia.hospital.patient.bean.Department;
import com.obdavia.hospital.patient.bean.Expert;
import com.obdavia.hospital.patient.bean.ExpertAraeWrapper;
import com.obdavia.hospital.patient.bean.ExpertDepartmentWrapper;
import com.obdavia.hospital.patient.bean.ExpertPosWrapper;
import com.obdavia.hospital.patient.bean.Position;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.DropDownMenu;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类筛选专家
 * 可以根据 科室  职称   地区  关键字筛选
 */
public class FindExpertActivity extends BaseActivity<SearchBarBinding> {

    /**
     * Tab labels in the same order that popupViews is filled: area, department, position. The
     * click handlers reuse these same escaped strings to restore a tab's label when its filter is
     * cleared.
     */
    private static final String[] tabTitles = {"\u4f4d\u7f6e", "\u79d1\u5ba4", "\u804c\u79f0"};

    private LayoutInflater inflater;

    private DropDownMenu dropDownMenu;

    private EditText searchEditText;

    private ImageView searchButton;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Filter panels handed to dropDownMenu. The index of each view must match the index of its
     * title in tabTitles.
     */
    private List<View> popupViews;

    //专家列表
    private List<Expert> expertList;
    private ZRecyclerView expertRecyclerView;
    private ExpertAdapter expertAdapter;
    /**
     * Content view shown under the tab bar. It holds the swipe-refresh layout and the expert list.
     */
    private View expertView;

    //地区构建的列表
    private View areaView;
    private ZRecyclerView provinceRecyclerView, cityRecyclerView, countryRecyclerView;
    private FindAreaAdapter provinceAdapter, cityAdapter, countryAdapter;
    /**
     * Backing lists for the three area adapters. The adapters keep these same instances, so they
     * are cleared and refilled in place and never reassigned.
     */
    private List<Area> provinceList;
    private List<Area> cityList;
    private List<Area> countryList;
    /**
     * Area sent as the areaId filter, or null for no area filter. It is set from a city with no
     * children or from any third-level entry, and it is cleared by the no-filter province row.
     */
    private Area selectedArea;
    /**
     * Holds the last cache read in loadAreas. loadDepartments and loadPositions likewise overwrite
     * the two wrapper fields below on every tab click.
     */
    private ExpertAraeWrapper areaWrapper;

    //科室构建的列表
    private View departmentView;
    private ZRecyclerView departmentRecyclerView, subDepartmentRecyclerView;
    private DepartmentAdapter3 departmentAdapter, subDepartmentAdapter;
    private List<Department> departmentList;
    private List<Department> subDepartmentList;
    /**
     * Department sent as departmentsId, or null when the first top-level row is picked or nothing
     * has been chosen yet.
     */
    private Department selectedDepartment;

    //职位构建的列表
    private View positionView;
    private ZRecyclerView positionRecyclerView;
    private PositionAdapter positionAdapter;
    private List<Position> positionList;
    /**
     * Position sent as positionalTitlesId, or null when the no-filter entry is picked.
     */
    private Position selectedPosition;
    private ExpertPosWrapper positionWrapper;
    private ExpertDepartmentWrapper departmentWrapper;

    /**
     * Search text sent as info in modes 1 and 3. Empty text is left out of the request.
     */
    private String keyword = "";//关键字搜索

    /**
     * Page that loadExperts requests. resetAndLoad sets it back to 1, loadMore raises it, and a
     * failed request above page 1 lowers it again.
     */
    private int pageNum = 1;//页码

    /**
     * Set to false when a page comes back with fewer than 10 experts. While it is false, loadMore
     * only shows a toast and sends no request.
     */
    private boolean hasMore = true;//是否有更多数据  默认有

    /**
     * Mode passed to loadExperts for page 1, kept so that later pages use the same filters.
     * Example: after a keyword search it is 1, so page 2 also ignores area, department and
     * position.
     */
    private int loadMode = 3;//当前第一页使用的查询条件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        // The inflater must exist before initViews, which inflates each panel layout with a null
        // parent.
        inflater = LayoutInflater.from(this);
        dropDownMenu = mBinding.dropDownMenu;
        searchEditText = mBinding.searchEdit;
        searchButton = mBinding.searchIcon;
        // initViews must run before the first resetAndLoad, because loadExperts calls
        // refreshLayout, and only initViews assigns it.
        initViews();
        initListeners();
        //第一次 发送请求 默认查一次   3代表 关键字 地区 科室 职位 条件都带上
        resetAndLoad(3);
    }

    /**
     * Wires the search icon and the keyboard search action to a keyword-only reload. Both read the
     * box text at the moment of the action.
     */
    private void initListeners() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = searchEditText.getText().toString();
                // Mode 1 sends only the keyword, so any area, department or position already
                // chosen is left out of this request.
                resetAndLoad(1);
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions lets the
                // editor handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchEditText.getText().toString();
                    resetAndLoad(1);
                    return true;
                }
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This keeps keyword matched to the box on every edit. Refresh uses mode 3, and
                // loadMore the mode of page 1, so they can send the typed text even when search
                // was never pressed.
                keyword = s.toString();
            }
        });

    }

    /**
     * Builds the three filter panels and the expert list, attaches every click, refresh and
     * load-more handler, and hands the panels to dropDownMenu. The panel lists start empty and are
     * filled only when their tab is clicked.
     */
    private void initViews() {
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        countryList = new ArrayList<>();
        popupViews = new ArrayList<>();

        areaView = inflater.inflate(R.layout.view_find_area, null);

        provinceRecyclerView = (ZRecyclerView) areaView.findViewById(R.id.rv_province);
        // The cast requires the list's parent in view_find_area to be a LinearLayout. The same
        // pattern fixes every panel list below to the height that dropDownMenu.dpTpPx(240)
        // returns.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) provinceRecyclerView.getLayoutParams();
        layoutParams.height = dropDownMenu.dpTpPx(240);
        provinceRecyclerView.setLayoutParams(layoutParams);
        cityRecyclerView = (ZRecyclerView) areaView.findViewById(R.id.rv_city);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) cityRecyclerView.getLayoutParams();
        layoutParams1.height = dropDownMenu.dpTpPx(240);
        cityRecyclerView.setLayoutParams(layoutParams1);
        countryRecyclerView = (ZRecyclerView) areaView.findViewById(R.id.rv_country);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) countryRecyclerView.getLayoutParams();
        layoutParams2.height = dropDownMenu.dpTpPx(240);
        countryRecyclerView.setLayoutParams(layoutParams2);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        countryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each adapter wraps the same list object as its field. That is why later code changes
        // these lists and then notifies the adapter.
        provinceAdapter = new FindAreaAdapter(this, provinceList);
        cityAdapter = new FindAreaAdapter(this, cityList);
        countryAdapter = new FindAreaAdapter(this, countryList);
        provinceRecyclerView.setAdapter(provinceAdapter);
        cityRecyclerView.setAdapter(cityAdapter);
        countryRecyclerView.setAdapter(countryAdapter);

        // Province click marks the tapped row selected. It then either clears the area filter or
        // shows that province's cities, with the first city and its first county preselected.
        // Choosing a real province alone neither sets selectedArea nor reloads.
        provinceRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int position = holder.getAdapterPosition();
                Area parentArea = provinceList.get(position);
                int areaId = parentArea.areaId;
                // Repeat taps on a real province that is already selected are ignored. Rows with
                // an areaId of zero or below, such as the inserted -1 entry, skip this check and
                // run every time.
                if (areaId > 0) {
                    if (parentArea.isSelcted != null && parentArea.isSelcted) {//只有不为空时并且  为true  即已经选中表示 重复点的  return
                        return;
                    }
                }
                // Single selection: only the tapped index is flagged true, and every other
                // province is flagged false.
                for (int i = 0; i < provinceList.size(); i++) {
                    Area area = provinceList.get(i);
                    if (i == position) {
                        area.isSelcted = true;
                    } else {
                        area.isSelcted = false;
                    }
                }

                provinceAdapter.notifyDataSetChanged();

                // Example: tapping the -1 row sets selectedArea to null and reloads in mode 2, so
                // the request carries no areaId.
                if (areaId < 0) {// 如果是 不限 那么直接为空  并且关闭菜单 恢复text
                    dropDownMenu.setTabText("\u4f4d\u7f6e");
                    dropDownMenu.closeMenu();

                    selectedArea = null;
                    resetAndLoad(2);//这里只根据科室和职位 搜索
                } else {
                    cityList.clear();
                    // The city list is replaced with the province's children. The first city is
                    // flagged selected to show which city's counties fill the third column.
                    cityList.addAll(parentArea.list);
                    for (int i = 0; i < cityList.size(); i++) {
                        Area area = cityList.get(i);
                        if (i == 0) {
                            area.isSelcted = true;
                        } else {
                            area.isSelcted = false;
                        }
                    }

                    cityAdapter.notifyDataSetChanged();

                    countryList.clear();
                    Area area = cityList.get(0);
                    if (area != null) {
                        countryList.addAll(area.list);
                    }

                    for (int i = 0; i < countryList.size(); i++) {
                        Area area1 = countryList.get(i);
                        if (i == 0) {
                            area1.isSelcted = true;
                        } else {
                            area1.isSelcted = false;
                        }
                    }
                    countryAdapter.notifyDataSetChanged();
                    // Scrolling both child lists back to the top keeps the preselected first rows
                    // in view after the lists change.
                    cityRecyclerView.smoothScrollToPosition(0);
                    countryRecyclerView.smoothScrollToPosition(0);
                }
            }
        });

        // City click refills the county column from the tapped city. A city without counties is
        // itself the final choice and becomes selectedArea at once.
        cityRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int position = holder.getLayoutPosition();
                Area parentArea = cityList.get(position);
                if (parentArea.isSelcted != null && parentArea.isSelcted) {//只有不为空时并且  为true  即已经选中表示 重复点的  return
                    return;
                }
                for (int i = 0; i < cityList.size(); i++) {
                    Area area = cityList.get(i);
                    if (i == position) {
                        area.isSelcted = true;
                    } else {
                        area.isSelcted = false;
                    }
                }
                cityAdapter.notifyDataSetChanged();
                ArrayList<Area> list = parentArea.list;
                countryList.clear();
                countryList.addAll(list);
                for (int i = 0; i < countryList.size(); i++) {
                    Area area = countryList.get(i);
                    if (i == 0) {
                        area.isSelcted = true;
                    } else {
                        area.isSelcted = false;
                    }
                }
                countryAdapter.notifyDataSetChanged();

                // Example: a city whose list is empty sets selectedArea, shows its name on the
                // tab, closes the menu and reloads. When counties are present, the menu stays open
                // for a third-level pick.
                if (list.isEmpty()) {
                    selectedArea = parentArea;
                    String areaName = selectedArea.areaName;
                    dropDownMenu.setTabText(areaName);
                    dropDownMenu.closeMenu();

                    resetAndLoad(2);

                } else {
                    countryRecyclerView.smoothScrollToPosition(0);
                }
            }
        });

        // County click always commits. Any tapped row, including one already selected, becomes
        // selectedArea and triggers a mode 2 reload.
        countryRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int position = holder.getLayoutPosition();
                Area parentArea = countryList.get(position);
                selectedArea = parentArea;
                String areaName = selectedArea.areaName;
                dropDownMenu.setTabText(areaName);
                dropDownMenu.closeMenu();
                resetAndLoad(2);
            }
        });

        departmentView = inflater.inflate(R.layout.view_find_department, null);
        departmentRecyclerView = (ZRecyclerView) departmentView.findViewById(R.id.rv_department);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) departmentRecyclerView.getLayoutParams();
        layoutParams3.height = dropDownMenu.dpTpPx(240);
        departmentRecyclerView.setLayoutParams(layoutParams3);

        subDepartmentRecyclerView = (ZRecyclerView) departmentView.findViewById(R.id.rv_department_sub);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) subDepartmentRecyclerView.getLayoutParams();
        layoutParams4.height = dropDownMenu.dpTpPx(240);
        subDepartmentRecyclerView.setLayoutParams(layoutParams4);

        departmentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        subDepartmentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        departmentList = new ArrayList<>();
        subDepartmentList = new ArrayList<>();
        departmentAdapter = new DepartmentAdapter3(this, departmentList);
        subDepartmentAdapter = new DepartmentAdapter3(this, subDepartmentList);
        departmentRecyclerView.setAdapter(departmentAdapter);
        subDepartmentRecyclerView.setAdapter(subDepartmentAdapter);
        //点击不限 设置为空就可以
        departmentRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int position = holder.getLayoutPosition();
                // Department click treats row 0, found by index rather than by id, as the
                // no-filter entry. Any other row shows its subdepartments and waits for a
                // second-level pick.
                Department parentDepartment = departmentList.get(position);
                if (position != 0) {//等于 0 是 不限 不return  不等于0 的话  当前如果是选中状态 return
                    if (parentDepartment.isSelcted != null && parentDepartment.isSelcted) {//只有不为空时并且  为true  即已经选中表示 重复点的  return
                        return;
                    }
                }
                for (int i = 0; i < departmentList.size(); i++) {
                    Department department = departmentList.get(i);
                    if (i == position) {
                        department.isSelcted = true;
                    } else {
                        department.isSelcted = false;
                    }
                }
                departmentAdapter.notifyDataSetChanged();
                // Only row 0 clears the department filter. Picking a top-level row leaves
                // selectedDepartment unchanged until a subdepartment is tapped.
                if (position == 0) {//如果是 不限 那么 直接为空 并且关闭菜单 恢复text
                    dropDownMenu.setTabText("\u79d1\u5ba4");
                    dropDownMenu.closeMenu();

                    selectedDepartment = null;
                    resetAndLoad(2);
                } else {
                    subDepartmentList.clear();
                    // The first subdepartment is flagged selected for display only.
                    // selectedDepartment changes only in the subdepartment handler.
                    subDepartmentList.addAll(parentDepartment.list);
                    for (int i = 0; i < subDepartmentList.size(); i++) {
                        Department department = subDepartmentList.get(i);
                        if (i == 0) {
                            department.isSelcted = true;
                        } else {
                            department.isSelcted = false;
                        }
                    }
                    subDepartmentAdapter.notifyDataSetChanged();

                    subDepartmentRecyclerView.smoothScrollToPosition(0);
                }

            }
        });

        // Subdepartment click commits the tapped row as the department filter, shows its name on
        // the tab and reloads in mode 2.
        subDepartmentRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int position = holder.getLayoutPosition();
                Department parentDepartment = subDepartmentList.get(position);
                selectedDepartment = parentDepartment;
                String name = selectedDepartment.name;
                dropDownMenu.setTabText(name);
                dropDownMenu.closeMenu();
                resetAndLoad(2);
            }
        });

        positionView = inflater.inflate(R.layout.view_find_position, null);
        positionRecyclerView = (ZRecyclerView) positionView.findViewById(R.id.rv_position);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) positionRecyclerView.getLayoutParams();
        layoutParams5.height = dropDownMenu.dpTpPx(240);
        positionRecyclerView.setLayoutParams(layoutParams5);
        positionRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        positionList = new ArrayList<>();
        positionAdapter = new PositionAdapter(this, positionList);
        positionRecyclerView.setAdapter(positionAdapter);

        positionRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {//不限 点击的时候就为空 这里if判断
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int position = holder.getLayoutPosition();
                // Position click always commits, even when the tapped row is the current choice.
                // The id check below chooses between clearing the filter and setting it.
                Position selectedPos = positionList.get(position);
                String name = selectedPos.name;
                if (selectedPos.positionaltitlesId == 12) {//等于 12 不限 直接为空
                    dropDownMenu.setTabText("\u804c\u79f0");
                    selectedPosition = null;
                } else {
                    dropDownMenu.setTabText(name);
                    selectedPosition = selectedPos;
                }
                // Both branches close the menu and reload in mode 2, so the keyword is not sent
                // with this request.
                dropDownMenu.closeMenu();
                resetAndLoad(2);
            }
        });

        expertView = inflater.inflate(R.layout.view_find_expert, null);
        expertRecyclerView = (ZRecyclerView) expertView.findViewById(R.id.rv_expert);
        refreshLayout = (SwipeRefreshLayout) expertView.findViewById(R.id.srl);
        // Swipe-down reload uses mode 3, which sends the keyword and all three filters together.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetAndLoad(3);//重新加载  带上全部筛选条件
            }
        });
        expertList = new ArrayList<>();
        // The adapter also receives the user model read from mCacheUtils. That value is read once
        // here, when the views are built.
        expertAdapter = new ExpertAdapter(this, expertList, 1, mCacheUtils.getModel(User.class));
        expertRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        expertRecyclerView.setAdapter(expertAdapter);

        // Tapping an expert opens ExpertDetailActivity with the Expert stored under the key
        // "bean". The consult callback does nothing.
        expertAdapter.setListener(new ExpertAdapter.ExpertClickListener() {
            @Override
            public void onConsultClick(Expert bean) {

            }

            @Override
            public void onItemClick(Expert bean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                go(ExpertDetailActivity.class, bundle);
            }
        });

        // The list's own pull-to-refresh gesture reloads the same way as the swipe layout: page 1
        // in mode 3.
        expertRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                resetAndLoad(3);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Later pages are requested with the same mode that loaded page 1.
                if (hasMore) {
                    // Example: after page 2 loaded in mode 2, this requests page 3 in mode 2.
                    // pageNum is raised before the call, and error() lowers it again if the
                    // request fails.
                    pageNum++;
                    loadExperts(loadMode);
                } else {
                    toast("\u6682\u65e0\u66f4\u591a\u6570\u636e");
                }
            }

        });

        // The order here must match tabTitles so that each tab opens its own panel.
        popupViews.add(areaView);
        popupViews.add(departmentView);
        popupViews.add(positionView);

        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), popupViews, expertView);
        // The switch loads panel data for tab positions 0, 2 and 4. Any other position matches no
        // case and loads nothing. Each load clears the panel lists first, so the rows shown are
        // whatever the cache or API returns at that moment.
        dropDownMenu.setOnDropDownMenuListener(new DropDownMenu.OnDropDownMenuListener() {
            @Override
            public void onTabItemClick(int position) {
                switch (position) {
                    case 0://点击位置
                        loadAreas();
                        break;
                    case 2://点击 科室
                        loadDepartments();
                        break;
                    case 4://点击 职称
                        loadPositions();
                        break;
                }
            }
        });
    }

    /**
     * 加载科室 这里需要二位科室的 因为这里比较特殊
     * 根据一位科室 显示二位科室 肯定是要有一位科室信息的
     */
    private void loadDepartments() {
        // Both lists are cleared before either source fills them, so a repeated tab click does not
        // append duplicates to the shown lists.
        departmentList.clear();
        subDepartmentList.clear();
        //优先取 缓存的数据
        departmentWrapper = mCacheUtils.getModel(ExpertDepartmentWrapper.class);
        // A cached wrapper is used only when its list is non-empty. Otherwise the API is called.
        if (departmentWrapper != null && !departmentWrapper.list.isEmpty()) {
            ArrayList<Department> list = departmentWrapper.list;
            departmentList.addAll(list);
            //显示二级科室
            Department department;
            Department firstDepartment = departmentList.get(0);
            // When the first top-level entry has no children, the second entry's subdepartments
            // are shown instead, so the right column does not start empty.
            if (firstDepartment.list.isEmpty()) {//第一个没有子科室 就取第二个
                department = departmentList.get(1);
            } else {
                department = departmentList.get(0);
            }
            subDepartmentList.addAll(department.list);
            departmentAdapter.notifyDataSetChanged();
            subDepartmentAdapter.notifyDataSetChanged();
        } else {
            // The subscription is added to mCompositeDisposable in subscribe(). A failure only
            // shows the error message and leaves both lists empty.
            mApi.listDepartmentProfiles().compose(mRxHelper.apply()).subscribe(new RxObserver<List<Department>>() {
                @Override
                public void next(List<Department> departments) {
                    //存储 科室数据
                    ExpertDepartmentWrapper model = mCacheUtils.getModel(ExpertDepartmentWrapper.class);
                    if (model == null) {
                        model = new ExpertDepartmentWrapper();
                    }
                    model.list.addAll(departments);
                    mCacheUtils.putModel(model);
                    departmentList.addAll(departments);
                    Department department;
                    Department firstDepartment = departmentList.get(0);
                    if (firstDepartment.list.isEmpty()) {//第一个没有子科室 就取第二个
                        department = departmentList.get(1);
                    } else {
                        department = departmentList.get(0);
                    }
                    if (department != null) {
                        subDepartmentList.addAll(department.list);
                    }
                    departmentAdapter.notifyDataSetChanged();
                    subDepartmentAdapter.notifyDataSetChanged();
                }

                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void error(String errorMsg) {
                    toast(errorMsg);
                }
            });
        }
    }

    /**
     * 判断地区是否已经下载过
     * 否者去下载
     */
    private void loadAreas() {
        // All three area lists are cleared before they are refilled, for the same reason as in
        // loadDepartments.
        provinceList.clear();
        cityList.clear();
        countryList.clear();
        //优先取 缓存的数据
        areaWrapper = mCacheUtils.getModel(ExpertAraeWrapper.class);
        if (areaWrapper != null && !areaWrapper.list.isEmpty()) {
            ArrayList<Area> list = areaWrapper.list;
            provinceList.addAll(list);
            //选取第一个省  注意第一个是 不限  所以取第二个
            Area firstArea = provinceList.get(0);
            Area sencodArea;
            // The cached list includes the -1 entry added when it was fetched, so index 1 is
            // normally the first real province. A list holding only that entry falls back to index
            // 0.
            if (firstArea.areaId == -1 && provinceList.size() > 1) {
                sencodArea = provinceList.get(1);
            } else {
                sencodArea = provinceList.get(0);
            }
            if (sencodArea != null && sencodArea.list != null) {
                cityList.addAll(sencodArea.list);
            }
            //选取第三级
            Area country = cityList.isEmpty() ? null : cityList.get(0);
            if (country != null) {
                countryList.addAll(country.list);
            }
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            countryAdapter.notifyDataSetChanged();
        } else {
            //网络请求 并且保存
            mApi.listAreaProfiles().compose(mRxHelper.apply()).subscribe(new RxObserver<List<Area>>() {
                @Override
                public void next(List<Area> areas) {
                    //存储地区数据
                    Area area = new Area();
                    area.isSelcted = false;
                    area.parentId = 1;
                    area.areaName = "\u4e0d\u9650";
                    area.areaId = -1;
                    area.areaCode = "-1";
                    areas.add(0, area);//手动添加  不限
                    ExpertAraeWrapper model = mCacheUtils.getModel(ExpertAraeWrapper.class);
                    if (model == null) {
                        model = new ExpertAraeWrapper();
                    }
                    // The list saved here already contains the inserted entry, which is why the
                    // cache path looks for areaId -1 at index 0.
                    model.list.addAll(areas);
                    mCacheUtils.putModel(model);
                    provinceList.addAll(areas);
                    //选取第二级
                    Area secondArea;
                    // When the server sent at least one province, index 1 is the first real one.
                    // Otherwise the inserted no-filter entry at index 0 is used; it has no cities.
                    if (provinceList.size() > 1) {
                        secondArea = provinceList.get(1);
                    } else {
                        secondArea = provinceList.get(0);
                    }
                    if (secondArea != null && secondArea.list != null) {
                        cityList.addAll(secondArea.list);
                    }
                    //选取第三级
                    Area three = cityList.isEmpty() ? null : cityList.get(0);
                    if (three != null) {
                        countryList.addAll(three.list);
                    }
                    provinceAdapter.notifyDataSetChanged();
                    cityAdapter.notifyDataSetChanged();
                    countryAdapter.notifyDataSetChanged();
                }

                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void error(String errorMsg) {
                    toast(errorMsg);
                }
            });
        }
    }


    /**
     * Fills the single position list from the cached wrapper. When the cache is missing or empty,
     * it fetches the positions from the API, caches them and shows them.
     */
    private void loadPositions() {
        positionList.clear();
        //优先取 缓存的数据
        positionWrapper = mCacheUtils.getModel(ExpertPosWrapper.class);
        if (positionWrapper != null && !positionWrapper.list.isEmpty()) {
            ArrayList<Position> list = positionWrapper.list;
            positionList.addAll(list);
            positionAdapter.notifyDataSetChanged();
        } else {
            mApi.listPositionalTitles().compose(mRxHelper.apply()).subscribe(new RxObserver<List<Position>>() {
                @Override
                public void next(List<Position> positions) {
                    //存储职称数据
                    ExpertPosWrapper model = mCacheUtils.getModel(ExpertPosWrapper.class);
                    if (model == null) {
                        model = new ExpertPosWrapper();
                    }
                    // Positions are appended to the cached or new wrapper and stored before the
                    // list is refreshed. No no-filter entry is inserted here.
                    model.list.addAll(positions);
                    mCacheUtils.putModel(model);
                    positionList.addAll(positions);
                    positionAdapter.notifyDataSetChanged();
                }

                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void error(String msg) {
                    toast(msg);
                }
            });
        }
    }

    /**
     * Starts a new query. Every filter or search change comes through here, so paging restarts at
     * 1, hasMore is restored and the mode is saved for loadMore. Example: resetAndLoad(2) followed
     * by two loadMore calls requests pages 1, 2 and 3, all in mode 2.
     */
    private void resetAndLoad(int tab) {
        pageNum = 1;
        hasMore = true;
        loadMode = tab;
        loadExperts(tab);
    }

    /**
     * 根据 不同情况 去加载专家列表 1 关键字  2 地区 科室 职称  3 全部条件
     */
    public void loadExperts(int tabPosition) {
        // Builds the request map. The fixed version, the current page and doctorRole are always
        // sent, and the mode adds optional fields. Null selections and an empty keyword are left
        // out. Example: mode 2 with only selectedPosition set sends version, pageNum, doctorRole
        // and positionalTitlesId.
        Map<String, Object> data = new HashMap<>();
        data.put("version", "1.6.0");
        data.put("pageNum", pageNum);
        data.put("doctorRole", "1");
        // Any mode other than 1, 2 or 3 sends only the three fixed fields.
        switch (tabPosition) {
            case 1:
                if (!TextUtils.isEmpty(keyword)) {
                    data.put("info", keyword);
                }
                break;
            case 2:
                if (selectedArea != null) {
                    data.put("areaId", selectedArea.areaId);
                }
                if (selectedDepartment != null) {
                    data.put("departmentsId", selectedDepartment.departmentsId);
                }
                if (selectedPosition != null) {
                    data.put("positionalTitlesId", selectedPosition.positionaltitlesId);
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(keyword)) {
                    data.put("info", keyword);
                }
                if (selectedArea != null) {
                    data.put("areaId", selectedArea.areaId);
                }
                if (selectedDepartment != null) {
                    data.put("departmentsId", selectedDepartment.departmentsId);
                }
                if (selectedPosition != null) {
                    data.put("positionalTitlesId", selectedPosition.positionaltitlesId);
                }
                break;
        }
        // The response handlers read pageNum as it stands when the response arrives, both to
        // choose between replacing and appending and to decide whether to roll back.
        mApi.listExperts(data).compose(mRxHelper.apply()).subscribe(new RxObserver<ArrayList<Expert>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The spinner starts when the subscription begins and is stopped in both next and
                // error.
                refreshLayout.setRefreshing(true);
            }

            @Override
            public void next(ArrayList<Expert> experts) {
                refreshLayout.setRefreshing(false);
                int size = experts.size();
                // A page shorter than 10 is treated as the last one. Example: 7 experts on page 2
                // sets hasMore to false, so the next loadMore shows a toast instead of asking for
                // page 3. Only resetAndLoad sets it back to true.
                if (size < 10) {
                    hasMore = false;
                }
                // Page 1 replaces the old results and later pages append to them, so results from
                // an earlier filter are not mixed with a new one.
                if (pageNum == 1) {
                    expertList.clear();
                }
                expertList.addAll(experts);
                expertAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                refreshLayout.setRefreshing(false);
                // Undoes the increment made by loadMore so the same page is tried again. Example:
                // page 3 fails, pageNum goes back to 2, and the next loadMore asks for page 3
                // again. Page 1 is never lowered, and hasMore is left as it was.
                if (pageNum > 1) {
                    pageNum--;
                }
                toast(msg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout resource this activity returns to BaseActivity through getLayoutId.
        return R.layout.activity_find_expert;
    }
}
