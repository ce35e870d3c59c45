/*
 * Builds the input form for the daily energy tool by inflating the same view_base_dx layout used
 * by the basal metabolism tool and binding its sex picker and its weight, height and age fields
 * through HealthToolsActivity helpers. Type 3 selects the daily energy case in
 * DashBoardResultActivity, which uses the same formula as type 1.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class Energy extends HealthToolsActivity {
    private TextView sexText;
    private EditText weightInput,heightInput,ageInput;
    @Override
    protected View createExtraView() {
        // Reusing view_base_dx means the form has the same IDs and fields as BaseDx, so the
        // lookups below match that layout.
        View view = inflater.inflate(R.layout.view_base_dx,null);
        LinearLayout sex = view.findViewById(R.id.sex);
        heightInput = view.findViewById(R.id.height);
        weightInput = view.findViewById(R.id.weight);
        ageInput = view.findViewById(R.id.age);
        sexText = view.findViewById(R.id.tv_sex);

        bindSexPicker(sex,sexText);
        bindInputField(weightInput,1);
        bindInputField(heightInput,2);
        bindInputField(ageInput,3);
        return view;
    }

    @Override
    protected String getToolTitle() {
        return "每日能量需求计算";
    }

    @Override
    protected String getDescription() {
        return "想知道您一天究竟该摄入多少能量吗？根据您提供的个人消息，我们为您估算出每日所需的能量，" +
                "作为您合理安排膳食、运动的科学依据呦。";
    }

    @Override
    protected int getType() {
        // This value must stay 3 so the result screen shows the daily energy title, the 3000 kcal
        // gauge and the daily energy text.
        return 3;
    }
}
