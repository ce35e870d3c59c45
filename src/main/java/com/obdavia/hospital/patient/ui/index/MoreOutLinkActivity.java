/*
 * Lists outside links fetched page by page from the endpoint named in the "url" extra, and opens a
 * tapped link in an in-app web screen. onCreate finishes early when the extras or that url are
 * missing; otherwise it sets up the title, the list and the refresh gestures, then loads page 1.
 * page and hasMore are shared state: refreshes reset them, loadMore advances page, and loadLinks
 * uses page to choose between replacing links and appending to it. Each tap also sends a click
 * record to the server, apart from opening the page.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.OutLinkAdapter;
import com.obdavia.hospital.patient.binding.RefreshRecyclerBinding2;
import com.obdavia.hospital.patient.bean.OutLinkBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.MongoWebActivity;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.upgrade.ApkUpdateUtils;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreOutLinkActivity extends BaseActivity<RefreshRecyclerBinding2> {

    private String url;
    private String title;

    /**
     * The 1-based number of the last requested page; each page holds up to 50 links.
     */
    private int page = 1;
    private OutLinkAdapter adapter;
    /**
     * Cleared once a page returns fewer than 50 links; only a refresh sets it back to true.
     */
    private boolean hasMore = true;
    private List<OutLinkBean> links = new ArrayList<>();
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // Returns before any view wiring, so nothing below runs for an intent without extras.
            finishLayout();
            return;
        }
        url = bundle.getString("url");
        title = bundle.getString("title");
        if (TextUtils.isEmpty(url)) {
            finishLayout();
            return;
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle(title);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging: page 1 makes loadLinks replace the list instead of
                // appending to it.
                page = 1;
                hasMore = true;
                loadLinks();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OutLinkAdapter(this, links);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter was built on links, so the holder's adapter position indexes the
                // same item.
                OutLinkBean bean = links.get(vh.getAdapterPosition());
                String link_id = bean.link_id;
                // Links without a link_id are opened but not counted.
                if (!TextUtils.isEmpty(link_id)) {
                    recordLinkClick(link_id);
                }
                // isMongo is set in showLinks from the final link_url. Such links go to
                // MongoWebActivity under a fixed title; all other links go to WebActivity with
                // their own name and share flag.
                if (bean.isMongo) {
                    Bundle bundle = new Bundle();
                    WebParamBean webParamBean = new WebParamBean();
                    webParamBean.title = "芒果V基金";
                    webParamBean.url = bean.link_url;
                    bundle.putSerializable("bean", webParamBean);
                    go(MongoWebActivity.class, bundle);
                } else {
                    WebParamBean webParamBean = new WebParamBean();
                    webParamBean.url = bean.link_url;
                    webParamBean.title = bean.link_name;
                    webParamBean.is_share = bean.is_share;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", webParamBean);
                    go(WebActivity.class, bundle);
                }
            }

            @Override
            public void pullToRefresh(RecyclerView zrv) {
                super.pullToRefresh(zrv);
                page = 1;
                hasMore = true;
                loadLinks();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // With no more data, page is not advanced and only a toast is shown.
                if (hasMore) {
                    page++;
                    loadLinks();
                } else {
                    toast("暂无更多数据");
                }
            }
        });
        loadLinks();
    }

    /**
     * Reports one click with the link id, the user id (empty when no user is cached), the fixed
     * type "2", the device model, the app version name and the OS release; the result and any
     * error are ignored.
     */
    private void recordLinkClick(String link_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("outId", link_id);
        map.put("userId", user == null ? "" : user.userId);
        map.put("type", "2");
        map.put("model", "" + Build.MODEL);
        map.put("version", "" + ApkUpdateUtils.getVersionName(this));
        map.put("systemVersion", "" + Build.VERSION.RELEASE);
        mApi.addOnclickCount(map)
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Void aVoid) {

                    }

                    @Override
                    public void error(String msg) {

                    }

                    @Override
                    public void complete() {
                        super.complete();
                    }
                });
    }


    private void loadLinks() {
        // Always asks for 50 links per page; the same size is used below to detect the last page.
        mApi.loadOutLinksByPage(url, page, 50)
                .compose(mRxHelper.<List<OutLinkBean>>apply())
                .subscribe(new RxObserver<List<OutLinkBean>>() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mBinding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void next(List<OutLinkBean> list) {
                        showLinks(list);
                    }

                    private void showLinks(List<OutLinkBean> list) {
                        mBinding.refreshLayout.setRefreshing(false);
                        for (OutLinkBean bean : list) {
                            // Append the query parameters the link asks for
                            String dataQueryParam = bean.dataQueryParam;
                            StringBuffer sb = new StringBuffer();
                            sb.append(bean.link_url);
                            // Each requested parameter is appended with a trailing "&", and the
                            // last character is then cut off. Example: link_url "L" with
                            // dataQueryParam "app,version" gives "L?app=user&version=1"; if no
                            // known name matches, "L?" is cut back to "L".
                            if (!TextUtils.isEmpty(dataQueryParam)) {
                                sb.append("?");
                                if (dataQueryParam.contains("app"))
                                    sb.append("app=user&");
                                if (dataQueryParam.contains("version"))
                                    sb.append("version=1&");
                                // userId and id both carry the cached user's id, and both are
                                // skipped when no user is cached.
                                if (user != null && dataQueryParam.contains("userId"))
                                    sb.append("userId=" + user.userId + "&");
                                if (user != null && dataQueryParam.contains("id"))
                                    sb.append("id=" + user.userId + "&");
                                bean.link_url = sb.substring(0, sb.length() - 1);
                            }
                            if (bean.link_url.contains("mangov"))
                                bean.isMongo = true;
                        }
                        // A short page marks the end: 49 links stops further loadMore requests,
                        // while exactly 50 lets one more page be tried.
                        if (list.size() < 50) {
                            hasMore = false;
                        }
                        // Page 1 replaces the list, on the first load or a refresh; later pages
                        // append to it.
                        if (page == 1)
                            links.clear();
                        links.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String msg) {
                        mBinding.refreshLayout.setRefreshing(false);
                        // Undoes the increment made by loadMore, so the next scroll asks for the
                        // same page again; page 1 is never reduced.
                        if (page > 1)
                            page--;
                        toast(msg);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_out_link;
    }
}
