/*
 * Collects a home-care injection booking through pop-up dialogs, keeps the answers in an
 * InjectionForm, and submits them to the server, optionally followed by up to four photos.
 * onCreate reads the HomeCareBean passed under "bean", wires the row click handlers and sets up
 * the photo grid. onActivityResult keeps imageItems, which the grid shows, and imageFiles, which
 * will be uploaded, in step with each other. On commit, isFormValid gates buildParams. With no
 * photos, submitOrder sends the map once; otherwise submitWithImages compresses the files, sends
 * the map, then uploads the photos against the returned service id. Both paths end by opening
 * OrderListActivity and closing this screen.
 */
package com.obdavia.hospital.patient.ui.homecare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.SymptomFormBaseBinding;
import com.obdavia.hospital.patient.bean.HomeCareBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.InjectionIdBean;
import com.obdavia.hospital.patient.bean.TcBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.adapter.ImgUploadAdapter;
import com.melvarex.base.bean.BaseModel;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.widget.dialog.DatePickDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.InputDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 打针
 */
public class InjectionActivity extends BaseActivity<SymptomFormBaseBinding> implements View.OnClickListener {

    /**
     * Booking type, title and introduction URL for this screen, read from the launching intent;
     * when it is null the activity finishes before anything else is set up.
     */
    private HomeCareBean homeCare;
    /**
     * Answers collected from the dialogs; isFormValid treats the InjectionForm defaults (null
     * strings, zero numbers, tool -1) as unanswered.
     */
    private InjectionForm form;

    //图片相关
    private ImgUploadAdapter imageAdapter;
    /**
     * Backing list of the grid adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must keep being the same list instance the adapter was built
     * with.
     */
    private ArrayList<ImageItem> imageItems;

    /**
     * Compressed copies produced by Luban, written by the first flatMap step of submitWithImages
     * and read by the second step to build the multipart parts.
     */
    private List<File> uploadFiles = new ArrayList<>();

    /**
     * Original files for the photos in imageItems, in the same order; whether it is empty decides
     * which submit path the commit button takes.
     */
    private List<File> imageFiles = new ArrayList<>();

    /**
     * Set from the order response in submitWithImages.
     */
    private String orderNumber = "";

    /**
     * Cached hospital whose id is sent both with the combo request and with the order parameters.
     */
    private Hospital hospital;
    /**
     * Last combo chosen; it preselects that combo when the dialog is reopened and becomes null
     * when the user clears the choice.
     */
    private TcBean selectedTc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An extras bundle without a "bean" entry gives null here, which the check just below
        // turns into an early exit.
        homeCare = (HomeCareBean) getIntent().getExtras().getSerializable("bean");

        if (homeCare == null) {
            finishLayout();
            return;
        }

        form = new InjectionForm();
        // Read once here and reused later, so the hospital in effect is the one cached when this
        // screen opened.
        hospital = mCacheUtils.getModel(Hospital.class);

        mBinding.titleBar.setTitle(homeCare.title);
        // Registers this activity for title-bar callbacks; the option action arrives in onOption.
        mBinding.titleBar.setOnTitleBarListener(this);

        // All rows and the commit button share one listener, onClick, which dispatches on the view
        // id.
        mBinding.zebra1.setOnClickListener(this);
        mBinding.zebra5.setOnClickListener(this);
        mBinding.zebra4.setOnClickListener(this);
        mBinding.zebra2.setOnClickListener(this);
        mBinding.zebra6.setOnClickListener(this);
        mBinding.zebra7.setOnClickListener(this);
        mBinding.zebra8.setOnClickListener(this);
        mBinding.zebra3.setOnClickListener(this);
        mBinding.button.setOnClickListener(this);

