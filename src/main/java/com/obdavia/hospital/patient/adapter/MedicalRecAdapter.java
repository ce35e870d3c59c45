package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BaseMedicalRecordBinding;
import com.obdavia.hospital.patient.bean.MedicalRecBean;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class MedicalRecAdapter extends ZAdapter<MedicalRecBean, BaseMedicalRecordBinding> {
	public MedicalRecAdapter(Context context, List<MedicalRecBean> datas) {
		super(context, datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_medical_rec;
	}

	@Override
	public void onBind(BaseMedicalRecordBinding binding, int position) {
		MedicalRecBean medicalRecBean = mDatas.get(position);
		// The bean's fields are overwritten with display text before setRecord. Dates go through
		// getTimeNoHour, and age gets "岁" appended only when it is missing, so a second bind never
		// shows "30岁岁".
		medicalRecBean.consultationDate = StringUtils.getTimeNoHour(medicalRecBean.consultationDate);
		medicalRecBean.diseaseDate = StringUtils.getTimeNoHour(medicalRecBean.diseaseDate);
		if (!TextUtils.isEmpty(medicalRecBean.age) && !medicalRecBean.age.contains("岁")) {
			medicalRecBean.age = medicalRecBean.age + "岁";
		}
		if (!"男".equals(medicalRecBean.gender) && !"女".equals(medicalRecBean.gender)) {
			medicalRecBean.gender = StringUtils.getGender(medicalRecBean.gender);
		}
		// "2", or 复诊 from an earlier bind, shows 复诊. Null, empty or any other value becomes 初诊.
		if (TextUtils.isEmpty(medicalRecBean.consultationType)) {
			medicalRecBean.consultationType = "初诊";
		} else {
			if (medicalRecBean.consultationType.equals("2") || medicalRecBean.consultationType.equals("复诊")) {
				medicalRecBean.consultationType = "复诊";
			} else {
				medicalRecBean.consultationType = "初诊";
			}
		}
		binding.setRecord(medicalRecBean);
	}
}
