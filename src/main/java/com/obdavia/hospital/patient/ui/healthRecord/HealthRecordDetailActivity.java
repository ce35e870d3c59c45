/*
 * Shows a health record's detail screen with a four-column image grid; tapping a cell previews the
 * images starting at that cell. When the intent carries a HealthRecordBean with a non-empty id, it
 * fetches that record's detail behind a progress dialog and passes the result to showDetail.
 * Without such a bean, no request is made.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.EditTextRecyclerBase;
import com.obdavia.hospital.patient.bean.HealthRecDetailBean;
import com.obdavia.hospital.patient.bean.HealthRecordBean;
import com.obdavia.hospital.patient.bean.User;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.RxObserver;
import com.melvarex.base.adapter.SimpleImageAdapter;
import com.melvarex.base.utils.ImagePickerUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 健康档案详情
 */

public class HealthRecordDetailActivity extends BaseActivity<EditTextRecyclerBase> {

    /**
     * The adapter and the preview both receive this same images list, so a grid position is used
     * directly as the preview index.
     */
    private SimpleImageAdapter imageAdapter;
    private ArrayList<ImageItem> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        images = new ArrayList<>();

        imageAdapter = new SimpleImageAdapter(this, images);

        mBinding.recyclerView.setAdapter(imageAdapter);

        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position is passed as the preview's starting index into images.
                int position = holder.getAdapterPosition();
                ImagePickerUtils.preview(HealthRecordDetailActivity.this, position, images);
            }
        });

        // Extras are dereferenced directly, so this screen must be started with a Bundle.
        Bundle extras = getIntent().getExtras();
        HealthRecordBean bean = (HealthRecordBean) extras.getSerializable("bean");

        // A missing bean or an empty id skips the request entirely.
        if (bean != null && !TextUtils.isEmpty(bean.userHealthRecordsId)) {
            final HoldOnDialog dialog = new HoldOnDialog(HealthRecordDetailActivity.this);
            dialog.setTipMessage("加载中..");
            User model = mCacheUtils.getModel(User.class);
            // Same detail call as the category screen's non-family branch: the cached user id, the
            // literal 4, and the record id.
            mApi.getUserHealthRecordDetail(model.userId
                    , 4
                    , bean.userHealthRecordsId)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<HealthRecDetailBean>() {
                        @Override
                        public void subscribe(Disposable b_) {
                            mCompositeDisposable.add(b_);
                            dialog.show();
                        }

                        @Override
                        public void next(HealthRecDetailBean healthRecDetailBean) {
                            onDetailLoaded(healthRecDetailBean);
                        }

                        @Override
                        public void error(String msg) {
                            dialog.dismiss();
                            toast(msg);
                        }

                        public void onDetailLoaded(HealthRecDetailBean bean) {
                            dialog.dismiss();
                            showDetail(bean);
                        }
                    });

        }
    }

    private void showDetail(HealthRecDetailBean bean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_record_detail;
    }
}
