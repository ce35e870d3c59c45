/*
 * Shows health records, rewriting each bean's age and gender text in place before binding it and
 * mapping the relation field to a label. Edit taps, row taps and row long presses go to an
 * optional OnHealthRecordActionListener with the bean; long presses also pass the bound position.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.HealthRecordBaseBinding;
import com.obdavia.hospital.patient.bean.HealthRecordBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class HealthRecordAdapter extends ZAdapter<HealthRecordBean, ViewDataBinding> {
    /**
     * Null until setListener; every handler checks it before calling.
     */
    private OnHealthRecordActionListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_health_record;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindHealthRecord((HealthRecordBaseBinding) binding, position);
    }

    public void setListener(OnHealthRecordActionListener listener) {
        this.listener = listener;
    }

    public HealthRecordAdapter(Context mContext, List<HealthRecordBean> mDatas, User user) {
        super(mContext, mDatas);
    }

    public void bindHealthRecord(HealthRecordBaseBinding binding, final int position) {
        final HealthRecordBean bean = mDatas.get(position);
        // The bean itself is changed, so anything else holding the bean sees the suffixed age. The
        // contains check stops repeated binds from adding "岁" twice: "30" becomes "30岁" once and
        // then stays that way.
        if (!TextUtils.isEmpty(bean.age)) {
            String ageDesc = bean.age;
            if (!ageDesc.contains("岁")) {
                bean.age = bean.age + "岁";
            } else {
                bean.age = ageDesc;
            }
        }
        // Values already "男" or "女" are left alone, so StringUtils.getGender is applied only to
        // other values, and not again on rebind once it yields one of those.
        if (!"男".equals(bean.gender) && !"女".equals(bean.gender)) {
            bean.gender = StringUtils.getGender(bean.gender);
        }
        binding.setHealthRecordBean(bean);
        String relation = bean.relation;
        // A null or empty relation hides the label with INVISIBLE, keeping its space; "自己" and "我"
        // both display as "本人".
        if (TextUtils.isEmpty(relation)) {
            binding.relationView.setVisibility(View.INVISIBLE);
        } else {
            binding.relationView.setVisibility(View.VISIBLE);
            if (relation.equals("自己") || relation.equals("我")) {
                binding.relationView.setText("本人");
            } else {
                binding.relationView.setText(relation);
            }
        }
        binding.updateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(bean);
                }
            }
        });
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecordClick(bean);
                }
            }
        });
        binding.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onRecordLongClick(bean, position);
                }
                // Consumed, so releasing the long press does not also fire the root click listener.
                return true;
            }
        });
    }

    /**
     * onRecordClick and onEdit receive only the bean; onRecordLongClick also gets the position
     * captured when the row was bound.
     */
    public interface OnHealthRecordActionListener {
        void onRecordClick(HealthRecordBean bean);

        void onRecordLongClick(HealthRecordBean bean, int position);

        void onEdit(HealthRecordBean bean);
    }

}
