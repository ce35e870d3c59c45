/*
 * Drives the call flow through the in-process IM server and the real screens. A doctor peer sends
 * a call message, the main screen starts the waiting screen, and each test then clicks answer or
 * refuse. The last test instead places a call and posts a hang-up event. The private ring helper
 * does the setup that both incoming-call tests share and returns a waiting screen built from the
 * intent the main screen started. Each test closes its peer, and the base class tears down IM, the
 * server and the database.
 */
package com.melvarex.im;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.db.IMDb;
import com.melvarex.im.listener.OnImConnectListener;
import com.melvarex.im.ui.ImWaitingActivity;
import com.melvarex.im.utils.ImUtils;
import com.obdavia.hospital.patient.App;
import com.obdavia.hospital.patient.ui.MainActivity;

import org.appspot.apprtc.ConnectActivity;
import org.appspot.apprtc.bean.CallParaModel;
import org.appspot.apprtc.bean.SelfHungupEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An incoming call opens the main screen's waiting screen and is answered or refused; a call made and hung up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CallTest extends ImTestBase {

    /** The waiting screen the main screen opens for a video call that the doctor makes to the patient. */
    private ImWaitingActivity ring(Peer doctor) {
        // started(main) later reads the intent that this activity launches, so the activity must
        // exist before the call message arrives.
        MainActivity main = start(MainActivity.class);
        // The callbacks are ignored. Readiness comes from polling websocketIsConnect below,
        // because the peer's send must not happen before the patient's socket is open.
        IM.getInstance().connet(new OnImConnectListener() {
            public void onStart() {}
            public void onSuccess() {}
            public void onError(Exception e) {}
        });
        waitFor(() -> IM.getInstance().websocketIsConnect());

        // The message goes to p1 with type 7 and the room name as its content. The answer test
        // later expects this room and a video flag in the call parameters.
        doctor.send("p1", 7, "room-42");
        Intent waiting = started(main);
        assertEquals(ImWaitingActivity.class.getName(), waiting.getComponent().getClassName());
        // The call message must not land in chat history: the p1 and d1 conversation, keyed by
        // ImUtils.getEncryption of the joined ids, stays empty.
        assertTrue(IMDb.getInstance(app).getMessageDao().getAllByConversationId(ImUtils.getEncryption("p1d1")).isEmpty());
        // Building the screen from the very intent the main screen started means its extras are
        // what the screen shows and answers with.
        return start(ImWaitingActivity.class, waiting);
    }

    @Test
    public void answeringHandsTheRoomToTheCallScreen() throws Exception {
        Peer doctor = new Peer(server, "d1");
        ImWaitingActivity waiting = ring(doctor);
        // The shown name comes from the message's fromName, which Peer.send builds as "Dr. " plus
        // the peer's id.
        assertEquals("Dr. d1", ((TextView) waiting.findViewById(R.id.contact_name_call)).getText().toString());

        waiting.findViewById(R.id.ll_yes).performClick();
        // The shadow returns the newest intent the application started, which here is the one
        // started by the answer click.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), call.getComponent().getClassName());
        CallParaModel para = (CallParaModel) call.getSerializableExtra("CALL_PARA");
        assertEquals("room-42", para.roomId);
        assertEquals("d1", para.imUserId);
        assertTrue(para.isVideo);
        // The waiting screen finishes after answering, and the refusal test expects the same.
        assertTrue(waiting.isFinishing());
        doctor.closeBlocking();
    }

    @Test
    public void refusingTellsTheCaller() throws Exception {
        Peer doctor = new Peer(server, "d1");
        ImWaitingActivity waiting = ring(doctor);

        waiting.findViewById(R.id.ll_no).performClick();
        // nextMessage skips any non-chat frames until a chat message reaches the doctor.
        JsonObject refusal = doctor.nextMessage();
        // The refusal is expected to have type 8, the same type the hang-up test expects, and to
        // be addressed to the caller.
        assertEquals(8, refusal.get("msgType").getAsInt());
        assertEquals("d1", refusal.get("to").getAsString());
        assertTrue(waiting.isFinishing());
        doctor.closeBlocking();
    }

    @Test
    public void callingSharesTheRoomAndHangingUpTellsTheDoctor() throws Exception {
        login("p1");
        Peer doctor = new Peer(server, "d1");
        ImConversation conversation = new ImConversation();
        conversation.chatType = 2;
        conversation.to = "d1";
        // With type 6 and a private conversation to d1, startCall both sends an invitation to d1
        // and starts the call screen.
        IM.getInstance().startCall(6, conversation);

        JsonObject invitation = doctor.nextMessage();
        assertEquals(6, invitation.get("msgType").getAsInt());
        CallParaModel para = (CallParaModel) shadowOf(app).getNextStartedActivity().getSerializableExtra("CALL_PARA");
        // The invitation's content and the room handed to the call screen must match, so both
        // sides join one room.
        assertEquals(invitation.get("content").getAsString(), para.roomId);

        // The hang-up is posted on the default EventBus, where IM is registered, because the base
        // teardown unregisters it. The doctor is then expected to receive type 8.
        EventBus.getDefault().post(new SelfHungupEvent(para));
        assertEquals(8, doctor.nextMessage().get("msgType").getAsInt());
        doctor.closeBlocking();
    }
}
