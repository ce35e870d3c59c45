/*
 * Screen of the health-tool family for the exercise energy calculation. It adds a view with weight
 * and exercise-time inputs and a row that opens the sport style list. The chosen style comes back
 * through onActivityResult, where it is shown in the row and stored on the shared toolsBean next
 * to the inputs wired through bindInputField.
 */
package com.obdavia.hospital.patient.ui.healthTools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.SportStyleBean;

/**
 * 功能：<p>运动能量消耗计算</p>
 */

public class Sport extends HealthToolsActivity {
    private EditText weightInput;
    private EditText sportTimeInput;
    private TextView styleView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one passed to goForResult below, and "bean" is the key
        // SportStyleListActivity writes its choice under. A cancelled pick or a missing Intent
        // leaves the previous style and label as they were.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case 1:
                    SportStyleBean styleBean = (SportStyleBean) data.getExtras().getSerializable("bean");
                    styleView.setText(styleBean.name);
                    toolsBean.sportStyle = styleBean;
                    break;
            }
        }
    }

    @Override
    protected View createExtraView() {
        View view = inflater.inflate(R.layout.view_sport, null);
        weightInput = (EditText) view.findViewById(R.id.weight);
        sportTimeInput = (EditText) view.findViewById(R.id.sport_time);
        bindInputField(weightInput, 1);
        bindInputField(sportTimeInput, 4);

        LinearLayout styleLayout = (LinearLayout) view.findViewById(R.id.ll_style);
        styleView = (TextView) view.findViewById(R.id.tv_style);
        styleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goForResult(SportStyleListActivity.class, 1);
            }
        });
        return view;
    }

    @Override
    protected String getToolTitle() {
        return "运动能量消耗计算";
    }

    @Override
    protected String getDescription() {
        return "想知道您一天究竟该摄入多少能量吗？根据您提供的个人消息，我们为您估算出每日所需的能量，作为您合理安排膳食、运动的科学依据呦。";
    }

    @Override
    protected int getType() {
        // Matches id 4 in ToolListActivity, which is the id that opens this screen.
        return 4;
    }
}
