/*
 * Binds recommended-doctor rows. Blank fields get a placeholder, the bean goes to the binding, and
 * the skilled text and avatar are then set directly.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BaseRecomDoctorBinding;
import com.obdavia.hospital.patient.bean.RecomDoctor;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * <p>描述：推荐医生
 */
public class RecomDoctorAdapter extends ZAdapter<RecomDoctor, BaseRecomDoctorBinding> {
	public RecomDoctorAdapter(Context context, List<RecomDoctor> datas) {
		super(context, datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_index_recom_doctor;
	}

	@Override
	public void onBind(BaseRecomDoctorBinding binding, int position) {
		final RecomDoctor doctor = mDatas.get(position);
		// These assignments change the RecomDoctor object in the list itself, so the placeholder
		// "未填写" stays in the data after binding. They run before setDoctor so that the layout
		// shows the placeholder.
		if(TextUtils.isEmpty(doctor.trueName))doctor.trueName="未填写";
		if(TextUtils.isEmpty(doctor.positionaltitlesName))doctor.positionaltitlesName="未填写";
		if(TextUtils.isEmpty(doctor.departmentsName))doctor.departmentsName="未填写";
		binding.setDoctor(doctor);
		binding.skilled.setText("擅长:"+doctor.skilled);
		GlideUtils.show(mContext, binding.avatar, doctor.thumbnailIcon, R.mipmap.head_portrait02);
	}
}
