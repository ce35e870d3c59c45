/*
 * Lists famous clinics from a URL passed in the "url" extra, in a single column with
 * pull-to-refresh. onCreate builds the request URL, wires both refresh sources to loadClinics, and
 * loads once. Each successful load replaces the whole list. Tapping a clinic that has an id opens
 * FamousDepDetailActivity as a clinic (type 2).
 */
package com.obdavia.hospital.patient.ui.find;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamousMoreHospitalAdapter;
import com.obdavia.hospital.patient.binding.AbstractSwipeListBinding;
import com.obdavia.hospital.patient.bean.FamousClinic;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 名医诊所
 */
public class MoreFamousClinicActivity extends BaseActivity<AbstractSwipeListBinding> {
    private FamousMoreHospitalAdapter adapter;
    private List<FamousClinic> clinics = new ArrayList<>();
    private String url;
    private ZRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_clinic_dep;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // The activity must be started with extras. The "url" value is the base address for every
        // load.
        url = getIntent().getExtras().getString( "url" );
        // A pSize of 2147483647 (Integer.MAX_VALUE) asks for every clinic on page 1, so no paging
        // is done. For example, "…/clinics" becomes "…/clinics?page=1&pSize=2147483647". The base
        // URL must not already carry a query string.
        url += "?page=1&pSize=2147483647";

        mBinding.titleBar.setOnTitleBarListener( this );

        // Both the SwipeRefreshLayout listener and ZRecyclerView's pullToRefresh call loadClinics,
        // so either gesture reloads the full list.
        mBinding.srl.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadClinics();
            }
        } );
        recyclerView = mBinding.rv;
        // A GridLayoutManager with a span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager( new GridLayoutManager(this,1) );
        adapter = new FamousMoreHospitalAdapter( this, clinics );
        recyclerView.setAdapter( adapter );

        recyclerView.setZTouchListener( new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick( RecyclerView.ViewHolder vh ) {
                super.onItemClick( vh );
                // The adapter position indexes clinics directly, because the adapter holds this
                // same list.
                FamousClinic famous = clinics.get( vh.getAdapterPosition() );
                String famousId = famous.hospitalId;
                // Clinics without a hospitalId are ignored on tap.
                if (!TextUtils.isEmpty( famousId )) {

                    Bundle bundle = new Bundle();
                    bundle.putString( "id",famousId );
                    // Type 2 makes the detail page use clinic labels, show the address, and use
                    // the clinic's own name when switching hospitals.
                    bundle.putInt( "type",2 );//type=2 为诊所
                    go( FamousDepDetailActivity.class,bundle );
                }
            }

            @Override
            public void pullToRefresh( RecyclerView recyclerView ) {
                super.pullToRefresh( recyclerView );
                loadClinics();
            }
        } );

        loadClinics();
    }

    private void loadClinics() {
        if (TextUtils.isEmpty( url )) {
            return;
        }

        mApi.loadFamousClinics(url )
                .compose(mRxHelper.apply() )
                .subscribe( new RxObserver< List< FamousClinic > >() {
                    @Override
                    public void next( List< FamousClinic > famousClinics ) {
                        showClinics( famousClinics );
                    }

                    @Override
                    public void subscribe( Disposable disposable ) {
                        // The disposable is tracked only when mCompositeDisposable exists. The
                        // spinner starts either way.
                        if(mCompositeDisposable != null){
                            mCompositeDisposable.add( disposable );
                        }
                        // The spinner starts when the request is subscribed and stops in
                        // showClinics or error.
                        mBinding.srl.setRefreshing( true );
                    }

                    // Replaces the whole list with the response, then redraws. Earlier rows never
                    // stay mixed with new ones.
                    private void showClinics( List< FamousClinic > famousClinics ) {
                        mBinding.srl.setRefreshing( false );
                        clinics.clear();
                        clinics.addAll( famousClinics );
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error( String errorMsg ) {
                        // The error is logged and toasted, and the current list is kept.
                        LogUtils.logInfo(errorMsg );
                        toast( errorMsg );
                        mBinding.srl.setRefreshing( false );
                    }
                } );
    }
}
