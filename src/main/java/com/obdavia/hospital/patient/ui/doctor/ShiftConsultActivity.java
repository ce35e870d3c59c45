/*
 * Collects a referral consultation for one doctor: the patient's name, sex, age, phone, target
 * hospital and a remark, plus optional photos and one voice recording. It then creates the advice
 * order and, when the fee is not zero, pays for it. onCreate reads doctorId and cost from the
 * launching intent, prefills the form from the cached User and wires the clicks, while
 * onActivityResult fills hospitalBean and the two image lists and the recording callbacks set
 * voiceFile. The commit button picks one of four submit chains from whether voiceFile and
 * selectedFiles are present. Each chain uploads its attachments first, adds the results to a
 * shared params map and calls createDoctorAdvice, then either goes straight to
 * MyDoctorAndServiceActivity or hands the returned order number to payOrder.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PersonalInfoBaseBinding;
import com.obdavia.hospital.patient.bean.ShiftConsultBean;
import com.obdavia.hospital.patient.bean.ShiftHospitalBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.adapter.ImgUploadAdapter;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.upgrade.ApkUpdateUtils;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.utils.VoiceManager;
import com.melvarex.base.widget.VoiceLineView;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 转诊咨询
 */

public class ShiftConsultActivity extends BaseActivity<PersonalInfoBaseBinding> implements View.OnClickListener {

    /**
     * Progress dialog for the submit chains; created in onCreate, recreated in submitConsult when
     * null, and dismissed both in handleResult and in complete.
     */
    private HoldOnDialog loadingDialog;
    /**
     * When the intent has no extras, doctorId and cost keep these empty-string defaults.
     */
    private String doctorId = "";
    /**
     * The fee is kept as a string: it is shown as the fee hint, sent as costValue, and parsed as a
     * double after submit to decide whether payment is needed.
     */
    private String cost = "";
    /**
     * Its userId goes into every advice request and into payment, and its profile prefills the
     * form, so it must be loaded before fillUserInfo runs.
     */
    private User user;
    /**
     * True while the llMe panel is shown; tv_doc only switches panels when this is true, and tv_me
     * sets it back.
     */
    private boolean meSelected = true;
    /**
     * Hospital returned by ChooseShiftHospitalActivity under key "bean"; submitConsult stops while
     * it is null and otherwise sends its hospitalId as acceptHospitalId.
     */
    private ShiftHospitalBean hospitalBean;
    private ImgUploadAdapter imgAdapter;
    private Dialog voiceDialog;
    private ImageView voiceImage;
    private ImageView pauseOrContinueImage;
    private ImageView completeImage;
    private VoiceLineView voiceLineView;
    private TextView lengthText;
    /**
     * Obtained in initVoiceDialog on each tap of zr_voice; ll_voice reads it only once voiceFile
     * is set, and voiceFile is set only by a record callback registered on this manager.
     */
    private VoiceManager voiceManager;
    /**
     * The finished recording, where null means no voice attachment; recFinish sets it, the delete
     * confirmation clears it, and commit tests it to choose submit type 2 or 4.
     */
    private File voiceFile;
    /**
     * Recording length from recFinish, turned into a string and shown as is in tvVoiceLength.
     */
    private String voiceDuration;

    /**
     * The ivVoice drawable, fetched each time playback is toggled; the play callbacks in
     * initVoiceDialog check it for null because it stays unset until the first toggle.
     */
    private AnimationDrawable voiceAnimation;


