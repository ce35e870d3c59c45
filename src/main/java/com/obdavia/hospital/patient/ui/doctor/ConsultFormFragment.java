/*
 * Lists the user's questionnaires for one doctor, ten per page, and opens ConsultFormActivity for
 * a tapped entry. Swipe-refresh, pull-to-refresh, view creation and an
 * UploadConsultFormSuccessEvent each reset to page 1 and call loadForms. Load-more advances the
 * page until a short page is seen. The fragment stays registered on the default EventBus from
 * onCreate to onDestroy, so a form saved in ConsultFormActivity refreshes this list.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.ConsultFormListAdapter;
import com.obdavia.hospital.patient.binding.AbstractRefreshListBinding;
import com.obdavia.hospital.patient.bean.ConsultFormListBean;
import com.obdavia.hospital.patient.bean.UploadConsultFormSuccessEvent;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConsultFormFragment extends BaseFragment<AbstractRefreshListBinding> {

    private ConsultFormListAdapter adapter;
    private User user;
    private List<ConsultFormListBean> forms = new ArrayList<>();
    private boolean hasMore = true;
    private int page = 1;
    private String doctorId;

    @Override
    public int getLayoutId() {
        return R.layout.consult_form_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        // The arguments must carry doctorId; it filters the request and is forwarded to the form
        // screen.
        doctorId = args.getString("doctorId");
        user = mCacheUtils.getModel(User.class);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(UploadConsultFormSuccessEvent event) {
        hasMore = true;
        page = 1;
        loadForms();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hasMore = true;
                page = 1;
                loadForms();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new ConsultFormListAdapter(mActivity, forms);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                hasMore = true;
                page = 1;
                loadForms();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                if (!hasMore) {
                    showToast("暂无更多数据");
                } else {
                    page++;
                    loadForms();
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // Looks up the entry by layout position, which relies on the adapter showing
                // exactly one row per form.
                ConsultFormListBean bean = forms.get(holder.getLayoutPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                bundle.putString("doctorId", doctorId);
                // ConsultFormActivity reads only "bean"; doctorId travels along with it.
                navigateWithArgs(ConsultFormActivity.class, bundle);
            }
        });
        hasMore = true;
        page = 1;
        loadForms();
    }

    private void loadForms() {
        // The page size 10 must match the short-page check in showForms.
        api.listUserQuestionnaires(user.userId, doctorId, page, 10).compose(mRxHelper.<List<ConsultFormListBean>>apply()).subscribe(new RxObserver<List<ConsultFormListBean>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                binding.refreshLayout.setRefreshing(true);
            }

            @Override
            public void next(List<ConsultFormListBean> list) {
                showForms(list);
            }

            public void showForms(List<ConsultFormListBean> list) {
                binding.refreshLayout.setRefreshing(false);
                // A page of fewer than 10 ends paging; for example, 7 results on page 3 set
                // hasMore to false.
                if (list.size() < 10) {
                    hasMore = false;
                }

                // Page 1 replaces the list and later pages append, so a failed refresh keeps the
                // old rows.
                if (page == 1) {
                    forms.clear();
                }

                forms.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                // Rolls back the page that load-more advanced, so the next attempt fetches it
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                binding.refreshLayout.setRefreshing(false);
                showToast(msg);
            }
        });
    }
}
