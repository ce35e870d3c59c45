/*
 * Fills each item_lmj_doctor row by passing the LmjDoctorBean at that position to setDoctor on the
 * binding. The layout's binding expressions decide what is shown, and no listeners are attached.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.LmjDoctorBean;
import com.obdavia.hospital.patient.binding.BaseDoctorBinding;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class LmjDoctorAdapter extends ZAdapter<LmjDoctorBean, BaseDoctorBinding> {
	public LmjDoctorAdapter(Context context, List<LmjDoctorBean> datas) {
		super(context, datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_lmj_doctor;
	}

	@Override
	public void onBind(BaseDoctorBinding binding, int position) {
		binding.setDoctor(mDatas.get(position));
	}
}
