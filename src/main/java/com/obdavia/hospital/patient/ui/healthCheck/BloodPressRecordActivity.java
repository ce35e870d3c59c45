/*
 * Shows a user's blood pressure records as a paged vertical list, with a horizontal strip of
 * per-category counts above it; both are fetched for whichever of four tabs is selected. onCreate
 * wires the tab clicks, both refresh gestures, the record adapter's delete callbacks and the count
 * strip, then makes the first loads. loadRecords and loadTotal are the only fetch paths, and
 * refresh, tab switch, the add event and deletion each end in one or both. The paging state pageNo
 * and hasMore is shared: each reset path sets it to 1 and true before calling loadRecords, which
 * clears the list only on page 1.
 */
package com.obdavia.hospital.patient.ui.healthCheck;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.BloodPressRecordAdapter;
import com.obdavia.hospital.patient.adapter.BloodPressTjAdapter;
import com.obdavia.hospital.patient.binding.ListBinding4;
import com.obdavia.hospital.patient.bean.AddBloodPressSuccessEvent;
import com.obdavia.hospital.patient.bean.BloodPressRecodBean;
import com.obdavia.hospital.patient.bean.BloodPressTjBean;
import com.obdavia.hospital.patient.bean.BloodTotalBean;
import com.obdavia.hospital.patient.bean.StepBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BloodPressRecordActivity extends BaseActivity<ListBinding4> implements View.OnClickListener {
    /**
     * Tab number from 1 to 4, sent as a string to both API calls and used by updateTabs to pick
     * which view to highlight.
     */
    private int selectedTab = 1;
    private User user;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Page requested by the next loadRecords call. loadMore increments it, and a failed load rolls
     * it back.
     */
    private int pageNo = 1;
    private BloodPressRecordAdapter recordAdapter;
    private BloodPressTjAdapter tjAdapter;
    /**
     * A quarter of the screen width in pixels, passed to the count adapter and used for the
     * initial half-item scroll in loadTotal.
     */
    private int itemWidth;
    /**
     * Cleared once a page returns fewer than 10 items. After that, loadMore only shows a toast
     * until a reset path sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * Both lists are handed to their adapters in onCreate, so they are mutated in place and then
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<BloodPressRecodBean> records = new ArrayList<>();
    private List<BloodPressTjBean> tjList = new ArrayList<>();


    /**
     * Reloads both the counts and the first page when an AddBloodPressSuccessEvent is posted. It
     * passes keep=false, so the count strip scrolls back to its start.
     */
    @Subscribe
    public void onEvent(AddBloodPressSuccessEvent event) {
        loadTotal(false);
        pageNo = 1;
        hasMore = true;
        loadRecords();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent is only delivered while the
        // activity exists.
        EventBus.getDefault().register(this);
        // The cached user must be present, because both loads read user.userId without a null
        // check.
        user = mCacheUtils.getModel(User.class);
        itemWidth = getResources().getDisplayMetrics().widthPixels / 4;
        // Static text listing the systolic and diastolic thresholds for each blood pressure
        // category shown in the count strip.
        mBinding.subtitleView.setText("2级高血压：收缩压≥140或舒张压≥90\n" +
                "1级高血压：收缩压≥130且收缩压≤140或舒张压≥80且收缩压≤90\n" +
                "血压偏高：收缩压≥120且收缩压<130且舒张压<80\n" +
                "正常血压：收缩压≥90且收缩压<120且舒张压>60且舒张压<80\n" +
                "血压偏低：收缩压<90且舒张压<60");
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleTextView.setOnClickListener(this);
        mBinding.footerView.setOnClickListener(this);
        mBinding.actionView.setOnClickListener(this);
        mBinding.emptyTextView.setOnClickListener(this);

        // The swipe layout and the ZRecyclerView pull both run the same reset: back to page 1,
        // reload the records, and reload the counts with keep=true, so the strip's scroll position
        // stays as it is.
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                hasMore = true;
                loadRecords();
                loadTotal(true);
            }
        });

        mBinding.zRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new BloodPressRecordAdapter(this, records);
        mBinding.zRecyclerView.setAdapter(recordAdapter);
        recordAdapter.setListener(new BloodPressRecordAdapter.Listener() {
            @Override
            public void onRecordDelete(final BloodPressRecodBean record, final int position, final StepBean step) {
                // The record id comes from the StepBean, not the record. next does nothing because
                // the response is Void, so all success handling is in complete.
                mApi.deleteRecord(step.recordId, "2").compose(mRxHelper.<Void>apply()).subscribe(new RxObserver<Void>() {
                    @Override
                    public void next(Void aVoid) {
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }

                    @Override
                    public void complete() {
                        // Only after the server confirms completion is the item removed from the
                        // adapter and the counts reloaded, which keeps the strip consistent with
                        // the list.
                        super.complete();
                        toast("删除成功");
                        recordAdapter.onRecordDelete(record, position, step);
                        loadTotal(true);
                    }
                });
            }

            @Override
            public void onListEmpty(int position) {
                records.remove(position);
                recordAdapter.notifyDataSetChanged();
            }
        });

        mBinding.zRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                pageNo = 1;
                hasMore = true;
                loadRecords();
                loadTotal(true);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // hasMore stops further page requests once a short page has arrived. Otherwise the
                // toast reports that there is no more data.
                if (hasMore) {
                    pageNo++;
                    loadRecords();
                } else {
                    toast("暂无更多数据");
                }
            }
        });

        // The count strip scrolls horizontally, and each item is itemWidth wide.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.recyclerView.setLayoutManager(manager);
        tjAdapter = new BloodPressTjAdapter(this, tjList, itemWidth);
        mBinding.recyclerView.setAdapter(tjAdapter);

        // Same sequence as the reset paths. keep=false applies the initial half-item scroll of the
        // count strip.
        loadTotal(false);
        pageNo = 1;
        hasMore = true;
        loadRecords();
    }


    /**
     * Fetches the category totals for selectedTab and rebuilds tjList. keep=false also resets the
     * strip's scroll: for example, on a 1080px-wide screen itemWidth is 270, so the strip jumps to
     * item 0 and then moves 135px right.
     */
    private void loadTotal(final boolean keep) {
        mApi.countBloodPressureRecord(user.userId, selectedTab + "").compose(mRxHelper.<BloodTotalBean>apply()).subscribe(new RxObserver<BloodTotalBean>() {
            @Override
            public void next(BloodTotalBean totalBean) {
                // The list is cleared and rebuilt with five entries in a fixed order
                // (second-grade, first-grade, elevated, low, normal), each taking its count from
                // the matching BloodTotalBean field.
                tjList.clear();
                BloodPressTjBean bean = new BloodPressTjBean();
               /* 血压状态 int 0 正常  1偏高 2一级高血压 3二级高血压*/
                bean.state = 3;
                bean.count = totalBean.highest;
                bean.des = "二级高血压";
                tjList.add(bean);

                bean = new BloodPressTjBean();
                bean.state = 2;
                bean.count = totalBean.higher;
                bean.des = "一级高血压";
                tjList.add(bean);

                bean = new BloodPressTjBean();
                bean.state = 1;
                bean.count = totalBean.high;
                bean.des = "偏高";
                tjList.add(bean);

                bean = new BloodPressTjBean();
                bean.state = -1;
                bean.count = totalBean.low;
                bean.des = "偏低";
                tjList.add(bean);

                bean = new BloodPressTjBean();
                bean.state = 0;
                bean.count = totalBean.normal;
                bean.des = "正常";
                tjList.add(bean);

                tjAdapter.notifyDataSetChanged();
                if (!keep) {
                    // scrollToPosition first anchors item 0, so the following scrollBy always
                    // offsets from the same start, whatever the previous position was.
                    mBinding.recyclerView.scrollToPosition(0);
                    mBinding.recyclerView.scrollBy(itemWidth / 2, 0);
                    tjAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void error(String message) {
                toast(message);
            }


        });
    }

    /**
     * Requests page pageNo with 10 items per page for selectedTab. The map step fills each
     * record's display date before the observer appends the page to the shared list.
     */
    private void loadRecords() {
        mApi.listBloodPressureRecords(user.userId, selectedTab + "", pageNo, 10).compose(mRxHelper.<List<BloodPressRecodBean>>apply()).map(new Function<List<BloodPressRecodBean>, List<BloodPressRecodBean>>() {
            @Override
            public List<BloodPressRecodBean> apply(List<BloodPressRecodBean> list) throws Exception {
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        BloodPressRecodBean bloodPressRecodBean = list.get(i);
                        try {
                            // dateTime is parsed as epoch milliseconds and formatted as
                            // yyyy/MM/dd, so "1700000000000" becomes a date string. Any parse
                            // failure, including a null or non-numeric value, leaves an empty
                            // string instead of failing the whole page.
                            bloodPressRecodBean.dateTimeInfo = dateFormat.format(new Date(Long.parseLong(bloodPressRecodBean.dateTime)));
                        } catch (Exception e) {
                            bloodPressRecodBean.dateTimeInfo = "";
                        }
                    }

                }
                return list;
            }
        }).subscribe(new RxObserver<List<BloodPressRecodBean>>() {
            @Override
            public void next(List<BloodPressRecodBean> list) {
                mBinding.refreshLayout.setRefreshing(false);
                // A page shorter than the page size of 10 is taken as the last one. For example, 7
                // items sets hasMore to false, and a full page of 10 keeps it true.
                if (list.size() < 10) {
                    hasMore = false;
                }
                // Page 1 replaces the list, so reset paths and tab switches drop stale records.
                // Later pages append.
                if (pageNo == 1) {
                    records.clear();
                }
                records.addAll(list);
                recordAdapter.notifyDataSetChanged();
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The spinner is shown at subscription and hidden in next or error, so it covers
                // every request, including load-more.
                mBinding.refreshLayout.setRefreshing(true);
            }

            @Override
            public void error(String message) {
                toast(message);
                mBinding.refreshLayout.setRefreshing(false);
                // Undoes the increment made by loadMore, so the next scroll retries the same page
                // instead of skipping it.
                if (pageNo > 1) {
                    pageNo--;
                }
            }


        });
    }

    /**
     * Resets all four tab views to white background with title text colour, then highlights only
     * the one matching selectedTab. It then reloads page 1 and the counts for the new tab, keeping
     * the strip's scroll position.
     */
    private void updateTabs() {
        mBinding.titleTextView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBinding.footerView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBinding.actionView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBinding.emptyTextView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBinding.titleTextView.setTextColor(getResources().getColor(R.color.colorTitleText));
        mBinding.footerView.setTextColor(getResources().getColor(R.color.colorTitleText));
        mBinding.actionView.setTextColor(getResources().getColor(R.color.colorTitleText));
        mBinding.emptyTextView.setTextColor(getResources().getColor(R.color.colorTitleText));

        switch (selectedTab) {
            case 1:
                mBinding.titleTextView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mBinding.titleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 2:
                mBinding.footerView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mBinding.footerView.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 3:
                mBinding.actionView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mBinding.actionView.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 4:
                mBinding.emptyTextView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mBinding.emptyTextView.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
        }
        // a new tab starts again from its first page
        pageNo = 1;
        hasMore = true;
        loadRecords();
        loadTotal(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                // A click on the already-selected tab is ignored, which avoids a redundant reload
                // that would clear the list and refetch.
                if (selectedTab == 1) {
                    break;
                }
                selectedTab = 1;
                updateTabs();
                break;
            case R.id.tv2:
                if (selectedTab == 2) {
                    break;
                }
                selectedTab = 2;
                updateTabs();
                break;
            case R.id.tv3:
                if (selectedTab == 3) {
                    break;
                }
                selectedTab = 3;
                updateTabs();
                break;
            case R.id.tv4:
                if (selectedTab == 4) {
                    break;
                }
                selectedTab = 4;
                updateTabs();
                break;
        }
    }

    @Override
    public void onOption() {
        super.onOption();
        // Opens the entry screen. The list refreshes only through onEvent when an
        // AddBloodPressSuccessEvent is posted, not on return.
        go(BloodPressActivity.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps this from calling unregister on a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_press_record;
    }


}
