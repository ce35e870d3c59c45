/*
 * Inflates the conversationlist layout as the conversation list screen and adds no logic beyond
 * the standard fragment-activity lifecycle.
 */
package com.obdavia.hospital.patient.ui.im;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.obdavia.hospital.patient.R;

/**
 * 会话列表界面
 */

public class ConversationListActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversationlist);
    }
}
