/*
 * Builds the fat-burning heart-rate calculator screen, type 5. Age goes through input field code 3
 * and heart rate through code 5, the two fields validateInput checks before
 * DashBoardResultActivity opens.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.view.View;
import android.widget.EditText;

import com.obdavia.hospital.patient.R;

public class Rzxl extends HealthToolsActivity {

    private EditText ageInput, rateInput;

    @Override
    protected String getToolTitle() {
        return "燃脂心率计算";
    }

    @Override
    protected String getDescription() {
        return "有氧运动燃脂是有固定的心率范围的。没有达到脂肪燃烧的心率范围是不行的，减脂也会变得没有效率。";
    }

    @Override
    protected View createExtraView() {
        View view = inflater.inflate(R.layout.view_rzxl, null);
        ageInput = (EditText) view.findViewById(R.id.age);
        rateInput = (EditText) view.findViewById(R.id.rate);
        bindInputField(ageInput, 3);
        bindInputField(rateInput, 5);
        return view;
    }

    @Override
    protected int getType() {
        return 5;
    }
}
