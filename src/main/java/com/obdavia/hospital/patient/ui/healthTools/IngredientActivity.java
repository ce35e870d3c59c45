/*
 * Shows the nutrients of the Food passed in as BUNDLE_FOOD, scaling each stored value by the
 * chosen weight and printing it with two decimals and its unit.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.os.Bundle;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ReportDetailBaseBinding;
import com.obdavia.hospital.patient.bean.Food;

/**
 * 营养列表
 */
public class IngredientActivity extends BaseActivity<ReportDetailBaseBinding> {

    private Food food;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        food = (Food) getIntent().getExtras().getSerializable("BUNDLE_FOOD");
        // With no food, none of the nutrient views are set.
        if (food == null) {
            return;
        }
        float weight = food.weight;//用户选择的食物公用重量

        // For 150 g, rawW is 1.5, so a stored 2.6 shows as 3.90克. The header prints the weight
        // with no decimals, as 150.
        float rawW = weight / 100;//营养数据按每100克计，乘以重量比例即为最终答案
        mBinding.tvHeader.setText("每" + String.format("%.0f", food.weight) + "克" + food.name + "所含营养素");
        mBinding.tvDbz.setText(String.format("%.2f", rawW * food.dbz) + "克");
        mBinding.tvZf.setText(String.format("%.2f", rawW * food.zf) + "克");
        mBinding.tvTshhw.setText(String.format("%.2f", rawW * food.tshhw) + "克");
        mBinding.tvSsxw.setText(String.format("%.2f", rawW * food.ssxw) + "克");
        mBinding.tvLas.setText(String.format("%.2f", rawW * food.las) + "毫克");
        mBinding.tvHhs.setText(String.format("%.2f", rawW * food.hhs) + "毫克");
        mBinding.tvYs.setText(String.format("%.2f", rawW * food.ys) + "毫克");
        mBinding.tvVa.setText(String.format("%.2f", rawW * food.va) + "微克当量");
        mBinding.tvVc.setText(String.format("%.2f", rawW * food.vc) + "毫克");
        mBinding.tvVe.setText(String.format("%.2f", rawW * food.ve) + "毫克");
        mBinding.tvGai.setText(String.format("%.2f", rawW * food.gai) + "毫克");
        mBinding.tvTie.setText(String.format("%.2f", rawW * food.tie) + "毫克");
        mBinding.tvXin.setText(String.format("%.2f", rawW * food.xin) + "毫克");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ingredient;
    }
}
