/*
 * Runs under the host App so that the tribe screen can load its groups from the backend, then
 * follows a tap into the group chat. A welcome message the doctor peer sends after login must
 * appear as the group's history. A text typed in the chat must reach the peer carrying the group
 * id.
 */
package com.melvarex.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvarex.im.ui.ImChatActivity;
import com.obdavia.hospital.patient.App;
import com.obdavia.hospital.patient.ui.index.TribeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The hospital's tribes open their group chat, with the group's history and messages to its members. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GroupChatTest extends ImTestBase {

    @Test
    public void aTribeOpensItsGroupChat() throws Exception {
        // The backend answers with exactly one group, so the list is expected to show one row.
        backend.answer("/rongYun/groupList", "[{\"groupId\":\"g1\",\"groupName\":\"Diabetes tribe\"}]");
        login("p1");
        Peer doctor = new Peer(server, "d1");
        // The message is built by hand because Peer.send always sets chatType 2 and has no
        // group_id or groupName fields.
        JsonObject welcome = new JsonObject();
        welcome.addProperty("cmd", "11");
        welcome.addProperty("id", "w1");
        welcome.addProperty("from", "d1");
        welcome.addProperty("fromName", "Dr. Li");
        welcome.addProperty("to", "g1");
        welcome.addProperty("group_id", "g1");
        welcome.addProperty("groupName", "Diabetes tribe");
        welcome.addProperty("chatType", 1);
        welcome.addProperty("msgType", 0);
        welcome.addProperty("content", "Welcome");
        welcome.addProperty("createTime", System.currentTimeMillis());
        // It is sent after login, so the patient's connected client receives and stores it before
        // any chat screen exists.
        doctor.send(welcome.toString());

        TribeActivity tribes = start(TribeActivity.class);
        // The group list is requested with the logged-in user's IM id as imUserId.
        assertEquals("p1", backend.request("/rongYun/groupList").getRequestUrl().queryParameter("imUserId"));
        RecyclerView list = tribes.findViewById(com.obdavia.hospital.patient.R.id.rv);
        waitFor(() -> list.getChildCount() == 1);
        tapRow(list, 0);
        ImChatActivity chat = follow(tribes, ImChatActivity.class);
        assertEquals("Diabetes tribe", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_option).getVisibility());
        RecyclerView messages = chat.findViewById(R.id.rv);
        waitFor(() -> messages.getChildCount() == 1);
        // The single row is the stored welcome message.
        assertEquals("Welcome", ((TextView) messages.getChildAt(0).findViewById(R.id.tv)).getText().toString());

        ((EditText) chat.findViewById(R.id.et_content)).setText("Hello tribe");
        chat.findViewById(R.id.tv_send).performClick();
        JsonObject sent = doctor.nextMessage();
        // What reaches d1 carries group_id g1 along with the typed text.
        assertEquals("g1", sent.get("group_id").getAsString());
        assertEquals("Hello tribe", sent.get("content").getAsString());
        doctor.closeBlocking();
    }
}
