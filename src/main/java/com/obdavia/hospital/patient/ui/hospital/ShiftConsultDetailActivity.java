/*
 * Shows one referral's patient details and attached images. onCreate reads the
 * ShiftConsultHistoryBean passed under "bean", closes the screen if it is absent, and sets up a
 * four-column image grid. loadDetail then fetches the record by transferId, and showDetail copies
 * it into the rows and into the images list the adapter shares.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ContentBaseBinding;
import com.obdavia.hospital.patient.bean.ShiftConsultDetailBean;
import com.obdavia.hospital.patient.bean.ShiftConsultHistoryBean;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.RxObserver;
import com.melvarex.base.adapter.SimpleImageAdapter;
import com.melvarex.base.utils.ImagePickerUtils;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 转诊详情
 */

public class ShiftConsultDetailActivity extends BaseActivity<ContentBaseBinding> {

    private ShiftConsultHistoryBean historyBean;
    private SimpleImageAdapter adapter;

    /**
     * Shared with SimpleImageAdapter and with the preview call, so grid positions and preview
     * indexes refer to the same items.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.titleBar.setOnTitleBarListener(this);

        // Everything below depends on historyBean.transferId, so a null bean ends the screen
        // before any setup.
        historyBean= (ShiftConsultHistoryBean) getIntent().getExtras().getSerializable("bean");
        if (historyBean==null){
            finishLayout();
            return;
        }

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        adapter = new SimpleImageAdapter(this,images);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);

                // The tapped position is passed as the starting index into the same images list
                // the grid displays.
                int position = holder.getAdapterPosition();
                ImagePickerUtils.preview(ShiftConsultDetailActivity.this,position,images);
            }
        });

        loadDetail();
    }

    private void loadDetail() {
        mApi.getDoctorTransferInfo(historyBean.transferId).compose(mRxHelper.<ShiftConsultDetailBean>apply()).subscribe(new RxObserver<ShiftConsultDetailBean>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(ShiftConsultDetailBean data) {
                onDetailLoaded(data);
            }

            @Override
            public void error(String msg) {
                toast(msg);
            }

            public void onDetailLoaded(ShiftConsultDetailBean data) {
                showDetail(data);
            }
        });
    }

    private void showDetail(ShiftConsultDetailBean data) {

        if (data==null)return;

        mBinding.ziName.setHintInfo(data.patientName);
        String sex = data.patientSex;
        if (!TextUtils.isEmpty(sex)){
            // Only "1" shows 男; any other non-empty code shows 女, and an empty or null code leaves
            // the row unset.
            if (sex.equals("1")){
                mBinding.zrSex.setHintInfo("男");
            }else {
                mBinding.zrSex.setHintInfo("女");
            }
        }
        mBinding.ziAge.setHintInfo(data.patientAge);
        mBinding.ziTel.setHintInfo(data.patientMobile);
        mBinding.ziHospital.setHintInfo(data.hospitalName);
        mBinding.etContent.setText(data.illnessDesc);
        String imgs = data.adviceImg;
        // adviceImg is a comma-separated list of paths: "a.jpg,b.jpg" yields two ImageItems whose
        // paths are "a.jpg" and "b.jpg". They are appended to images before a single adapter
        // refresh.
        if (!TextUtils.isEmpty(imgs)){
            String[] split = imgs.split(",");
            for (int i = 0; i < split.length; i++) {
                ImageItem item = new ImageItem();
                item.path = split[i];
                images.add(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shift_consult_detail;
    }
}
