/*
 * Shows a list of Banner items as images. Each row loads banner.image through GlideUtils, with
 * img_banner_default as the fallback, and a tap on the image passes that row's Banner to the
 * listener set through setListener.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.SingleImageBaseBinding;
import com.obdavia.hospital.patient.bean.Banner;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * <p>描述：banner条
 */
public class BannerAdapter extends ZAdapter<Banner, SingleImageBaseBinding> {
	/**
	 * This listener is optional, and taps are ignored while it is null. The click handler reads
	 * this field when the tap happens, so it can be set or replaced after rows are bound.
	 */
	private OnBannerClickListener listener;

	public void setListener(OnBannerClickListener listener) {
		this.listener = listener;
	}

	public BannerAdapter(Context context, List<Banner> datas) {
		super(context, datas);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_hospital_profile_banner;
	}

	@Override
	public void onBind(SingleImageBaseBinding binding, int position) {
		final Banner banner = mDatas.get(position);
		GlideUtils.show(mContext, binding.imageView, banner.image, R.mipmap.img_banner_default);
		binding.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onBannerClick(banner);
				}
			}
		});
	}

	public interface OnBannerClickListener {
		void onBannerClick(Banner data);
	}
}
