/*
 * Shows SimpleLinkBean entries as image links in a row of the item_simplelink layout. The caller
 * passes a fixed icon height in pixels. Each bind sets that height and adds spacing only between
 * neighbouring items, then loads the image from image_url through GlideUtils.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.LinkItemBindingBase;
import com.obdavia.hospital.patient.bean.SimpleLinkBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class SimpleLinkAdapter extends ZAdapter {
    /**
     * The icon height in pixels given by the caller; it is applied to every item's icon.
     */
    private int height;
    private Resources resources;
    public SimpleLinkAdapter(Context context, List<SimpleLinkBean> datas, int height) {
        super(context, datas);
        this.height = height;
        resources = mContext.getResources();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_simplelink;
    }

    @Override
    public void onBind(ViewDataBinding itemBinding, int position) {
        bindLink((LinkItemBindingBase) itemBinding, position);
    }

    public void bindLink(final LinkItemBindingBase binding, final int position) {
        final SimpleLinkBean link = (SimpleLinkBean) mDatas.get(position);

        binding.setLink(link);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.iconImage.getLayoutParams();
        params.height = height;

        // The spacing rules depend on the total number of items.
        int size = getItemCount();

        // Spacing only between items, not on the outer edges
        if (size > 1) {
            if (position == 0)
                params.rightMargin = resources.getDimensionPixelOffset(R.dimen.space);
            else if (position == (size - 1))
                params.leftMargin = resources.getDimensionPixelOffset(R.dimen.space);
            else {
                params.leftMargin = resources.getDimensionPixelOffset(R.dimen.space);
                params.rightMargin = resources.getDimensionPixelOffset(R.dimen.space);
            }
        }

        // The changed params are set back on the view so the new height and margins take effect.
        binding.iconImage.setLayoutParams(params);

        // R.mipmap.img_placeholde is passed as the placeholder for the image.
        GlideUtils.show(mContext, binding.iconImage, link.image_url, R.mipmap.img_placeholde);
    }
}
