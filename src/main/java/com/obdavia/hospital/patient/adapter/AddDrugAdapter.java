/*
 * Binds each AddDrugBean row to a DrugBaseBinding, and a readOnly flag fixed at construction
 * switches the row between display and edit modes. In read-only mode the name field is disabled,
 * the image comes from accessUrl and the delete icon is hidden. In edit mode the image comes from
 * path, and delete and image taps go to the optional OnDrugActionListener.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DrugBaseBinding;
import com.obdavia.hospital.patient.bean.AddDrugBean;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class AddDrugAdapter extends ZAdapter<AddDrugBean, ViewDataBinding> {
    /**
     * Null until setListener; both click handlers check it, so taps before then are ignored.
     */
    private OnDrugActionListener listener;
    /**
     * Chooses the hint, which bean field feeds the image, and whether delete and image taps do
     * anything.
     */
    private boolean readOnly;

    @Override
    public int getLayoutId() {
        return R.layout.item_reminder_add_drug;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindDrug((DrugBaseBinding) binding, position);
    }

    public void setListener(OnDrugActionListener listener) {
        this.listener = listener;
    }

    public AddDrugAdapter(Context mContext, List<AddDrugBean> mDatas, boolean readOnly) {
        super(mContext, mDatas);
        this.readOnly = readOnly;
    }

    public void bindDrug(final DrugBaseBinding binding, final int position) {
        // The bean and position are final so the click handlers below can capture them; position
        // is the value passed at bind time.
        final AddDrugBean bean = mDatas.get(position);
        binding.setDrug(bean);
        binding.nameEdit.setEnabled(!readOnly);
        if (readOnly) {
            binding.nameEdit.setHint("未填写");
            GlideUtils.show(mContext, binding.phoneIcon, bean.accessUrl, R.mipmap.img_upload02);
        } else {
            binding.nameEdit.setHint("请输入药品名称");
            GlideUtils.show(mContext, binding.phoneIcon, bean.path, R.mipmap.img_upload02);
        }
        if (readOnly) {
            binding.deleteIcon.setVisibility(View.GONE);
        } else {
            binding.deleteIcon.setVisibility(View.VISIBLE);
            binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelete(bean);
                    }
                }
            });
        }
        // Wired in both modes, but the handler re-checks readOnly, so in read-only mode an image
        // tap does nothing.
        binding.phoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !readOnly) {
                    listener.onImageClick(bean, position);
                }
            }
        });
    }

    public interface OnDrugActionListener {
        void onDelete(AddDrugBean bean);

        void onImageClick(AddDrugBean bean, int position);
    }
}
