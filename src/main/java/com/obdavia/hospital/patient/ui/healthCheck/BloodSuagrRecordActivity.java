/*
 * Shows the cached user's blood sugar records as a paged list, filtered by one of four tabs, with
 * low, normal and high counts shown in three state views. Tab changes, swipe or pull refresh and
 * an AddBloodSugarEvent each reset paging to page 1, then call loadRecords and loadSummary.
 * loadMore moves to the next page only while hasMore is set. The records list is shared with the
 * adapter, so every change to it is followed by an adapter notify. The activity is registered with
 * EventBus from onCreate until onDestroy.
 */
package com.obdavia.hospital.patient.ui.healthCheck;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.BloodSugarRecordAdapter;
import com.obdavia.hospital.patient.binding.RecordListBinding;
import com.obdavia.hospital.patient.bean.AddBloodSugarEvent;
import com.obdavia.hospital.patient.bean.BloodSugarRecordBean;
import com.obdavia.hospital.patient.bean.BloodTotalBean;
import com.obdavia.hospital.patient.bean.DelBloodSugarEvent;
import com.obdavia.hospital.patient.bean.StepBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.RecordStateView;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BloodSuagrRecordActivity extends BaseActivity<RecordListBinding> implements View.OnClickListener {
    private User user;
    private BloodSugarRecordAdapter adapter;

    private RecordStateView lowView;
    private RecordStateView normalView;
    private RecordStateView highView;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Sent to both server calls as a string, such as "3", so it picks the filter for the list and
     * for the counts alike.
     */
    private int selectedTab = 1;// selected tab, 1 to 4
    /**
     * Page number for listBloodSugarRecords, with a page size of 10. Every full reload sets it
     * back to 1, which makes showRecords clear the list instead of appending.
     */
    private int pageIndex = 1;
    /**
     * Cleared once a page comes back with fewer than 10 items. Only a full reload sets it true
     * again.
     */
    private boolean hasMore = true;
    /**
     * The same list instance is handed to the adapter. Code here changes it in place and then
     * calls notifyDataSetChanged, and does not replace it.
     */
    private List<BloodSugarRecordBean> records = new ArrayList<>();

    /**
     * Runs when a record is added elsewhere. It reloads page 1 and the counts, so the new entry
     * and totals show without a manual refresh.
     */
    @Subscribe
    public void onEvent(AddBloodSugarEvent event) {
        pageIndex = 1;
        hasMore = true;
        loadRecords();
        loadSummary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The cached user supplies the userId used by every server call in this screen.
        user = mCacheUtils.getModel(User.class);

        // rs1 shows the high count, rs2 the normal count and rs3 the low count, filled by
        // showTotals.
        highView = (RecordStateView) findViewById(R.id.rs1);
        normalView = (RecordStateView) findViewById(R.id.rs2);
        lowView = (RecordStateView) findViewById(R.id.rs3);

        // Fixed explanatory text shown under the list. It does not depend on any loaded data.
        mBinding.descriptionText.setText(
                "空腹血糖正常值\n" +
                        "①一般空腹全血血糖为3.9～6.1毫摩尔/升(70～110毫克/分升)，血浆血糖为3.9～6.9毫摩尔/升(70～125毫克/分升)。\n" +
                        "②空腹全血血糖≥6.7毫摩尔/升(120毫克/分升)、血浆血糖≥7.8毫摩尔/升(140毫克/分升)，2次重复测定可诊断为糖尿病。\n" +
                        "③当空腹全血血糖在5.6毫摩尔/升(100毫克/分升)以上，血浆血糖在6.4毫摩尔/升(115毫克/分升)以上，应做糖耐量试验。\n" +
                        "④当空腹全血血糖超过11.1毫摩尔/升(200毫克/分升)时，表示胰岛素分泌极少或缺乏。因此，空腹血糖显著增高时，不必进行其它检查，即可诊断为糖尿病。\n" +
                        "餐后血糖正常值\n" +
                        "餐后1小时：血糖6.7-9.4毫摩/升。最多也不超过11.1mmol/L（200mg/dl）。\n" +
                        "餐后2小时：血糖≤7.8毫摩/升。\n" +
                        "餐后3小时：第三小时后恢复正常，各次尿糖均为阴性。\n" +
                        "孕妇血糖正常值\n" +
                        "①孕妇空腹不超过5.1mmol/L。\n" +
                        "②孕妇餐后1小时：餐后1小时血糖值一般用于检测孕妇糖尿病检测中，权威数据表明孕妇餐后1小时不得超过10.0mmol/L才是血糖的正常水平。\n" +
                        "③孕妇餐后2小时：餐后正常血糖值一般规定不得超过11.1mmol/L，而孕妇餐后2小时正常血糖值规定不得超过8.5mmol/L。\n"
        );
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.countText.setOnClickListener(this);
        mBinding.nameText.setOnClickListener(this);
        mBinding.dateText.setOnClickListener(this);
        mBinding.statusText.setOnClickListener(this);

        // Swipe refresh and the pull-to-refresh callback below run the same reset as onEvent.
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                hasMore = true;
                loadRecords();
                loadSummary();
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BloodSugarRecordAdapter(this, records);
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setListener(new BloodSugarRecordAdapter.Listener() {
            @Override
            public void onRecordDelete(final BloodSugarRecordBean record, final int position, final StepBean step) {
                // Asks the server to delete the record by step.recordId, passing "1" as the second
                // argument. The list is only updated after the call completes.
                mApi.deleteRecord(step.recordId, "1").compose(mRxHelper.<Void>apply()).subscribe(new RxObserver<Void>() {
                    @Override
                    public void next(Void result) {
                    }

                    @Override
                    public void error(String error) {
                        toast(error);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    // On success, the event is posted first so other screens can react. Then the
                    // adapter removes the entry and the counts are reloaded, because totals shift
                    // after a delete.
                    @Override
                    public void complete() {
                        super.complete();
                        EventBus.getDefault().post(new DelBloodSugarEvent());
                        toast("删除成功");
                        adapter.onRecordDelete(record, position,step);
                        loadSummary();
                    }
                });
            }

            // Called by the adapter when the group at position has no entries left. Removing it
            // from the shared list and notifying keeps the list and the view in step.
            @Override
            public void onListEmpty(int position) {
                records.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView view) {
                super.pullToRefresh(view);
                pageIndex = 1;
                hasMore = true;
                loadRecords();
                loadSummary();
            }

            // Fetches the next page only while hasMore is set. Otherwise it shows a toast instead
            // of making a request.
            @Override
            public void loadMore() {
                super.loadMore();
                if (hasMore) {
                    pageIndex++;
                    loadRecords();
                } else {
                    toast("暂无更多数据");
                }
            }
        });

        loadSummary();

        // Paging is reset before the first load, so the first response replaces the list rather
        // than appending to it.
        pageIndex = 1;
        hasMore = true;
        loadRecords();
    }

    /**
     * Fetches the low, normal and high totals for the selected tab and writes them into the three
     * state views.
     */
    private void loadSummary() {
        mApi.countBloodSugarRecord(user.userId, selectedTab + "").
                compose(mRxHelper.<BloodTotalBean>apply()).subscribe(new RxObserver<BloodTotalBean>() {
            @Override
            public void next(BloodTotalBean result) {
                showTotals(result);
            }

            @Override
            public void error(String error) {
                toast(error);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            private void showTotals(BloodTotalBean result) {
                lowView.setText(result.low);
                normalView.setText(result.normal);
                highView.setText(result.high);
            }
        });
    }

    private void loadRecords() {
        // Requests one page of 10 records. The map step adds display dates before the observer
        // updates the list.
        mApi.listBloodSugarRecords(user.userId, selectedTab + ""
                , pageIndex, 10).compose(mRxHelper.<List<BloodSugarRecordBean>>apply())
                .map(new Function<List<BloodSugarRecordBean>, List<BloodSugarRecordBean>>() {
                    @Override
                    public List<BloodSugarRecordBean> apply(List<BloodSugarRecordBean> records) throws Exception {
                        if (records != null) {
                            for (int index = 0; index < records.size(); index++) {
                                BloodSugarRecordBean record = records.get(index);
                                try {
                                    // dateTime is read as epoch milliseconds in a string and
                                    // formatted as yyyy/MM/dd. A null or non-numeric value makes
                                    // parseLong throw, and that record gets an empty date text
                                    // while the rest of the page is kept.
                                    record.dateTimeInfo = dateFormat.format(new Date(Long.parseLong(record.dateTime)));
                                } catch (Exception e) {
                                    record.dateTimeInfo = "";
                                }
                            }
                        }
                        return records;
                    }
                }).subscribe(new RxObserver<List<BloodSugarRecordBean>>() {
            @Override
            public void next(List<BloodSugarRecordBean> result) {
                showRecords(result);
            }

            @Override
            public void error(String error) {
                // Stops the spinner and rolls pageIndex back after a failed loadMore. For example,
                // if page 3 fails, pageIndex returns to 2 and the next loadMore asks for page 3
                // again. A failed page-1 load stays at 1.
                toast(error);
                mBinding.refreshLayout.setRefreshing(false);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The spinner starts when each request is subscribed and stops in showRecords or
                // error.
                mBinding.refreshLayout.setRefreshing(true);
            }

            private void showRecords(List<BloodSugarRecordBean> result) {
                mBinding.refreshLayout.setRefreshing(false);

                // A short page marks the end of the data. For example, if page 3 returns 4
                // records, those 4 are appended, hasMore becomes false, and later loadMore calls
                // only show the toast.
                if (result.size() < 10)
                    hasMore = false;
                // Page 1 replaces the whole list, which covers refresh, tab change and the event.
                // Later pages append.
                if (pageIndex == 1) {
                    records.clear();
                }
                records.addAll(result);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears the highlight from all four tab labels, then highlights the one for selectedTab, so
     * exactly one label is highlighted for values 1 to 4. It then reloads page 1 and the counts
     * for the new filter.
     */
    private void refreshTabs() {
        //reset all bg
        mBinding.countText.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBinding.nameText.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBinding.dateText.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBinding.statusText.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        //reset all textcolor
        mBinding.countText.setTextColor(getResources().getColor(R.color.colorTitleText));
        mBinding.nameText.setTextColor(getResources().getColor(R.color.colorTitleText));
        mBinding.dateText.setTextColor(getResources().getColor(R.color.colorTitleText));
        mBinding.statusText.setTextColor(getResources().getColor(R.color.colorTitleText));

        switch (selectedTab) {
            case 1:
                mBinding.countText.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mBinding.countText.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 2:
                mBinding.nameText.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mBinding.nameText.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 3:
                mBinding.dateText.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mBinding.dateText.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 4:
                mBinding.statusText.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                mBinding.statusText.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
        }

        // Paging must be reset because the old pages belong to the previous filter.
        pageIndex = 1;
        hasMore = true;
        loadRecords();
        loadSummary();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_suagr_record;
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab that is already selected returns early, so no reload is made. Any other
        // tab updates selectedTab and calls refreshTabs.
        switch (v.getId()) {
            case R.id.tv1:
                if (selectedTab == 1)
                    return;
                selectedTab = 1;
                refreshTabs();
                break;
            case R.id.tv2:
                if (selectedTab == 2)
                    return;
                selectedTab = 2;
                refreshTabs();
                break;
            case R.id.tv3:
                if (selectedTab == 3)
                    return;
                selectedTab = 3;
                refreshTabs();
                break;
            case R.id.tv4:
                if (selectedTab == 4)
                    return;
                selectedTab = 4;
                refreshTabs();
                break;
        }
    }

    @Override
    public void onOption() {
        super.onOption();
        goNeedLogin(BloodSugarActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called for an instance that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
