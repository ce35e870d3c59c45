/*
 * Fills each drug row in a recycler list with its image, name, discounted price, struck-through
 * original price, stock, OTC and insurance badges, and a single tag image. onBind casts the
 * generic binding to DrugItemBaseBinding and delegates to bindItem, which reads the Drug at that
 * position. Each flag counts as set only when it equals the string "1".
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DrugItemBaseBinding;
import com.obdavia.hospital.patient.bean.Drug;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.rv.ZAdapter;

import java.util.List;

public class DrugAdapter2 extends ZAdapter{

    public DrugAdapter2(Context context, List datas) {
        super(context, datas);
    }

    public void bindItem(DrugItemBaseBinding intentBinding, int position){
        Drug drug = (Drug) mDatas.get(position);
        // Draws the original price with a line through it, next to the discounted price.
        intentBinding.originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        GlideUtils.show(mContext,intentBinding.drugImageView,drug.imageUrl,R.mipmap.img_placeholde);
        intentBinding.drugNameView.setText(TextUtils.isEmpty(drug.drugName) ? "" : drug.drugName);
        // A discount price of "12.5" is shown with a currency sign before it and a unit after it;
        // an empty price leaves the view blank.
        intentBinding.priceView.setText(TextUtils.isEmpty(drug.discountPrice) ? "" :  "￥" + drug.discountPrice + "元");
        intentBinding.originPriceView.setText(TextUtils.isEmpty(drug.originalPrice) ? "" :  "￥" + drug.originalPrice + "元");
        // With no stock value only the fixed label is shown.
        intentBinding.stockView.setText(TextUtils.isEmpty(drug.stock) ? "库存:" :  "库存:"+drug.stock);

        // Comparing against the literal means a null or any other value hides the badge.
        if("1".equals(drug.isOtc)){
            intentBinding.otcImageView.setVisibility(View.VISIBLE);
        }else {
            intentBinding.otcImageView.setVisibility(View.GONE);
        }

        if("1".equals(drug.isMedicalInsurance)){
            intentBinding.insuranceImageView.setVisibility(View.VISIBLE);
        }else {
            intentBinding.insuranceImageView.setVisibility(View.GONE);
        }

        // Recommended wins over special offer when both are "1"; resource 0 clears the tag image.
        if("1".equals(drug.isRecommend)){
            intentBinding.tagImageView.setImageResource(R.mipmap.recommend);
        }else if("1".equals(drug.isSpecialOffer)){
            intentBinding.tagImageView.setImageResource(R.mipmap.special_offer);
        }else {
            intentBinding.tagImageView.setImageResource(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drug_layout;
    }

    @Override
    public void onBind(ViewDataBinding binding, int position) {
        bindItem((DrugItemBaseBinding)binding,position);
    }
}