        imageItems = new ArrayList<>();
        imageAdapter = new ImgUploadAdapter(this, imageItems);
        // Four columns, the same number as the photo limit enforced in onActivityResult.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.recyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnImgUploadListener(new ImgUploadAdapter.OnImgUploadListener() {
            @Override
            public void onAdd() {
                // Lets the picker return several photos in one batch; the running total is checked
                // only when the batch comes back.
                mImagePicker.setMultiMode(true);
                Intent intent = new Intent(InjectionActivity.this, ImageGridActivity.class);
                // Request code 1001 is matched in onActivityResult together with result code RESULT_CODE_ITEMS.
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onImgItemClick(int position) {
                Intent intent = new Intent(InjectionActivity.this, ImagePreviewDelActivity.class);
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                // The current list goes to the preview screen. It comes back edited under the same
                // key with result code RESULT_CODE_BACK.
                intent.putExtra("extra_image_items", imageItems);
                startActivityForResult(intent, 1003);
            }
        });
    }

    /**
     * Opens the service introduction page in WebActivity, passing the screen title and
     * homeCare.serviceIntroduce as a WebParamBean under "bean".
     */
    @Override
    public void onOption() {
        super.onOption();
        Bundle bundle = new Bundle();
        WebParamBean bean = new WebParamBean();
        bean.title = homeCare.title;
        bean.url = homeCare.serviceIntroduce;
        bundle.putSerializable("bean", bean);
        go(WebActivity.class, bundle);
    }

    /**
     * Handles two returns. A new picker batch (1001) is appended to both lists, and a preview
     * return (1003) replaces both lists with the edited set, which is how deletions made in the
     * preview reach the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> tempImageItems = mImagePicker.getSelectedImages();
            int size = tempImageItems.size();
            // Worked case for the limit below: with 1 photo shown, a batch of 3 makes 4 and all
            // three are added, while a batch of 4 makes 5 and none are.
            if (tempImageItems != null && size != 0) {
                // The limit counts the images already shown plus the batch just returned. A batch
                // that would pass 4 in total is dropped whole, and nothing from it is added.
                if (imageItems.size() + size > 4) {
                    toast("最多添加4张图片");
                    return;
                }

                // Each picked item adds one File built from its path, keeping imageFiles parallel
                // to imageItems.
                for (ImageItem item : tempImageItems) {
                    File file = new File(item.path);
                    imageFiles.add(file);
                }

                imageItems.addAll(tempImageItems);
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1003 && resultCode == ImagePicker.RESULT_CODE_BACK) {
            // Without result data there is no edited list, so the current selection stays as it
            // was.
            if (data == null) {
                return;
            }

            ArrayList<ImageItem> tempImageItems = (ArrayList<ImageItem>) data.getSerializableExtra
                    ("extra_image_items");
            if (tempImageItems != null) {
                // Clearing and refilling keeps the adapter's list instance while the preview's
                // list replaces the selection wholesale.
                imageItems.clear();
                imageItems.addAll(tempImageItems);
                imageAdapter.notifyDataSetChanged();

                // imageFiles is rebuilt from the same edited list, so photos removed in the
                // preview are no longer uploaded.
                imageFiles.clear();
                for (ImageItem imageItem : tempImageItems) {
                    File file = new File(imageItem.path);
                    imageFiles.add(file);
                }
            }
        }
    }

    /**
     * Each case opens its own dialog, whose callback writes one form field and echoes the choice
     * into the matching row. Only the combo case makes a network call first, and the commit case
     * validates and submits.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zr_name:
                InputDialog dialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "姓名";
                    }
                };
                dialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String data) {
                        // Stored as typed; an empty name is accepted here and rejected later by
                        // isFormValid.
                        form.patientName = data;
                        mBinding.zebra5.setOptionInfo(data);
                    }
                });
                break;
            case R.id.zr_gender:
                SimpleListDialog simpleListDialog = new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList(new String[]{"男", "女"});
                    }
                };
                simpleListDialog.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        mBinding.zebra4.setOptionInfo(data);
                        // Gender is stored 1-based: the first entry gives 1 and the second 2,
                        // leaving 0 to mean unchosen for isFormValid and buildParams.
                        form.gender = position + 1;
                    }
                });
                break;
            case R.id.zr_age:
                InputDialog inputDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "年龄";
                    }
                };
                inputDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String data) {
                        // Empty input changes nothing. Only a positive integer is stored: "0" or
                        // "-3" gets the greater-than-zero hint, "abc" or "12.5" fails parseInt and
                        // gets the integer hint, and both cases leave the previous age in place.
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                int age = Integer.parseInt(data);
                                if (age > 0) {
                                    form.age = age;
                                    mBinding.zebra2.setOptionInfo(data);
                                } else {
                                    toast("请输入大于0的整数");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                toast("请输入整数");
                            }
                        }
                    }
                });
                break;
            case R.id.zr_address:
                final InputDialog addressDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "服务地址";
                    }
                };
                // An existing address is put back into the dialog only when it is longer than 18
                // characters; a shorter one opens with an empty field.
                if (form.address != null && form.address.length() > 18) {
                    addressDialog.setContent(form.address);
                }

                addressDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String data) {
                        addressDialog.dismiss();
                        form.address = data;
                        mBinding.zebra1.setOptionInfo(data);
                    }
                });
                break;
            case R.id.zr_description:
                InputDialog descriptionDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "病理描述";
                    }
                };
                descriptionDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String data) {
                        // An empty description is still stored and hides the text view;
                        // isFormValid rejects it on commit.
                        form.descriptions = data;
                        if (TextUtils.isEmpty(data)) {
                            mBinding.textView.setVisibility(View.GONE);
                        } else {
                            mBinding.textView.setVisibility(View.VISIBLE);
                            mBinding.textView.setText(data);
                        }
                    }
                });
                break;
            case R.id.zr_tool:
                SimpleListDialog toolDialog = new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList(new String[]{"无", "有"});
                    }
                };
                toolDialog.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        mBinding.zebra8.setOptionInfo(data);
                        // Tool is the 0-based list position, so the first entry gives 0 and the
                        // second 1; because 0 is a real answer, -1 is the unanswered marker.
                        form.tool = position;
                    }
                });
                break;
            case R.id.zr_tc:
                // The waiting dialog is shown when the request subscribes and dismissed on either
                // outcome.
                final HoldOnDialog tipDialog = new HoldOnDialog(this);
                tipDialog.setTipMessage("加载套餐.");

                // Combos are fetched again on every tap, scoped by the cached hospital id.
                mApi.listComboPackages(hospital.hospitalId)
                        .compose(mRxHelper.apply())
                        .subscribe(new RxObserver<List<TcBean>>() {
                            @Override
                            public void next(List<TcBean> data) {
                                showCombos(data);
                            }

                            @Override
                            public void subscribe(Disposable d) {
                                // The subscription is added to mCompositeDisposable together with
                                // the activity's other requests.
                                mCompositeDisposable.add(d);
                                tipDialog.show();
                            }

                            @Override
                            public void error(String data) {
                                toast(data);
                                tipDialog.dismiss();
                            }

                            public void showCombos(final List<TcBean> list) {
                                tipDialog.dismiss();

                                // An empty list ends here with a hint, so the dialog never opens
                                // with nothing to pick.
                                if (list.size() == 0) {
                                    toast("暂无可选套餐");
                                    return;
                                }

                                final ComboSelectDialog comboDialog = new ComboSelectDialog(InjectionActivity.this) {
                                    @Override
                                    public List<TcBean> loadCombos() {
                                        return list;
                                    }
                                };

                                // Reopening the dialog marks the combo chosen last time.
                                if (selectedTc != null) {
                                    comboDialog.selectCombo(selectedTc);
                                }

                                comboDialog.setOnComboSelectListener(new ComboSelectDialog.OnComboSelectListener() {
                                    @Override
                                    public void onSelected(TcBean tcBean) {
                                        comboDialog.dismiss();
                                        selectedTc = tcBean;
                                        // A null selection clears the combo: an empty comboId then
                                        // fails validation until another combo is picked.
                                        if (tcBean == null) {
                                            form.comboId = "";
                                            mBinding.zebra6.setOptionInfo("");
                                        } else {
                                            form.comboId = tcBean.comboId;
                                            mBinding.zebra6.setOptionInfo(tcBean.options);
                                        }
                                    }
                                });
                            }
                        });
                break;
            case R.id.zr_time:
                DatePickDialog datePickDialog = new DatePickDialog(this) {
                    @Override
                    public String getTitle() {
                        return "预约上门服务时间";
                    }
                };
                datePickDialog.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String data, long time) {
                        // The check compares against the current moment, not the start of today,
                        // so an earlier time today is refused as well; an accepted value is stored
                        // as the dialog's millisecond time.
                        if (time < new Date().getTime()) {
                            toast("预约日期必须在今天之后");
                            return;
                        }
                        form.time = time;
                        mBinding.zebra7.setOptionInfo(data);
                    }
                });
                break;
            case R.id.bt_commit:
                // Both branches validate and build the same map; only whether photos are attached
                // decides between a single request and the compress, submit and upload chain.
                if (imageFiles.size() == 0) {
                    if (isFormValid()) {
                        Map<String, Object> data = buildParams();
                        submitOrder(data);
                    }
                } else {
                    if (isFormValid()) {
                        Map<String, Object> data = buildParams();
                        submitWithImages(data, imageFiles);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_injection;
    }

    /**
     * Checks the fields in a fixed order and stops at the first gap, showing one hint; for
     * example, with name and address filled but gender still 0, only the gender hint appears.
     */
    private boolean isFormValid() {
        if (TextUtils.isEmpty(form.patientName)) {
            toast("未填写姓名");
            return false;
        }

        if (TextUtils.isEmpty(form.address)) {
            toast("未填写地址");
            return false;
        }

        if (form.gender == 0) {
            toast("未选择性别");
            return false;
        }

        if (form.age == 0) {
            toast("未填写年龄");
            return false;
        }

        if (TextUtils.isEmpty(form.comboId)) {
            toast("未选择套餐");
            return false;
        }

        if (TextUtils.isEmpty(form.descriptions)) {
            toast("未填写病理描述");
            return false;
        }

        if (form.time == 0) {
            toast("未选择上门服务时间");
            return false;
        }

        if (form.tool == -1) {
            toast("未选择是否有打针工具");
            return false;
        }
        return true;
    }

    private Map<String, Object> buildParams() {
        // User is read from the cache at submit time; its userId goes with type and hospitalId as
        // the three keys that are always present.
        User user = mCacheUtils.getModel(User.class);

        Map<String, Object> map = new HashMap<>();
        map.put("type", homeCare.type);
        map.put("hospitalId", hospital.hospitalId);
        map.put("userId", user.userId);

        // Each optional key is added only when its field differs from its unset value; after
        // isFormValid passes, all of them are present, with tool sent under the key isTool.
        if (!TextUtils.isEmpty(form.address)) {
            map.put("address", form.address);
        }
        if (!TextUtils.isEmpty(form.patientName)) {
            map.put("patientName", form.patientName);
        }
        if (form.gender != 0) {
            map.put("gender", form.gender);
        }
        if (form.age != 0) {
            map.put("age", form.age);
        }
        if (!TextUtils.isEmpty(form.comboId)) {
            map.put("comboId", form.comboId);
        }
        if (!TextUtils.isEmpty(form.descriptions)) {
            map.put("descriptions", form.descriptions);
        }
        if (form.time != 0) {
            map.put("time", form.time);
        }
        if (form.tool != -1) {
            map.put("isTool", form.tool);
        }

        return map;
    }

    /**
     * Sends the order map once. On success it opens the order list and closes this screen; on
     * error it shows the message and the screen stays open.
     */
    private void submitOrder(Map<String, Object> data) {
        mApi.getUserService(data)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<InjectionIdBean>() {
                    @Override
                    public void next(InjectionIdBean data) {
                        onOrderSubmitted(data);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String data) {
                        toast(data);
                    }

                    public void onOrderSubmitted(InjectionIdBean data) {
                        // The response body is not read; reaching next is enough to move on to the
                        // order list.
                        goNeedLogin(OrderListActivity.class);
                        finish();
                    }
                });
    }

    /**
     * Runs three steps in order as one Rx chain: the files are compressed, the order map is
     * submitted, then the compressed files are uploaded against the returned service id. A failure
     * at any step reaches error, which dismisses the dialog and finishes the screen.
     */
    private void submitWithImages(final Map<String, Object> data, List<File> files) {

        final HoldOnDialog joinDialog = new HoldOnDialog(this);
        joinDialog.setTipMessage("上传中..");

        // The compressed files arrive as one list for the next step, so the order is submitted
        // only once for the whole batch.
        Luban.compress(this, files)
                .putGear(Luban.THIRD_GEAR)
                .asListObservable()
                .flatMap(new Function<List<File>, ObservableSource<ResponseModel<InjectionIdBean>>>() {
                    @Override
                    public ObservableSource<ResponseModel<InjectionIdBean>> apply(List<File> files) throws Exception {
                        // Kept in a field because the next step's function receives only the order
                        // response, not the files.
                        uploadFiles = files;
                        return mApi.getUserService(data);
                    }
                })
                .flatMap(new Function<ResponseModel<InjectionIdBean>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                    @Override
                    public ObservableSource<ResponseModel<List<ImageUploadBean>>>
                    apply(ResponseModel<InjectionIdBean> data) throws Exception {
                        // An empty serviceId turns the chain into an error, so no upload is
                        // attempted without an id to attach the images to.
                        if (TextUtils.isEmpty(data.data.serviceId)) {
                            return Observable.error(new Exception("上传文本信息出错,请稍候再试"));
                        }

                        orderNumber = data.data.orderNumber;

                        Map<String, RequestBody> params = new LinkedHashMap<>();
                        // One multipart part per file, with the filename carried in the part key;
                        // for the second file at time T the name ends in T_userService1.jpeg, so
                        // the index keeps names distinct within one millisecond.
                        for (int i = 0; i < uploadFiles.size(); i++) {
                            File file = uploadFiles.get(i);
                            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            params.put("file\";fileName=\"" + System.currentTimeMillis() + "_userService" + i + ".jpeg", imageBody);
                        }

                        Map<String, Object> map = new HashMap<>();
                        // The serviceId from the order response is passed as sessionId, together
                        // with the fixed feature name userService.
                        map.put("sessionId", data.data.serviceId);
                        map.put("feature", "userService");
                        return mApi.uploadImages(map, params);
                    }
                })
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<ImageUploadBean>>() {

                    @Override
                    public void next(List<ImageUploadBean> data) {
                        onUploaded(data);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // Shown at subscription, before compression starts, and kept until the
                        // upload succeeds or any step fails.
                        joinDialog.show();
                    }

                    @Override
                    public void error(String data) {
                        toast(data);
                        joinDialog.dismiss();
                        // Any error, including the missing-serviceId one raised above, dismisses
                        // the dialog and closes this screen.
                        finishLayout();
                    }

                    public void onUploaded(List<ImageUploadBean> data) {
                        joinDialog.dismiss();

                        goNeedLogin(OrderListActivity.class);
                        finish();
                    }
                });
    }

    /**
     * Holds one answer per dialog. Strings start null, while gender, age and time start at 0, and
     * tool starts at -1 because 0 is one of its real answers.
     */
    private static class InjectionForm extends BaseModel {
        public String address;
        public String patientName;
        public int gender;
        public int age;
        public String comboId;
        public long time;
        public String descriptions;
        public int tool = -1;
    }
}
