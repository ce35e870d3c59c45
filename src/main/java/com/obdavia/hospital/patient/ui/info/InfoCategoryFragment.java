/*
 * Shows a paged, pull-to-refresh list of articles for the one category passed in the arguments,
 * fetched from the yyq article API (which needs a cached User) or from the hospital article API
 * (which needs a cached Hospital). The page and hasMore fields are the paging state shared by the
 * refresh listeners, the load-more callback and the two response observers: refresh resets them,
 * load-more advances page, and each response either replaces the list on page 1 or appends to it.
 * Each response is mapped to reformat createDate before it reaches the adapter, which shares the
 * infos list.
 */
package com.obdavia.hospital.patient.ui.info;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.InfoAdapter;
import com.obdavia.hospital.patient.binding.RecyclerSwipeBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.Info;
import com.obdavia.hospital.patient.bean.InfoCategory;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯分类详情
 */
public class InfoCategoryFragment extends BaseFragment<RecyclerSwipeBinding>{

    private InfoCategory category;
    private List<Info> infos;

    private InfoAdapter adapter;
    private boolean yyqMode;

    /**
     * One-based number of the last requested page; a failed request on page 2 or later steps it
     * back, so the next load-more asks for the same page again.
     */
    private int page=1;
    /**
     * Cleared when a response carries fewer than ten items and set true again only by a refresh,
     * so load-more stops requesting once a short page arrives.
     */
    private boolean hasMore=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null)
        {
            category = (InfoCategory) bundle.getSerializable("bean");
            yyqMode = bundle.getBoolean("isYyq");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both fields before loading sends the response into the page == 1
                // branch, which clears the old items instead of appending.
                page = 1;
                hasMore = true;
                loadInfos(true);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        // The adapter keeps this same list object, so the observers change it in place and then
        // call notifyDataSetChanged.
        infos = new ArrayList<>();
        adapter = new InfoAdapter(mActivity, infos);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void loadMore() {
                super.loadMore();
                // Example: after pages 1 and 2 each returned ten items, page becomes 3; if page 3
                // returns four items, hasMore turns false and the next scroll only shows a toast.
                if (hasMore){
                    page++;
                    loadInfos(true);
                }else {
                    showToast("暂无更多资讯");
                }

            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                page=1;
                hasMore=true;
                loadInfos(true);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter position indexes the shared infos list directly, which holds because
                // the adapter renders this same list.
                Info info = infos.get(vh.getAdapterPosition());

                WebParamBean bean=new WebParamBean();
                bean.url = info.link;
                bean.title = info.title;
                bean.image = info.image;

                Bundle bundle=new Bundle();
                bundle.putSerializable("bean",bean);

                navigateWithArgs(BaseWebActivity.class, bundle);
            }
        });
        // Without a category there is nothing to request, so the first load is skipped; passing
        // false keeps the swipe spinner hidden for this initial load.
        if (category==null)
            return;
        loadInfos(false);
    }

    /**
     * The refresh flag only controls whether the spinner is shown on subscribe and hidden on
     * success; both modes read page and hasMore from the fields at call time.
     */
    private void loadInfos(boolean refresh){
        if (yyqMode){   //云医圈资讯
            // In yyq mode the request is tied to the cached user; with no cached user the method
            // returns without requesting anything.
            User user = mCacheUtils.getModel(User.class);
            if (user==null)
                return;
            // Asks for ten items per page, the same number showInfos uses to detect the last page.
            api.listArticles(category.categoryId,page,10 ,user.userId)
                    .compose(mRxHelper.apply())
                    .map(new Function<List<Info>, List<Info>>() {
                        @Override
                        public List<Info> apply(List<Info> data) throws Exception {
                            // Dates are reformatted inside the stream, before next hands the list
                            // to showInfos.
                            for (Info info:data){
                                info.createDate = StringUtils.getTimeNoHour(info.createDate);
                            }
                            return data;
                        }
                    })
                    .subscribe(new RxObserver<List<Info>>() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            if (refresh)
                                binding.refreshLayout.setRefreshing(true);
                        }

                        @Override
                        public void next(List<Info> infos) {
                            showInfos(infos);
                        }

                        @Override
                        public void error(String e) {
                            binding.refreshLayout.setRefreshing(false);
                            // Undoes the increment made by loadMore; page 1 is never decremented,
                            // so page cannot fall below one.
                            if (page>1)
                                page--;
                            showToast(e);
                        }

                        void showInfos(List<Info> infos){
                            if (refresh)
                                binding.refreshLayout.setRefreshing(false);
                            if (infos.size()<10)    //不足每页个数时表示没更多了
                                hasMore=false;
                            // The parameter shadows the field, hence the qualified
                            // InfoCategoryFragment.this.infos for the shared list.
                            if (page==1)
                                InfoCategoryFragment.this.infos.clear();
                            InfoCategoryFragment.this.infos.addAll(infos);
                            adapter.notifyDataSetChanged();
                        }
                    });
        }else {
            Hospital hospital = mCacheUtils.getModel(Hospital.class);
            // This call passes no page size, yet showInfos still treats fewer than ten items as
            // the last page.
            api.listHospitalArticles(hospital.hospitalId,category.categoryId,page)
                    .compose(mRxHelper.apply())
                    .map(new Function<List<Info>, List<Info>>() {
                        @Override
                        public List<Info> apply(List<Info> infos) throws Exception {
                            for (Info info:infos){
                                info.createDate = StringUtils.getTimeNoHour(info.createDate);
                            }
                            return infos;
                        }
                    })
                    .subscribe(new RxObserver<List<Info>>() {
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            if (refresh)
                                binding.refreshLayout.setRefreshing(true);
                        }

                        @Override
                        public void next(List<Info> infos) {
                            showInfos(infos);
                        }

                        @Override
                        public void error(String e) {
                            // Unlike the yyq branch, a failure here shows no toast.
                            binding.refreshLayout.setRefreshing(false);
                            if (page>1)
                                page--;
                        }

                        void showInfos(List<Info> infos){
                            if (refresh)
                                binding.refreshLayout.setRefreshing(false);
                            if (infos.size()<10)    //不足每页个数时表示没更多了
                                hasMore=false;
                            if (page==1)
                                InfoCategoryFragment.this.infos.clear();
                            InfoCategoryFragment.this.infos.addAll(infos);
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_category;
    }
}
