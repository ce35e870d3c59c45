/*
 * Lists the user's medication or infusion reminders, chosen by the "type" extra (0 or 1), with
 * paged loading, pull-to-refresh, long-press delete and taps that open an editor screen. All list
 * changes go through the shared items list, which the adapter reads. The page, refreshing and
 * hasMore fields decide whether a response replaces or extends that list. After loads and deletes,
 * refreshReminderService asks the server for the user's alerts and starts or stops the background
 * reminder services to match. An EventBus event triggers the same full reload, so the activity
 * registers in onCreate and unregisters in onDestroy.
 */
package com.obdavia.hospital.patient.ui.healthManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.DrugReminderAdapter2;
import com.obdavia.hospital.patient.binding.RefreshListBinding2;
import com.obdavia.hospital.patient.bean.AlertBean;
import com.obdavia.hospital.patient.bean.DrugReminderItemBean;
import com.obdavia.hospital.patient.bean.UploadReminderSuccessEvent;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.service.DefenderService;
import com.obdavia.hospital.patient.service.ReminderService;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用药提醒列表
 */
public class DrugReminderListActivity extends BaseActivity<RefreshListBinding2> {


    private DrugReminderAdapter2 adapter;
    /**
     * Single list shared with the adapter; every change to it is followed by notifyDataSetChanged.
     */
    private List<DrugReminderItemBean> items = new ArrayList<>();

    /**
     * 0 selects medication reminders and 1 infusion reminders; it picks the API calls, the editor
     * screen and the empty-state text.
     */
    private int type = 0;
    /**
     * 1-based page number for the next request; it is decremented after a failed load past page 1
     * so the failed page can be requested again.
     */
    private int page = 1;
    /**
     * True when the next response should replace items rather than be appended; it also decides
     * whether the refresh spinner is shown.
     */
    private boolean refreshing = true;
    /**
     * Cleared once a page returns fewer than 10 items; loadMore then stops sending requests until
     * a refresh sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * Cached user; when null, loadReminders and refreshReminderService return without making a
     * request.
     */
    private User user;

    /**
     * Handles an UploadReminderSuccessEvent from EventBus by resetting to page 1 in replace mode,
     * reloading, and resyncing the services, the same steps as a swipe or pull refresh.
     */
    @Subscribe
    public void onEvent(UploadReminderSuccessEvent event) {
        //重新加载数据
        page = 1;
        refreshing = true;
        hasMore = true;
        loadReminders(type);
        refreshReminderService();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any load so an event posted while this screen is open triggers a
        // reload; onDestroy undoes it.
        EventBus.getDefault().register(this);
        user = mCacheUtils.getModel(User.class);
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing type falls back to
        // medication reminders.
        type = bundle.getInt("type");
        String title = bundle.getString("title");
        mBinding.titleBar.setOnTitleBarListener(this);


        // A passed title wins; otherwise the title follows type, and any other type leaves the
        // title bar unchanged.
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleBar.setTitle(title);
        } else {
            switch (type) {
                case 0:
                    mBinding.titleBar.setTitle("用药提醒");
                    break;
                case 1:
                    mBinding.titleBar.setTitle("输液提醒");
                    break;
            }
        }