    /**
     * These two lists are kept in step: selectedImages drives the grid adapter and the preview
     * screen, while selectedFiles holds a File for each item's path and is what gets compressed
     * and uploaded.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private List<File> selectedFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new HoldOnDialog(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            doctorId = bundle.getString("doctorId");
            cost = bundle.getString("cost");
        }
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.zrChooseHospital.setOnClickListener(this);
        mBinding.tvMe.setOnClickListener(this);
        mBinding.tvDoc.setOnClickListener(this);
        mBinding.ivDelete.setOnClickListener(this);
        mBinding.zrVoice.setOnClickListener(this);
        mBinding.llVoice.setOnClickListener(this);
        // Appends the yuan unit to the fee, e.g. cost "30" shows as "30元".
        mBinding.zrCost.setHintInfo(cost + "元");

        imgAdapter = new ImgUploadAdapter(this, selectedImages);
        // Four thumbnails per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.recyclerView.setAdapter(imgAdapter);
        // The adapter reports taps on its add tile and on an existing thumbnail; both open
        // ImagePicker screens whose results return through onActivityResult.
        imgAdapter.setOnImgUploadListener(new ImgUploadAdapter.OnImgUploadListener() {
            @Override
            public void onAdd() {
                // Multi-select lets several photos come back in one result.
                mImagePicker.setMultiMode(true);
                Intent intent = new Intent(ShiftConsultActivity.this, ImageGridActivity.class);
                // Request code 1001 is matched with result RESULT_CODE_ITEMS in onActivityResult.
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onImgItemClick(int postion) {
                Intent intent = new Intent(ShiftConsultActivity.this, ImagePreviewDelActivity.class);
                // These extra keys and request code 1003 must match what ImagePreviewDelActivity
                // reads and returns with result RESULT_CODE_BACK.
                intent.putExtra("selected_image_position", postion);
                intent.putExtra("extra_from_items", true);
                intent.putExtra("extra_image_items", selectedImages);
                startActivityForResult(intent, 1003);
            }
        });

        // Runs after mBinding is ready and user has been read, since it writes user fields into
        // the bound views.
        fillUserInfo();

        mBinding.btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Chooses the submit variant from the two optional attachments, e.g. a recording
                // with no photos gives 2 and a recording plus three photos gives 4; the four
                // conditions cover every combination, so exactly one branch runs.
                if (voiceFile == null && selectedFiles.size() == 0) {
                    submitConsult(1);
                } else if (voiceFile != null && selectedFiles.size() == 0) {
                    submitConsult(2);
                } else if (voiceFile == null && selectedFiles.size() != 0) {
                    submitConsult(3);
                } else if (voiceFile != null && selectedFiles.size() != 0) {
                    submitConsult(4);
                }
            }
        });


    }

    /**
     * 订单支付
     *
     * @param orderId
     */
    private void payOrder(final String orderId) {
        // A blank order number starts no payment, so this returns silently and the screen stays
        // open.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // Separate progress dialog for the payment-state query; only the query's onStart shows it,
        // and each outcome dismisses it.
        final HoldOnDialog payDialog = new HoldOnDialog(this);
        // Starts the bank payment for this user and order, charging the cost string with the title
        // and type values given here; when the payment SDK reports success, the order's state is
        // then queried from the server through queryPayState.
        PayHelper.startPay(this, mApi, mRxHelper, user.userId, orderId, cost + "", "预约转诊", "1", new CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                // Outcomes of the state query: onSuccess, onProcessing and onError leave this
                // screen for MyDoctorAndServiceActivity, while onCancelled and onTimeout only
                // toast and dismiss, so the user stays on the form.
                PayHelper.queryPayState(mApi, mRxHelper, orderId, new PayStateCallback() {
                    @Override
                    public void onSuccess() {
                        toast("订单支付失败");
                        payDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("service", true);
                        // Passes service=true to MyDoctorAndServiceActivity through goNeedLogin,
                        // and finish() takes this form off the back stack.
                        goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onProcessing() {
                        toast("订单支付成功");
                        payDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("service", true);
                        goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onCancelled() {
                        toast("该订单正在申请退款中..");
                        payDialog.dismiss();
                    }

                    @Override
                    public void onTimeout() {
                        toast("该订单退款申请成功");
                        payDialog.dismiss();
                    }

                    @Override
                    public void onStart() {
                        payDialog.show();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        payDialog.dismiss();
                        toast(errorMsg);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("service", true);
                        goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                        finish();
                    }

                });
            }

            @Override
            public void onFailed(String s) {
                // A failed payment also leaves for the service screen, because payOrder is only
                // reached after createDoctorAdvice has already returned an order.
                toast(s);
                payDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("service", true);
                goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                finish();
            }

        });
    }

