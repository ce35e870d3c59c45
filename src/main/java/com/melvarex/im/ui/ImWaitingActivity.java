/*
 * Shows a full-screen incoming-call screen, over the lock screen, for the caller in an ImMessage
 * passed in the intent extras under BUNDLE_MSG, and finishes at once if that message is absent. It
 * registers with the default EventBus in onCreate so that a HungupEvent closes it, and unregisters
 * in onDestroy. The default ringtone plays from onStart and stops in onPause. Tapping accept or
 * refuse passes the message to IM.getInstance() as receiveCall or refuseCall and then finishes.
 */
package com.melvarex.im.ui;

import android.annotation.TargetApi;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvarex.im.BaseImActivity;
import com.melvarex.im.IM;
import com.melvarex.im.R;
import com.melvarex.im.bean.ImMessage;
import com.melvarex.im.utils.ImUtils;

import org.appspot.apprtc.bean.HungupEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ImWaitingActivity extends BaseImActivity implements View.OnClickListener {

    private ImageView mAvatar;
    private LinearLayout mllYes;
    private LinearLayout mllNo;
    private TextView mName;

    /**
     * Read from the extras in onCreate; if it is missing, the activity finishes before any click
     * listener is set.
     */
    private ImMessage mImMessage;
    public final static String BUNDLE_MSG = "MSG";

    /**
     * Set anew on each onStart, and cleared in onPause only if it was still playing.
     */
    Ringtone mRingtone;

    // 对方挂断
    @Subscribe
    public void onEvent(HungupEvent event) {
        // The event's contents are not read; any HungupEvent posted while this activity is
        // registered closes it.
        Toast.makeText(this, "对方已挂断" , Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in onCreate before the extras are checked, so an activity that
        // finished early still reaches this unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must come before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Wakes the screen, shows above the keyguard and keeps the display on while the call
        // rings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(getSystemUiVisibility());
        setContentView(R.layout.activity_im_waiting);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        } else {
            mImMessage = (ImMessage) bundle.getSerializable(BUNDLE_MSG);
            if (mImMessage == null) {
                finish();
                return;
            }

            mAvatar = (ImageView) findViewById(R.id.iv_portrait);
            mllYes = (LinearLayout) findViewById(R.id.ll_yes);
            mllNo = (LinearLayout) findViewById(R.id.ll_no);
            mName = (TextView) findViewById(R.id.contact_name_call);
            String name = mImMessage.fromName;

            mName.setText(name);

            ImUtils.show(this, mAvatar, mImMessage.fromUserAvatar, R.drawable.rtc_header);
            mllYes.setOnClickListener(this);
            mllNo.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any other view id does nothing; both branches finish after handing the same message to
        // IM.
        if (id == R.id.ll_yes) {
            Toast.makeText(this, "接听", Toast.LENGTH_SHORT).show();
            IM.getInstance().receiveCall(mImMessage);
            finish();
        } else if (id == R.id.ll_no) {
            Toast.makeText(this, "挂断", Toast.LENGTH_SHORT).show();
            IM.getInstance().refuseCall(mImMessage);
            finish();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static int getSystemUiVisibility() {
        // Hides the navigation and status bars; on API 19 and above, sticky immersive mode keeps
        // them hidden after a swipe briefly reveals them.
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        return flags;
    }


    public void defaultCallMediaPlayer()  throws Exception {
        // Uses the phone's default ringtone setting rather than an app sound.
        Uri rootUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        mRingtone = RingtoneManager.getRingtone(this, rootUri);
        mRingtone.play();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 播放铃声
        try {
            // Failures are only printed, so a missing ringtone never blocks the answer screen.
            defaultCallMediaPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause also runs when finish() closes the screen, so every exit path stops the ringing.
        if (mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
            mRingtone = null;
        }
    }
}
