/*
 * Builds the infusion reminder screen on top of the drug reminder base: the bottom view has one
 * row per infusion time, each with a dose and a unit, then a row for a duration count and unit,
 * and onOption validates and submits. Each row writes user edits straight into a
 * ListwithdrawalTimeBean held in withdrawalTimes. reminderTime references that same list, so
 * serialising reminderTime with Gson picks up every edit. The duration row feeds takeTimeValues,
 * whose two entries are joined into takeTime at save. Saving with images chains creation and
 * upload, and remembers a successful creation in createdInfusion so that a retry only uploads.
 */
package com.obdavia.hospital.patient.ui.healthManager;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.AddDrugBean;
import com.obdavia.hospital.patient.bean.InfusionIdbean;
import com.obdavia.hospital.patient.bean.InfusionReminderTimeBean;
import com.obdavia.hospital.patient.bean.ListwithdrawalTimeBean;
import com.obdavia.hospital.patient.bean.UploadReminderSuccessEvent;
import com.google.gson.Gson;
import com.melvarex.base.RxObserver;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.net.ServerExcption;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;
import com.melvarex.base.widget.dialog.TimeDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ReminderInfusionActivity extends ReminderDrugActivity {

    /**
     * Payload serialised as withdrawalTime on save. Its listwithdrawalTime points at the same list
     * object as withdrawalTimes, so the two must stay one instance or row edits would not reach
     * the request.
     */
    private InfusionReminderTimeBean reminderTime = new InfusionReminderTimeBean();
    /**
     * Beans behind the rows shown in the bottom view. The list is only cleared and refilled in
     * place, never reassigned.
     */
    private List<ListwithdrawalTimeBean> withdrawalTimes = new ArrayList<>();
    /**
     * Duration row state: key "0" holds the entered count as text and key "1" holds the unit. Only
     * addFixedTimeItems seeds and updates it, with defaults "0" and "分钟".
     */
    private Map<String,Object> takeTimeValues = new HashMap<>();
    /**
     * The reminder created by an earlier save whose image upload did not finish. Saving again
     * uploads the images for it instead of creating another reminder.
     */
    private ResponseModel<InfusionIdbean> createdInfusion;

    @Override
    public View createBottomView() {
        // An existing reminder's rows are copied into withdrawalTimes rather than aliased, so
        // reminderTime keeps pointing at this activity's own list.
        if(reminderBean!=null){
            reminderTime.takeInfo = reminderBean.takeInfo;
            withdrawalTimes.clear();
            withdrawalTimes.addAll(reminderBean.listWithdrawaltime);
            reminderTime.listwithdrawalTime = withdrawalTimes;
            reminderTime.takeTime = reminderBean.takeTime;
        }else{
            // New reminders default to the two-per-day option and to takeTime "0,分钟", the same
            // count,unit format that addTimeItems splits on the comma.
            reminderTime.takeInfo = "一天两次";
            reminderTime.listwithdrawalTime = withdrawalTimes;
            reminderTime.takeTime = "0,分钟";
        }

        View view = inflater.inflate(R.layout.reminder_view_drug_reminder_time,null);
        final LinearLayout wrapper = (LinearLayout) view.findViewById(R.id.ll_wrapper);
        // addFixedTimeItems clears withdrawalTimes, so editable mode starts from two default rows
        // that match the preset title; only read-only mode renders the rows loaded above.
        if(!readOnly){
            addFixedTimeItems(wrapper,2);
            final Zebra rateZebra = (Zebra) view.findViewById(R.id.zr_rate);
            rateZebra.setTitle("一天两次");
            ((TextView)view.findViewById(R.id.tv_time_tip)).setVisibility(View.VISIBLE);
            rateZebra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<String> options = Arrays.asList("一天一次","一天两次","一天三次");

                    new SimpleListDialog(ReminderInfusionActivity.this){
                        @Override
                        public List<String> getContents() {
                            return options;
                        }
                    }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                        @Override
                        public void onItemClick(String content, int index) {
                            rateZebra.setTitle(content);
                            reminderTime.takeInfo = content;
                            // The option index maps to a row count: index 0 gives one row and
                            // index 2 gives three. Choosing any option rebuilds every row, which
                            // resets the times, doses and units entered so far.
                            addFixedTimeItems(wrapper,index+1);
                        }
                    });

                }
            });
        }else{
            addTimeItems(wrapper,withdrawalTimes);
        }

        return view;
    }

    @Override
    public String getTitleText() {
        return "输液提醒";
    }

    /**
     * Renders the given rows and binds each one to its bean, so edits flow into the shared list.
     * The trailing duration row is only filled from reminderTime.takeTime and gets no listeners,
     * so it leaves takeTimeValues untouched.
     */
    private void addTimeItems(LinearLayout wrapper, List<ListwithdrawalTimeBean> withdrawalTimes) {
        wrapper.removeAllViews();
        for (int i = 0; i < withdrawalTimes.size(); i++) {
            final ListwithdrawalTimeBean bean = withdrawalTimes.get(i);
            View view =  inflater.inflate(R.layout.item_reminder_time, wrapper,false);
            final TextView timeView = (TextView) view.findViewById(R.id.tv_time);
            EditText etUnit = (EditText) view.findViewById(R.id.et_unit);
            if(readOnly){
                etUnit.setEnabled(false);
                timeView.setEnabled(false);
            }
            timeView.setText(bean.actionTime);
            etUnit.setText(bean.dosage);
            etUnit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String time = s.toString();
                    // An emptied field is stored as "0", so dosage is never an empty string; for
                    // example, deleting "2" leaves dosage "0".
                    if(TextUtils.isEmpty(time)) time = "0";
                    bean.dosage = time;
                }
            });
            timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TimeDialog(ReminderInfusionActivity.this){
                        @Override
                        public String getTitle() {
                            return "选择时间";
                        }
                    }.setOnTimePickDialogListener(new TimeDialog.OnTimePickDialogListener() {
                        @Override
                        public void onSure(String startTime, String endTime) {
                            // Only the picker's start value is used; endTime is ignored.
                            timeView.setText(startTime);
                            bean.actionTime = startTime;
                        }
                    });
                }
            });

            TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvCount.setText("输液数量");
            final DropChooseLayout dc = (DropChooseLayout) view.findViewById(R.id.dc);
            dc.setText(bean.unitName);
            // This unit list differs from the two units offered in addFixedTimeItems. A row's
            // stored unitName is shown as it is, even if it is in neither list.
            if(!readOnly)
                dc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final List<String> units = Arrays.asList("粒","片","包","颗","支","克","微克","毫克","毫升");

                        new SimpleListDialog(ReminderInfusionActivity.this){
                            @Override
                            public List<String> getContents() {
                                return units;
                            }
                        }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                            @Override
                            public void onItemClick(String content, int index) {
                                dc.setText(content);
                                bean.unitName = content;
                            }
                        });

                    }
                });
            wrapper.addView(view);
        }
        View view =  inflater.inflate(R.layout.reminder_view_custom_time_sy,wrapper,false);
        final EditText et = (EditText) view.findViewById(R.id.et_unit);
        ((TextView)view.findViewById(R.id.tv_tips)).setVisibility(View.GONE);
        final DropChooseLayout dc = (DropChooseLayout) view.findViewById(R.id.dc);
        // takeTime is a "count,unit" pair, so "30,分钟" fills the field with "30" and the drop-down
        // with "分钟". A value without exactly one comma sets neither field here.
        String takeTime = reminderTime.takeTime;
        if(TextUtils.isEmpty(takeTime)){
            et.setText("0");
            dc.setText("分钟");
        }else{
            String[] split = takeTime.split(",");
            if(split.length==2){
                et.setText(split[0]);
                dc.setText(split[1]);
            }
        }
        if(readOnly){
            et.setEnabled(false);
            dc.setEnabled(false);
        }
        wrapper.addView(view);
    }

    /**
     * Rebuilds all rows with preset clock times, dose "0" and unit "瓶", adding each new bean to
     * withdrawalTimes in display order. times must be 1 to 3, because timeList has three entries
     * and get(i) throws beyond that.
     */
    private void addFixedTimeItems(LinearLayout wrapper,int times) {
        List<String> timeList = Arrays.asList("09:00","16:00","20:00");
        wrapper.removeAllViews();
        withdrawalTimes.clear();
        for (int i = 0; i < times; i++) {
            final ListwithdrawalTimeBean bean =new ListwithdrawalTimeBean();
            bean.actionTime = timeList.get(i);
            bean.dosage = "0";
            bean.unitName = "瓶";
            View view =  inflater.inflate(R.layout.item_reminder_time,wrapper,false);
            EditText etUnit = (EditText) view.findViewById(R.id.et_unit);
            etUnit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String time = s.toString();
                    if(TextUtils.isEmpty(time)) time = "0";
                    bean.dosage = time;
                }
            });
            final TextView timeView = (TextView) view.findViewById(R.id.tv_time);
            timeView.setText(timeList.get(i));
            timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TimeDialog(ReminderInfusionActivity.this){
                        @Override
                        public String getTitle() {
                            return "选择时间";
                        }
                    }.setOnTimePickDialogListener(new TimeDialog.OnTimePickDialogListener() {
                        @Override
                        public void onSure(String startTime, String endTime) {
                            timeView.setText(startTime);
                            bean.actionTime = startTime;
                        }
                    });
                }
            });

            TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvCount.setText("输液数量");
            final DropChooseLayout dc = (DropChooseLayout) view.findViewById(R.id.dc);
            dc.setText("瓶");
            dc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<String> units = Arrays.asList("瓶","升");

                    new SimpleListDialog(ReminderInfusionActivity.this){
                        @Override
                        public List<String> getContents() {
                            return units;
                        }
                    }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                        @Override
                        public void onItemClick(String content, int index) {
                            dc.setText(content);
                            bean.unitName = content;
                        }
                    });

                }
            });
            wrapper.addView(view);
            // The bean is added only after its views are bound, so list order matches the
            // on-screen row order.
            withdrawalTimes.add(bean);
        }
        // Resets the duration defaults on every rebuild, to match the "分钟" label set on the new
        // duration row below.
        takeTimeValues.put("0","0");
        takeTimeValues.put("1","分钟");
        View view =  inflater.inflate(R.layout.reminder_view_custom_time_sy,wrapper,false);
        final EditText et = (EditText) view.findViewById(R.id.et_unit);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the dose fields, an emptied field is stored as an empty string, so the
                // save then builds takeTime as ",分钟".
                takeTimeValues.put("0",s.toString());
            }
        });
        final DropChooseLayout dc = (DropChooseLayout) view.findViewById(R.id.dc);
        dc.setText("分钟");
        dc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> units = Arrays.asList("分钟","小时");

                new SimpleListDialog(ReminderInfusionActivity.this){
                    @Override
                    public List<String> getContents() {
                        return units;
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String content, int index) {
                        dc.setText(content);
                        takeTimeValues.put("1",content);
                    }
                });

            }
        });
        wrapper.addView(view);



    }

    /**
     * Validates the form, serialises the drugs and times into params, then submits. The image
     * branch differs only in chaining an upload after creation. For example, with takeTimeValues
     * {"0":"30","1":"小时"}, takeTime becomes "30,小时" before reminderTime is serialised into
     * withdrawalTime.
     */
    @Override
    public void onOption() {
        // The casts assume params already holds both times as Long. A start later than the end
        // stops the save before anything is sent.
        if((Long)params.get("startTime")>(Long)params.get("endTime")){
            toast("结束时间必须比起始时间晚");
            return;
        }
        if(imageFiles.size()==0){//是否有图片
            Gson gson = new Gson();
            if(drugList.size()==0){
                toast("请至少填写一种药品");
                return;
            }
            AddDrugBean firstDrug = drugList.get(0);
            // Only the first drug is checked: it needs a drug name or a file name for the save to
            // go ahead.
            if(TextUtils.isEmpty(firstDrug.drugName)&&TextUtils.isEmpty(firstDrug.fileName)){
                toast("请至少填写一种药品");
                return;
            }
            String drugs = gson.toJson(drugList);
            params.put("drugName",drugs);
            String count = (String) takeTimeValues.get("0");
            String takeValue = (String) takeTimeValues.get("1");
            reminderTime.takeTime = count+","+takeValue;
            String time = gson.toJson(reminderTime);
            params.put("withdrawalTime",time);
            LogUtils.logInfo(params.toString());
            final HoldOnDialog dialog = new HoldOnDialog(ReminderInfusionActivity.this);
            dialog.setTipMessage("保存中..");
            // The shared mRxHelper transformer unwraps the response, so next gets the
            // InfusionIdbean. It is not used beyond closing the screen.
            mApi.createInfusionRemind(params)
                    .compose(mRxHelper.<InfusionIdbean>apply())
                    .subscribe(new RxObserver<InfusionIdbean>() {
                        @Override
                        public void subscribe(Disposable d) {
                            // Adding the disposable to mCompositeDisposable ties the request to
                            // the base activity's disposal. Showing the dialog on subscription
                            // makes it cover the whole request.
                            mCompositeDisposable.add(d);
                            dialog.show();
                        }

                        @Override
                        public void next(InfusionIdbean infusionIdbean) {
                            onSaved(infusionIdbean);
                        }

                        @Override
                        public void error(String msg) {
                            dialog.dismiss();
                            toast(msg);
                        }
                        public void onSaved(InfusionIdbean model){
                            dialog.dismiss();
                            // The event is posted before finishing, so subscribers of
                            // UploadReminderSuccessEvent can react to the new reminder.
                            EventBus.getDefault().post(new UploadReminderSuccessEvent());
                            ReminderInfusionActivity.this.finishLayout();
                        }
                    });

        }else {
            Gson gson = new Gson();
            if(drugList.size()==0){
                toast("请至少填写一种药品");
                return;
            }
            AddDrugBean firstDrug = drugList.get(0);
            if(TextUtils.isEmpty(firstDrug.drugName)&&TextUtils.isEmpty(firstDrug.fileName)){
                toast("请至少填写一种药品");
                return;
            }
            String drugs = gson.toJson(drugList);
            params.put("drugName",drugs);
            String count = (String) takeTimeValues.get("0");
            String takeValue = (String) takeTimeValues.get("1");
            reminderTime.takeTime = count+","+takeValue;
            String time = gson.toJson(reminderTime);
            params.put("withdrawalTime",time);
            LogUtils.logInfo(params.toString());
            final HoldOnDialog dialog = new HoldOnDialog(this);
            dialog.setTipMessage("保存中..");
            // A retry after a failed upload reuses the stored creation response, so the reminder
            // is created only once. If creation itself failed, createdInfusion is still null and
            // the retry creates the reminder again.
            Observable<ResponseModel<InfusionIdbean>> create = createdInfusion != null
                    ? Observable.just(createdInfusion) : mApi.createInfusionRemind(params);
            create
                    .flatMap(new Function<ResponseModel<InfusionIdbean>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                        @Override
                        public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(final ResponseModel<InfusionIdbean> model) throws Exception {
                            // A code other than "200" becomes an error that carries the server
                            // message, and the upload is skipped.
                            if(model.code.equals("200")){
                                // Stored before the upload starts, so a retry skips creation even
                                // if this upload fails. It is never cleared, so every later save
                                // with images from this activity uploads to the same infusionId.
                                createdInfusion = model;
                                Map<String, RequestBody> fileList = new LinkedHashMap<>();
                                // The LinkedHashMap keeps imageFiles order. Keys are built from
                                // file names, so two files with the same name share one key and
                                // only the later file is sent.
                                for (int i = 0; i < imageFiles.size(); i++) {
                                    File file = imageFiles.get(i);
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                    fileList.put("file\";fileName=\"" + file.getName(), requestBody);
                                }
                                Map<String ,Object> uploadParams = new HashMap<>();
                                // The images are linked to the reminder through the created
                                // infusionId, which is sent as sessionId together with the feature
                                // tag.
                                uploadParams.put("sessionId",model.data.infusionId);
                                uploadParams.put("feature","pharmacyRemind");
                                return mApi.uploadImages(uploadParams,fileList);
                            }else {
                                return Observable.error(new Callable<Throwable>() {
                                    @Override
                                    public Throwable call() throws Exception {
                                        return new ServerExcption(""+model.message);
                                    }
                                });
                            }
                        }
                    }).compose(mRxHelper.<List<ImageUploadBean>>apply()).subscribe(new RxObserver<List<ImageUploadBean>>() {
                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                    dialog.show();
                }

                @Override
                public void next(List<ImageUploadBean> imageUploadBeen) {
                    onSaved(imageUploadBeen);
                }

                @Override
                public void error(String msg) {
                    dialog.dismiss();
                    toast(msg);
                }

                public void onSaved(List<ImageUploadBean> fileUrl){
                    dialog.dismiss();
                    EventBus.getDefault().post(new UploadReminderSuccessEvent());
                    ReminderInfusionActivity.this.finishLayout();
                }
            });

        }
    }
}
