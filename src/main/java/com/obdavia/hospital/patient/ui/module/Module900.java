/*
 * Shows a grid of outbound link entries and sends taps to web screens. The base constructor calls
 * getContentView, which creates the list and recycler and wires the click handlers. The caller may
 * then set height, more-link URL and title, and listener. Each setDatas call then fills the shared
 * list: the first call creates the grid adapter and later calls refresh it. Item taps read that
 * same list by adapter position, and title taps open the more-links screen.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.OutLinkAdapter2;
import com.obdavia.hospital.patient.bean.OutLinkBean;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.MongoWebActivity;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.obdavia.hospital.patient.ui.index.MoreOutLinkActivity;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 外链模块
 */
public class Module900 extends ModuleView {
    /**
     * Created in getContentView, which the base constructor runs; it has no initializer, so the
     * value assigned there survives the subclass's own field initialization.
     */
    private List<OutLinkBean> mOutLinkBeanList;
    private ZRecyclerView mZRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private OutLinkAdapter2 mOutLinkAdapter;
    /**
     * Stays -1 unless setModuleHeight is called; it reaches the adapter only when the adapter is
     * first created in setDatas, so set it before the first setDatas call.
     */
    private int mHeight = -1;
    private ModuleView2 mModuleListener;
    private String moreUrl;
    private String moreTitle;

    public Module900(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        mOutLinkBeanList = new ArrayList<>();
        View view = mInflater.inflate(R.layout.module_900, null);
        mZRecyclerView = view.findViewById(R.id.rv);
        mZRecyclerView.setFocusable(false);
        mZRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The position indexes mOutLinkBeanList, the same list instance handed to the
                // adapter in setDatas.
                OutLinkBean outLinkBean = mOutLinkBeanList.get(holder.getAdapterPosition());
                String url = outLinkBean.link_id;
                // A non-empty link_id is passed to the listener's showError; the navigation below
                // happens either way.
                if (!TextUtils.isEmpty(url)) {
                    if (mModuleListener != null) {
                        mModuleListener.showError(url);
                    }
                }
                //是否mongo
                if (outLinkBean.isMongo) {
                    // Mongo links open MongoWebActivity with a fixed title; the item's own name
                    // and share flag are not used.
                    Bundle bundle = new Bundle();
                    WebParamBean webParamBean = new WebParamBean();
                    webParamBean.title = "芒果V基金";
                    webParamBean.url = outLinkBean.link_url;
                    bundle.putSerializable("bean", webParamBean);
                    go(MongoWebActivity.class, bundle);
                } else {
                    //不是mongo
                    String link_url = outLinkBean.link_url;
                    // Other links carry their name and is_share flag in a WebParamBean to
                    // WebActivity under the "bean" key.
                    String link_name = outLinkBean.link_name;
                    String is_share = outLinkBean.is_share;
                    WebParamBean webParamBean = new WebParamBean();
                    webParamBean.url = link_url;
                    webParamBean.title = link_name;
                    webParamBean.is_share = is_share;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", webParamBean);
                    go(WebActivity.class, bundle);
                }
            }
        });
        mTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更多外链
                Bundle bundle = new Bundle();
                // moreUrl and moreTitle are read at tap time, so they are null if their setters
                // were never called.
                bundle.putString("url", moreUrl);
                bundle.putString("title", moreTitle);
                go(MoreOutLinkActivity.class, bundle);
            }
        });
        return view;
    }

    /**
     * 模块事件监听器
     */
    public void setModuleListener(ModuleView2 moduleListener) {
        mModuleListener = moduleListener;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    @Override
    public void setModuleHeight(int height) {
        mHeight = height;
    }

    /**
     * The first call, when no OutLinkAdapter2 is attached, builds a grid with column spans and
     * creates the adapter; later calls only notify it, so a changed column count is ignored. For
     * example, 8 entries with column 4 give two rows of four. An empty list also collapses the
     * module via notifyIsEmptyModule, but the adapter is still set up.
     */
    public void setDatas(List<OutLinkBean> outLinkBeans, int column) {
        if (outLinkBeans.size() == 0) {
            //设置模块为空
            notifyIsEmptyModule();
        }
        // Clearing and refilling keeps the same list instance that the click handler and the
        // adapter were given.
        mOutLinkBeanList.clear();
        mOutLinkBeanList.addAll(outLinkBeans);
        RecyclerView.Adapter adapter = mZRecyclerView.getAdapter();
        if (adapter != null && adapter instanceof OutLinkAdapter2) {
            adapter.notifyDataSetChanged();
        } else {
            mGridLayoutManager = new GridLayoutManager(mContext, column);
            mZRecyclerView.setLayoutManager(mGridLayoutManager);
            mOutLinkAdapter = new OutLinkAdapter2(mContext, mOutLinkBeanList, mHeight);
            mZRecyclerView.setAdapter(mOutLinkAdapter);
        }
    }
}
