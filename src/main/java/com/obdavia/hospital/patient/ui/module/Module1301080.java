/*
 * Shows a four-column grid of card tiles. Each tap passes the card's link_url, parsed as an
 * integer, and its name to the menu navigator. getContentView must run before setDatas, which
 * fills the shared bean list and builds the grid and adapter once, using the height set through
 * setModuleHeight.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.ModuleCardAdapter;
import com.obdavia.hospital.patient.bean.Module1301080Bean;

import java.util.ArrayList;
import java.util.List;

public class Module1301080 extends ModuleView {

    private int mHeight = -1;
    private RecyclerView mRecyclerView;

    private ModuleCardAdapter mAdapter;
    private List<Module1301080Bean> mBeanList;
    private MenuNavigator mModuleUtils;

    public Module1301080(Context context, MenuNavigator moduleUtils) {
        super(context);
        mModuleUtils = moduleUtils;
    }

    @Override
    public View getContentView() {
        mBeanList = new ArrayList<>();
        View moduleView = mInflater.inflate(R.layout.module_1301080, null);
        mRecyclerView = moduleView.findViewById(R.id.rv);
        mRecyclerView.setFocusable(false);
        return moduleView;
    }

    @Override
    public void setModuleHeight(int height) {
        mHeight = height;
    }

    public void setDatas(final List<Module1301080Bean> beanList) {
        // An empty list reports the module as empty and returns before touching the current items
        // or the adapter.
        if (beanList.size() == 0) {
            notifyIsEmptyModule();
            return;
        }
        mBeanList.clear();
        mBeanList.addAll(beanList);
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // Column count, height and click listener are fixed on the first non-empty call. Later
        // calls only refresh the adapter, which reads the copied field list.
        if (adapter instanceof ModuleCardAdapter){
            adapter.notifyDataSetChanged();
        }else {
            // Four cards per row. The adapter gets mHeight as it stands at this moment.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            mRecyclerView.setLayoutManager(layoutManager);
            mAdapter = new ModuleCardAdapter(mContext, mBeanList, mHeight);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setListener(new ModuleCardAdapter.OnCardClickListener() {
                @Override
                public void onCardClick(Module1301080Bean cardBean) {
                    // link_url must hold a decimal integer. A value such as "1301020" is passed as
                    // 1301020 together with the card name.
                    mModuleUtils.navigateMenu(Integer.parseInt(cardBean.link_url),cardBean.link_name);
                }
            });
        }
    }
}
