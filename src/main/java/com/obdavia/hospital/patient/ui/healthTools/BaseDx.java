/*
 * Builds the input form for the basal metabolism tool by inflating view_base_dx and wiring its sex
 * picker and its weight, height and age fields through the HealthToolsActivity helpers. The title,
 * description and type value are supplied through overrides, and type 1 matches the basal
 * metabolism case in DashBoardResultActivity.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class BaseDx extends HealthToolsActivity {
    private TextView sexText;
    private EditText weightInput,heightInput,ageInput;
    @Override
    protected View createExtraView() {
        // The inflated view is returned to the caller, so the fields must be looked up on it
        // rather than on the activity.
        View view = inflater.inflate(R.layout.view_base_dx,null);
        LinearLayout sex = view.findViewById(R.id.sex);
        heightInput = view.findViewById(R.id.height);
        weightInput = view.findViewById(R.id.weight);
        ageInput = view.findViewById(R.id.age);
        sexText = view.findViewById(R.id.tv_sex);

        bindSexPicker(sex,sexText);
        // The second argument differs for each field (1 weight, 2 height, 3 age) and is passed
        // through unchanged to bindInputField.
        bindInputField(weightInput,1);
        bindInputField(heightInput,2);
        bindInputField(ageInput,3);
        return view;
    }

    @Override
    protected String getToolTitle() {
        return "基础代谢计算";
    }

    @Override
    protected String getDescription() {
        return "基础代谢(basal metabolism,BM)是指人体维持生命的所有器官所需要的最低能量需要。测定方法是在人体在清醒而又极端安静的状态下，不受肌肉活动、环境温度、食物及精神紧张等影响时的能量代谢率";
    }

    @Override
    protected int getType() {
        return 1;
    }
}
