/*
 * Shows the paged consultation messages for one drug and lets the user post a new question or
 * reply to a message. The drug comes from the BUNDLE_DRUG argument, and nothing loads without it.
 * pageNo is shared by swipe refresh, pull-to-refresh, load-more, reload and the request callbacks.
 * Page 1 replaces the list, later pages append to it, and a failed page request steps pageNo back.
 * A successful post calls reload, which fetches page 1 again.
 */
package com.obdavia.hospital.patient.ui.drugsManager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.ConsultationAdapter;
import com.obdavia.hospital.patient.binding.ZxRefreshBinding;
import com.obdavia.hospital.patient.bean.Consultation;
import com.obdavia.hospital.patient.bean.Drug;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.InputDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用药咨询
 */
public class DrugConsultationFragment extends BaseFragment<ZxRefreshBinding> {

    private Hospital hospital;
    private User user;
    private Drug drug;

    /**
     * Page number, starting at 1 and sent as "page". Each request asks for 10 rows via "pSize".
     */
    private int pageNo = 1;
    private ConsultationAdapter adapter;
    private List<Consultation> consultations = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.drug_consultation_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hospital = mCacheUtils.getModel(Hospital.class);
        user = mCacheUtils.getModel(User.class);

        // getArguments() must be non-null. DrugDetailActivity gives this fragment its extras
        // bundle, which carries BUNDLE_DRUG.
        drug = (Drug) getArguments().getSerializable("BUNDLE_DRUG");

        adapter = new ConsultationAdapter(mActivity, consultations);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Swipe refresh and pull-to-refresh both restart from page 1, so the result replaces the
        // list instead of appending.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadConsultations();
            }
        });

        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top of the first attached child, or 0 when the list has no children, so refresh
                // stays enabled on an empty list. For example, a first row scrolled 30px up gives
                // -30, which disables the swipe so a downward drag scrolls the list back first.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                binding.refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });

        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                pageNo = 1;
                loadConsultations();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // The page is advanced before the request. The error callback undoes it if the
                // request fails.
                pageNo++;
                loadConsultations();
            }
        });

        adapter.setOnAnswerClickListener(new ConsultationAdapter.OnAnswerClickListener() {
            @Override
            public void onAnswerClick(int pos) {
                // pos indexes the consultations list that the adapter renders. A reply uses that
                // message's drugLeaveId as its parent.
                Consultation consultation = consultations.get(pos);
                showInputDialog("回复", consultation.drugLeaveId);
            }
        });

        // Tapping the empty text starts a new consultation, with the drug's id as the parent.
        binding.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drug != null) {
                    showInputDialog("咨询", drug.drugId);
                }
            }
        });

        if (drug != null) {
            loadConsultations();
        }
    }

    private void loadConsultations() {
        // Without a drug, the spinner is cleared and nothing is requested.
        if (drug == null) {
            binding.refreshLayout.setRefreshing(false);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("drugId", drug.drugId);
        params.put("page", pageNo);
        params.put("pSize", 10);

        api.listDrugLeaveMessages(params)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<Consultation>>() {
                    @Override
                    public void next(List<Consultation> consultations) {
                        onLoaded(consultations);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        DrugConsultationFragment.this.mCompositeDisposable.add(d);
                        // The spinner turns on when the request subscribes; the error callback and
                        // onLoaded turn it off.
                        binding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void error(String msg) {
                        binding.refreshLayout.setRefreshing(false);
                        showToast(msg);
                        // Rolls back a failed load-more. For example, if page 3 fails, pageNo
                        // returns to 2 and the next load-more asks for 3 again. Page 1 is never
                        // decremented.
                        if (pageNo != 1) {
                            pageNo--;
                        }
                    }

                    public void onLoaded(List<Consultation> consultations) {
                        binding.refreshLayout.setRefreshing(false);
                        // Any page after the first appends; page 1 replaces the whole list.
                        if (pageNo > 1) {
                            appendConsultations(consultations);
                        } else {
                            showConsultations(consultations);
                        }
                    }
                });
    }

    public void showConsultations(List<Consultation> rows) {
        consultations.clear();
        consultations.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    public void appendConsultations(List<Consultation> rows) {
        // An empty page shows the "no more data" toast but still runs the zero-length insert
        // below.
        if (rows.size() == 0) {
            showToast("暂无更多数据");
        }
        // The old size is read before addAll, so the inserted range starts at the old end. For
        // example, 10 existing rows plus 10 new ones notify an insert at position 10 with count
        // 10.
        int itemCount = consultations.size();
        int cnt = rows.size();
        consultations.addAll(rows);
        adapter.notifyItemRangeInserted(itemCount, cnt);
    }

    /**
     * Restarts from page 1. A successful post calls this so the list shows the new message.
     */
    public void reload() {
        pageNo = 1;
        loadConsultations();
    }

    /**
     * The anonymous subclass supplies the dialog's title from the argument. Confirming with empty
     * content sends nothing. Otherwise the content is sent with the cached user's userId under the
     * given parent id.
     */
    private void showInputDialog(String title, String id) {
        InputDialog inputDialog = new InputDialog(mActivity) {
            @Override
            public String getTitle() {
                return title;
            }
        };
        inputDialog.setOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void onSure(String content) {
                if (!TextUtils.isEmpty(content)) {
                    postConsultation(id, user.userId, content);
                }
            }
        });
    }

    /**
     * parentId is either the drug id for a new question or a message's drugLeaveId for a reply,
     * and "type" is always 1. The response body is ignored. The list reloads in onComplete after a
     * successful request, while an error only shows a toast.
     */
    public void postConsultation(String parentId, String userId, String str) {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", parentId);
        params.put("userId", userId);
        params.put("content", str);
        params.put("type", 1);
        api.addDrugLeaveMessage(params)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        DrugConsultationFragment.this.mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        reload();
                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                    }
                });
    }
}
