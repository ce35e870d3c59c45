/*
 * Builds the home navigation bar. Each IndexNavBean row takes an equal share of the screen width
 * and draws its checked or unchecked icon and colour. It shows a badge when the count is nonzero,
 * and taps go to the listener given at construction. Callers change the beans and then call
 * refresh, which redraws the bar and notifies the listener through onDataChanged.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.RelativeCardBaseBinding;
import com.obdavia.hospital.patient.bean.IndexNavBean;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * <p>描述：首页导航
 */

public class IndexNavAdapter extends ZAdapter<IndexNavBean, RelativeCardBaseBinding> {
	/**
	 * Read once from the display metrics in the constructor. A value of 0 makes onBind use
	 * MATCH_PARENT width instead of dividing the screen.
	 */
	private int screenWidth;
	public OnIndexNavListener listener;

	public IndexNavAdapter(Context context, List<IndexNavBean> datas, OnIndexNavListener listener) {
		super(context, datas);
		this.listener = listener;
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_index_nav;
	}

	@Override
	public void onBind(RelativeCardBaseBinding binding, final int position) {
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
		if (screenWidth == 0) {
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		} else {
			// The screen is split among at most 5 items. On a 1080-pixel screen, 3 items get 360
			// pixels each, and 8 items are treated as 5, so each gets 216.
			int itemCount = getItemCount();
			int zoom = 5;
			//一行最多平分为5个
			if (itemCount > zoom) {
				itemCount = zoom;
			}
			layoutParams.width = screenWidth / itemCount;
		}
		binding.rootLayout.setLayoutParams(layoutParams);
		final IndexNavBean data = mDatas.get(position);
		String title = data.tabName;
		int checkedRes = data.checkedResId;
		int checkedTextColor = data.checkedTextColor;
		int unCheckedRes = data.resId;
		int unCheckedTextColor = data.textColor;
		binding.titleView.setText(title);
		if (data.isChecked) {
			// A resource or colour id of 0 means none was given, so the view keeps the image or
			// colour it already has.
			if (checkedRes != 0) {
				binding.imageView.setImageResource(checkedRes);
			}
			if (checkedTextColor != 0) {
				binding.titleView.setTextColor(mContext.getResources().getColor(checkedTextColor));
			}
		} else {
			if (unCheckedRes != 0) {
				binding.imageView.setImageResource(unCheckedRes);
			}
			if (unCheckedTextColor != 0) {
				binding.titleView.setTextColor(mContext.getResources().getColor(unCheckedTextColor));
			}
		}
		int badgeCount = data.badgeCount;
		// INVISIBLE hides the badge but keeps its space reserved in the layout. A nonzero count is
		// turned into text by string concatenation.
		if (badgeCount == 0) {
			binding.subtitleView.setVisibility(View.INVISIBLE);
		} else {
			binding.subtitleView.setVisibility(View.VISIBLE);
			binding.subtitleView.setText(badgeCount + "");
		}
		binding.rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onNavClick(position, data);
				}
			}
		});
	}

	public void refresh() {
		notifyDataSetChanged();
		if (listener != null) {
			listener.onDataChanged();
		}
	}


	public interface OnIndexNavListener {
		void onNavClick(int position, IndexNavBean data);

		void onDataChanged();
	}
}
