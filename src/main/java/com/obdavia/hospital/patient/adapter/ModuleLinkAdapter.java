/*
 * Renders Module1301070Bean links as rows with an icon, a fixed tagline and the link name, and
 * forwards row taps to a listener. The link_url string is used as a code. getLinkText maps it to a
 * tagline, and getLinkIcon maps its parsed integer to a drawable. Codes outside the switch fall
 * back to the shared "99999" menu icon. An optional fixed height is applied to every row.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TitleImageItemBindingBase;
import com.obdavia.hospital.patient.bean.Module1301070Bean;
import com.obdavia.hospital.patient.ui.module.MenuNavigator;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

/**
 * 链接模块适配器
 */

public class ModuleLinkAdapter extends ZAdapter {
    /**
     * Pixel height forced on each row when it is positive. Zero or less leaves the layout height
     * alone.
     */
    private int itemHeight;
    private OnLinkClickListener listener;

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((TitleImageItemBindingBase) binding, position);
    }

    public interface OnLinkClickListener {
        void onLinkClick(Module1301070Bean card);
    }

    public void setListener(OnLinkClickListener listener) {
        this.listener = listener;
    }

    public ModuleLinkAdapter(Context context, List<Module1301070Bean> datas,int height) {
        super(context, datas);
        this.itemHeight=height;
    }

    public void bindItem(TitleImageItemBindingBase binding, int position) {
        final Module1301070Bean link = (Module1301070Bean) mDatas.get(position);

        if(itemHeight>0) {
            ViewGroup.LayoutParams layoutParams = binding.constraintLayout.getLayoutParams();
            // The cast assumes constraintLayout is the item's root inside a RecyclerView, so its
            // params are RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) layoutParams;
            layoutParams2.height = itemHeight;
            binding.constraintLayout.setLayoutParams(layoutParams2);
        }

        // The link_url value is the code for both the tagline and the icon, for example "9".
        String linkStyle = link.link_url;
        binding.tvTitle.setText(getLinkText(linkStyle));
        binding.tvDes.setText(link.link_name);
        binding.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLinkClick(link);
                }
            }
        });

        // The click listener is set before this step, so a parse failure still leaves a clickable
        // row. A non-numeric or empty link_url raises NumberFormatException. Its message is shown
        // to the user as a short toast, and the icon is not updated.
        try {
            int code = Integer.parseInt(linkStyle);
            binding.icon.setImageResource(getLinkIcon(code));
        } catch (Exception e) {
            Toast.makeText(mContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Returns the tagline for a known code string. Null, empty or unknown codes give an empty
     * string. Codes "14" and "1301020" share one text.
     */
    private String getLinkText(String linkStyle) {
        String linkText = "";
        if (TextUtils.isEmpty(linkStyle)) {
            return linkText;
        }
        if (linkStyle.equals("14")) {
            linkText = "名医精准指点";
        } else if (linkStyle.equals("1301020")) {
            linkText = "名医精准指点";
        } else if (linkStyle.equals("9")) {
            linkText = "省时快速就诊";
        } else if (linkStyle.equals("3")) {
            linkText = "追录健康信息";
        } else if (linkStyle.equals("4")) {
            linkText = "疑难解惑 尽在掌握";
        } else if (linkStyle.equals("3102210")) {
            linkText = "一站式转诊服务平台";
        }else if (linkStyle.equals("4000070")){
            linkText="健康信息预览";
        }else if (linkStyle.equals("4000010")){
            linkText="一键挂号 排忧解难";
        }
        return linkText;

    }

    /**
     * Integer counterpart of getLinkText, covering the same eight codes; 14 and 1301020 share one
     * icon. Any other value, for example 5, takes the default icon from menuIconMap.
     */
    private int getLinkIcon(int code) {
        int resourceId;
        switch (code){
            case 9:
                resourceId= R.mipmap.index_icon_order;
                break;
            case 3:
                resourceId=R.mipmap.index_icon_cloudpharmacy;
                break;
            case 14:
                resourceId=R.mipmap.index_icon_family_dortor;
                break;
            case 1301020:
                resourceId=R.mipmap.index_icon_family_dortor;
                break;
            case 4:
                resourceId=R.mipmap.neighborhood_tribe88;
                break;
            case 3102210:
                resourceId=R.mipmap.referral_ai;
                break;
            case 4000010:
                resourceId=R.mipmap.haveanappointment88;
                break;
            case 4000070:
                resourceId=R.mipmap.index_icon_service_package;
                break;
            default:
                resourceId= MenuNavigator.menuIconMap.get("99999");
        }
        return resourceId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_module_1301070;
    }
}
