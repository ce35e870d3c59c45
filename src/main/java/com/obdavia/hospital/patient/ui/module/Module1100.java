/*
 * Lists outbound links in a vertical list. When a link is tapped, its link_id, if non-empty, is
 * first handed to the listener set through setModuleListener. The link then opens in
 * MongoWebActivity when the bean's isMongo flag is set; otherwise it opens in WebActivity with the
 * link's name and share flag. The title row opens MoreOutLinkActivity with the values from
 * setMoreUrl and setMoreTitle. Those values are read at click time, so they may be set after
 * getContentView. mOutLinkBeanList is created in getContentView and shared with OutLinkAdapter, so
 * setDatas must follow getContentView.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.OutLinkAdapter;
import com.obdavia.hospital.patient.bean.OutLinkBean;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.MongoWebActivity;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.obdavia.hospital.patient.ui.index.MoreOutLinkActivity;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容:外链
 *
 */

public class Module1100 extends ModuleView{
    private ZRecyclerView mZRecyclerView;
    private OutLinkAdapter mAdapter;
    private List<OutLinkBean> mOutLinkBeanList;
    /**
     * Optional: while it is null, the link_id step is skipped and only the navigation runs.
     */
    private ModuleView2 mModuleListener;

    /**
     * Left null until the setters are called, in which case the title click passes null extras.
     */
    private String moreUrl;
    private String moreTitle;

    public Module1100(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        mOutLinkBeanList = new ArrayList<>();

        View module = mInflater.inflate(R.layout.module_1100, null);
        mZRecyclerView = module.findViewById(R.id.rv);
        mZRecyclerView.setFocusable(false);
        mZRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new OutLinkAdapter(mContext, mOutLinkBeanList);
        mZRecyclerView.setAdapter(mAdapter);
        mZRecyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position indexes mOutLinkBeanList directly, because OutLinkAdapter
                // draws from this same list.
                OutLinkBean outLinkBean = mOutLinkBeanList.get(holder.getAdapterPosition());

                String link_id = outLinkBean.link_id;
                // This step runs before the navigation, not instead of it, so the page opens
                // whether or not a link_id is present.
                if(!TextUtils.isEmpty(link_id)){
                    if (mModuleListener != null) {
                        mModuleListener.showError(link_id);
                    }
                }
                if(outLinkBean.isMongo){
                    Bundle bundle=new Bundle();
                    WebParamBean paramBean = new WebParamBean();
                    // In this branch the title is a fixed string, and link_name and is_share are
                    // not sent.
                    paramBean.title = "芒果V基金";
                    paramBean.url=outLinkBean.link_url;

                    bundle.putSerializable("bean", paramBean);
                    go(MongoWebActivity.class,bundle);
                }else{
                    String url = outLinkBean.link_url;
                    String name = outLinkBean.link_name;
                    String isShare = outLinkBean.is_share;

                    WebParamBean paramBean = new WebParamBean();
                    paramBean.url=url;
                    paramBean.title= name;
                    // is_share is passed through unchanged for WebActivity to read from the bean.
                    paramBean.is_share= isShare;
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("bean", paramBean);
                    go(WebActivity.class,bundle);
                }
            }

        });

        mTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both extras are plain strings under "url" and "title", not the serializable bean
                // used for item taps.
                Bundle bundle=new Bundle();
                bundle.putString("url",moreUrl);
                bundle.putString("title",moreTitle);

                go(MoreOutLinkActivity.class,bundle);
            }
        });

        return module;
    }

    public void setModuleListener(ModuleView2 listener) {
        mModuleListener = listener;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    @Override
    public void setModuleHeight(int height) {
    }

    public void setDatas(List<OutLinkBean> outLinkBeanList){
        mOutLinkBeanList.clear();
        mOutLinkBeanList.addAll(outLinkBeanList);
        // The adapter is refreshed before the empty check, so an empty result still clears the old
        // links.
        mAdapter.notifyDataSetChanged();

        if(outLinkBeanList.size() == 0){
            notifyIsEmptyModule();
        }
    }
}
