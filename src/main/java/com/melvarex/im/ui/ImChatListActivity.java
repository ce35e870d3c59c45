/*
 * Shows the chat list screen: it inflates its layout and wires the back button to close the
 * activity. It looks up the title view but sets no text on it.
 */
package com.melvarex.im.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.im.BaseImActivity;
import com.melvarex.im.R;

public class ImChatListActivity extends BaseImActivity {
    private RelativeLayout mRlBack;
    private TextView mTvTitle;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat_list);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        // Back only finishes this activity and returns no result.
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
    }
}
