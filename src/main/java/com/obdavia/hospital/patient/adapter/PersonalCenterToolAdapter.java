/*
 * Lays out personal-centre tool tiles, each with an icon resource, a name and a marker view
 * toggled by showRedPoint. Every tile's height is fixed at a quarter of the screen width, computed
 * once in the constructor.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ImageTextBaseBinding;
import com.obdavia.hospital.patient.bean.PersonalCenterTool;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class PersonalCenterToolAdapter extends ZAdapter<PersonalCenterTool, android.databinding.ViewDataBinding> {

    private int itemWidth;

    public PersonalCenterToolAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
        // A 1080 px wide screen gives a 270 px tile height. It is computed at construction, so a
        // later width change is not picked up.
        itemWidth = mContext.getResources().getDisplayMetrics().widthPixels / 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_person_center_tools;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindTool((ImageTextBaseBinding) mBinding, position);
    }

    public void bindTool(ImageTextBaseBinding binding, int position) {
        // The cast requires the row root to have RecyclerView layout params.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
        layoutParams.height = itemWidth;
        binding.rootLayout.setLayoutParams(layoutParams);

        PersonalCenterTool tool = mDatas.get(position);
        binding.iconImage.setImageResource(tool.resId);
        binding.textView.setText(tool.name);

        // dividerView serves as the red-point marker: VISIBLE when the flag is set, otherwise GONE
        // so it takes no space.
        if (tool.showRedPoint) {
            binding.dividerView.setVisibility(View.VISIBLE);
        } else {
            binding.dividerView.setVisibility(View.GONE);
        }
    }
}
