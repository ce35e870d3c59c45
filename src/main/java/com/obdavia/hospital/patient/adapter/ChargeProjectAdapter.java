/*
 * Binds LmjChargeProjectBean rows. It sets the bean on the binding, then overwrites the name and
 * unit text with a shortened name and a bracketed unit.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BaseChargeProjectBinding;
import com.obdavia.hospital.patient.bean.LmjChargeProjectBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class ChargeProjectAdapter extends ZAdapter<LmjChargeProjectBean, BaseChargeProjectBinding> {
	public ChargeProjectAdapter(Context context, List<LmjChargeProjectBean> datas) {
		super(context, datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_lmj_charge_project;
	}

	@Override
	public void onBind(BaseChargeProjectBinding binding, int position) {
		LmjChargeProjectBean chargeProjectBean = mDatas.get(position);
		binding.setChargeProject(chargeProjectBean);
		String fullName = chargeProjectBean.mc;
		String realName;
		// A name longer than 14 characters keeps its first 14 and gains "..", so a 20-character
		// name shows as 16 characters. A null or shorter name passes through unchanged.
		if (!TextUtils.isEmpty(fullName) && fullName.length() > 14) {
			realName = fullName.substring(0, 14) + "..";
		} else {
			realName = fullName;
		}
		binding.name.setText(realName);

		String fullUnit = chargeProjectBean.dw;
		String realUnit = "";
		// A null or empty unit leaves the unit view blank rather than showing "()". For example,
		// unit "kg" shows as "(kg)".
		if (!TextUtils.isEmpty(fullUnit)) {
			realUnit = "(" + fullUnit + ")";
		}
		binding.unit.setText(realUnit);
	}


}
