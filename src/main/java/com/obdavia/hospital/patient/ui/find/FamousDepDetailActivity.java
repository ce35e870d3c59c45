/*
 * Shows the detail page for a famous department (type 1) or clinic (type 2), with its doctor list,
 * and lets the user switch the app's current hospital to it. onCreate reads the "id" and "type"
 * extras, wires the list and the switch button, and then calls loadDetail. loadDetail fetches the
 * detail by id, and showDetail stores hospitalInfo and fills the header and the list. The switch
 * button reads hospitalInfo, so it only acts after a fetch has succeeded. Confirming the switch
 * posts a ChangeHospitalEvent and returns to MainActivity.
 */
package com.obdavia.hospital.patient.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamousDetailDoctorAdapter;
import com.obdavia.hospital.patient.binding.DepartmentBindingBase;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.FamousDepDetailBean;
import com.obdavia.hospital.patient.bean.FamousDepDoctor;
import com.obdavia.hospital.patient.bean.FamousDepHospitalBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.doctor.DoctorHomePageActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 名医科室页详情
 *
 * type: 1-科室详情 2-诊所详情
 * id:医院Id
 *
 */
public class FamousDepDetailActivity extends BaseActivity<DepartmentBindingBase> {
    /**
     * The adapter holds this same list instance, so it is changed in place and then
     * notifyDataSetChanged is called, never reassigned.
     */
    private List< FamousDepDoctor > doctors = new ArrayList<>();
    private String hospitalId;//hospitalId
    /**
     * The type picks the button label, the detail texts and which name a switch uses. Any value
     * other than 1 or 2 leaves those untouched.
     */
    private int type = 1;//默认科室
    /**
     * Stays null until a fetch succeeds. The switch button checks it before acting.
     */
    private FamousDepHospitalBean hospitalInfo;//科室详情
    private FamousDetailDoctorAdapter adapter;
    private Hospital currentHospital;

    @Override
    public int getLayoutId() {
        return R.layout.activity_famous_dep_detail;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // The hospital the app currently uses, read from the cache. It may be null when none is
        // stored, which every use below checks.
        currentHospital = mCacheUtils.getModel( Hospital.class );

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hospitalId = bundle.getString( "id" );
            // getInt returns 0 when "type" is missing. So a bundle without it replaces the default
            // 1 with 0, and neither label branch below runs.
            type = bundle.getInt( "type" );
        }
        if (type == 1) {
            mBinding.changeHosText.setText( "进入科室" );
        } else if (type == 2) {
            mBinding.changeHosText.setText( "进入诊所" );
        }

        // An empty id makes loadDetail return without sending any request.
        if (TextUtils.isEmpty( hospitalId )) {
            hospitalId = "";
        }
        // Hides the switch button when this page already belongs to the current hospital. For
        // example, a cached id "12" and an extra "12" give GONE.
        if (currentHospital != null && currentHospital.hospitalId.equals( hospitalId )) {
            mBinding.changeHosText.setVisibility( View.GONE );
        }

        mBinding.titleBar.setOnTitleBarListener( this );
        mBinding.recyclerView.setLayoutManager( new LinearLayoutManager( this, OrientationHelper.VERTICAL, false ) );
        adapter = new FamousDetailDoctorAdapter( this, doctors );
        mBinding.recyclerView.setAdapter( adapter );

