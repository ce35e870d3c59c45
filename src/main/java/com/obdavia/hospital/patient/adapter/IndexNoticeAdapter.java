/*
 * Fills each item_index_notice row by passing the IndexNoticeBean at that position to setNotice on
 * the binding. The layout does all display work, and rows have no click handling here.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.IndexNoticeBean;
import com.obdavia.hospital.patient.binding.BaseIndexNoticeBinding;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class IndexNoticeAdapter extends ZAdapter<IndexNoticeBean, BaseIndexNoticeBinding> {
	public IndexNoticeAdapter(Context context, List<IndexNoticeBean> datas) {
		super(context, datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_index_notice;
	}

	@Override
	public void onBind(BaseIndexNoticeBinding binding, int position) {
		IndexNoticeBean notice = mDatas.get(position);
		binding.setNotice(notice);
	}
}
