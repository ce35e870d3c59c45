/*
 * Builds a screen for creating or viewing a medication reminder. The top section edits a list of
 * drugs, each given by a name or a photo. The bottom section edits the daily dose times, amounts,
 * units and a meal-timing choice. The views write user input straight into drugList and
 * infusionReminderTime. onOption checks the time range, serializes both into the inherited params
 * map and saves. It either creates the reminder alone, or creates it and then uploads the picked
 * images under the returned reminder id; on success it posts UploadReminderSuccessEvent and
 * closes. In read-only mode the views are filled from reminderBean, and the editing controls are
 * hidden or disabled.
 */
package com.obdavia.hospital.patient.ui.healthManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.AddDrugAdapter;
import com.obdavia.hospital.patient.bean.AddDrugBean;
import com.obdavia.hospital.patient.bean.InfusionReminderTimeBean;
import com.obdavia.hospital.patient.bean.ListwithdrawalTimeBean;
import com.obdavia.hospital.patient.bean.RemindIdbean;
import com.obdavia.hospital.patient.bean.UploadReminderSuccessEvent;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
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

public class ReminderDrugActivity extends ReminderActivity {

    /**
     * The same list object is handed to AddDrugAdapter, so rows added or removed here and edits
     * made through the adapter share one list. On save it is serialized whole as the drugName
     * parameter.
     */
    protected List<AddDrugBean> drugList = new ArrayList<>();
    private AddDrugAdapter drugAdapter;

    /**
     * Holds the frequency text, the meal-timing choice and the dose-time list, and is serialized
     * whole as the withdrawalTime parameter. Its listwithdrawalTime is pointed at
     * withdrawalTimeList in createBottomView.
     */
    private InfusionReminderTimeBean infusionReminderTime = new InfusionReminderTimeBean();

    /**
     * Index in drugList of the row whose image button was tapped last. It is set before the picker
     * opens and read when the picker's result returns in onActivityResult.
     */
    private int selectedPosition;
    /**
     * The same object as infusionReminderTime.listwithdrawalTime, so clearing and refilling it in
     * addFixedTimeItems changes what is serialized without any reassignment.
     */
    private List<ListwithdrawalTimeBean> withdrawalTimeList = new ArrayList<>();
    /**
     * Every picked image, in pick order; any entry sends onOption down the upload path. Nothing
     * here removes entries, so deleting a drug row or picking again for the same row leaves the
     * earlier files in the list.
     */
    protected List<File> imageFiles = new ArrayList<>();
    /**
     * The reminder created by an earlier save whose image upload did not finish. Saving again
     * uploads the images for it instead of creating another reminder.
     */
    private ResponseModel<RemindIdbean> createdRemind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // One blank entry is seeded before super.onCreate, so drugList already holds a row when
        // anything in it reads the list. createTopView replaces this entry with the stored drugs
        // when reminderBean is set.
        AddDrugBean addDrugBean = new AddDrugBean();
        addDrugBean.drugName = "";
        addDrugBean.fileName = "";