    /**
     * 提交转诊咨询
     *
     * @param type 1，只有病例信息
     *             2，病例信息+语音
     *             3，病例信息+图片
     *             4，病例信息+语音+图片
     */
    private void submitConsult(final int type) {

        // Recreated when null so the chains below can show and dismiss it without further checks.
        if (loadingDialog == null) {
            loadingDialog = new HoldOnDialog(this);
        }
        loadingDialog.setTipMessage("提交中..");

        // Validation follows form order and stops at the first failure with a toast, before any
        // dialog or request; the phone must pass StringUtils.isPhoneNo, while age only has to be
        // non-empty.
        final String name = mBinding.ziName.getContent();
        String sex = mBinding.ziSex.getOptionInfo();
        String age = mBinding.ziAge.getContent();
        String tel = mBinding.ziTel.getContent();

        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            toast("请输入年龄");
            return;
        }
        if (!StringUtils.isPhoneNo(tel)) {
            toast("请输入正确的电话号码");
            return;
        }
        if (hospitalBean == null) {
            toast("请选择转诊医院");
            return;
        }
        // params is final because the upload chains below add adviceImg and adviceVoice to it
        // inside their flatMap steps, before createDoctorAdvice sends it; actionType 2 is sent for
        // every variant.
        final Map<String, Object> params = new HashMap<>();
        params.put("actionType", 2);
        params.put("userId", user.userId);
        params.put("doctorId", doctorId);
        params.put("patientName", name);
        params.put("patientMobile", tel);
        // Picker text 男 maps to 1 and 女 maps to 2, the reverse of the mapping in fillUserInfo; any
        // other text leaves patientSex out of the request.
        if (sex.equals("男")) {
            params.put("patientSex", 1);
        } else if (sex.equals("女")) {
            params.put("patientSex", 2);
        }
        params.put("patientAge", age);
        params.put("acceptHospitalId", hospitalBean.hospitalId);
        params.put("adviceRemark", mBinding.etRemark.getText().toString());//转诊描述信息
        // costValue is the fee string from the intent, not a parsed number.
        params.put("costValue", cost);

