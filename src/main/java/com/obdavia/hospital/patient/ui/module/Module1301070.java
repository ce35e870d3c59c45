/*
 * Shows a two-column grid of link tiles and routes each tap by its link_url. getContentView
 * inflates the list and creates the bean list. setDatas fills that list and, on its first
 * non-empty call, builds the grid, an optional divider, the adapter and the click listener. One
 * link value opens a web page whose address gets query parameters from transferUrl, and a second
 * builds a service page address around the cached user id. Every other value is parsed as a menu
 * number for the navigator.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.ModuleLinkAdapter;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.Module1301070Bean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.FdWebActivity;
import com.melvarex.base.widget.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Module1301070 extends ModuleView {

    /**
     * Stays -1 until setModuleHeight is called, and it is handed to the adapter only when the
     * adapter is created.
     */
    private int mHeight = -1;
    private RecyclerView mRecyclerView;

    private ModuleLinkAdapter mAdapter;
    private List<Module1301070Bean> mBeanList;
    private MenuNavigator mModuleUtils;

    public Module1301070(Context context, MenuNavigator moduleUtils) {
        super(context);
        mModuleUtils = moduleUtils;
    }

    @Override
    public View getContentView() {
        mBeanList = new ArrayList<>();
        View moduleView = mInflater.inflate(R.layout.module_1301070, null);
        mRecyclerView = moduleView.findViewById(R.id.rv);
        mRecyclerView.setFocusable(false);
        return moduleView;
    }

    @Override
    public void setModuleHeight(int height) {
        mHeight = height;
    }

    public void setDatas(final List<Module1301070Bean> beanList) {
        // An empty list reports the module as empty and returns, so the items already shown and
        // the adapter stay as they were.
        if (beanList.size() == 0) {
            notifyIsEmptyModule();
            return;
        }
        mBeanList.clear();
        mBeanList.addAll(beanList);
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter instanceof ModuleLinkAdapter) {
            adapter.notifyDataSetChanged();
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            mRecyclerView.setLayoutManager(layoutManager);
            // The divider is added only if the first filled list has at least two items. This
            // branch runs once, so the divider is never added twice.
            if (mBeanList.size() >= 2) {
                DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(mContext);
                mRecyclerView.addItemDecoration(dividerGridItemDecoration);
            }
            // The adapter keeps mBeanList, which later calls refill and then notify the adapter
            // of.
            mAdapter = new ModuleLinkAdapter(mContext, mBeanList, mHeight);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setListener(new ModuleLinkAdapter.OnLinkClickListener() {
                @Override
                public void onLinkClick(Module1301070Bean linkBean) {
                    // This link value opens FdWebActivity at the item's address with app, user and
                    // hospital parameters added by transferUrl.
                    if (linkBean.link_url.equals("1301020")) {
                        WebParamBean webParamBean = new WebParamBean();
                        webParamBean.url = transferUrl(linkBean.address);
                        webParamBean.title = "家庭医生";
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", webParamBean);
                        go(FdWebActivity.class, bundle);
                    } else if (linkBean.link_url.equals("4000070")) {

                        WebParamBean webParamBean = new WebParamBean();
                        // Without a cached user, the id stays "" and is substituted as empty text.
                        String userId = "";
                        User user = mCacheUtils.getModel(User.class);
                        if (user != null) {
                            userId = user.userId;
                        }
                        String url = linkBean.address;
                        // With no address, a default page address carrying the user id is used.
                        // Otherwise every "{}" in the address is replaced, so "a?u={}" with user
                        // id "9" becomes "a?u=9".
                        if (TextUtils.isEmpty(url)) {
                            url = "http://hospital.example//his?userId=" + userId + "&module=service/card";
                        } else {
                            url = url.replace("{}", userId);
                        }
                        webParamBean.url = url;
                        webParamBean.title = "服务包";
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", webParamBean);
                        go(FdWebActivity.class, bundle);

                    } else {
                        // Any other link_url must parse as an integer menu number for
                        // navigateMenu.
                        mModuleUtils.navigateMenu(Integer.parseInt(linkBean.link_url), linkBean.link_name);
                    }
                }
            });
        }
    }

    /**
     * Returns an empty or null url unchanged. Otherwise it appends "?", so the input is expected
     * to have no query yet, followed by four fixed parameters and then userId and hospitalId when
     * those models are cached. For example, "p" with user id 5 and no hospital gives
     * "p?app_type=1&app_version=1.0&platform_type=1&user_type=2&userId=5".
     */
    private String transferUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        User user = mCacheUtils.getModel(User.class);
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        StringBuffer urlBuffer = new StringBuffer(url);
        urlBuffer.append("?" + "app_type=1");
        urlBuffer.append("&");
        urlBuffer.append("app_version=1.0");
        urlBuffer.append("&");
        urlBuffer.append("platform_type=1");
        urlBuffer.append("&");
        urlBuffer.append("user_type=2");
        if (user != null) {
            urlBuffer.append("&");
            urlBuffer.append("userId=" + user.userId);
        }
        if (hospital != null) {
            urlBuffer.append("&");
            urlBuffer.append("hospitalId=" + hospital.hospitalId);
        }
        return urlBuffer.toString();
    }
}
