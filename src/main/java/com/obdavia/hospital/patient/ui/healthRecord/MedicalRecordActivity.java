/*
 * Shows one medical record, passed in as extra "bean", through data binding, together with its
 * attached images. Each image's accessUrl becomes the path of an ImageItem in a three-column grid.
 * Tapping a cell opens the image picker's preview at that position over the same list. When the
 * record has no images, the section title is set to a fixed text and the grid is hidden.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.AbstractMedicalRecBinding;
import com.obdavia.hospital.patient.bean.MedicalRecBean;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.adapter.SimpleImageAdapter;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.utils.ImagePickerUtils;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordActivity extends BaseActivity<AbstractMedicalRecBinding> {

    private MedicalRecBean medicalRec;
    private SimpleImageAdapter imageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        medicalRec = (MedicalRecBean) bundle.getSerializable("bean");
        mBinding.setMedicalRec(medicalRec);
        mBinding.titleBar.setOnTitleBarListener(this);
        List<ImageUploadBean> medicalImages = medicalRec.medicalImages;
        if (medicalImages.size() > 0){
            // Declared final so that the click listener can use it. The same list backs the
            // adapter, so a tapped position pos opens images.get(pos) in the preview.
            final ArrayList<ImageItem> images = new ArrayList<>();
            for (ImageUploadBean m :medicalImages){
                ImageItem imageItem = new ImageItem();
                // Only the remote URL is copied into each item, as the path that both the grid and
                // the preview receive.
                imageItem.path = m.accessUrl;
                images.add(imageItem);
            }
            // With three columns, e.g. 7 images fill two full rows and one cell of a third.
            mBinding.rv.setLayoutManager(new GridLayoutManager(this,3));
            imageAdapter = new SimpleImageAdapter(this, images);
            mBinding.rv.setAdapter(imageAdapter);
            mBinding.rv.setZTouchListener(new ZRecyclerView.ZTouchAdapter(){
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    super.onItemClick(vh);
                    int pos = vh.getLayoutPosition();
                    ImagePickerUtils.preview(MedicalRecordActivity.this,pos,images);
                }
            });
        }else {
            mBinding.zrCfd.setTitle("\u5904\u65b9/\u68c0\u67e5\u5355(\u65e0)");
            mBinding.rv.setVisibility(View.GONE);
        }
    }
}
