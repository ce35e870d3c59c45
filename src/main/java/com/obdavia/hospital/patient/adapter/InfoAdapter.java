/*
 * Binds Info rows. The bean goes to the binding for its text, and info.image is loaded into the
 * icon through GlideUtils, with img_placeholde as the fallback resource.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BaseInfoBinding;
import com.obdavia.hospital.patient.bean.Info;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class InfoAdapter extends ZAdapter<Info, BaseInfoBinding> {
	public InfoAdapter(Context context, List<Info> datas) {
		super(context, datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_info;
	}

	@Override
	public void onBind(BaseInfoBinding binding, int position) {
		Info info = mDatas.get(position);
		binding.setInfo(info);
		GlideUtils.show(mContext, binding.icon, info.image, R.mipmap.img_placeholde);
	}
}
