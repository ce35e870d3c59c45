/*
 * Renders Module1301080Bean cards as image-and-title tiles and can force a fixed row height. Taps
 * on a tile are forwarded to a listener set by the caller. The icon is taken from
 * MenuNavigator.menuIconMap, keyed by the card's link_url, and is set only for cards whose
 * linkStyle is "2".
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ImageTextBindingBase;
import com.obdavia.hospital.patient.bean.Module1301080Bean;
import com.obdavia.hospital.patient.ui.module.MenuNavigator;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * 可扩展模块适配器
 */

public class ModuleCardAdapter extends ZAdapter {
    /**
     * Row height in pixels, passed to the constructor. Zero or less keeps the layout's own height.
     */
    private int itemHeight;
    private OnCardClickListener listener;

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((ImageTextBindingBase) binding, position);
    }

    public interface OnCardClickListener {
        void onCardClick(Module1301080Bean card);
    }

    public void setListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    public ModuleCardAdapter(Context context, List<Module1301080Bean> datas, int height) {
        super(context, datas);
        this.itemHeight = height;
    }

    public void bindItem(ImageTextBindingBase binding, int position) {
        final Module1301080Bean card = (Module1301080Bean) mDatas.get(position);
        if (itemHeight > 0) {
            ViewGroup.LayoutParams layoutParams = binding.container.getLayoutParams();
            // The cast assumes the container is the item's root view inside a RecyclerView, so its
            // params are RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) layoutParams;
            layoutParams2.height = itemHeight;
            binding.container.setLayoutParams(layoutParams2);
        }

        String linkStyle = card.linkStyle;
        // Only style "2" cards are given an icon here. link_url is parsed, so "1301020" becomes
        // 1301020 and is turned back into the string key. A non-numeric link_url throws, the
        // exception is caught, and the image is left as the layout or a recycled row had it.
        if (!TextUtils.isEmpty(linkStyle) && linkStyle.equals("2")) {
            try {
                int code = Integer.parseInt(card.link_url);
                binding.imageText.setImage(getCardIcon(code));
            } catch (Exception e) {
                //不做处理
            }
        }

        binding.imageText.setTitle(card.link_name);
        binding.imageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so setListener also takes effect for rows
                // that were bound earlier.
                if (listener != null) {
                    listener.onCardClick(card);
                }
            }
        });
    }

    /**
     * Looks up the icon resource by the code's decimal string. Codes without an entry fall back to
     * the entry under "99999".
     */
    private int getCardIcon(int code) {
        Integer iconInt = MenuNavigator.menuIconMap.get("" + code);
        if (iconInt == null) {
            return MenuNavigator.menuIconMap.get("99999");
        } else {
            return iconInt;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_module_1301080;
    }
}
