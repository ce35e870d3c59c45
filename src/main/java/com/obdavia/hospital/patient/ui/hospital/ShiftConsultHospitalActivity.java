/*
 * Collects a patient's name, sex, age, phone, illness description and optional images, and submits
 * a transfer request to the hospital passed in the launching intent. Picker and preview results
 * keep two lists in step: selectedImages, which the grid adapter shows, and imageFiles, which are
 * uploaded. The submit button picks a mode from the image count. submitConsult validates the
 * fields and builds one form map. It then either posts the map directly, or compresses and uploads
 * the images first and adds their URLs to the map. On success it opens the consult history screen
 * and finishes.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.EditBaseBinding;
import com.obdavia.hospital.patient.bean.HospitalProfileBean;
import com.obdavia.hospital.patient.bean.User;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.adapter.ImgUploadAdapter;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.image.advanceLuban.Luban;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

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

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShiftConsultHospitalActivity extends BaseActivity<EditBaseBinding> {
    /**
     * The adapter holds this same list instance, so changes here show after notifyDataSetChanged;
     * entries are built in the same order as imageFiles.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Files built from each selected image's path; this is the input to compression and upload in
     * submitConsult type 2.
     */
    private List<File> imageFiles = new ArrayList<>();
    private ImgUploadAdapter imgUploadAdapter;

    private HospitalProfileBean hospitalProfile;
    private User user;
    /**
     * Created on the first submit and reused by later submits; both request branches show it on
     * subscribe and dismiss it on error or completion.
     */
    private HoldOnDialog holdOnDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shift_consult_hospital;
    }

    @Override
    protected boolean awalysHide() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cached user's userId goes into every transfer request.
        user = mCacheUtils.getModel(User.class);
        // The hospital must arrive as the "bean" extra; its hospitalId becomes acceptHospitalId.
        hospitalProfile = (HospitalProfileBean) getIntent().getExtras().getSerializable("bean");
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.ziAge.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.ziTel.setInputType(InputType.TYPE_CLASS_PHONE);
        // The sex row offers exactly two options, and the chosen text is stored as the row's
        // option info, which submitConsult maps to a code.
        mBinding.zrSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SimpleListDialog(ShiftConsultHospitalActivity.this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String bean, int pos) {
                        mBinding.zrSex.setOptionInfo(bean);
                    }
                });
            }
        });

        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty image list submits as type 1 (form only), otherwise as type 2 (upload
                // first); for example, ten files only show the toast and send nothing.
                if (imageFiles.size() == 0) {
                    submitConsult(1);
                } else {
                    if (imageFiles.size() > 9) {
                        toast("最多只能上传9张图片，请删除多余的图片");
                        return;
                    }
                    submitConsult(2);
                }
            }
        });
        //上传图片
        imgUploadAdapter = new ImgUploadAdapter(this, selectedImages);
        // Shows the selected images in a four-column grid.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.recyclerView.setAdapter(imgUploadAdapter);
        imgUploadAdapter.setOnImgUploadListener(new ImgUploadAdapter.OnImgUploadListener() {
            @Override
            public void onImgItemClick(int pos) {
                // Opens the preview/delete screen at the tapped position, passing the current list
                // so deletions can be returned.
                Intent intent = new Intent(ShiftConsultHospitalActivity.this, ImagePreviewDelActivity.class);
                intent.putExtra("selected_image_position", pos);
                intent.putExtra("extra_from_items", true);
                intent.putExtra("extra_image_items", selectedImages);
                // Request code 1003 is matched in onActivityResult with result RESULT_CODE_BACK to take back
                // the list after deletions in preview.
                startActivityForResult(intent, 1003);
            }

            @Override
            public void onAdd() {
                // Enables multi-select before opening the picker grid.
                mImagePicker.setMultiMode(true);
                Intent intent = new Intent(ShiftConsultHospitalActivity.this, ImageGridActivity.class);
                // Request code 1001 is matched in onActivityResult with result RESULT_CODE_ITEMS.
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the picked images from mImagePicker rather than from the result intent, and
        // appends them to both lists; picking 3 and then 2 gives 5 entries in each.
        if (requestCode == 1001 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
            int length = images.size();
            if (images == null || length == 0) {
                return;
            }
            for (ImageItem imageItem : images) {
                File compressTo = new File(imageItem.path);
                imageFiles.add(compressTo);
            }
            selectedImages.addAll(images);
            imgUploadAdapter.notifyDataSetChanged();
        } else if (requestCode == 1003 && resultCode == ImagePicker.RESULT_CODE_BACK) {
            // A preview return replaces both lists with the list left after deletions; if data or
            // its list is null, nothing changes.
            if (data != null) {
                //预览图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selectedImages.clear();
                    selectedImages.addAll(images);
                    imgUploadAdapter.notifyDataSetChanged();
                    imageFiles.clear();
                    for (ImageItem image : images) {
                        File compressTo = new File(image.path);
                        imageFiles.add(compressTo);
                    }
                }
            }
        }
    }

    /**
     * Checks name, sex, age and phone in that order and stops at the first empty one with a toast;
     * the illness description may be empty; type 1 posts directly, type 2 uploads images first,
     * and any other value sends nothing.
     */
    public void submitConsult(int type) {
        String name = mBinding.ziName.getContent();
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        String sex = mBinding.zrSex.getOptionInfo();
        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        String age = mBinding.ziAge.getContent();
        if (TextUtils.isEmpty(age)) {
            toast("请输入年龄");
            return;
        }
        String tel = mBinding.ziTel.getContent();
        if (TextUtils.isEmpty(tel)) {
            toast("请输入联系电话");
            return;
        }
        String content = mBinding.etContent.getText().toString();

        if (holdOnDialog == null) {
            holdOnDialog = new HoldOnDialog(this);
            holdOnDialog.setTipMessage("上传中..");
        }

        // The type 2 chain also reads this map later, adding adviceImg before posting.
        Map<String, String> params = new HashMap<>();
        params.put("userId", user.userId);
        params.put("acceptHospitalId", hospitalProfile.hospitalId);
        params.put("actionType", "2");
        params.put("patientMobile", tel);
        params.put("patientAge", age);
        params.put("patientName", name);
        // Any value other than "男" maps to "2"; the sex dialog only ever sets one of its two
        // options.
        if (sex.equals("男")) {
            params.put("patientSex", "1");
        } else {
            params.put("patientSex", "2");
        }
        params.put("illnessDesc", "" + content);
        if (type == 1) {
            // Form-only submission: a single request with no adviceImg field.
            mApi.addDoctorTransfer(params)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<Void>() {
                        // The response body is ignored; success is handled in complete.
                        @Override
                        public void next(Void aVoid) {
                            //结果在 complete 中处理
                        }

                        // Adds the subscription to mCompositeDisposable and shows the progress
                        // dialog once the request starts.
                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            holdOnDialog.show();
                        }

                        @Override
                        public void error(String e) {
                            holdOnDialog.dismiss();
                            toast(e);
                        }

                        // On success, dismisses the dialog, opens the history screen through
                        // goNeedLogin and closes this form.
                        @Override
                        public void complete() {
                            super.complete();
                            holdOnDialog.dismiss();
                            toast("上传成功");
                            goNeedLogin(ShiftConsultHistoryActivity.class);
                            finish();
                        }
                    });
        } else if (type == 2) {
            //先压缩上传图片，再带上图片地址提交
            Luban.compress(this, imageFiles)
                    .putGear(Luban.THIRD_GEAR)
                    .asListObservable()
                    .flatMap(new Function<List<File>, ObservableSource<ResponseModel<List<ImageUploadBean>>>>() {
                        @Override
                        public ObservableSource<ResponseModel<List<ImageUploadBean>>> apply(List<File> fileList) throws Exception {
                            // A LinkedHashMap keeps the parts in file order. Each key carries a
                            // filename into the part header: at time t, index 0 becomes
                            // "t_shiftHospital_new0.jpeg". The index keeps keys distinct when
                            // files share a millisecond.
                            Map<String, RequestBody> params = new LinkedHashMap<>();
                            for (int i = 0; i < fileList.size(); i++) {
                                File file = fileList.get(i);
                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                params.put("file\";fileName=\"" + System.currentTimeMillis() + "_shiftHospital_new" + i + ".jpeg", requestBody);
                            }
                            // The upload call takes a feature map with empty sessionId and feature
                            // values.
                            Map<String, Object> feature = new HashMap<>();
                            feature.put("sessionId", "");
                            feature.put("feature", "");
                            return mApi.uploadImages(feature, params);
                        }
                    })
                    .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<Void>>>() {
                        @Override
                        public ObservableSource<ResponseModel<Void>> apply(ResponseModel<List<ImageUploadBean>> model) throws Exception {
                            // Joins the returned accessUrl values with commas and removes the
                            // final comma, so URLs a and b give "a,b"; null data gives an empty
                            // string.
                            StringBuffer key = new StringBuffer();
                            List<ImageUploadBean> list = model.data;
                            if (list != null) {
                                for (ImageUploadBean object : list) {
                                    key.append(object.accessUrl);
                                    key.append(",");
                                }
                            }
                            String url = key.toString();
                            if (url.endsWith(",")) {
                                url = url.substring(0, url.length() - 1);
                            }
                            // Adds the joined URLs to the shared form map and posts it the same
                            // way as type 1.
                            params.put("adviceImg", url);
                            return mApi.addDoctorTransfer(params);
                        }
                    })
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<Void>() {
                        @Override
                        public void next(Void aVoid) {
                            //结果在 complete 中处理
                        }

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            holdOnDialog.show();
                        }

                        // A failure in compression, upload or the final post ends here; it
                        // dismisses the dialog and shows the message.
                        @Override
                        public void error(String e) {
                            holdOnDialog.dismiss();
                            toast(e);
                        }

                        @Override
                        public void complete() {
                            super.complete();
                            holdOnDialog.dismiss();
                            toast("上传成功");
                            goNeedLogin(ShiftConsultHistoryActivity.class);
                            finish();
                        }
                    });
        }

    }
}
