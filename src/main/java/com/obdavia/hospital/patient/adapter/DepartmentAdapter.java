/*
 * Fills each item_lmj_department row by passing the LmjDepartmentBean at that position to
 * setDepartment on the binding. The layout's binding does all display work, and no click handling
 * is attached here.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.LmjDepartmentBean;
import com.obdavia.hospital.patient.binding.BaseDepartmentBinding;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class DepartmentAdapter extends ZAdapter<LmjDepartmentBean,BaseDepartmentBinding> {
	public DepartmentAdapter(Context context, List<LmjDepartmentBean> datas) {
		super(context, datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_lmj_department;
	}

	@Override
	public void onBind(BaseDepartmentBinding binding, int position) {
		binding.setDepartment(mDatas.get(position));
	}
}
