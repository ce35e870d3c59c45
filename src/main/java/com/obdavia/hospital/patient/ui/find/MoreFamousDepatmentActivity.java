/*
 * Lists famous departments from a URL passed in the "url" extra, in a vertical list with
 * pull-to-refresh. onCreate builds the request URL, wires both refresh sources to loadDepartments,
 * and loads once. Each successful load replaces the whole list. Tapping a department that has a
 * hospitalId opens FamousDepDetailActivity as a department (type 1).
 */
package com.obdavia.hospital.patient.ui.find;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamousDepartmentAdapter;
import com.obdavia.hospital.patient.binding.AbstractSwipeRecyclerBinding;
import com.obdavia.hospital.patient.bean.FamousDep;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 名医科室
 */
public class MoreFamousDepatmentActivity extends BaseActivity<AbstractSwipeRecyclerBinding> {
    private FamousDepartmentAdapter adapter;
    private List<FamousDep> departments = new ArrayList<>();
    private String url;
    private ZRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_famous_depatment;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // The activity must be started with extras. The "url" value is the base address for every
        // load.
        url = getIntent().getExtras().getString( "url" );
        // A pSize of 2147483647 (Integer.MAX_VALUE) asks for every department on page 1, so no
        // paging is done. For example, "…/deps" becomes "…/deps?page=1&pSize=2147483647". The base
        // URL must not already carry a query string.
        url += "?page=1&pSize=2147483647";

        mBinding.titleBar.setOnTitleBarListener( this );


        // Both this listener and ZRecyclerView's pullToRefresh call loadDepartments, so either
        // gesture reloads the full list.
        mBinding.srl.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDepartments();
            }
        } );
        recyclerView = mBinding.rv;
        // A vertical LinearLayoutManager with reverseLayout false shows the departments top to
        // bottom, in the order returned.
        recyclerView.setLayoutManager( new LinearLayoutManager(this, OrientationHelper.VERTICAL,false) );
        adapter = new FamousDepartmentAdapter( this, departments );
        recyclerView.setAdapter( adapter );

        recyclerView.setZTouchListener( new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick( RecyclerView.ViewHolder vh ) {
                super.onItemClick( vh );

                // The adapter position indexes departments directly, because the adapter holds
                // this same list.
                FamousDep dep = departments.get( vh.getAdapterPosition() );
                String hospitalId = dep.hospitalId;

                // Departments without a hospitalId are ignored on tap.
                if (!TextUtils.isEmpty( hospitalId )) {
                    Bundle bundle = new Bundle();
                    bundle.putString( "id", hospitalId );
                    // Type 1 makes the detail page use department labels, show the attached
                    // hospital, and use attachedHospital as the name when switching hospitals.
                    bundle.putInt( "type", 1 );
                    go( FamousDepDetailActivity.class, bundle );
                }
            }

            @Override
            public void pullToRefresh( RecyclerView recyclerView ) {
                super.pullToRefresh( recyclerView );
                loadDepartments();
            }
        } );

        loadDepartments();
    }

    private void loadDepartments() {
        // Returns without a request when url is empty, so the spinner is never started.
        if (TextUtils.isEmpty( url )) {
            return;
        }

        mApi.loadFamousDeps(url)
                .compose( mRxHelper.apply() )
                .subscribe( new RxObserver< List< FamousDep > >() {
                    @Override
                    public void next( List< FamousDep > famousDeps ) {
                        showDepartments( famousDeps );
                    }

                    @Override
                    public void subscribe( Disposable disposable ) {
                        // The disposable is tracked only when mCompositeDisposable exists. The
                        // spinner starts either way.
                        if(mCompositeDisposable != null){
                            mCompositeDisposable.add( disposable );
                        }
                        // The spinner starts when the request is subscribed and stops in
                        // showDepartments or error.
                        mBinding.srl.setRefreshing( true );
                    }

                    // Replaces the whole list with the response, then redraws. Earlier rows never
                    // stay mixed with new ones.
                    private void showDepartments( List< FamousDep > famousDeps ) {
                        mBinding.srl.setRefreshing( false );
                        departments.clear();
                        departments.addAll( famousDeps );
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error( String errorMsg ) {
                        // The error is logged and toasted, and the current list is kept. Stopping
                        // the spinner lets the user pull to retry.
                        LogUtils.logInfo(errorMsg );
                        toast( errorMsg );
                        mBinding.srl.setRefreshing( false );
                    }
                } );
    }
}
