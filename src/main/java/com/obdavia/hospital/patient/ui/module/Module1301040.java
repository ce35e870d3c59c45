/*
 * Shows a grid of link items that open a web page or another menu module, depending on each item's
 * link style. getContentView must run first: it inflates the layout, creates the item list and
 * installs the click handler that reads that list by adapter position. setDatas then refills the
 * same list and either refreshes the existing adapter or, on the first call, builds the grid
 * layout manager and a SimpleLinkAdapter with the height given earlier by setModuleHeight. The
 * click handler and the adapter share that one list, so positions in the view line up with list
 * indices.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.PatientApi;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.SimpleLinkAdapter;
import com.obdavia.hospital.patient.bean.SimpleLinkBean;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.MongoWebActivity;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Module1301040 extends ModuleView {

    /**
     * Stays -1 until setModuleHeight is called. It is read only when the adapter is first built,
     * so a later height change does not reach an existing adapter.
     */
    private int mHeight = -1;
    private ZRecyclerView mZRecyclerView;

    private PatientApi mApi;
    private RxHelper mRxHelper;
    private GridLayoutManager mGridLayoutManager;
    private SimpleLinkAdapter mAdapter;
    private MenuNavigator mModuleUtils;

    /**
     * The adapter holds this same list, so setDatas clears and refills it in place rather than
     * replacing it.
     */
    private List<SimpleLinkBean> mSimpleLinkBeans;

    public Module1301040(Context context, PatientApi api, RxHelper rxHelper, MenuNavigator moduleUtils) {
        super(context);
        mModuleUtils = moduleUtils;
        mApi = api;
        mRxHelper = rxHelper;
    }

    @Override
    public View getContentView() {
        mSimpleLinkBeans = new ArrayList<>();
        View moduleView = mInflater.inflate(R.layout.module_1301040, null);
        mZRecyclerView = moduleView.findViewById(R.id.rv);
        mZRecyclerView.setFocusable(false);
        mZRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int position = holder.getAdapterPosition();
                // The adapter position indexes the shared list, which matches the view only
                // because setDatas fills this same list.
                SimpleLinkBean simpleLinkBean = mSimpleLinkBeans.get(position);
                if (simpleLinkBean == null) return;
                String link_style = simpleLinkBean.linkStyle;
                if (TextUtils.isEmpty(link_style)) return;
                // Style "1" opens a web page for link_url. Style "2" treats link_url as a module
                // number for navigateMenu. Any other style does nothing.
                if (link_style.equals("1")) {
                    // isMongo items open MongoWebActivity with a fixed title. Other items open
                    // WebActivity with the item's own name and the share flag set to "1".
                    if (simpleLinkBean.isMongo) {
                        Bundle bundle = new Bundle();
                        WebParamBean webParamBean = new WebParamBean();
                        webParamBean.title = "芒果V基金";
                        webParamBean.url = simpleLinkBean.link_url;
                        bundle.putSerializable("bean", webParamBean);
                        go(MongoWebActivity.class, bundle);
                    } else {
                        String url = simpleLinkBean.link_url;
                        String title = simpleLinkBean.link_name;
                        WebParamBean webParamBean = new WebParamBean();
                        webParamBean.url = url;
                        webParamBean.title = title;
                        webParamBean.is_share = "1";
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", webParamBean);
                        go(WebActivity.class, bundle);
                    }
                } else if (link_style.equals("2")) {
                    String link_url = simpleLinkBean.link_url;
                    if (!TextUtils.isEmpty(link_url)) {
                        // link_url must hold a decimal integer here. For example, "1301020"
                        // becomes 1301020 and is passed with the item name, or "" when the name is
                        // null.
                        int moduleType = Integer.parseInt(link_url);
                        String link_name = simpleLinkBean.link_name == null ? "" : simpleLinkBean.link_name;
                        mModuleUtils.navigateMenu(moduleType, link_name);
                    } else {
                        toast("请重新加载");
                    }
                }
            }
        });
        return moduleView;
    }

    @Override
    public void setModuleHeight(int height) {
        mHeight = height;
    }

    public void setDatas(List<SimpleLinkBean> beanList, int ColumnNum) {
        // Nothing returns here, so an empty list still clears the items and still builds or
        // refreshes the adapter.
        if (beanList.size() == 0) {
            notifyIsEmptyModule();
        }
        mSimpleLinkBeans.clear();
        mSimpleLinkBeans.addAll(beanList);
        RecyclerView.Adapter adapter = mZRecyclerView.getAdapter();
        // The layout manager and adapter are created only once. On later calls ColumnNum is
        // ignored and only a refresh is issued.
        if (adapter != null && adapter instanceof SimpleLinkAdapter) {
            adapter.notifyDataSetChanged();
        } else {
            mGridLayoutManager = new GridLayoutManager(mContext, ColumnNum);
            mZRecyclerView.setLayoutManager(mGridLayoutManager);
            mAdapter = new SimpleLinkAdapter(mContext, mSimpleLinkBeans, mHeight);
            mZRecyclerView.setAdapter(mAdapter);
        }
    }
}
