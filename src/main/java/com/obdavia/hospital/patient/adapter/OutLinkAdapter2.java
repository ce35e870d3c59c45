/*
 * Shows image link tiles. Each row binds its OutLinkBean, sets the icon height passed to the
 * constructor and spaces neighbouring tiles with margins, then loads image_url through GlideUtils
 * with a placeholder.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.OutLinkBinding;
import com.obdavia.hospital.patient.bean.OutLinkBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class OutLinkAdapter2 extends ZAdapter<OutLinkBean, android.databinding.ViewDataBinding> {

    private int itemHeight;
    /**
     * Cached once, so each bind reads the space dimension without fetching Resources again.
     */
    private Resources resources;

    public OutLinkAdapter2(Context mContext, List<OutLinkBean> mDatas, int itemHeight) {
        super(mContext, mDatas);
        this.itemHeight = itemHeight;
        this.resources = this.mContext.getResources();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_outlink;
    }

    @Override
    public void onBind(android.databinding.ViewDataBinding mBinding, int position) {
        bindOutLink((OutLinkBinding) mBinding, position);
    }

    public void bindOutLink(OutLinkBinding binding, int position) {
        OutLinkBean outLink = mDatas.get(position);
        binding.setOutLink(outLink);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.iconView.getLayoutParams();
        // Every tile gets the same caller-supplied height.
        params.height = itemHeight;

        int size = getItemCount();
        // With one item, no margin is set. With three items, position 0 gets a right margin,
        // position 2 a left margin and position 1 both, so each gap holds one space from each
        // side. Margins are only ever set here, never cleared.
        if (size>1) {
            if (position == 0) {
                params.rightMargin = resources.getDimensionPixelOffset(R.dimen.space);
            } else if (position == size - 1) {
                params.leftMargin = resources.getDimensionPixelOffset(R.dimen.space);
            } else {
                params.leftMargin = resources.getDimensionPixelOffset(R.dimen.space);
                params.rightMargin = resources.getDimensionPixelOffset(R.dimen.space);
            }
        }


        // Assigning the params back makes the view apply the changed height and margins.
        binding.iconView.setLayoutParams(params);

        GlideUtils.show(mContext, binding.iconView, outLink.image_url, R.mipmap.img_placeholde);
    }
}
