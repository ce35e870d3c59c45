package com.melvarex.im;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.bean.ImMessage;
import com.melvarex.im.db.IMDb;
import com.melvarex.im.listener.ImListener;
import com.melvarex.im.ui.ImWaitingActivity;
import com.melvarex.im.utils.ImUtils;

import org.appspot.apprtc.ConnectActivity;
import org.appspot.apprtc.bean.CallParaModel;
import org.appspot.apprtc.bean.SelfHungupEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28: an incoming call reaches the host's listener, opens the waiting screen and is answered or refused. */
@RunWith(RobolectricTestRunner.class)
public class CallTest extends ImTestBase {
    private final List<ImMessage> calls = new ArrayList<>();

    /** The incoming call's waiting screen, opened with the bundle the host's listener builds. */
    private ActivityController<ImWaitingActivity> ring(Peer doctor) {
        IM.getInstance().setImListener(new ImListener() {
            public void startVoiceCall(ImConversation conversation) {}
            public void startVideoCall(ImConversation conversation) {}
            public void onGroupOptionClick(ImConversation conversation) {}
            public void onNeedLogin() {}
            public void onAvatarClick(ImMessage message) {}
            public void onMessageRecive(ImMessage message) { calls.add(message); }
        });
        doctor.send("p1", 7, "room-42");
        waitFor(() -> calls.size() == 1);
        assertEquals(7, calls.get(0).msgType);
        assertTrue(IMDb.getInstance(app).getMessageDao().getAllByConversationId(ImUtils.getEncryption("p1d1")).isEmpty());
        Bundle bundle = new Bundle();
        bundle.putSerializable(ImWaitingActivity.BUNDLE_MSG, calls.get(0));
        return Robolectric.buildActivity(ImWaitingActivity.class, new Intent(app, ImWaitingActivity.class).putExtras(bundle)).setup();
    }

    @Test
    public void answeringHandsTheRoomToTheCallScreen() throws Exception {
        login("p1");
        Peer doctor = new Peer(server, "d1");
        ActivityController<ImWaitingActivity> waiting = ring(doctor);
        assertEquals("Dr. d1", ((TextView) waiting.get().findViewById(R.id.contact_name_call)).getText().toString());

        waiting.get().findViewById(R.id.ll_yes).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), call.getComponent().getClassName());
        CallParaModel para = (CallParaModel) call.getSerializableExtra("CALL_PARA");
        assertEquals("room-42", para.roomId);
        assertEquals("d1", para.imUserId);
        assertTrue(para.isVideo);
        assertTrue(waiting.get().isFinishing());
        doctor.closeBlocking();
    }

    @Test
    public void refusingTellsTheCaller() throws Exception {
        login("p1");
        Peer doctor = new Peer(server, "d1");
        ActivityController<ImWaitingActivity> waiting = ring(doctor);

        waiting.get().findViewById(R.id.ll_no).performClick();
        JsonObject refusal = doctor.nextMessage();
        assertEquals(8, refusal.get("msgType").getAsInt());
        assertEquals("d1", refusal.get("to").getAsString());
        assertTrue(waiting.get().isFinishing());
        doctor.closeBlocking();
    }

    @Test
    public void callingSharesTheRoomAndHangingUpTellsTheDoctor() throws Exception {
        login("p1");
        Peer doctor = new Peer(server, "d1");
        ImConversation conversation = new ImConversation();
        conversation.chatType = 2;
        conversation.to = "d1";
        IM.getInstance().startCall(6, conversation);

        JsonObject invitation = doctor.nextMessage();
        assertEquals(6, invitation.get("msgType").getAsInt());
        CallParaModel para = (CallParaModel) shadowOf(app).getNextStartedActivity().getSerializableExtra("CALL_PARA");
        assertEquals(invitation.get("content").getAsString(), para.roomId);

        EventBus.getDefault().post(new SelfHungupEvent(para));
        assertEquals(8, doctor.nextMessage().get("msgType").getAsInt());
        doctor.closeBlocking();
    }
}
