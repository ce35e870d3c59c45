/*
 * Lists ListHospitalMgrInfo entries, each with an avatar, a name and a bracketed department and
 * hospital line. That line is cut so the name and the line together stay near 18 characters. Each
 * row's call and consult buttons report that row's info to the listener, as onDetailClick and
 * onSelectClick.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BaseDoctorProfileBinding;
import com.obdavia.hospital.patient.bean.ListHospitalMgrInfo;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * <p>描述：接单员列表
 */
public class HospitalMgrAdapter extends ZAdapter<ListHospitalMgrInfo, BaseDoctorProfileBinding> {
	private OnHospitalMgrClickListener listener;

	public void setListener(OnHospitalMgrClickListener listener) {
		this.listener = listener;
	}

	public HospitalMgrAdapter(Context context, List<ListHospitalMgrInfo> datas) {
		super(context, datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_list_hospital_mgrinfo;
	}

	@Override
	public void onBind(BaseDoctorProfileBinding binding, int position) {
		final ListHospitalMgrInfo info = mDatas.get(position);

		GlideUtils.show(mContext, binding.avatar, info.thumbnailIcon, R.mipmap.head_portrait02);
		String doctorName = info.doctorName;
		int len = 0;
		if (!TextUtils.isEmpty(doctorName)) {
			// The suffix "医生" is added only when the name does not already end in "医生" or "护士".
			// len is then measured on the final text, so a 4-character name without a suffix
			// counts as 6.
			if (doctorName.endsWith("医生") || doctorName.endsWith("护士")) {
				binding.name.setText(doctorName);
			} else {
				binding.name.setText(doctorName + "医生");
			}
			len = binding.name.getText().toString().length();
		}
		//防止截取超过字符串
		int maxLen = Math.max(0, 18 - len);

		String departmentStr = info.departmentsName;

		if (!TextUtils.isEmpty(departmentStr)) {
			String firstStr = "(" + departmentStr + " | " + info.hospitalName + ")";
			// For example, a name of 6 characters gives maxLen 12, so a 20-character bracketed
			// line becomes its first 12 characters plus "..". Once len reaches 18 or more, maxLen
			// is 0 and the line shows only "..".
			if (firstStr.length() > maxLen) {
				firstStr = firstStr.substring(0, maxLen) + "..";
			}
			binding.hospital.setText(firstStr);
		} else {
			String firstStr = "(" + info.hospitalName + ")";
			if (firstStr.length() > maxLen) {
				firstStr = firstStr.substring(0, maxLen) + "..";
			}
			binding.hospital.setText(firstStr);
		}
		binding.call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDetailClick(info);
				}
			}
		});
		binding.consult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSelectClick(info);
				}
			}
		});
	}

	public interface OnHospitalMgrClickListener {
		void onDetailClick(ListHospitalMgrInfo info);

		void onSelectClick(ListHospitalMgrInfo info);
	}
}
