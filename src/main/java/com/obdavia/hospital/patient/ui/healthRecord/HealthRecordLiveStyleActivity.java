/*
 * Edits the lifestyle part of a patient health record through nine drop-down choosers and saves it
 * with one API call. onCreate reads the mode, the record id, two doctor flags and an optional
 * existing bean from the intent extras, and then decides whether the screen is editable and
 * whether to prefill it. Each chooser tap opens a pop-up list, and a selection writes the value
 * both to the view and to the shared `detail` bean. Saving sends the user id, the mode, the flags
 * and every non-null bean field. On success it posts a RefreshHealthRecDetailBean carrying that
 * bean and closes the screen.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DropChooseSurveyBase;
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

public class HealthRecordLiveStyleActivity extends BaseActivity<DropChooseSurveyBase> implements View.OnClickListener {
    /**
     * Record id from the extras; it is sent as userHealthRecordsId only when it is non-empty.
     */
    private String recordId;
    /**
     * Screen mode: 1 means a new record, per the existing comment, and 3 means view-only. Any
     * other value edits an existing bean, and the value is sent unchanged as "parameter".
     */
    private int operation;
    /**
     * Working copy that the choosers write into and saveRecord reads from; onCreate makes sure it
     * is never null afterwards.
     */
    private HealthRecDetailBean detail;
    /**
     * Flags copied from the extras and forwarded into the save request unchanged.
     */
    private String doctorView,doctorUpdate;
    /**
     * Cached user whose userId is sent with every save.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user=mCacheUtils.getModel(User.class);
        // Bundle.getInt returns 0 when "operation" is missing, so a missing mode is treated as
        // editing an existing record, which is neither 1 nor 3.
        Bundle bundle=getIntent().getExtras();
        doctorView=bundle.getString("isDoctorView");
        doctorUpdate=bundle.getString("isDoctorUpdate");
        operation=bundle.getInt("operation");
        detail= (HealthRecDetailBean) bundle.getSerializable("bean");
        recordId = bundle.getString("id");
        //ope不为新增且参数为空,关闭页面
        if(operation!=1&&detail==null){
            // onCreate keeps running after this call, so the null check further down still
            // replaces detail with an empty bean before any view code uses it.
            finishLayout();
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        // In view-only mode no chooser gets a click listener and the save row is hidden, so
        // nothing can change or be sent.
        if(operation!=3){
            mBinding.drinkChooser.setOnClickListener(this);
            mBinding.smokeChooser.setOnClickListener(this);
            mBinding.tydlChooser.setOnClickListener(this);
            mBinding.zybChooser.setOnClickListener(this);
            mBinding.qclChooser.setOnClickListener(this);
            mBinding.cfpfChooser.setOnClickListener(this);
            mBinding.waterChooser.setOnClickListener(this);
            mBinding.toiletChooser.setOnClickListener(this);
            mBinding.rllxChooser.setOnClickListener(this);
            mBinding.saveButton.setOnClickListener(this);
        }else{
            mBinding.saveLayout.setVisibility(View.GONE);
        }
        if(detail==null){
            detail=new HealthRecDetailBean();
        }
        // New records start blank, while every other mode shows the bean passed in.
        if(operation!=1)
            fillViews();
    }

    /**
     * Copies the nine lifestyle fields onto their choosers; blood is not shown, although
     * saveRecord still forwards it from the bean.
     */
    private void fillViews(){
        mBinding.tydlChooser.setText(detail.exercise);
        mBinding.smokeChooser.setText(detail.smoking);
        mBinding.drinkChooser.setText(detail.drinking);
        mBinding.zybChooser.setText(detail.dangerous);
        mBinding.cfpfChooser.setText(detail.kitchen);
        mBinding.rllxChooser.setText(detail.fuelType);
        mBinding.waterChooser.setText(detail.drinkingWater);
        mBinding.toiletChooser.setText(detail.toilet);
        mBinding.qclChooser.setText(detail.animalColumn);
    }

    /**
     * Routes by view id. Each chooser case builds a fixed option list, shows a ListPopWindow
     * anchored at that chooser and, on selection, stores data.get(pos) in both the view and the
     * matching detail field. For example, pos 2 in the water list stores the third entry into
     * drinkingWater. Nothing reaches the server until bt_save.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dc_tydl:
                List<String> data = Arrays.asList("从不锻炼","经常锻炼","健身爱好者");
                // The anonymous subclass hands the pop-up its options through getDatas; the list
                // is captured by the closure, so its order sets which string each position maps
                // to.
                ListPopWindow popWindow=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data;
                    }
                };
                popWindow.showPopWindow(this,mBinding.tydlChooser);
                // The listener is attached after the pop-up is shown, and it only mutates local
                // state: the chooser text and detail.
                popWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String tydl=data.get(pos);
                        mBinding.tydlChooser.setText(tydl);
                        detail.exercise=tydl;
                    }
                });
                break;
            case R.id.dc_smoke:
                List<String> data1 = Arrays.asList("从不吸烟","偶尔吸");
                ListPopWindow popWindow2=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data1;
                    }
                };
                popWindow2.showPopWindow(this,mBinding.smokeChooser);
                popWindow2.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String v=data1.get(pos);
                        mBinding.smokeChooser.setText(v);
                        detail.smoking=v;
                    }
                });
                break;
            case R.id.dc_drink:
                List<String> data2 = Arrays.asList("从不喝酒","小喝一点");
                ListPopWindow popWindow3=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data2;
                    }
                };
                popWindow3.showPopWindow(this,mBinding.drinkChooser);
                popWindow3.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String v=data2.get(pos);
                        mBinding.drinkChooser.setText(v);
                        detail.drinking=v;
                    }
                });
                break;
            case R.id.dc_zyb:
                List<String> data3 = Arrays.asList("粉尘","放射物质","毒物","化学物品");
                ListPopWindow popWindow4=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data3;
                    }
                };
                popWindow4.showPopWindow(this,mBinding.zybChooser);
                popWindow4.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String v=data3.get(pos);
                        mBinding.zybChooser.setText(v);
                        detail.dangerous=v;
                    }
                });
                break;
            case R.id.dc_cfpf:
                List<String> data4 = Arrays.asList("无","油烟机","排风扇","烟囱");
                ListPopWindow popWindow5=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data4;
                    }
                };
                popWindow5.showPopWindow(this,mBinding.cfpfChooser);
                popWindow5.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String v=data4.get(pos);
                        mBinding.cfpfChooser.setText(v);
                        detail.kitchen=v;
                    }
                });
                break;
            case R.id.dc_water:
                List<String> data5 = Arrays.asList("自来水","净化水","井水","河湖水","塘水");
                ListPopWindow popWindow6=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data5;
                    }
                };
                popWindow6.showPopWindow(this,mBinding.waterChooser);
                popWindow6.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String v=data5.get(pos);
                        mBinding.waterChooser.setText(v);
                        detail.drinkingWater=v;
                    }
                });
                break;
            case R.id.dc_toilet:
                List<String> data6 = Arrays.asList("卫生厕所","粪池式","马桶","露天粪坑","简易棚厕");
                ListPopWindow popWindow7=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data6;
                    }
                };
                popWindow7.showPopWindow(this,mBinding.toiletChooser);
                popWindow7.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String v=data6.get(pos);
                        mBinding.toiletChooser.setText(v);
                        detail.toilet=v;
                    }
                });
                break;
            case R.id.dc_rllx:
                List<String> data7 = Arrays.asList("液化气","煤","沼气","天然气","柴火");
                ListPopWindow popWindow8=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data7;
                    }
                };
                popWindow8.showPopWindow(this,mBinding.rllxChooser);
                popWindow8.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String v=data7.get(pos);
                        mBinding.rllxChooser.setText(v);
                        detail.fuelType=v;
                    }
                });
                break;
            case R.id.dc_qcl:
                List<String> data8 = Arrays.asList("单设","室内","室外");
                ListPopWindow popWindow9=new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return data8;
                    }
                };
                popWindow9.showPopWindow(this,mBinding.qclChooser);
                popWindow9.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int pos) {
                        String v=data8.get(pos);
                        mBinding.qclChooser.setText(v);
                        detail.animalColumn=v;
                    }
                });
                break;
            // Only this case talks to the server; the chooser cases just change local state.
            case R.id.bt_save:
                saveRecord();
                break;
        }
    }

    /**
     * Builds the request map from the mode, the flags and each bean field that is not null. A
     * field that was never chosen and was absent from the passed bean is left out of the map
     * rather than sent as null.
     */
    private void saveRecord() {
        // Created here but shown only when the request is subscribed, and dismissed on both the
        // success path and the error path.
        final HoldOnDialog dialog=new HoldOnDialog(this);
        dialog.setTipMessage("保存中..");
        Map<String, Object> params=new HashMap<>();
        params.put("userId",user.userId);
        params.put("parameter",operation);
        params.put("isDoctorView",doctorView);
        params.put("isDoctorUpdate",doctorUpdate);
        // A null or empty id is omitted, which is the normal case for a new record.
        if(!TextUtils.isEmpty(recordId))
            params.put("userHealthRecordsId",recordId);
        if(detail.exercise!=null)//运动
            params.put("exercise",detail.exercise);
        if(detail.smoking!=null)//吸烟
            params.put("smoking",detail.smoking);
        if(detail.drinking!=null)//饮酒.
            params.put("drinking",detail.drinking);
        if(detail.dangerous!=null)//危险物.
            params.put("dangerous",detail.dangerous);
        if(detail.kitchen!=null)//做饭.
            params.put("kitchen",detail.kitchen);
        if(detail.fuelType!=null)
            params.put("fuelType",detail.fuelType);
        if(detail.drinkingWater!=null)
            params.put("drinkingWater",detail.drinkingWater);
        if(detail.toilet!=null)
            params.put("toilet",detail.toilet);
        if(detail.animalColumn!=null)
            params.put("animalColumn",detail.animalColumn);
        // No chooser on this screen sets blood; it is forwarded only if the bean passed in already
        // carried it.
        if(detail.blood!=null)
            params.put("blood",detail.blood);
        // The response is composed as UserHealthRecordsIdBean but observed as Object, so next must
        // cast before handing it to onSaved.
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
                    // The event is posted before the screen closes, and it carries the same detail
                    // instance that was edited here, so subscribers receive the chosen values.
                    public void onSaved(UserHealthRecordsIdBean bean) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new RefreshHealthRecDetailBean(detail));
                        finishLayout();
                    }
                    @Override
                    public void error(String msg) {
                        toast(msg);
                        dialog.dismiss();
                        finishLayout();
                    }
                });
    }

    /**
     * Layout resource for this screen, returned to the base activity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_health_record_live_style;
    }
}
