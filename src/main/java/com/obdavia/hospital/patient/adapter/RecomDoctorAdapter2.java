/*
 * Shows recommended doctors in rows each sized to a quarter of the screen width. The doctor object
 * goes to the layout through data binding, and the avatar is loaded separately through GlideUtils.
 * The screen metrics are read once in the constructor and reused on every bind.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DoctorBaseBinding;
import com.obdavia.hospital.patient.bean.RecomDoctor;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class RecomDoctorAdapter2 extends ZAdapter {
    private DisplayMetrics displayMetrics;

    public RecomDoctorAdapter2(Context context, List datas) {
        super(context, datas);
        // Cached once so each bind only divides widthPixels rather than looking the metrics up
        // again.
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recom_doctor;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        bindDoctor((DoctorBaseBinding) itemBinding, position);
    }

    public void bindDoctor(final DoctorBaseBinding binding, final int position) {
        final RecomDoctor doctor = (RecomDoctor) mDatas.get(position);

        // Each item takes a quarter of the screen width
        View rootView = binding.getRoot();
        // The cast needs the item's root to sit directly in a RecyclerView. On a 1080-pixel-wide
        // screen each item becomes 270 pixels wide.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        params.width = displayMetrics.widthPixels / 4;
        rootView.setLayoutParams(params);

        binding.setDoctor(doctor);

        // R.mipmap.head_portrait02 is passed as the default avatar picture.
        GlideUtils.show(mContext, binding.avatarImage, doctor.thumbnailIcon, R.mipmap.head_portrait02);
    }
}
