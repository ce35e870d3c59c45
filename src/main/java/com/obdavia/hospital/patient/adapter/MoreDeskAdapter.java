/*
 * Lists FunctionBean menu entries with an icon, a name and an introduction, plus an action label
 * that offers to add the entry to the desk or remove it. Both the label and the callback chosen on
 * tap follow the bean's isAdd flag, captured at bind time. The listener receives the bean and its
 * bound position.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.OptionItemBindingBase;
import com.obdavia.hospital.patient.bean.FunctionBean;
import com.obdavia.hospital.patient.ui.module.MenuNavigator;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class MoreDeskAdapter extends ZAdapter {

    public interface OnDeskActionListener {
        void onRemove(FunctionBean bean, int position);
        void onAdd(FunctionBean bean, int position);
    }

    private OnDeskActionListener listener;

    public void setListener(OnDeskActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((OptionItemBindingBase) binding, position);
    }

    public MoreDeskAdapter(Context context, List datas) {
        super(context, datas);
    }

    /**
     * The menu_sequence number, as a string key, looks up its icon in menuIconMap. Numbers without
     * an entry fall back to "99999".
     */
    private int getDeskIcon(int code) {
        Integer iconInt = MenuNavigator.menuIconMap.get("" + code);
        if (iconInt == null) {
            return MenuNavigator.menuIconMap.get("99999");
        } else {
            return iconInt;
        }
    }

    public void bindItem(OptionItemBindingBase binding, final int position) {
        final FunctionBean bean = (FunctionBean) mDatas.get(position);
        final String isAdd = bean.isAdd;
        // menu_sequence must be a decimal integer string. It is parsed and then turned back into a
        // string for the icon key, so "007" becomes the key "7".
        final int sequence = Integer.parseInt(bean.menu_sequence);
        binding.icon.setImageResource(getDeskIcon(sequence));
        binding.tvOption.setText(bean.menu_name);
        binding.tvTitle.setText(bean.introduce);

        // "0" means the entry is not yet on the desk and shows 添加. "1" shows 移除. Any other value
        // leaves the label text as it was.
        if (isAdd.equals("0")) {
            binding.tvDes.setText("添加");
        } else if (isAdd.equals("1")) {
            binding.tvDes.setText("移除");
        }
        binding.tvDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                // Reads the flag captured at bind time. After the listener changes the data, the
                // row must be rebound for the label and the action to switch. Values other than
                // "0" or "1" make the tap do nothing.
                if(isAdd.equals("1")) {
                    listener.onRemove(bean, position);
                }else if(isAdd.equals("0")){
                    listener.onAdd(bean,position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_more_desk;
    }
}
