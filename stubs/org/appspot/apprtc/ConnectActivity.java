// Stand-in for AppRTC's ConnectActivity: a call screen with no audio or video. It shows who the
// call is with (the "CALL_PARA" extra), counts as a call in progress while open, closes when the
// other side hangs up, and its hang-up button reports this side's hang-up.
package org.appspot.apprtc;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.appspot.apprtc.bean.CallParaModel;
import org.appspot.apprtc.bean.GloableControl;
import org.appspot.apprtc.bean.HungupEvent;
import org.appspot.apprtc.bean.SelfHungupEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectActivity extends Activity {
    private CallParaModel mCallParaModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCallParaModel = (CallParaModel) getIntent().getSerializableExtra("CALL_PARA");
        GloableControl.isCalling = true;
        EventBus.getDefault().register(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        if (mCallParaModel != null) {
            name.setText((mCallParaModel.isVideo ? "视频通话：" : "语音通话：") + mCallParaModel.roomName);
        }
        layout.addView(name);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SelfHungupEvent(mCallParaModel));
                finish();
            }
        });
        layout.addView(hangUp);
        setContentView(layout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HungupEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        GloableControl.isCalling = false;
        super.onDestroy();
    }
}
