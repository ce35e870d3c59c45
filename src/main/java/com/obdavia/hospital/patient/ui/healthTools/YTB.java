/*
 * Waist-to-hip ratio screen of the health-tool family: it inflates a view with waist and hip
 * fields and registers them through bindInputField under codes 7 and 8. It reports type 8, the id
 * ToolListActivity maps to this class.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.view.View;
import android.widget.EditText;

import com.obdavia.hospital.patient.R;

/**
 * 功能：<p>腰臀比</p>
 */

public class YTB extends HealthToolsActivity {
    private EditText waistInput, hipInput;

    @Override
    protected View createExtraView() {
        View view = inflater.inflate(R.layout.view_ytb, null);
        waistInput = (EditText) view.findViewById(R.id.yw);
        hipInput = (EditText) view.findViewById(R.id.tw);
        bindInputField(waistInput, 7);
        bindInputField(hipInput, 8);
        return view;
    }

    @Override
    protected String getToolTitle() {
        return "腰臀比";
    }

    @Override
    protected String getDescription() {
        return "腰臀比是腰围和臀围的比例，简写为WHR，是判断中心性肥胖的重要指标。女性理想的腰臀比例大约在0.67-0.80之间，男性这一比例大约在0.85-0.95之间。";
    }

    @Override
    protected int getType() {
        return 8;
    }
}
