/*
 * Form for entering a patient's name, relation, sex and age through dialogs, plus a set of images,
 * as the data for a health record. Clicking a field opens a list or input dialog, and its listener
 * writes the choice both into the PatientInfo model and onto the field's label. Images collect in
 * selectedImages, which the four-column adapter displays. The picker grid appends to this list,
 * and the preview screen can send back a replacement list; onActivityResult tells the two apart by
 * request code and result code. Save first runs validateInput and then branches on whether any
 * images were chosen.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ContactEditBinding;
import com.obdavia.hospital.patient.bean.User;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.adapter.ImgUploadAdapter;
import com.melvarex.base.bean.BaseModel;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.InputDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SaveHealthRecordActivity extends BaseActivity<ContactEditBinding> implements View.OnClickListener {

    /**
     * Form state. relation, age and sex start at -1 so that validateInput can tell an untouched
     * field from a set one; relation and sex hold the 1-based position of the chosen option.
     */
    public class PatientInfo extends BaseModel {
        public String name;
        public int relation = -1;
        public int age = -1;
        public int sex = -1;
    }

    private PatientInfo patientInfo;
    /**
     * Shared with the adapter and changed only in place, so notifyDataSetChanged is enough to
     * redraw the grid.
     */
    private ArrayList<ImageItem> selectedImages;
    private ImgUploadAdapter imageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_health_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        patientInfo = new PatientInfo();
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.relationField.setOnClickListener(this);
        mBinding.nameField.setOnClickListener(this);
        mBinding.sexField.setOnClickListener(this);
        mBinding.ageField.setOnClickListener(this);
        mBinding.saveButton.setOnClickListener(this);
        selectedImages = new ArrayList<>();
        imageAdapter = new ImgUploadAdapter(this, selectedImages);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnImgUploadListener(new ImgUploadAdapter.OnImgUploadListener() {
            @Override
            public void onAdd() {
                // Multi-select mode lets a single visit to the grid add several images.
                mImagePicker.setMultiMode(true);
                Intent intent = new Intent(SaveHealthRecordActivity.this, ImageGridActivity.class);
                // This request code pairs with result code RESULT_CODE_ITEMS in onActivityResult; any other
                // result code is ignored.
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onImgItemClick(int pos) {

                Intent intent = new Intent(SaveHealthRecordActivity.this, ImagePreviewDelActivity.class);
                intent.putExtra("selected_image_position", pos);
                intent.putExtra("extra_from_items",true);
                intent.putExtra("extra_image_items", selectedImages);
                // The preview gets the whole selection and can hand back a changed list under the
                // same key, paired with result code RESULT_CODE_BACK.
                startActivityForResult(intent, 1003);

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // images picked from the grid
            ArrayList<ImageItem> list = mImagePicker.getSelectedImages();
            // When nothing was picked, the list and the grid are left untouched.
            if (list == null || list.size() == 0)return;
            // Picks are appended to what is already held, e.g. 2 held plus 3 picked gives 5.
            selectedImages.addAll(list);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 1003 && resultCode == ImagePicker.RESULT_CODE_BACK) {
            // list returned from the preview
            if(data!=null)
            {
                // The returned list replaces the current one instead of being merged, because the
                // preview was given the whole selection.
                ArrayList<ImageItem> cropList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if(cropList!=null) {
                    selectedImages.clear();
                    selectedImages.addAll(cropList);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zr_relation:
                SimpleListDialog dialog = new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        String[] array = {"\u81ea\u5df1", "\u59bb\u5b50", " \u7236\u4eb2 ", "\u6bcd\u4eb2 ", "\u5cb3\u7236 ",
                                "\u5cb3\u6bcd ", "\u513f\u5b50 ", "\u5973\u513f"};
                        return Arrays.asList(array);
                    }
                };
                dialog.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String name, int which) {
                        // which counts from 0, so adding 1 makes the first option 1 and keeps -1
                        // free for unset; e.g. the third entry stores 3.
                        patientInfo.relation = which + 1;
                        mBinding.relationField.setOptionInfo(name);
                    }
                });
                break;
            case R.id.zr_sex:
                dialog = new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        String[] array = {"\u7537", "\u5973"};
                        return Arrays.asList(array);
                    }
                };
                dialog.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String name, int which) {
                        mBinding.sexField.setOptionInfo(name);
                        // The same 1-based mapping applies: the first option stores 1 and the
                        // second stores 2.
                        patientInfo.sex = which + 1;
                    }
                });
                break;
            case R.id.zr_name:
                new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "\u59d3\u540d";
                    }
                }.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String name) {
                        // Empty input is ignored, so any earlier name stays.
                        if (!TextUtils.isEmpty(name)) {
                            patientInfo.name = name;
                            mBinding.nameField.setOptionInfo(name);
                        }
                    }
                });
                break;
            case R.id.zr_age:
                new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "\u5e74\u9f84";
                    }
                }.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String age) {
                        if (!TextUtils.isEmpty(age)) {
                            try {
                                // Non-numeric text throws and is caught below, and values of zero
                                // or less are skipped, so age keeps its earlier value (or -1);
                                // e.g. "30" sets 30, while "abc" and "0" change nothing.
                                int parsedAge = Integer.parseInt(age);
                                if (parsedAge > 0) {
                                    patientInfo.age = parsedAge;
                                    // The label shows the text as typed, e.g. "030" is displayed
                                    // while 30 is stored.
                                    mBinding.ageField.setOptionInfo(age);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
                break;
            case R.id.bt_save:
                // A failed check has already shown its toast, so the save stops here.
                if (!validateInput()) return;
                if (selectedImages.size() == 0) {
                    saveWithoutImages();
                } else {
                    uploadRecord();
                }
                break;
        }
    }

    /**
     * Checks name, relation, sex and age in that order and toasts only the first one that is
     * missing. Age can only be -1 if never set, because the age dialog rejects values below 1.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(patientInfo.name)) {
            toast("\u672a\u586b\u5199\u540d\u5b57");
            return false;
        }
        if (patientInfo.relation == -1) {
            toast("\u672a\u9009\u62e9\u5173\u7cfb");
            return false;
        }
        if (patientInfo.sex == -1) {
            toast("\u672a\u9009\u62e9\u6027\u522b");
            return false;
        }
        if (patientInfo.age == -1) {
            toast("\u672a\u586b\u5199\u5e74\u9f84");
            return false;
        }
        return true;
    }

    /**
     * Prepares a wait dialog, reads the cached user and builds one File per selected image path,
     * in selection order.
     */
    private void uploadRecord() {
        final HoldOnDialog tipDialog = new HoldOnDialog(this);
        tipDialog.setTipMessage("\u4e0a\u4f20\u4e2d..");
        User user = mCacheUtils.getModel(User.class);

        List<File> files = new ArrayList<>();
        for (ImageItem item : selectedImages) {
            files.add(new File(item.path));
        }

    }

    private void saveWithoutImages() {



    }

}
