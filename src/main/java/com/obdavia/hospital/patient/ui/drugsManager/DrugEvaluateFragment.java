/*
 * Shows the evaluations of the drug passed in the fragment arguments as a paged list, with liking
 * and adding evaluations. onViewCreated reads the cached user and the drug, wires the adapter, the
 * refresh and paging listeners and the add dialog, then calls loadEvaluates. loadEvaluates
 * requests page `page` of 10 items, replacing the list on page 1 and appending on later pages. The
 * `page` field is shared by every trigger: refreshes and a new evaluation reset it to 1, loadMore
 * increments it before the request, and a failed load steps it back. Like responses patch the
 * tapped item in place and redraw only that row.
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
import com.obdavia.hospital.patient.adapter.DrugEvaluateAdapter;
import com.obdavia.hospital.patient.binding.PjRefreshBinding;
import com.obdavia.hospital.patient.bean.Drug;
import com.obdavia.hospital.patient.bean.DrugEvaluate;
import com.obdavia.hospital.patient.bean.LikeTypeBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.InputDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugEvaluateFragment extends BaseFragment<PjRefreshBinding> {

    /**
     * 1-based number of the page last requested; handleEvaluates reads it when the reply arrives
     * to choose between replacing and appending, so callers must set it before loadEvaluates.
     */
    private int page=1;
    /**
     * Passed to the adapter at construction and only changed in place by showEvaluates and
     * appendEvaluates, never reassigned.
     */
    private List<DrugEvaluate> evaluates=new ArrayList<>();
    private DrugEvaluateAdapter adapter;
    private User user;
    private Drug drug;

    @Override
    public int getLayoutId() {
        return R.layout.drug_evaluate_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user must be present, as the like and add handlers read user.userId with no null
        // check. Without a drug nothing loads and the add handler opens no dialog.
        user= mCacheUtils.getModel(User.class);
        drug=(Drug) getArguments().getSerializable("BUNDLE_DRUG");
        adapter=new DrugEvaluateAdapter(mActivity,evaluates);
        adapter.setOnLikeClickListener(new DrugEvaluateAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(final DrugEvaluate item, final int position) {
                // The reply's likeType decides the local change: 1 marks the item liked and adds
                // one to its count, -1 unmarks it and subtracts one, and any other value changes
                // nothing but still redraws the row.
                api.addEvaluateLike(user.userId,item.evaluateId).compose(mRxHelper.<LikeTypeBean>apply()).subscribe(new RxObserver<LikeTypeBean>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(LikeTypeBean likeTypeBean) {
                        updateLikeState(likeTypeBean);
                    }

                    @Override
                    public void error(String error) {
                        showToast(error);
                    }

                    // item and position are captured from the click, so the update lands on the
                    // row that was tapped.
                    public void updateLikeState(LikeTypeBean typeBean) {
                        if (typeBean.likeType==1){
                            item.isLikeed="1";
                            String count=item.likeCount;
                            // likeCount is held as a string; "5" becomes "6", while an unparsable
                            // count is left as it was and only the liked flag changes.
                            try {
                                int countNum=Integer.parseInt(count);
                                countNum++;
                                item.likeCount=countNum+"";
                            }catch (Exception e){

                            }
                        }else if (typeBean.likeType==-1){
                            item.isLikeed="0";
                            String count=item.likeCount;
                            try {
                                int countNum=Integer.parseInt(count);
                                countNum--;
                                // Clamps at zero, so unliking an item showing "0" keeps "0" rather
                                // than "-1".
                                countNum=countNum<0?0:countNum;
                                item.likeCount=countNum+"";
                            }catch (Exception e){

                            }
                        }
                        // Redraws only the tapped row instead of the whole list.
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes handleEvaluates replace the list rather than append.
                page=1;
                loadEvaluates();
            }
        });
        // The ZRecyclerView pull-to-refresh does the same as the swipe layout; loadMore bumps the
        // page first, e.g. from 2 to 3, and if that load fails showLoadError puts it back to 2 so
        // the next loadMore asks for page 3 again.
        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                page=1;
                loadEvaluates();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemLongClick(viewHolder);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                page++;
                loadEvaluates();
            }
        });
        // Opens an InputDialog for a new evaluation; with no drug nothing opens, and blank input
        // sends nothing.
        binding.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drug==null)return;
                new InputDialog(mActivity){
                    @Override
                    public String getTitle() {
                        return "评价";
                    }
                }.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String text) {
                        if (!TextUtils.isEmpty(text)){
                            Map<String,Object> params=new HashMap<>();
                            params.put("userId",user.userId);
                            params.put("drugId",drug.drugId);
                            params.put("evaluateContent",text);
                            // RxJava 2 does not emit null items, so for this Void stream the
                            // reload is hooked on complete rather than next; it restarts at page 1
                            // so the new evaluation shows in a freshly replaced list.
                            api.addDrugsEvaluate(params).compose(mRxHelper.<Void>apply()).subscribe(new RxObserver<Void>() {
                                @Override
                                public void subscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                }

                                @Override
                                public void next(Void aVoid) {
                                    onEvaluateSent(aVoid);
                                }

                                @Override
                                public void complete() {
                                    super.complete();
                                    page=1;
                                    loadEvaluates();
                                }

                                @Override
                                public void error(String error) {
                                    showToast(error);
                                }

                                public void onEvaluateSent(Void aVoid) {

                                }
                            });
                        }
                    }
                });
            }
        });
        // Initial load only when a drug was passed; otherwise the list stays empty.
        if (drug!=null)loadEvaluates();
    }

    /**
     * Steps a failed later page back so loadMore retries the same page; page 1 is left at 1.
     */
    public void showLoadError(String error) {
        showToast(error);
        if (page!=1)page--;
    }

    /**
     * Replaces the whole contents; an empty result just clears the list, with no toast.
     */
    public void showEvaluates(List<DrugEvaluate> evaluates) {
        this.evaluates.clear();
        this.evaluates.addAll(evaluates);
        adapter.notifyDataSetChanged();
    }

    /**
     * start is the old size, so the inserted range covers exactly the new rows: 10 held plus 10
     * received inserts 10 items at position 10. An empty page shows a toast and inserts a
     * zero-length range.
     */
    public void appendEvaluates(List<DrugEvaluate> evaluates) {
        if (evaluates.size()==0)showToast("暂无更多数据");
        int start=this.evaluates.size();
        this.evaluates.addAll(evaluates);
        adapter.notifyItemRangeInserted(start,evaluates.size());
    }

    public void hideRefresh() {
        binding.refreshLayout.setRefreshing(false);
    }

    public void showRefresh() {
        binding.refreshLayout.setRefreshing(true);
    }

    /**
     * Without a drug it only stops the spinner. The request carries drugId, page, a page size of
     * 10 and userId; the spinner is shown on subscribe and hidden in both next and error.
     */
    public void loadEvaluates(){
        if (drug==null){hideRefresh();return;}
        Map<String,Object> params=new HashMap<>();
        params.put("drugId",drug.drugId);
        params.put("page",page);
        params.put("pSize", 10);
        params.put("userId",user.userId);
        api.listDrugEvaluates(params).compose(mRxHelper.<List<DrugEvaluate>>apply())
                .subscribe(new RxObserver<List<DrugEvaluate>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        showRefresh();
                    }

                    @Override
                    public void next(List<DrugEvaluate> evaluates) {
                        handleEvaluates(evaluates);
                    }

                    @Override
                    public void error(String error) {
                        hideRefresh();
                        showLoadError(error);
                    }

                    public void handleEvaluates(List<DrugEvaluate> evaluates) {
                        hideRefresh();
                        // Decided by the page value at reply time, so a reset to 1 between request
                        // and reply makes the reply replace the list.
                        if (page>1){
                            appendEvaluates(evaluates);
                        }else {
                            showEvaluates(evaluates);
                        }
                    }
                });
    }
}