        // 直接提交病例信息
        if (type == 1) {
            // Type 1 sends the form without attachments in a single createDoctorAdvice call.
            mApi.createDoctorAdvice(params).compose(mRxHelper.<ShiftConsultBean>apply()).subscribe(new RxObserver<ShiftConsultBean>() {
                @Override
                public void next(ShiftConsultBean bean) {
                    handleResult(bean);
                }

                @Override
                public void subscribe(io.reactivex.disposables.Disposable d) {
                    mCompositeDisposable.add(d);
                }

                // The same outcome rule appears in each branch: a blank cost does nothing further;
                // a cost parsing to 0.0 (e.g. "0" or "0.00") goes straight to the service screen;
                // any other value, such as "25", goes to payOrder with the returned orderNumber;
                // and an unparsable cost like "abc" is caught and its exception message toasted.
                public void handleResult(ShiftConsultBean bean) {
                    loadingDialog.dismiss();
                    try {
                        // The local variable shadows the field, so the outer instance is named
                        // explicitly.
                        String cost = ShiftConsultActivity.this.cost;
                        if (!TextUtils.isEmpty(cost)) {
                            double charge = Double.parseDouble(cost);
                            if (charge == 0.0) {
                                toast("订单支付成功");
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("service", true);
                                goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                                finish();
                            } else {
                                payOrder(bean.orderNumber);
                            }
                        }
                    } catch (Exception e) {
                        toast(e.getMessage());
                    }
                }

                @Override
                public void error(String s) {
                    // On a request error the message is toasted and finishLayout is called; no
                    // order exists, so payment is not attempted.
                    toast(s);
                    finishLayout();
                }

                @Override
                public void complete() {
                    // complete dismisses the dialog again after the stream ends, in addition to
                    // the dismissal in handleResult.
                    super.complete();
                    loadingDialog.dismiss();
                }
            });
        }
        // 上传该语音，然后提交病例信息
        else if (type == 2) {
            // Type 2 uploads the recording first and then feeds its URL into the advice request
            // through flatMap, so createDoctorAdvice only runs after the upload response arrives.
            Map<String, RequestBody> fileMap = new LinkedHashMap<>();
            final RequestBody requestBodyAvatar = RequestBody.create(MediaType.parse("multipart/form-data"), voiceFile);
            // The part key includes the current milliseconds, so repeated submissions carry
            // different file names.
            fileMap.put("file\";fileName=\"" + System.currentTimeMillis() + "shift_hospital.amr", requestBodyAvatar);
            Map<String, Object> session = new HashMap<>();
            session.put("sessionId", "");
            session.put("feature", "");
            // Every upload in this class sends a session map with empty sessionId and feature
            // values.
            mApi.uploadImages(session, fileMap)
                    .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<ShiftConsultBean>>>() {
                        @Override
                        public ObservableSource<ResponseModel<ShiftConsultBean>> apply(ResponseModel<List<ImageUploadBean>> responseModel) throws Exception {
                            // The voice URL is the first upload result's accessUrl; a null data
                            // list or a null first entry sends adviceVoice as an empty string.
                            String voiceUrl = "";
                            List<ImageUploadBean> data = responseModel.data;
                            if (data != null) {
                                ImageUploadBean imageUploadBean = data.get(0);
                                if (imageUploadBean != null) {
                                    voiceUrl = imageUploadBean.accessUrl;
                                }
                            }
                            params.put("adviceVoice", voiceUrl);
                            return mApi.createDoctorAdvice(params);
                        }
                    }).compose(mRxHelper.<ShiftConsultBean>apply()).subscribe(new RxObserver<ShiftConsultBean>() {
                @Override
                public void next(ShiftConsultBean bean) {
                    handleResult(bean);
                }

                @Override
                public void subscribe(io.reactivex.disposables.Disposable d) {
                    mCompositeDisposable.add(d);
                    // Showing the dialog on subscribe puts it on screen before the upload begins.
                    loadingDialog.show();
                }

                public void handleResult(ShiftConsultBean bean) {
                    loadingDialog.dismiss();
                    try {
                        String cost = ShiftConsultActivity.this.cost;
                        if (!TextUtils.isEmpty(cost)) {
                            double charge = Double.parseDouble(cost);
                            if (charge == 0.0) {
                                toast("订单支付成功");
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("service", true);
                                goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                                finish();
                            } else {
                                payOrder(bean.orderNumber);
                            }
                        }
                    } catch (Exception e) {
                        toast(e.getMessage());
                    }
                }

                @Override
                public void error(String s) {
                    toast(s);
                    finishLayout();
                }

                @Override
                public void complete() {
                    super.complete();
                    loadingDialog.dismiss();
                }
            });
        }
        //压缩图片，上传多个图片，然后提交病例信息
        else if (type == 3) {
            // Type 3 compresses every selected photo with Luban at THIRD_GEAR, uploads the
            // compressed list in one request, then sends the returned upload ids as adviceImg.
            Luban.compress(this, selectedFiles).putGear(Luban.THIRD_GEAR).asListObservable().flatMap(new Function<List<File>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                @Override
                public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(List<File> files) throws Exception {
                    Map<String, RequestBody> fileMap = new LinkedHashMap<>();
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        final RequestBody requestBodyAvatar = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // Files in one pass can share a millisecond, so the loop index keeps each
                        // key distinct; a repeated key would overwrite an earlier photo in the
                        // map, and LinkedHashMap keeps the upload order the same as the selection
                        // order.
                        fileMap.put("file\";fileName=\"" + System.currentTimeMillis() + "_shiftHospital" + i + ".jpeg", requestBodyAvatar);
                    }
                    Map<String, Object> session = new HashMap<>();
                    session.put("sessionId", "");
                    session.put("feature", "");
                    return mApi.uploadImages(session, fileMap);
                }
            }).flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<ShiftConsultBean>>>() {
                @Override
                public ObservableSource<ResponseModel<ShiftConsultBean>> apply(ResponseModel<List<ImageUploadBean>> responseModel) throws Exception {
                    // Joins uploadId values with commas, e.g. ids 12, 15 and 20 give "12,15,20,"
                    // and then "12,15,20" once the trailing comma is cut; a null or empty list
                    // gives "".
                    StringBuffer buffer = new StringBuffer();
                    List<ImageUploadBean> data = responseModel.data;
                    if (data != null) {
                        for (ImageUploadBean imageUploadBean : data) {
                            buffer.append(imageUploadBean.uploadId);
                            buffer.append(",");
                        }
                    }

                    String ids = buffer.toString();
                    if (ids.endsWith(",")) {
                        ids = ids.substring(0, ids.length() - 1);
                    }
                    params.put("adviceImg", ids);
                    return mApi.createDoctorAdvice(params);
                }
            }).compose(mRxHelper.<ShiftConsultBean>apply()).subscribe(new RxObserver<ShiftConsultBean>() {
                @Override
                public void next(ShiftConsultBean bean) {
                    handleResult(bean);
                }

                @Override
                public void subscribe(io.reactivex.disposables.Disposable d) {
                    mCompositeDisposable.add(d);
                    loadingDialog.show();
                }

                public void handleResult(ShiftConsultBean bean) {
                    loadingDialog.dismiss();
                    try {
                        String cost = ShiftConsultActivity.this.cost;
                        if (!TextUtils.isEmpty(cost)) {
                            double charge = Double.parseDouble(cost);
                            if (charge == 0.0) {
                                toast("订单支付成功");
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("service", true);
                                goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                                finish();
                            } else {
                                payOrder(bean.orderNumber);
                            }
                        }
                    } catch (Exception e) {
                        toast(e.getMessage());
                    }
                }

                @Override
                public void error(String s) {
                    toast(s);
                    finishLayout();
                }

                @Override
                public void complete() {
                    super.complete();
                    loadingDialog.dismiss();
                }
            });

        }
        //压缩图片，上传多个图片和语音之后，提交病例信息
        else if (type == 4) {
            // Type 4 runs three network steps in order: photo upload, recording upload, then
            // createDoctorAdvice; params gets adviceImg after the first step and adviceVoice after
            // the second, so both are present when the advice is created.
            Luban.compress(this, selectedFiles).putGear(Luban.THIRD_GEAR).asListObservable().flatMap(new Function<List<File>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                @Override
                public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(List<File> files) throws Exception {
                    Map<String, RequestBody> fileMap = new LinkedHashMap<>();
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        final RequestBody requestBodyAvatar = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        fileMap.put("file\";fileName=\"" + System.currentTimeMillis() + "_shiftHospital" + i + ".jpeg", requestBodyAvatar);
                    }
                    Map<String, Object> session = new HashMap<>();
                    session.put("sessionId", "");
                    session.put("feature", "");
                    return mApi.uploadImages(session, fileMap);
                }
            }).flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                @Override
                public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(ResponseModel<List<ImageUploadBean>> responseModel) throws Exception {
                    StringBuffer buffer = new StringBuffer();
                    List<ImageUploadBean> data = responseModel.data;
                    if (data != null) {
                        for (ImageUploadBean imageUploadBean : data) {
                            buffer.append(imageUploadBean.uploadId);
                            buffer.append(",");
                        }
                    }

                    String ids = buffer.toString();
                    if (ids.endsWith(",")) {
                        ids = ids.substring(0, ids.length() - 1);
                    }
                    // The image ids are stored here because the next flatMap step only receives
                    // the voice upload's response.
                    params.put("adviceImg", ids);
                    Map<String, RequestBody> fileMap = new LinkedHashMap<>();
                    final RequestBody requestBodyAvatar = RequestBody.create(MediaType.parse("multipart/form-data"), voiceFile);
                    // Same timestamp-based key scheme as type 2, with a different file-name
                    // suffix.
                    fileMap.put("file\";fileName=\"" + System.currentTimeMillis() + "shift_hospital_Radio.amr", requestBodyAvatar);
                    Map<String, Object> session = new HashMap<>();
                    session.put("sessionId", "");
                    session.put("feature", "");
                    return mApi.uploadImages(session, fileMap);
                }
            }).flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<ShiftConsultBean>>>() {
                @Override
                public ObservableSource<ResponseModel<ShiftConsultBean>> apply(ResponseModel<List<ImageUploadBean>> responseModel) throws Exception {
                    // Same voice URL extraction as type 2: the first result's accessUrl, or an
                    // empty string.
                    String voiceUrl = "";
                    List<ImageUploadBean> data = responseModel.data;
                    if (data != null) {
                        ImageUploadBean imageUploadBean = data.get(0);
                        if (imageUploadBean != null) {
                            voiceUrl = imageUploadBean.accessUrl;
                        }
                    }
                    params.put("adviceVoice", voiceUrl);
                    return mApi.createDoctorAdvice(params);
                }
            }).compose(mRxHelper.<ShiftConsultBean>apply()).subscribe(new RxObserver<ShiftConsultBean>() {
                @Override
                public void next(ShiftConsultBean bean) {
                    handleResult(bean);
                }

                @Override
                public void subscribe(io.reactivex.disposables.Disposable d) {
                    mCompositeDisposable.add(d);
                    loadingDialog.show();
                }

                public void handleResult(ShiftConsultBean bean) {
                    loadingDialog.dismiss();
                    try {
                        String cost = ShiftConsultActivity.this.cost;
                        if (!TextUtils.isEmpty(cost)) {
                            double charge = Double.parseDouble(cost);
                            if (charge == 0.0) {
                                toast("订单支付成功");
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("service", true);
                                goNeedLogin(MyDoctorAndServiceActivity.class, bundle);
                                finish();
                            } else {
                                payOrder(bean.orderNumber);
                            }
                        }
                    } catch (Exception e) {
                        toast(e.getMessage());
                    }
                }

                @Override
                public void error(String s) {
                    toast(s);
                    finishLayout();
                }

                @Override
                public void complete() {
                    super.complete();
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * 填充用户数据
     */
    private void fillUserInfo() {
        // Only prefills the form; each field stays editable, and submitConsult reads the fields
        // rather than the User.
        mBinding.ziName.setContent(user.trueName);
        // birthday is parsed as epoch milliseconds, and age is only the difference of calendar
        // years, e.g. a birth year 30 years back gives "30" even before this year's birthday;
        // Math.abs keeps a later birth year positive.
        String birthday = user.birthday;
        if (!TextUtils.isEmpty(birthday)) {
            long bir = Long.parseLong(birthday);
            org.joda.time.DateTime birthDate = new org.joda.time.DateTime(bir);
            int year = birthDate.getYear();
            int currentYear = org.joda.time.DateTime.now().getYear();
            mBinding.ziAge.setContent("" + Math.abs(currentYear - year));
        }
        mBinding.ziTel.setContent(user.mobile);
        String gender = user.gender;
        // Gender codes "1" and "2" select 男 and 女; any other code leaves the picker as it is.
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("1")) {
                mBinding.ziSex.setOptionInfo("男");
            }
            if (gender.equals("2")) {
                mBinding.ziSex.setOptionInfo("女");
            }
        }
    }

    /**
     * Handles three results: the hospital choice (1), picked images (1001 with RESULT_CODE_ITEMS), and the
     * preview after deletions (1003 with RESULT_CODE_BACK).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 comes from zr_choose_hospital; the chosen hospital arrives as a Serializable
        // "bean" extra, and its name is shown on the row.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 选择转诊咨询医院
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                hospitalBean = (ShiftHospitalBean) bundle.getSerializable("bean");
                if (hospitalBean != null) {
                    String hospitalName = hospitalBean.hospitalName;
                    mBinding.zrChooseHospital.setOptionInfo(hospitalName);
                }
            }
        }
        //选择图片的回调
        if (requestCode == 1001 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Picked images are appended, so a second pick adds to what is already in the grid; a
            // File is built from each item's path in the same order, keeping both lists aligned.
            ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
            int size = images.size();
            if (images != null && size != 0) {

                for (ImageItem item : images) {
                    File file = new File(item.path);
                    selectedFiles.add(file);
                }
                selectedImages.addAll(images);
                imgAdapter.notifyDataSetChanged();
            }

        }//看大图，删除回来
        else if (requestCode == 1003 && resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null) {
                // The preview returns the full list that remains after deletions; both lists are
                // cleared and rebuilt from it, e.g. deleting one of three photos leaves two images
                // and two files.
                ArrayList<ImageItem> serializableExtra = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (serializableExtra != null) {
                    selectedImages.clear();
                    selectedImages.addAll(serializableExtra);
                    imgAdapter.notifyDataSetChanged();
                    selectedFiles.clear();
                    for (ImageItem item : serializableExtra) {
                        File file = new File(item.path);
                        selectedFiles.add(file);
                    }
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tab switch: tv_me shows llMe and highlights itself; tv_doc does the opposite, and
            // returns early when the doctor panel is already showing.
            case R.id.tv_me:
                mBinding.llMe.setVisibility(View.VISIBLE);
                mBinding.llDoctor.setVisibility(View.GONE);
                mBinding.tvMe.setTextColor(getResources().getColor(R.color.colorAccent));
                mBinding.tvDoc.setTextColor(getResources().getColor(R.color.colorTitleText));
                meSelected = true;
                break;
            case R.id.tv_doc:
                if (!meSelected) {
                    return;
                }
                mBinding.llMe.setVisibility(View.GONE);
                mBinding.llDoctor.setVisibility(View.VISIBLE);
                mBinding.tvMe.setTextColor(getResources().getColor(R.color.colorTitleText));
                mBinding.tvDoc.setTextColor(getResources().getColor(R.color.colorAccent));
                meSelected = false;
                break;
            case R.id.zr_choose_hospital:
                // The chosen hospital comes back to onActivityResult under request code 1.
                goForResult(ChooseShiftHospitalActivity.class, 1);
                break;

            case R.id.zr_voice:
                // Each tap builds a new recording dialog and attaches record callbacks that drive
                // its timer, volume line and pause icon. Recording then starts in a folder on
                // external storage when that is available, and in app-private storage otherwise.
                initVoiceDialog();
                voiceManager.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {
                    @Override
                    public void recDoing(long second, String secondFormatStr) {
                        lengthText.setText(secondFormatStr);
                    }

                    @Override
                    public void recVoiceGrade(int voiceSize) {
                        voiceLineView.setVolume(voiceSize);
                    }

                    @Override
                    public void recStart(boolean isReset) {

                        pauseOrContinueImage.setImageResource(R.mipmap.icon_pause);
                        voiceLineView.setContinue();
                    }

                    @Override
                    public void recPause(String temp) {
                        pauseOrContinueImage.setImageResource(R.mipmap.icon_continue);
                        voiceLineView.setPause();
                    }

                    @Override
                    public void recFinish(long length, String lengthStr, String path) {
                        mBinding.llVoice.setVisibility(View.VISIBLE);
                        voiceDuration = length + "";
                        mBinding.tvVoiceLength.setText(voiceDuration);
                        voiceFile = new File(path);
                    }
                });
                String filePath;
                if (ApkUpdateUtils.sdcardIsAvaliable()) {
                    filePath = Environment.getExternalStorageDirectory().getPath() + "/VoiceManager/audio";
                } else {
                    filePath = getFilesDir().getPath() + "/VoiceManager/audio";
                }
                voiceManager.startVoiceRecord(filePath);
                break;
            case R.id.ll_voice:
                // Tapping the playback row stops playback if it is running and otherwise plays the
                // recording from its absolute path, with the speaker animation following; nothing
                // happens when there is no recording.
                if (voiceFile != null) {
                    voiceAnimation = ((AnimationDrawable) mBinding.ivVoice.getDrawable());

                    if (voiceManager.isPlaying()) {
                        voiceManager.stopPlay();
                        voiceAnimation.stop();
                    } else {
                        voiceManager.startPlay(voiceFile.getAbsolutePath());
                        voiceAnimation.start();
                    }
                }

                break;
            case R.id.iv_delete:
                // Its onSure drops the attachment by nulling voiceFile and hiding the row, so the
                // next commit picks type 1 or 3; the recorded file on disk is not deleted here.
                final AlertDialog alertDialog = new AlertDialog(this) {
                    @Override
                    public String getContent() {
                        return "确认删除该录音?";
                    }
                };
                alertDialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        alertDialog.dismiss();
                        voiceFile = null;
                        mBinding.llVoice.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {
                        alertDialog.dismiss();
                    }
                });
                break;

            default:
                break;
        }
    }

    private void initVoiceDialog() {
        voiceManager = VoiceManager.getInstance(this);
        // The play callbacks start the speaker animation on play and stop it on pause and on
        // finish, so it ends when playback ends on its own.
        voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
            @Override
            public void voiceTotalLength(long length, String lengthStr) {

            }

            @Override
            public void playDoing(long currentPosition, String currentPositionStr) {

            }

            @Override
            public void playStart() {
                if (voiceAnimation != null) {
                    voiceAnimation.start();
                }
            }

            @Override
            public void playPause() {
                if (voiceAnimation != null) {
                    voiceAnimation.stop();
                }
            }

            @Override
            public void playFinish() {
                if (voiceAnimation != null) {
                    voiceAnimation.stop();
                }
            }
        });

        // Touching outside does not close the dialog, but back does, and that cancel stops the
        // recording.
        voiceDialog = new Dialog(this, R.style.record_voice_dialog);
        voiceDialog.setContentView(R.layout.dialog_record_voice);
        voiceDialog.setCanceledOnTouchOutside(false);
        voiceDialog.setCancelable(true);
        voiceDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (voiceManager != null) {
                    voiceManager.stopVoiceRecord();
                }
            }
        });
        voiceImage = (ImageView) voiceDialog.findViewById(R.id.iv_voice);
        voiceLineView = (VoiceLineView) voiceDialog.findViewById(R.id.voicLine);
        lengthText = (TextView) voiceDialog.findViewById(R.id.tv_length);
        // The timer shows zero until recDoing starts updating it.
        lengthText.setText("00:00:00");
        //暂停
        pauseOrContinueImage = (ImageView) voiceDialog.findViewById(R.id.iv_continue_or_pause);
        //完成
        completeImage = (ImageView) voiceDialog.findViewById(R.id.iv_complete);
        voiceDialog.show();
        // This button toggles pause and resume; the record callbacks swap its icon between pause
        // and continue.
        pauseOrContinueImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (voiceManager != null) {
                    voiceManager.pauseOrStartVoiceRecord();
                }
            }
        });
        // Completing stops the recording before the dialog is dismissed.
        completeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (voiceManager != null) {
                    voiceManager.stopVoiceRecord();
                }
                voiceDialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shift_consult;
    }
}
