/*
 * Shows the subconversationlist layout through getLayoutId and sends its title bar callbacks to
 * this activity; it has no other behavior.
 */
package com.obdavia.hospital.patient.ui.im;

import android.os.Bundle;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class SubConversationListActivtiy extends BaseActivity {
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        // The title bar is looked up right after super.onCreate, so the layout must contain a view
        // with id title_bar.
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.subconversationlist;
    }
}
