/*
 * Lists feedback opinions and routes to related screens. loadList fetches the list and merges it
 * into the adapter with DiffUtil, and tapping a row opens the detail screen with that opinion.
 * Reloads come from pull-to-refresh, the list's retry action and FeedBackListRefreshEvent on
 * EventBus, which the activity listens to between onCreate and onDestroy. A reward-page link is
 * fetched at startup and cached, so the title-bar option either opens it directly or fetches it
 * behind a wait dialog. The commit button opens the submit screen.
 */
package com.obdavia.hospital.patient.ui.advice;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FeedBackAdapter;
import com.obdavia.hospital.patient.binding.RecyclerCommitBinding;
import com.obdavia.hospital.patient.bean.FeedBack;
import com.obdavia.hospital.patient.bean.FeedBackListRefreshEvent;
import com.obdavia.hospital.patient.bean.UrlBean;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.rv.ARecyclerView;
import com.melvarex.base.widget.rv.DiffCallback;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedbackListActivity extends BaseActivity<RecyclerCommitBinding> implements View.OnClickListener {

    /**
     * The same list the adapter holds and the one the diff callback reads as the old data, so it
     * is only replaced in place after each load.
     */
    private List<FeedBack> feedBacks;
    private FeedBackAdapter adapter;
    /**
     * Cached reward-page link, null until loadRewardUrl succeeds; onOption uses it to skip a
     * second request.
     */
    private UrlBean rewardUrl;

    /**
     * Delivered only while this activity is registered, and always reloads in swipe-refresh mode.
     */
    @Subscribe
    public void onEvent(FeedBackListRefreshEvent event){
        //刷新数据
        loadList(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first load so refresh events are received; the registration is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setOptionInfoColor(getResources().getColor(R.color.colorOrange));

        mBinding.commitButton.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses the swipe spinner as its progress indicator.
                loadList(true);
            }
        });

        feedBacks = new ArrayList<>();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FeedBackAdapter(this, feedBacks);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setOnListener(new ARecyclerView.OnAdapter() {
            @Override
            public void onAgainLoad() {
                super.onAgainLoad();
                // A retry from the list itself loads without the swipe spinner and shows the
                // list's progress view instead.
                loadList(false);
            }

            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                Bundle data = new Bundle();
                // Passed under "bean", the key FeedBackDetailActivity reads in onCreate.
                data.putSerializable("bean", (Serializable) feedBacks.get(position));
                go(FeedBackDetailActivity.class, data);
            }
        });

        loadList(true);
        // Fetches the reward link quietly (refresh true) so that a later title-bar tap can open it
        // at once.
        loadRewardUrl(true);
    }

    /**
     * refresh selects the mode: true loads quietly and only caches the result, while false shows
     * the wait dialog and opens the page once the link arrives.
     */
    private void loadRewardUrl(final boolean refresh) {
        final HoldOnDialog dialog = new HoldOnDialog(this);
        mApi.getServiceGuidelines("2").compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                if (!refresh) {
                    dialog.show();
                }
            }

            @Override
            public void next(Object o) {
                onUrlLoaded((UrlBean) o);
            }

            @Override
            public void error(String error) {
                toast(error);
                // dismiss is called in both modes, even when the dialog was never shown.
                dialog.dismiss();
            }

            public void onUrlLoaded(UrlBean bean) {
                dialog.dismiss();
                rewardUrl = bean;
                if (!refresh) {
                    openRewardPage(bean);
                }
            }
        });
    }

    @Override
    public void onOption() {
        super.onOption();
        if (rewardUrl != null) {
            openRewardPage(rewardUrl);
        } else {
            loadRewardUrl(false);
        }
    }

    private void openRewardPage(UrlBean bean) {
        Bundle data = new Bundle();
        WebParamBean webBean = new WebParamBean();
        webBean.title = "奖励说明";
        webBean.url = bean.url;
        data.putSerializable("bean", webBean);
        go(WebActivity.class, data);
    }

    /**
     * refresh picks the indicator, the swipe spinner when true and the list's progress view when
     * false, and decides whether the spinner must be stopped afterwards.
     */
    private void loadList(final boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("parameter", 4);
        mApi.listOpinionFeedback(map).compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                if (refresh) {
                    mBinding.refreshLayout.setRefreshing(true);
                } else {
                    mBinding.recyclerView.showProgress();
                }
            }

            @Override
            public void next(Object o) {
                showList((List<FeedBack>) o);
            }

            @Override
            public void error(String error) {
                // The error view is given the current items along with the message, and the swipe
                // spinner is stopped only in refresh mode.
                mBinding.recyclerView.showError(error, feedBacks);
                if (refresh) {
                    mBinding.refreshLayout.setRefreshing(false);
                }
            }

            public void showList(List<FeedBack> bean) {
                if (refresh) {
                    mBinding.refreshLayout.setRefreshing(false);
                }

                // An empty result just clears the list; a non-empty one is diffed so that only
                // changed rows are updated.
                if (bean.size() == 0) {
                    feedBacks.clear();
                    feedBacks.addAll(bean);
                    adapter.notifyDataSetChanged();
                } else {
                    // The diff must be computed before feedBacks is cleared, because the callback
                    // reads the old rows from it; clearing first would diff against an empty list.
                    DiffUtil.calculateDiff(new DiffCallback<FeedBack>(feedBacks, bean) {
                        @Override
                        public boolean isSameItem(FeedBack oldBean, FeedBack newBean) throws Exception {
                            return sameId(oldBean, newBean);
                        }

                        @Override
                        public boolean isSameContent(FeedBack oldBean, FeedBack newBean) throws Exception {
                            return sameContent(oldBean, newBean);
                        }

                        public boolean sameId(FeedBack oldBean, FeedBack newBean) throws Exception {
                            // Rows count as the same item when their opinionId matches;
                            // sameContent then decides whether a matched row is rebound.
                            return oldBean.opinionId.equals(newBean.opinionId);
                        }

                        public boolean sameContent(FeedBack oldBean, FeedBack newBean) throws Exception {
                            // A change in any of these five fields, such as the flower or comment
                            // count, rebinds the row.
                            return oldBean.title.equals(newBean.title)
                                    && oldBean.createTime.equals(newBean.createTime)
                                    && oldBean.unit.equals(newBean.unit)
                                    && oldBean.flowers.equals(newBean.flowers)
                                    && oldBean.countComments.equals(newBean.countComments);
                        }

                    }).dispatchUpdatesTo(adapter);

                    feedBacks.clear();
                    feedBacks.addAll(bean);
                    // Returns to the top after each non-empty load.
                    mBinding.recyclerView.smoothScrollToPosition(0);
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:
                goNeedLogin(CommitFeedBackActivity.class);
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check guards against unregistering when the activity is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
