/*
 * Screen for creating or editing a baby record with name, birthday, sex, vaccination code and
 * avatar. When started with a serializable "bean" extra it fills the form from that Baby, switches
 * to edit mode and shows a title-bar option that deletes the record after confirmation. A picked
 * avatar is compressed and uploaded, and the returned uploadId is kept until save. A scanned code
 * fills the vaccination code field. Save checks the fields, then calls addBaby or editBaby; delete
 * and each successful save post AddBabySuccessEvent and close the screen.
 */
package com.obdavia.hospital.patient.ui.vaccine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.AddBabySuccessEvent;
import com.obdavia.hospital.patient.bean.Baby;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.binding.ProfileEditBinding;
import com.obdavia.hospital.patient.ui.common.QrScanActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.melvarex.base.RxObserver;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.ListPopWindow;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.DatePickDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AddBabyActivity extends BaseActivity<ProfileEditBinding> implements View.OnClickListener {
    /**
     * Kept as a field and not cleared, so keys put by one save attempt are still present on the
     * next attempt.
     */
    private Map<String, Object> requestParams;
    /**
     * Zero means no birthday chosen yet; both submit methods refuse to send while it is zero.
     */
    private long birthdayMillis = 0;
    /**
     * Minus one means no sex chosen; otherwise it is the picked popup position plus one, so the
     * first item gives 1 and the second gives 2.
     */
    private int sexCode = -1;
    private SimpleDateFormat dateFormat;
    /**
     * Non-null only in edit mode; the save button and delete use it to choose editBaby over
     * addBaby and to supply baby_id.
     */
    private Baby editingBaby;
    private User currentUser;
    /**
     * Id of the uploaded avatar. It comes from the edited Baby or from the latest finished upload,
     * and is sent only when non-empty.
     */
    private String uploadId;

    public AddBabyActivity() {
        requestParams = new HashMap<>();
        // Only formats the birthday shown in edit mode; picked dates arrive already formatted from
        // the date dialog.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            editingBaby = (Baby) extras.getSerializable("bean");
            if (editingBaby != null) {
                mBinding.textView.setText("修改");
                mBinding.titleBar.setOptionIcon(R.drawable.img_del);
                mBinding.titleBar.setTitle("编辑");
                //赋值
                birthdayMillis = editingBaby.baby_birthday;
                uploadId = editingBaby.uploadId;
                // baby_sex must be an integer string, so it uses the same codes the sex popup
                // produces, 1 or 2.
                sexCode = Integer.parseInt(editingBaby.baby_sex);
                mBinding.dropChooseLayout.setText(StringUtils.getGender(editingBaby.baby_sex));
                mBinding.zebraInputLayout.setContent(editingBaby.baby_name);
                mBinding.editText.setText(editingBaby.baby_vaccine_code);
                // A birthday of 0 millis here would still show the epoch date, but the submit
                // checks would then treat it as unset.
                mBinding.zebra.setOptionInfo(dateFormat.format(new Date(birthdayMillis)));
                GlideUtils.show(this, mBinding.avatar, editingBaby.imagUrl, R.drawable.baby_head_picture);
            }
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.container.setOnClickListener(this);
        mBinding.textView.setOnClickListener(this);
        mBinding.dropChooseLayout.setOnClickListener(this);
        mBinding.zebra.setOnClickListener(this);
        mBinding.image.setOnClickListener(this);
        // The cached user supplies userId for the upload's sessionId and for user_id on save.
        currentUser = mCacheUtils.getModel(User.class);
    }

    @Override
    public void onOption() {
        super.onOption();
        final AlertDialog alertDialog = new AlertDialog(this) {
            @Override
            public String getContent() {
                return "确认删除该宝宝资料?";
            }
        };
        alertDialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
            @Override
            public void onSure() {
                // The dialog is dismissed before the request starts, so failures show only as a
                // toast.
                alertDialog.dismiss();
                mApi.deleteBaby(editingBaby.baby_id)
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new RxObserver<Void>() {
                            @Override
                            public void next(Void model) {
                            }

                            @Override
                            public void subscribe(Disposable d) {
                                // Collected with this screen's other requests in
                                // mCompositeDisposable.
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void error(String errorMsg) {
                                toast(errorMsg);
                            }

                            @Override
                            public void complete() {
                                super.complete();
                                toast("删除成功");
                                // Listeners of AddBabySuccessEvent get the same event after add,
                                // edit and delete, so they cannot tell which one happened.
                                EventBus.getDefault().post(new AddBabySuccessEvent());
                                finishLayout();
                            }
                        });
            }

            @Override
            public void onCancel() {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //上传头像
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 257) {
            if (data != null) {
                // The selection is read from the shared ImagePicker, not from the returned Intent;
                // data only acts as a presence check.
                ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
                if (images != null) {
                    if (images.size() != 0) {
                        // Only the first selected image is used, which matches the single-select
                        // mode set before launch.
                        String path = images.get(0).path;
                        compressAndUploadImage(path);
                        // The preview updates at once from the local path, while uploadId changes
                        // only when the upload finishes. A save made before then sends the
                        // previous uploadId, or none.
                        GlideUtils.show(this, mBinding.avatar, path, R.drawable.baby_head_picture);
                    }
                }
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String code = data.getStringExtra("code");
            mBinding.editText.setText(code);
        }
    }

    /**
     * 压缩上传图片
     */
    private void compressAndUploadImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Luban.compress(this, new File(path))
                .putGear(3)
                .asObservable()
                .flatMap(new Function<File, Observable<ResponseModel<List<ImageUploadBean>>>>() {
                    @Override
                    public Observable<ResponseModel<List<ImageUploadBean>>> apply(File file) throws Exception {
                        return buildUploadObservable(file);
                    }
                })
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<ImageUploadBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<ImageUploadBean> list) {
                        // An empty result leaves any earlier uploadId in place.
                        if (list.size() == 0) return;
                        uploadId = list.get(0).uploadId;
                    }

                    @Override
                    public void error(String errorMsg) {
                        toast(errorMsg);
                    }
                });
    }

    /**
     * Builds the multipart upload: sessionId carries the user's id, and feature tags the image as
     * a baby avatar.
     */
    private Observable<ResponseModel<List<ImageUploadBean>>> buildUploadObservable(File file) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", currentUser.userId);
        params.put("feature", "vaccine_baby_image");  //宝宝头像是vaccine_baby_image
        Map<String, RequestBody> list = new LinkedHashMap<>();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The map key holds the file name after the part name. For a.jpg the key is
        // file";fileName="a.jpg, so a quoted header name becomes "file";fileName="a.jpg".
        list.put("file\";fileName=\"" + file.getName(), requestFile);
        return mApi.uploadImages(params, list);
    }

    /**
     * 新增宝宝
     */
    private void submitNewBaby() {
        if (!TextUtils.isEmpty(uploadId)) {
            requestParams.put("uploadId", uploadId);
        }
        String babyName = mBinding.zebraInputLayout.getContent();
        if (birthdayMillis == 0) {
            toast("请选择生日日期");
            return;
        }
        if (TextUtils.isEmpty(babyName)) {
            toast("请填写姓名");
            return;
        }
        if (sexCode == -1) {
            toast("请选择性别");
            return;
        }
        String vaccineCode = mBinding.editText.getText().toString();
        if (TextUtils.isEmpty(vaccineCode)) {
            toast("请填写接种码");
            return;
        }
        if (!TextUtils.isEmpty(uploadId)) {
            requestParams.put("uploadId", uploadId);
        }
        // currentUser comes from the cache in onCreate; the request uses its userId as the owner
        // of the new record.
        requestParams.put("user_id", currentUser.userId);
        requestParams.put("baby_birthday", birthdayMillis);
        requestParams.put("baby_name", babyName);
        requestParams.put("baby_sex", sexCode);
        requestParams.put("baby_vaccine_code", vaccineCode);
        mApi.addBaby(requestParams)
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Void model) {

                    }

                    @Override
                    public void error(String errorMsg) {
                        toast(errorMsg);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // The screen closes before the event is posted; on error it stays open
                        // with the entered values.
                        finishLayout();
                        EventBus.getDefault().post(new AddBabySuccessEvent());
                    }
                });
    }

    /**
     * 编辑宝宝
     */
    private void submitBabyUpdate() {
        if (!TextUtils.isEmpty(uploadId)) {
            requestParams.put("uploadId", uploadId);
        }
        String babyName = mBinding.zebraInputLayout.getContent();
        if (birthdayMillis == 0) {
            toast("请选择生日日期");
            return;
        }
        if (TextUtils.isEmpty(babyName)) {
            toast("请填写姓名");
            return;
        }
        if (sexCode == -1) {
            toast("请选择性别");
            return;
        }
        String vaccineCode = mBinding.editText.getText().toString();
        if (TextUtils.isEmpty(vaccineCode)) {
            toast("请填写接种码");
            return;
        }
        // The uploadId kept from editingBaby is resent when no new avatar was uploaded, so the
        // existing picture stays attached.
        if (!TextUtils.isEmpty(uploadId)) {
            requestParams.put("uploadId", uploadId);
        }
        requestParams.put("user_id", currentUser.userId);
        requestParams.put("baby_id", editingBaby.baby_id);
        requestParams.put("baby_birthday", birthdayMillis);
        requestParams.put("baby_name", babyName);
        requestParams.put("baby_sex", sexCode);
        requestParams.put("baby_vaccine_code", vaccineCode);
        mApi.editBaby(requestParams)
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Void model) {
                    }

                    @Override
                    public void error(String errorMsg) {
                        toast(errorMsg);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        toast("修改成功");
                        finishLayout();
                        EventBus.getDefault().post(new AddBabySuccessEvent());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_baby;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head:
                // Single selection with a circular crop; 257 must match the request code checked
                // in onActivityResult.
                mImagePicker.setMultiMode(false);
                mImagePicker.setStyle(CropImageView.Style.CIRCLE);
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, 257);
                break;
            case R.id.zr_birth:
                // The dialog returns both the display string and the millis. The string is only
                // shown, and the millis are what gets submitted.
                new DatePickDialog(this) {
                    @Override
                    public String getTitle() {
                        return "宝宝生日";
                    }
                }.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String dateString, long timeMillis) {
                        mBinding.zebra.setOptionInfo(dateString);
                        birthdayMillis = timeMillis;
                    }
                });
                break;
            case R.id.dc_sex:
                final List<String> items = Arrays.asList("男", "女");
                ListPopWindow listPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return items;
                    }
                };
                listPopWindow.showPopWindow(this, mBinding.dropChooseLayout);
                listPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 gives code 1 and position 1 gives code 2, the same codes edit
                        // mode parses from baby_sex.
                        sexCode = position + 1;
                        String result = items.get(position);
                        mBinding.dropChooseLayout.setText(result);
                    }
                });
                break;
            case R.id.iv_scan:
                Bundle bundle = new Bundle();
                // The flag tells the scanner it was opened from this screen; request code 1 brings
                // the scanned "code" back through onActivityResult.
                bundle.putBoolean("isVaccineAddBaby", true);
                goForResult(QrScanActivity.class, 1, bundle);
                break;
            case R.id.save_btn:
                // The mode chosen in onCreate decides the call: a present editingBaby updates that
                // record, otherwise a new one is created.
                if (editingBaby != null) {
                    submitBabyUpdate();
                } else {
                    submitNewBaby();
                }
                break;
            default:
                break;
        }
    }
}
