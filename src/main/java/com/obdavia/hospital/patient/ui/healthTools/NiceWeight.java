/*
 * Builds the ideal-weight calculator screen, type 7. It asks for sex through the shared picker and
 * for height through input field code 2, which are exactly what validateInput requires before
 * DashBoardResultActivity opens.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class NiceWeight extends HealthToolsActivity {
    private TextView sexView;
    private EditText heightInput;

    @Override
    protected String getToolTitle() {
        return "理想体重";
    }

    @Override
    protected String getDescription() {
        return "不同年龄的人理想体重是不相同的，不同生理状况的人，理想体重也是不同的。理想体重指的是体重数值在正常范围内，体成分构成比例合适。";
    }

    @Override
    protected View createExtraView() {
        View view = inflater.inflate(R.layout.view_nice_weight, null);
        LinearLayout llSex = (LinearLayout) view.findViewById(R.id.sex);
        sexView = (TextView) view.findViewById(R.id.tv_sex);
        bindSexPicker(llSex, sexView);
        heightInput = (EditText) view.findViewById(R.id.height);

        // Code 2 stores the text in toolsBean.height.
        bindInputField(heightInput, 2);
        return view;
    }

    @Override
    protected int getType() {
        return 7;
    }
}