        // Swipe refresh resets paging to page 1 in replace mode, reloads, and resyncs the reminder
        // services.
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                refreshing = true;
                hasMore = true;
                loadReminders(type);
                refreshReminderService();
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DrugReminderAdapter2(this, items);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView prv) {
                super.pullToRefresh(prv);
                page = 1;
                refreshing = true;
                hasMore = true;
                loadReminders(type);
                refreshReminderService();
            }

            // Moves to the next page in append mode; the request is made only while hasMore is
            // true, otherwise a toast says there is no more data.
            @Override
            public void loadMore() {
                super.loadMore();
                page++;
                refreshing = false;
                if (hasMore) {
                    loadReminders(type);
                } else {
                    toast("暂无更多数据");
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {
                super.onItemLongClick(holder);
                // The anonymous subclass supplies the confirmation message.
                AlertDialog dialog = new AlertDialog(DrugReminderListActivity.this) {
                    @Override
                    public String getContent() {
                        return "确认删除?";
                    }
                };
                dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        // The position is read when the user confirms, so it indexes items as the
                        // list stands at that moment.
                        DrugReminderItemBean bean = items.get(holder.getLayoutPosition());
                        deleteReminder(bean);
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                Bundle bundle = new Bundle();
                // The tapped item goes in under the key "bean", and type chooses the drug or
                // infusion editor. The add text and onOption use the same mapping but open the
                // editor without a bean.
                bundle.putSerializable("bean", items.get(holder.getLayoutPosition()));
                switch (type) {
                    case 0:
                        go(ReminderDrugActivity.class, bundle);
                        break;
                    case 1:
                        go(ReminderInfusionActivity.class, bundle);
                        break;
                }
            }
        });

        mBinding.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case 0:
                        go(ReminderDrugActivity.class);
                        break;
                    case 1:
                        go(ReminderInfusionActivity.class);
                        break;
                }
            }
        });

        // First load in replace mode. There is no direct service refresh here, because a non-empty
        // result calls refreshReminderService from showReminders.
        page = 1;
        refreshing = true;
        hasMore = true;
        loadReminders(type);
    }

    /**
     * Deletes on the server with the API call that matches type, then updates the local list; the
     * two branches differ only in the endpoint and the empty-state text.
     */
    private void deleteReminder(DrugReminderItemBean item) {
        switch (type) {
            case 0://用药提醒
                mApi.deletePharmacyRemind(item.id)
                        .compose(mRxHelper.apply())
                        .subscribe(new RxObserver<Void>() {
                            @Override
                            public void subscribe(Disposable disposable) {
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void next(Void aVoid) {
                                onDeleted(aVoid);
                            }

                            @Override
                            public void error(String msg) {
                                toast(msg);
                            }

                            // The local removal sits in complete() rather than next(), because the
                            // response carries no value to act on.
                            @Override
                            public void complete() {
                                super.complete();
                                toast("删除成功");
                                // remove(Object) drops the first element equal to item, which was
                                // taken from items itself.
                                items.remove(item);
                                adapter.notifyDataSetChanged();
                                // Deleting the last entry shows the empty-state view.
                                if (items.size() == 0) {
                                    mBinding.rootConstraint.setVisibility(View.VISIBLE);
                                }
                                // The server's alert list may have changed, so the background
                                // services are started or stopped again.
                                refreshReminderService();
                            }

                            public void onDeleted(Void na) {

                            }
                        });
                break;
            case 1: //输液提醒
                mApi.deleteInfusionRemind(item.id)
                        .compose(mRxHelper.apply())
                        .subscribe(new RxObserver<Void>() {
                            @Override
                            public void subscribe(Disposable disposable) {
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void next(Void aVoid) {
                                onDeleted(aVoid);
                            }

                            @Override
                            public void error(String msg) {
                                toast(msg);
                            }

                            @Override
                            public void complete() {
                                super.complete();
                                toast("删除成功");
                                items.remove(item);
                                adapter.notifyDataSetChanged();
                                if (items.size() == 0) {
                                    mBinding.rootConstraint.setVisibility(View.VISIBLE);
                                    // For infusions the empty state also swaps the tip text, the
                                    // add-button text and the icon; the drug branch leaves these
                                    // views as they are.
                                    mBinding.tipsText.setText("您还没有输液提醒记录哦~");
                                    mBinding.addText.setText("新增输液提醒~");
                                    mBinding.emptyIcon.setImageResource(R.mipmap.prompt33);
                                }
                                refreshReminderService();
                            }

                            public void onDeleted(Void na) {

                            }
                        });
                break;
        }
    }

    /**
     * The type parameter shadows the field, and every caller passes the field. refreshing and page
     * are read again inside the callbacks, so their values when the response arrives decide
     * replace or append and the rollback.
     */
    private void loadReminders(int type) {
        if (user == null) return;
        switch (type) {
            case 0:
                mApi.listMyPharmacyReminds(user.userId, page)
                        .compose(mRxHelper.apply())
                        .subscribe(new RxObserver<List<DrugReminderItemBean>>() {
                            @Override
                            public void subscribe(Disposable disposable) {
                                if (refreshing) {
                                    mBinding.refreshLayout.setRefreshing(true);
                                }
                                // Tracked in mCompositeDisposable together with this screen's
                                // other requests.
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void next(List<DrugReminderItemBean> drugReminderItemBeen) {
                                showReminders(drugReminderItemBeen);
                            }

                            @Override
                            public void error(String msg) {
                                mBinding.refreshLayout.setRefreshing(false);
                                // Rollback example: loadMore moves page from 2 to 3, the request
                                // fails, and page returns to 2, so the next loadMore asks for page
                                // 3 again. Page 1 is never decremented.
                                if (page > 1) {
                                    page--;
                                }
                                toast(msg);
                                mBinding.rootConstraint.setVisibility(View.VISIBLE);
                            }

                            public void showReminders(List<DrugReminderItemBean> drugReminderItemBeen) {
                                mBinding.refreshLayout.setRefreshing(false);
                                int size = drugReminderItemBeen.size();
                                // Fewer than 10 items marks the last page. Exactly 10 keeps
                                // hasMore true, so the next loadMore asks for a page that may come
                                // back empty.
                                if (size < 10) {
                                    hasMore = false;
                                }
                                // Replace mode clears old entries and notifies at once, so the
                                // adapter is updated even when the empty-result return below skips
                                // the later notify.
                                if (refreshing) {
                                    items.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                // An empty result shows the empty-state view and returns before
                                // the service refresh; in append mode the earlier items stay in
                                // the list.
                                if (size == 0) {
                                    mBinding.rootConstraint.setVisibility(View.VISIBLE);
                                    return;
                                }
                                mBinding.rootConstraint.setVisibility(View.GONE);
                                items.addAll(drugReminderItemBeen);
                                adapter.notifyDataSetChanged();
                                // Each non-empty page resyncs the background reminder services
                                // with the server.
                                refreshReminderService();
                            }
                        });
                break;
            case 1:
                // Same flow as the medication branch, plus infusion-specific empty-state text and
                // icon in both the error and the empty case.
                mApi.listInfusionReminds(user.userId, page)
                        .compose(mRxHelper.apply())
                        .subscribe(new RxObserver<List<DrugReminderItemBean>>() {
                            @Override
                            public void subscribe(Disposable disposable) {
                                if (refreshing) {
                                    mBinding.refreshLayout.setRefreshing(true);
                                }
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void next(List<DrugReminderItemBean> drugReminderItemBeen) {
                                showReminders(drugReminderItemBeen);
                            }

                            @Override
                            public void error(String msg) {
                                mBinding.refreshLayout.setRefreshing(false);
                                if (page > 1) {
                                    page--;
                                }
                                toast(msg);
                                mBinding.rootConstraint.setVisibility(View.VISIBLE);
                                mBinding.tipsText.setText("您还没有输液提醒记录哦~");
                                mBinding.addText.setText("新增输液提醒~");
                                mBinding.emptyIcon.setImageResource(R.mipmap.prompt33);
                            }

                            public void showReminders(List<DrugReminderItemBean> drugReminderItemBeen) {
                                mBinding.refreshLayout.setRefreshing(false);
                                int size = drugReminderItemBeen.size();
                                if (size < 10) {
                                    hasMore = false;
                                }
                                if (refreshing) {
                                    items.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                if (size == 0) {
                                    mBinding.rootConstraint.setVisibility(View.VISIBLE);
                                    mBinding.tipsText.setText("您还没有输液提醒记录哦~");
                                    mBinding.addText.setText("新增输液提醒~");
                                    mBinding.emptyIcon.setImageResource(R.mipmap.prompt33);
                                    return;
                                }
                                mBinding.rootConstraint.setVisibility(View.GONE);
                                items.addAll(drugReminderItemBeen);
                                adapter.notifyDataSetChanged();
                                refreshReminderService();
                            }
                        });
                break;
        }
    }

    /**
     * The title bar option opens a blank editor for the current type, like the add text.
     */
    @Override
    public void onOption() {
        super.onOption();
        switch (type) {
            case 0:
                go(ReminderDrugActivity.class);
                break;
            case 1:
                go(ReminderInfusionActivity.class);
                break;
        }
    }

    /**
     * Fetches all of the user's alerts, not only this type's. Any alert starts ReminderService,
     * and none stops both DefenderService and ReminderService. Failures are only logged, leaving
     * the services as they were.
     */
    private void refreshReminderService() {
        if (user == null) return;
        mApi.getMyRemind(user.userId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<AlertBean>>() {
                    @Override
                    public void subscribe(Disposable disposable) {

                    }

                    @Override
                    public void next(List<AlertBean> alertBeen) {
                        handleAlerts(alertBeen);
                    }

                    @Override
                    public void error(String msg) {
                        LogUtils.logInfo(msg);
                    }

                    public void handleAlerts(List<AlertBean> alertBeen) {
                        if (alertBeen.size() > 0) {
                            Intent intent = new Intent(DrugReminderListActivity.this, ReminderService.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            DrugReminderListActivity.this.startService(intent);
                        } else {
                            stopService(new Intent(DrugReminderListActivity.this, DefenderService.class));
                            stopService(new Intent(DrugReminderListActivity.this, ReminderService.class));
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called for a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_drug_reminder_list;
    }
}