        mBinding.recyclerView.setZTouchListener( new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick( RecyclerView.ViewHolder vh ) {
                super.onItemClick( vh );
                // The adapter position indexes doctors directly, because the adapter renders this
                // same list.
                FamousDepDoctor doctor = doctors.get( vh.getAdapterPosition() );

                Bundle bundle = new Bundle();
                bundle.putString( "doctorId", doctor.doctorId );
                bundle.putString( "imUserId", doctor.imUserId );
                bundle.putString( "trueName", doctor.trueName );
                bundle.putString( "departmentsName", doctor.departmentsName );
                bundle.putString( "positionaltitlesName", doctor.positionalName );
                bundle.putString( "thumbnailIcon", doctor.thumbnailIcon );
                bundle.putString( "hospital", doctor.hospitalName );
                goNeedLogin( DoctorHomePageActivity.class, bundle );
            }
        } );

        mBinding.changeHosText.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Taps before the detail arrives do nothing. The id used for the switch comes from
                // the fetched hospitalInfo, not from the extra.
                if (hospitalInfo != null) {
                    final String id = hospitalInfo.hospitalId;
                    // The prompt is only built when no hospital is set or the fetched id differs
                    // from the current one.
                    if (currentHospital == null || !id.equals( currentHospital.hospitalId )) {
                        // The text is built when the dialog asks for it. For type 1 the target
                        // name is attachedHospital, and for type 2 it is the clinic's own name.
                        // The current hospital's name fills the second blank, or is left empty
                        // when none is set.
                        final AlertDialog dialog = new AlertDialog( FamousDepDetailActivity.this ) {
                            @Override
                            public String getContent() {
                                String name = "";
                                if (type == 1) {
                                    name = hospitalInfo.attachedHospital;
                                } else if (type == 2) {
                                    name = hospitalInfo.name;
                                }
                                return "即将进入" + (TextUtils.isEmpty( name ) ? "" : name) + "，切换医院后将清除您在" + (currentHospital == null ? "" : currentHospital.hospitalName) + "的聊天信息";
                            }
                        };
                        dialog.setOnAlertListener( new AlertDialog.OnAlertListener() {
                            @Override
                            public void onSure() {
                                dialog.dismiss();
                                // This default Hospital only survives for types other than 1 or 2.
                                // Otherwise it is replaced by one holding the fetched id and the
                                // name chosen by type.
                                Hospital hospital = new Hospital();
                                if (type == 1) {
                                    hospital = new Hospital( id, hospitalInfo.attachedHospital );
                                } else if (type == 2) {
                                    hospital = new Hospital( id, hospitalInfo.name );
                                }
                                // The event is posted before MainActivity is started, so
                                // subscribers see the new hospital first.
                                EventBus.getDefault().post( new ChangeHospitalEvent( hospital ) );
                                Intent intent = new Intent( FamousDepDetailActivity.this, MainActivity.class );
                                // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the
                                // task is brought forward and the activities above it, this one
                                // included, are finished.
                                intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                                startActivity( intent );
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        } );
                    }
                }
            }
        } );

        loadDetail();
    }

    /**
     * Ignores a null bean. The header is filled only when hospitalInfo is present. The list is
     * replaced only when listDoctor is non-null, so a null list keeps the rows already shown.
     */
    private void showDetail( FamousDepDetailBean bean ) {
        if (bean == null)
            return;
        hospitalInfo = bean.hospitalInfo;
        if (hospitalInfo != null) {
            GlideUtils.show( FamousDepDetailActivity.this, mBinding.iconImage, hospitalInfo.image, R.mipmap.img_placeholde );
            mBinding.titleBar.setTitle( hospitalInfo.name );
            mBinding.depNameText.setText( hospitalInfo.name );

            String des = hospitalInfo.introduction;
            mBinding.depLevelText.setText( hospitalInfo.type );
            if (type == 1) {
                mBinding.depHosText.setText( hospitalInfo.attachedHospital );
                // Html.fromHtml parses the HTML introduction and toString drops the styling,
                // leaving plain text after the label. An empty introduction shows the label alone.
                mBinding.depDesText.setText( TextUtils.isEmpty( des ) ? "科室介绍:" : "科室介绍:" + Html.fromHtml( des ).toString() );
            } else if (type == 2) {
                mBinding.depHosText.setText( "地址：" + hospitalInfo.address );
                mBinding.depDesText.setText( TextUtils.isEmpty( des ) ? "诊所介绍:" : "诊所介绍:" + Html.fromHtml( des ).toString() );
            }
        }

        List< FamousDepDoctor > listDoctor = bean.listDoctor;
        if (listDoctor != null) {
            // An empty list still clears the old rows below. Only the heading gains the no-data
            // note.
            if (listDoctor.size() == 0) {
                mBinding.contentText.setText( "科室医生 (暂无数据)" );
            } else {
                mBinding.contentText.setText( "科室医生" );
            }
            doctors.clear();
            doctors.addAll( listDoctor );
            adapter.notifyDataSetChanged();
        }
    }

    // type: 1-科室详情 2-诊所详情
    // hospitalId:科室hospitalId
    private void loadDetail() {
        // Without an id no request is made, the page stays empty, and hospitalInfo stays null, so
        // the switch button does nothing.
        if (TextUtils.isEmpty( hospitalId )) {
            return;
        }
        // The wait dialog is shown in subscribe and dismissed in both next and error, so each
        // request path closes it.
        final HoldOnDialog dialog = new HoldOnDialog( this );

        mApi.getHospitalInfoById( hospitalId )
                .compose( mRxHelper.apply() )
                .subscribe( new RxObserver< FamousDepDetailBean >() {
                    @Override
                    public void next( FamousDepDetailBean bean ) {
                        dialog.dismiss();
                        showDetail( bean );
                    }

                    @Override
                    public void subscribe( Disposable disposable ) {
                        // Adding the disposable to mCompositeDisposable groups this request with
                        // the activity's other subscriptions.
                        mCompositeDisposable.add( disposable );
                        dialog.show();
                    }

                    @Override
                    public void error( String s ) {
                        toast( s );
                        dialog.dismiss();
                    }
                } );
    }
}
