/*
 * Edits the history part of a patient health record, which covers surgery, trauma, family history
 * and hazardous exposure, plus two free-text boxes, and saves it with one API call. onCreate reads
 * the mode, the record id, two doctor flags and an optional existing bean from the intent extras,
 * and then makes the screen editable or read-only and prefills it. Chooser taps open pop-up lists
 * that write into the shared `detail` bean, while the text boxes are read only at save time. On
 * success the two texts are copied into the bean, a RefreshHealthRecDetailBean is posted and the
 * screen closes.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.RecordFormBinding2;
import com.obdavia.hospital.patient.bean.HealthRecDetailBean;
import com.obdavia.hospital.patient.bean.RefreshHealthRecDetailBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.UserHealthRecordsIdBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.ListPopWindow;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JwsActivity extends BaseActivity<RecordFormBinding2> implements View.OnClickListener {
    private String recordId;
    /**
     * Mode: 1 means a new record, 3 means read-only, and any other value edits the passed bean. It
     * is sent unchanged as "parameter".
     */
    private int operation;
    /**
     * Holds chooser selections between taps; transfusion and diseaseHistory are written into it
     * only after a successful save.
     */
    private HealthRecDetailBean detail;
    private String doctorView,doctorUpdate;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user=mCacheUtils.getModel(User.class);
        Bundle bundle=getIntent().getExtras();
        doctorView=bundle.getString("isDoctorView");
        doctorUpdate=bundle.getString("isDoctorUpdate");
        operation=bundle.getInt("operation");
        detail= (HealthRecDetailBean) bundle.getSerializable("bean");
        recordId = bundle.getString("id");

        //ope不为新增且参数为空,关闭页面
        if(operation!=1&&detail==null){
            // onCreate continues past this call, so detail is still replaced by an empty bean
            // below before the views use it.
            finishLayout();
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        // Read-only mode also disables both text boxes, since typing there would otherwise change
        // what is displayed even though save is hidden.
        if(operation!=3){
            mBinding.jzbsLayout.setOnClickListener(this);
            mBinding.ssLayout.setOnClickListener(this);
            mBinding.wsLayout.setOnClickListener(this);
            mBinding.zybLayout.setOnClickListener(this);
            mBinding.saveButton.setOnClickListener(this);
        }else{
            mBinding.saveLayout.setVisibility(View.GONE);
            mBinding.bloodEdit.setEnabled(false);
            mBinding.jbsEdit.setEnabled(false);
        }
        if(detail==null){
            detail=new HealthRecDetailBean();
        }
        // New records start blank; other modes copy the bean into the choosers and text boxes.
        if(operation!=1)
            fillViews();
    }


    /**
     * Prefills the four choosers and the two text boxes; transfusion and diseaseHistory go into
     * editable fields rather than choosers.
     */
    private void fillViews(){
        mBinding.ssLayout.setText(detail.surgery);
        mBinding.wsLayout.setText(detail.trauma);
        mBinding.jzbsLayout.setText(detail.familyHistory);
        mBinding.zybLayout.setText(detail.dangerous1);
        mBinding.bloodEdit.setText(detail.transfusion);
        mBinding.jbsEdit.setText(detail.diseaseHistory);

    }
    @Override
    public void onClick(View view) {
        // Each chooser case builds a fixed option list, anchors a ListPopWindow at its view and,
        // on selection, writes data.get(pos) to both the view and its detail field. For example,
        // pos 0 of any history list stores its first entry.
        switch (view.getId()){
            case R.id.dc_ws:
                List<String> data = Arrays.asList("无","头部外伤","烧伤","烫伤","肌腱损伤","皮肤软组织损伤","刀砍伤");
                ListPopWindow popWindow=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data;
                    }
                };
                popWindow.showPopWindow(this,mBinding.wsLayout);
                popWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String wsv=data.get(pos);
                        mBinding.wsLayout.setText(wsv);
                        detail.trauma=wsv;
                    }
                });
                break;
            case R.id.dc_ss:
                List<String> data2 = Arrays.asList("无","颅脑手术","颈部手术","胸部手术","腹部手术","背部手术","四肢手术","骨折");
                ListPopWindow popWindow2=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data2;
                    }
                };
                popWindow2.showPopWindow(this,mBinding.ssLayout);
                popWindow2.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String wsv=data2.get(pos);
                        mBinding.ssLayout.setText(wsv);
                        detail.surgery=wsv;
                    }
                });
                break;
            case R.id.dc_jzbs:
                List<String> data3 = Arrays.asList("无","高血压","糖尿病","心脏病","脑梗","脑出血","癌症","过敏性疾病","哮喘","癫痫","白癜风","近视");
                ListPopWindow popWindow3=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data3;
                    }
                };
                popWindow3.showPopWindow(this,mBinding.jzbsLayout);
                popWindow3.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String wsv=data3.get(pos);
                        mBinding.jzbsLayout.setText(wsv);
                        detail.familyHistory=wsv;
                    }
                });
                break;
            // zybLayout writes dangerous1, which is a different bean field from the dangerous
            // field used by the lifestyle screen for the same option list.
            case R.id.dc_zyb:
                List<String> data5 = Arrays.asList("粉尘","放射物质","毒物","化学物品");
                ListPopWindow popWindow5=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data5;
                    }
                };
                popWindow5.showPopWindow(this,mBinding.zybLayout);
                popWindow5.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String wsv=data5.get(pos);
                        mBinding.zybLayout.setText(wsv);
                        detail.dangerous1=wsv;
                    }
                });
                break;
            case R.id.bt_save:
                saveRecord();
                break;
        }
    }

    /**
     * Chooser fields are added only when they are non-null. The two text boxes are always added,
     * even when empty, so the request carries "" rather than leaving those keys out.
     */
    private void saveRecord() {
        final HoldOnDialog dialog=new HoldOnDialog(this);
        dialog.setTipMessage("保存中..");
        Map<String, Object> params=new HashMap<>();
        params.put("userId",user.userId);
        params.put("parameter",operation);
        params.put("isDoctorView",doctorView);
        params.put("isDoctorUpdate",doctorUpdate);
        // A null or empty id is left out, as it is for a new record.
        if(!TextUtils.isEmpty(recordId))
            params.put("userHealthRecordsId",recordId);
        if(detail.surgery!=null)//手术
            params.put("surgery",detail.surgery);
        if(detail.trauma!=null)//外伤
            params.put("trauma",detail.trauma);
        if(detail.familyHistory!=null)//家族病史.
            params.put("familyHistory",detail.familyHistory);
        if(detail.dangerous1!=null)//有害物
            params.put("dangerous1",detail.dangerous1);
        // These values are read from the views at request time, not from detail, so typed text is
        // sent even though the bean has not been updated yet.
        params.put("transfusion",mBinding.bloodEdit.getText().toString());
        params.put("diseaseHistory",mBinding.jbsEdit.getText().toString());
        mApi.saveUserHealthRecord(params)
                .compose(mRxHelper.<UserHealthRecordsIdBean>apply())
                .subscribe(new RxObserver<Object>(){
                    @Override
                    public void next(Object o) {
                        onSaved((UserHealthRecordsIdBean) o);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }
                    // The text boxes are copied into detail before the event is posted, so
                    // subscribers see the same transfusion and disease-history text that was sent.
                    public void onSaved(UserHealthRecordsIdBean bean) {
                        dialog.dismiss();
                        detail.transfusion=mBinding.bloodEdit.getText().toString();
                        detail.diseaseHistory=mBinding.jbsEdit.getText().toString();
                        EventBus.getDefault().post(new RefreshHealthRecDetailBean(detail));
                        finishLayout();//关闭
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                        dialog.dismiss();
                        finishLayout();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jws;
    }
}
