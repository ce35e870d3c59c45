/*
 * Body mass index screen of the health-tool family: it inflates a view with height and weight
 * fields and registers both through bindInputField. It reports type 2, the id ToolListActivity
 * uses to open it.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.view.View;
import android.widget.EditText;

import com.obdavia.hospital.patient.R;

/**
 * 功能：<p>体重指数</p>
 */

public class Weight extends HealthToolsActivity {
    private EditText heightInput;
    private EditText weightInput;

    @Override
    protected View createExtraView() {
        View view = inflater.inflate(R.layout.view_weight, null);
        heightInput = (EditText) view.findViewById(R.id.height);
        weightInput = (EditText) view.findViewById(R.id.weight);
        // The weight field uses code 1, the same code as the weight field in Sport.
        bindInputField(weightInput, 1);
        bindInputField(heightInput, 2);
        return view;
    }

    @Override
    protected String getToolTitle() {
        return "体重指数";
    }

    @Override
    protected String getDescription() {
        return "BMI指数（即身体质量指数，简称体质指数又称体重，英文为Body Mass Index，简称BMI），是用体重公斤数除以身高米数平方得出的数字，是目前国际上常用的衡量人体胖瘦程度以及是否健康的一个标准。";
    }

    @Override
    protected int getType() {
        return 2;
    }
}
