/*
 * Shows a doctor's education articles in a paged list, fetched ten at a time, with
 * swipe-to-refresh and load-more. onCreate reads the doctor id, and onViewCreated wires the
 * refresh layout and the recycler view's touch adapter before loading page 1. Every load goes
 * through loadArticles, and its result reaches showArticles, which either replaces the list (page
 * 1) or appends to it. The page and hasMore fields are the shared paging state: refresh resets
 * them, load-more advances page, a failed load steps page back, and a short page clears hasMore.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.PatientEduArticleAdapter;
import com.obdavia.hospital.patient.binding.AbstractRecyclerRefreshBinding;
import com.obdavia.hospital.patient.bean.EduArticle;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 患教文章Fragement
 */
public class PatientEduArticleFragment extends BaseFragment<AbstractRecyclerRefreshBinding> {


    /**
     * Passed to the adapter when it is created and afterwards only cleared and appended to, never
     * reassigned.
     */
    private List<EduArticle> articles = new ArrayList<>();
    private PatientEduArticleAdapter adapter;
    /**
     * 1-based page number sent to the server; raised before a load-more request and lowered again
     * if that request fails.
     */
    private int page = 1;
    /**
     * Cleared when a page returns fewer than 10 items; while false, load-more only shows a toast.
     */
    private boolean hasMore = true;
    private String doctorId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created with a Bundle
        // carrying doctorId.
        doctorId = getArguments().getString("doctorId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both paging fields are reset before loading so that showArticles clears the list
                // instead of appending to it.
                page = 1;
                hasMore = true;
                loadArticles();
            }
        });

        //列表操作
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new PatientEduArticleAdapter(mActivity, articles);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position indexes straight into articles, the same list the adapter
                // was built with.
                EduArticle article = articles.get(holder.getAdapterPosition());
                Bundle bundle = new Bundle();
                WebParamBean bean = new WebParamBean();
                bean.title = article.title;
                // The detail screen receives the article id through the bean's image field.
                bean.image = article.articleId;
                bundle.putSerializable("bean", bean);
                navigateWithArgs(PatientEduArticleDetailActivity.class, bundle);

            }

            @Override
            public void pullToRefresh(RecyclerView view) {
                super.pullToRefresh(view);
                page = 1;
                hasMore = true;
                loadArticles();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Example: after page 3 returned 10 items, page becomes 4 and is requested; if
                // that request fails, error() sets page back to 3, so the next load-more asks for
                // 4 again.
                if (hasMore) {
                    page++;
                    loadArticles();
                } else {
                    showToast("暂无更多内容");
                }
            }
        });


        // Initial load of the first page once the list and listeners are in place.
        page = 1;
        hasMore = true;
        loadArticles();

    }

    private void loadArticles() {
        // The page size of 10 here must match the 10 that showArticles checks to decide whether
        // more pages exist.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        paramMap.put("doctorId", doctorId);
        paramMap.put("pSize", 10);
        paramMap.put("articleType", "4");
        api.listEducationArticles(paramMap)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<EduArticle>>() {
                    @Override
                    public void next(List<EduArticle> bean) {
                        showArticles(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // The refresh spinner is shown as soon as the request is subscribed and
                        // hidden again in showArticles or error.
                        mCompositeDisposable.add(d);
                        binding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void error(String message) {
                        showToast(message);
                        // Only a load-more (page above 1) is rolled back; a failed first page
                        // stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        binding.refreshLayout.setRefreshing(false);
                    }
                });
    }

    private void showArticles(List<EduArticle> articles) {
        binding.refreshLayout.setRefreshing(false);
        // A full page of 10 leaves hasMore true, so a later load-more may fetch an empty page,
        // which then clears it.
        if (articles.size() < 10) {
            hasMore = false;
        }
        // Page 1 replaces the list contents; later pages append to them.
        if (page == 1) {
            this.articles.clear();
        }
        this.articles.addAll(articles);
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId() {
        return R.layout.patient_edt_article_fragment;
    }


}
