/*
 * Checks two ways that messages sent while the patient has no connection still arrive. In the
 * first, ImService brings the closed socket back and stores what was sent meanwhile. In the
 * second, a fresh login pulls history from the server when the chat screen opens. The second test
 * uses another p1 socket to create that history before the library logs in.
 */
package com.melvarex.im;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.db.IMDb;
import com.melvarex.im.service.ImService;
import com.melvarex.im.ui.ImChatActivity;
import com.melvarex.im.utils.ImUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;

/** Messages sent while the patient is away: delivered on reconnect, or fetched as history by a new device. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest extends ImTestBase {
    private final String conversationId = ImUtils.getEncryption("p1d1");

    @Test
    public void serviceReconnectsAndGetsWhatCameWhileAway() throws Exception {
        login("p1");
        Peer doctor = new Peer(server, "d1");
        // The test never reconnects by hand, so the created service is what brings the socket
        // back.
        ServiceController<ImService> service = Robolectric.buildService(ImService.class).create();
        IM.getInstance().getWebSocketClient().closeBlocking();

        // This is sent while p1's socket is closed, so it can reach the database only after the
        // socket returns.
        doctor.sendText("p1", "Your results are ready");
        waitFor(() -> IMDb.getInstance(app).getMessageDao().getAllByConversationId(conversationId).size() == 1);
        ImConversation conversation = IMDb.getInstance(app).getConversationDao().getById(conversationId);
        // msgCount 1 and the matching content show that the conversation summary was updated from
        // the delivered message.
        assertEquals(1, conversation.msgCount);
        assertEquals("Your results are ready", conversation.content);
        // The service is destroyed here because the base teardown does not touch it.
        service.destroy();
        doctor.closeBlocking();
    }

    @Test
    public void newDeviceShowsTheServersHistory() throws Exception {
        Peer doctor = new Peer(server, "d1");
        Peer oldPhone = new Peer(server, "p1");
        oldPhone.sendText("d1", "Earlier question");
        // Each peer waits for delivery, so the server has handled both messages before the old
        // socket closes.
        doctor.nextMessage();
        doctor.sendText("p1", "Earlier answer");
        oldPhone.nextMessage();
        oldPhone.closeBlocking();

        // The library logs in only now, after the base class closed the database, so the rows
        // shown are expected to come from the server.
        login("p1");
        ImConversation conversation = new ImConversation();
        conversation.id = conversationId;
        conversation.chatType = 2;
        conversation.from = "p1";
        conversation.to = "d1";
        RecyclerView list = start(ImChatActivity.class, new Intent().putExtra(ImChatActivity.BUNDLE_CONVERSATION, conversation))
                .findViewById(R.id.rv);
        waitFor(() -> list.getChildCount() == 2);
        // The rows are oldest first: the question at index 0 and the answer at index 1.
        assertEquals("Earlier question", ((TextView) list.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals("Earlier answer", ((TextView) list.getChildAt(1).findViewById(R.id.tv)).getText().toString());
        doctor.closeBlocking();
    }
}