        drugList.add(addDrugBean);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View createTopView() {
        View view = inflater.inflate(R.layout.reminde_view_drug_reminder_type, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        TextView tvAddDrug = (TextView) view.findViewById(R.id.tv_add_drug);
        // Read-only mode hides the add button and the hint and uses the shorter title; otherwise
        // this activity's onClick handles the add button.
        if (readOnly) {
            tvAddDrug.setVisibility(View.GONE);
            tvTitle.setText("药品");
            tvHint.setVisibility(View.GONE);
        } else {
            tvAddDrug.setOnClickListener(this);
            tvTitle.setText("药品添加");
            tvHint.setVisibility(View.VISIBLE);
        }
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);

        // For an existing reminder, the list contents are replaced with its drugs, which drops the
        // seeded blank entry.
        if (reminderBean != null) {
            List<AddDrugBean> reminderDrugs = reminderBean.listDrugname;
            drugList.clear();
            drugList.addAll(reminderDrugs);
        }
        drugAdapter = new AddDrugAdapter(this, drugList, readOnly);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(drugAdapter);


        drugAdapter.setListener(new AddDrugAdapter.OnDrugActionListener() {
            @Override
            public void onDelete(AddDrugBean bean) {
                // Keeps at least one entry, so drugList.get(0) in the save methods and get(size -
                // 1) in onClick always find an element. With one row left, delete only shows a
                // toast.
                if (drugList.size() == 1) {
                    toast("至少保留一种药品");
                    return;
                }
                // remove(Object) takes out the first entry equal to bean, then the whole list is
                // redrawn.
                drugList.remove(bean);
                drugAdapter.notifyDataSetChanged();
            }

            @Override
            public void onImageClick(AddDrugBean bean, int position) {
                // The position is stored because the picked image arrives later, in
                // onActivityResult. Single mode limits each pick to one image, and request code 1
                // is the code matched there.
                selectedPosition = position;
                mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
                mImagePicker.setMultiMode(false);
                goForResult(ImageGridActivity.class, 1);
            }
        });
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code RESULT_CODE_ITEMS for request 1, the code passed to goForResult above, are
        // handled.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 1) {
                if (data != null) {
                    // The picked image is read from the picker's selection, not from the Intent;
                    // data is only checked for null. Only the first image is used. Its file is
                    // appended to imageFiles, and its name and absolute path go onto the drug at
                    // selectedPosition, so a drug given only by a photo passes the save checks.
                    ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                    if (images != null && images.size() != 0) {
                        ImageItem imageItem = images.get(0);
                        File file = new File(imageItem.path);
                        imageFiles.add(file);

                        AddDrugBean addDrugBean = drugList.get(selectedPosition);
                        addDrugBean.fileName = file.getName();

                        addDrugBean.path = file.getAbsolutePath();

                        drugAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onOption() {
        // Both values come from the inherited params map. Equal start and end times are accepted;
        // for example start 1000 and end 900 stop the save with a toast.
        Long startTime = (Long) params.get("startTime");
        Long endTime = (Long) params.get("endTime");
        if (startTime > endTime) {
            toast("结束时间必须比起始时间晚");
            return;
        }
        if (imageFiles.size() == 0) {
            // only save reminder info
            saveWithoutImages();
        } else {
            // save reminder info, then upload images
            saveWithImages();
        }
    }

    private void saveWithImages() {
        if (drugList.size() == 0) {
            toast("请至少填写一种药品");
            return;
        }

        // Only the first entry is checked: it passes if it has either a name or an image file
        // name. Later entries are sent as they are.
        AddDrugBean addDrugBean = drugList.get(0);
        if (TextUtils.isEmpty(addDrugBean.drugName) && TextUtils.isEmpty(addDrugBean.fileName)) {
            toast("请至少填写一种药品");
            return;
        }

        // Each attempt overwrites drugName and withdrawalTime in params with fresh JSON, so values
        // from an earlier attempt are not sent again.
        Gson gson = new Gson();
        String drugNameJson = gson.toJson(drugList);
        params.put("drugName", drugNameJson);

        String infusionReminderTimeJson = gson.toJson(infusionReminderTime);
        params.put("withdrawalTime", infusionReminderTimeJson);

        LogUtils.logInfo("" + params);

        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("保存中..");
        // If an earlier create succeeded but its upload failed, that stored response is replayed
        // through Observable.just and the create call is skipped. On that retry the params built
        // above are not sent.
        Observable<ResponseModel<RemindIdbean>> create = createdRemind != null
                ? Observable.just(createdRemind) : mApi.createPharmacyRemind(params);
        // The upload is chained after the create, so it runs only once a reminder id exists. The
        // mRxHelper transformer then turns the response stream into the List payload that the
        // observer's type expects.
        create.flatMap(new Function<ResponseModel<RemindIdbean>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
            @Override
            public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(final ResponseModel<RemindIdbean> idbeanResponseModel) throws Exception {

                // The code is compared as the string "200". The response is stored before the
                // upload starts, so a failed upload leaves it in place for the next save.
                if (idbeanResponseModel.code.equals("200")) {
                    createdRemind = idbeanResponseModel;
                    Map<String, RequestBody> uploadParams = new LinkedHashMap<>();
                    // All files go in one request, and LinkedHashMap keeps them in pick order. For
                    // a.jpg the key becomes file";fileName="a.jpg. Two files with the same name
                    // give the same key, so the later one replaces the earlier.
                    for (int i = 0; i < imageFiles.size(); i++) {
                        File imageFile = imageFiles.get(i);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                        // the key carries the file name into the multipart header
                        uploadParams.put("file\";fileName=\"" + imageFile.getName(), requestBody);
                    }
                    Map<String, Object> para = new HashMap<>();
                    // Links the images to the new reminder by passing its remindId as sessionId.
                    para.put("sessionId", idbeanResponseModel.data.remindId);
                    para.put("feature", "pharmacyRemind");

                    return mApi.uploadImages(para, uploadParams);
                } else {
                    // The Callable form builds the exception only on subscription. The "" +
                    // concatenation turns a null message into the text "null", and error() shows
                    // the result as a toast.
                    return Observable.error(new Callable<Throwable>() {
                        @Override
                        public Throwable call() throws Exception {
                            return new ServerExcption("" + idbeanResponseModel.message);
                        }
                    });
                }
            }
        }).compose(mRxHelper.<List<ImageUploadBean>>apply())
                .subscribe(new RxObserver<List<ImageUploadBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // The subscription is added to the shared disposable set. The dialog opens
                        // here, so it stays up across both the create and the upload requests.
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void next(List<ImageUploadBean> imageUploadBeen) {
                        onUploaded(imageUploadBeen);
                    }

                    // Success dismisses the dialog, tells other screens through EventBus that a
                    // reminder was saved, and closes this one.
                    public void onUploaded(List<ImageUploadBean> imageUploadBeen) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new UploadReminderSuccessEvent());
                        finishLayout();
                    }

                    @Override
                    public void error(String error) {
                        // Reached when either the create or the upload fails. createdRemind keeps
                        // whatever create result was stored, so a retry does not create a second
                        // reminder.
                        dialog.dismiss();
                        toast(error);
                    }
                });

    }

    /**
     * Applies the same checks and JSON filling as saveWithImages but makes a single create call
     * and never reads createdRemind. Because imageFiles only grows, once any image is picked every
     * later save goes through saveWithImages.
     */
    private void saveWithoutImages() {

        if (drugList.size() == 0) {
            toast("请至少填写一种药品");
            return;
        }

        AddDrugBean addDrugBean = drugList.get(0);
        if (TextUtils.isEmpty(addDrugBean.drugName) && TextUtils.isEmpty(addDrugBean.fileName)) {
            toast("请至少填写一种药品");
            return;
        }

        Gson gson = new Gson();
        String drugNameJson = gson.toJson(drugList);
        params.put("drugName", drugNameJson);


        String infusionReminderTimeJson = gson.toJson(infusionReminderTime);
        params.put("withdrawalTime", infusionReminderTimeJson);

        LogUtils.logInfo("" + params);

        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("保存中..");
        // The transformer unwraps the response to its RemindIdbean, and the id it holds is not
        // used past onRemindSaved.
        mApi.createPharmacyRemind(params)
                .compose(mRxHelper.<RemindIdbean>apply())
                .subscribe(new RxObserver<RemindIdbean>() {
                    @Override
                    public void next(RemindIdbean data) {
                        onRemindSaved(data);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    public void onRemindSaved(RemindIdbean bean) {
                        dialog.dismiss();
                        finishLayout();
                        EventBus.getDefault().post(new UploadReminderSuccessEvent());
                    }

                    @Override
                    public void error(String error) {
                        dialog.dismiss();
                        toast(error);
                    }
                });

    }


    @Override
    public View createBottomView() {

        if (reminderBean != null) {
            infusionReminderTime.takeInfo = reminderBean.takeInfo;
            // The loaded times are copied into withdrawalTimeList and that list is assigned,
            // keeping listwithdrawalTime and the rows built from it on one shared object.
            withdrawalTimeList.clear();
            withdrawalTimeList.addAll(reminderBean.listWithdrawaltime);
            infusionReminderTime.listwithdrawalTime = withdrawalTimeList;
            infusionReminderTime.takeTime = reminderBean.takeTime;
        } else {
            infusionReminderTime.takeInfo = "一天三次"; // default value
            infusionReminderTime.listwithdrawalTime = withdrawalTimeList;
            infusionReminderTime.takeTime = "不限时间"; // default value
        }

        View view = inflater.inflate(R.layout.reminder_view_drug_reminder_time, null);
        final LinearLayout wrapper = (LinearLayout) view.findViewById(R.id.ll_wrapper);
        if (readOnly == false) {
            // Editing always starts with three default rows. addFixedTimeItems clears
            // withdrawalTimeList, so any times copied from reminderBean above are replaced. The
            // title is set to match the three rows.
            addFixedTimeItems(wrapper, 3);
            final Zebra zr = (Zebra) view.findViewById(R.id.zr_rate);
            TextView tvTimeTip = (TextView) view.findViewById(R.id.tv_time_tip);
            tvTimeTip.setVisibility(View.VISIBLE);
            zr.setTitle("一天三次");
            zr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<String> list = Arrays.asList("一天一次", "一天两次", "一天三次");
                    new SimpleListDialog(ReminderDrugActivity.this) {
                        @Override
                        public List<String> getContents() {
                            return list;
                        }
                    }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                        @Override
                        public void onItemClick(String text, int position) {
                            zr.setTitle(text);
                            infusionReminderTime.takeInfo = text;
                            // Positions 0, 1 and 2 map to 1, 2 and 3 rows. Picking 一天两次 (position
                            // 1), for example, rebuilds two rows at 07:00 and 12:00 with dose "0"
                            // and unit 粒, discarding edits made to the earlier rows.
                            addFixedTimeItems(wrapper, position + 1);
                        }
                    });
                }
            });
        } else {
            // In read-only mode the rows show the loaded times as they are.
            addTimeItems(wrapper, withdrawalTimeList);
        }


        return view;
    }

    /**
     * Rebuilds the wrapper with one row per existing bean. Each row's listeners capture that row's
     * bean, so edits write back into the list passed in. A final row edits the shared takeTime.
     */
    private void addTimeItems(LinearLayout wrapper, List<ListwithdrawalTimeBean> list) {
        wrapper.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final ListwithdrawalTimeBean bean = list.get(i);
            View view = inflater.inflate(R.layout.item_reminder_time, wrapper, false);
            final TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            EditText etUnit = (EditText) view.findViewById(R.id.et_unit);

            // Disabled views do not deliver clicks, so in read-only mode the time listener set
            // below never opens the picker.
            if (readOnly) {
                etUnit.setEnabled(false);
                tvTime.setEnabled(false);
            }

            tvTime.setText(bean.actionTime);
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
                    String string = s.toString();
                    // An empty field is stored as "0", so dosage is never left empty after an
                    // edit; clearing "2" stores "0".
                    if (TextUtils.isEmpty(string)) {
                        string = "0";
                    }
                    bean.dosage = string;
                }
            });

            tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TimeDialog(ReminderDrugActivity.this) {

                        @Override
                        public String getTitle() {
                            return "选择时间";
                        }
                    }.setOnTimePickDialogListener(new TimeDialog.OnTimePickDialogListener() {
                        @Override
                        public void onSure(String time, String showTime) {
                            tvTime.setText(time);
                            // Only the picked time value is kept on the bean; showTime is not
                            // used.
                            bean.actionTime = time;
                        }
                    });
                }
            });

            TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvCount.setText("服用数量");
            final DropChooseLayout dc = (DropChooseLayout) view.findViewById(R.id.dc);
            // The unit picker is attached only when editing; in read-only mode the stored unit is
            // just displayed.
            dc.setText(bean.unitName);
            if (!readOnly) {
                dc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final List<String> list = Arrays.asList("粒", "片", "包", "颗", "支", "克", "微克", "毫克", "毫升");
                        new SimpleListDialog(ReminderDrugActivity.this) {
                            @Override
                            public List<String> getContents() {
                                return list;
                            }
                        }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                            @Override
                            public void onItemClick(String text, int position) {
                                dc.setText(text);
                                bean.unitName = text;
                            }
                        });
                    }
                });
            }

            wrapper.addView(view);
        }

        // This trailing row writes the meal-timing choice to infusionReminderTime.takeTime, not to
        // any per-row bean.
        View special = inflater.inflate(R.layout.reminder_view_custom_time_drug, wrapper, false);
        final DropChooseLayout dc = (DropChooseLayout) special.findViewById(R.id.dc);
        dc.setText(infusionReminderTime.takeTime);

        TextView tvTips = (TextView) special.findViewById(R.id.tv_tips);
        if (readOnly) {
            // INVISIBLE hides the tip but keeps its space in the layout.
            tvTips.setVisibility(View.INVISIBLE);
        }
        if (!readOnly) {
            dc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<String> list = Arrays.asList("不限时间", "饭前服用", "饭后服用");
                    new SimpleListDialog(ReminderDrugActivity.this) {
                        @Override
                        public List<String> getContents() {
                            return list;
                        }
                    }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                        @Override
                        public void onItemClick(String text, int position) {
                            dc.setText(text);
                            infusionReminderTime.takeTime = text;
                        }
                    });
                }
            });
        }


        wrapper.addView(special);
    }

    /**
     * count must be 1 to 3, since timeList has three entries; the callers pass 3 or position + 1.
     * Each call discards all rows and beans, then creates new beans with default values.
     */
    private void addFixedTimeItems(LinearLayout wrapper, int count) {

        final List<String> timeList = Arrays.asList("07:00", "12:00", "17:00");
        wrapper.removeAllViews();

        withdrawalTimeList.clear();
        for (int i = 0; i < count; i++) {
            final ListwithdrawalTimeBean listwithdrawalTimeBean = new ListwithdrawalTimeBean();
            listwithdrawalTimeBean.actionTime = timeList.get(i);
            // The defaults match what the row shows: an empty amount field counts as "0", and the
            // unit drop-down starts at 粒.
            listwithdrawalTimeBean.dosage = "0";
            listwithdrawalTimeBean.unitName = "粒";

            View view = inflater.inflate(R.layout.item_reminder_time, wrapper, false);
            final TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            EditText etUnit = (EditText) view.findViewById(R.id.et_unit);
            tvTime.setText(timeList.get(i));

            etUnit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String string = s.toString();
                    if (TextUtils.isEmpty(string)) {
                        string = "0";
                    }
                    listwithdrawalTimeBean.dosage = string;
                }
            });

            tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TimeDialog(ReminderDrugActivity.this) {

                        @Override
                        public String getTitle() {
                            return "选择时间";
                        }
                    }.setOnTimePickDialogListener(new TimeDialog.OnTimePickDialogListener() {
                        @Override
                        public void onSure(String time, String showTime) {
                            tvTime.setText(time);
                            listwithdrawalTimeBean.actionTime = time;
                        }
                    });
                }
            });

            TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvCount.setText("服用数量");
            final DropChooseLayout dc = (DropChooseLayout) view.findViewById(R.id.dc);
            dc.setText("粒");
            dc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<String> list = Arrays.asList("粒", "片", "包", "颗", "支", "克", "微克", "毫克", "毫升");
                    new SimpleListDialog(ReminderDrugActivity.this) {
                        @Override
                        public List<String> getContents() {
                            return list;
                        }
                    }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                        @Override
                        public void onItemClick(String text, int position) {
                            dc.setText(text);
                            listwithdrawalTimeBean.unitName = text;

                        }
                    });
                }
            });

            // Adding the bean to the shared list is what puts it into the serialized
            // withdrawalTime. Each row's listeners capture their own bean, so an edit changes only
            // that row's entry.
            withdrawalTimeList.add(listwithdrawalTimeBean);

            wrapper.addView(view);
        }

        View special = inflater.inflate(R.layout.reminder_view_custom_time_drug, wrapper, false);
        final DropChooseLayout dc = (DropChooseLayout) special.findViewById(R.id.dc);
        // Every rebuild shows 不限时间 here, but takeTime itself changes only when a choice is made in
        // this dialog.
        dc.setText("不限时间");
        dc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> list = Arrays.asList("不限时间", "饭前服用", "饭后服用");
                new SimpleListDialog(ReminderDrugActivity.this) {
                    @Override
                    public List<String> getContents() {
                        return list;
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        dc.setText(text);
                        infusionReminderTime.takeTime = text;
                    }
                });
            }
        });
        wrapper.addView(special);
    }

    @Override
    public void onClick(View v) {
        // The parent handles its own click ids first; only the add-drug button is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add_drug:
                // A new row is allowed only when the last one has a name or an image. A drug given
                // only by a photo counts, while a blank last row shows a toast.
                String drugName = drugList.get(drugList.size() - 1).drugName;
                String imageName = drugList.get(drugList.size() - 1).fileName;
                if (TextUtils.isEmpty(drugName) && TextUtils.isEmpty(imageName)) {
                    toast("请先填写上一种药品");
                    return;
                }
                AddDrugBean addDrugBean = new AddDrugBean();
                addDrugBean.drugName = "";
                addDrugBean.fileName = "";
                // The new blank row goes at the end of the shared list, and the adapter redraws
                // the whole list.
                drugList.add(addDrugBean);
                drugAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public String getTitleText() {
        return "用药提醒";
    }
}
