/*
 * Binds HospitalUnionBean rows. It sets the bean on the binding, then renders the bean's
 * introduction field as HTML into introView.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HospitalUnionBaseBinding;
import com.obdavia.hospital.patient.bean.HospitalUnionBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class HospitalUnionAdapter extends ZAdapter<HospitalUnionBean, HospitalUnionBaseBinding> {

	public HospitalUnionAdapter(Context context, List<HospitalUnionBean> datas) {
		super(context, datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_hospital_union;
	}

	@Override
	public void onBind(HospitalUnionBaseBinding binding, int position) {
		HospitalUnionBean hospitalUnionBean = mDatas.get(position);
		binding.setHospitalUnionBean(hospitalUnionBean);
		// Html.fromHtml turns the markup in introduction into styled Spanned text, so tags show as
		// formatting instead of raw characters. This runs after setHospitalUnionBean, so this is
		// the text introView ends with.
		Spanned textSpanned = Html.fromHtml(hospitalUnionBean.introduction);
		binding.introView.setText(textSpanned);
	}
}
