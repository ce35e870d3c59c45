/*
 * Builds a four-column image-attachment grid for a rating screen and keeps two lists in step:
 * selectedImages for the adapter, and imageFiles holding a File for each image path. Adding an
 * image opens CameraActivity, tapping one opens the image picker's preview-and-delete screen, and
 * onActivityResult folds each returned selection back into both lists.
 */
package com.obdavia.hospital.patient.ui.lmj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.RatingBinding;
import com.obdavia.hospital.patient.ui.common.CameraActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.adapter.ImgUploadAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价页
 */
public class LmjCommentActivity extends BaseActivity<RatingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter is given selectedImages itself, so later changes to that list appear after
        // notifyDataSetChanged.
        imgAdapter = new ImgUploadAdapter(this, selectedImages);
        mBinding.recyclerView.setAdapter(imgAdapter);

        imgAdapter.setOnImgUploadListener(new ImgUploadAdapter.OnImgUploadListener() {
            @Override
            public void onAdd() {
                go(CameraActivity.class);
            }

            @Override
            public void onImgItemClick(int position) {
                Intent intent = new Intent(LmjCommentActivity.this, ImagePreviewDelActivity.class);
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                // The whole current selection is sent to the preview, which returns the edited
                // list under the same key.
                intent.putExtra("extra_image_items", selectedImages);
                startActivityForResult(intent, ImagePicker.REQUEST_CODE_PREVIEW);
            }
        });
    }

    /**
     * These fields are initialized when the object is built, before onCreate runs, so declaring
     * them after onCreate changes nothing.
     */
    private ImgUploadAdapter imgAdapter;
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private List<File> imageFiles=new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1001 appends the picker's new selection to both lists and
        // keeps the earlier images.
        if (requestCode == 1001 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {    //选图返回
            ArrayList<ImageItem> images = mImagePicker.getSelectedImages();
            int size =images.size();
            if (images != null && size != 0) {
                for (ImageItem item:images){
                    File file = new File(item.path);
                    imageFiles.add(file);
                }
                selectedImages.addAll(images);
                imgAdapter.notifyDataSetChanged();
            }
        }else if (requestCode == ImagePicker.REQUEST_CODE_PREVIEW && resultCode == ImagePicker.RESULT_CODE_BACK) {    //图片预览返回
            if (data == null)
                return;
            // The preview result replaces both lists outright, so images deleted in the preview
            // leave the grid and imageFiles alike.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images != null) {
                selectedImages.clear();
                selectedImages.addAll(images);
                imgAdapter.notifyDataSetChanged();

                imageFiles.clear();
                for (ImageItem item:images){
                    File file = new File(item.path);
                    imageFiles.add(file);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lmj_comment;
    }
}
