package com.melvarex.im;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvarex.im.ui.ImChatActivity;
import com.obdavia.hospital.patient.App;
import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.ui.index.TribeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J17: the hospital's tribes open their group chat, with the group's history and messages to its members. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GroupChatTest extends ImTestBase {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aTribeOpensItsGroupChat() throws Exception {
        backend.answer("/rongYun/groupList", "[{\"groupId\":\"g1\",\"groupName\":\"Diabetes tribe\"}]");
        cacheUser("p1");
        login("p1");
        Peer doctor = new Peer(server, "d1");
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
        doctor.send(welcome.toString());

        ActivityController<TribeActivity> tribes = Robolectric.buildActivity(TribeActivity.class).setup();
        assertEquals("p1", backend.request("/rongYun/groupList").getRequestUrl().queryParameter("imUserId"));
        RecyclerView list = tribes.get().findViewById(com.obdavia.hospital.patient.R.id.rv);
        waitFor(() -> list.getChildCount() == 1);
        tap(list, 0);
        waitFor(() -> shadowOf(tribes.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(tribes.get()).getNextStartedActivity();
        ActivityController<ImChatActivity> chat = Robolectric.buildActivity(ImChatActivity.class, intent).setup();
        assertEquals("Diabetes tribe", ((TextView) chat.get().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, chat.get().findViewById(R.id.rl_option).getVisibility());
        RecyclerView messages = chat.get().findViewById(R.id.rv);
        waitFor(() -> messages.getChildCount() == 1);
        assertEquals("Welcome", ((TextView) messages.getChildAt(0).findViewById(R.id.tv)).getText().toString());

        ((EditText) chat.get().findViewById(R.id.et_content)).setText("Hello tribe");
        chat.get().findViewById(R.id.tv_send).performClick();
        JsonObject sent = doctor.nextMessage();
        assertEquals("g1", sent.get("group_id").getAsString());
        assertEquals("Hello tribe", sent.get("content").getAsString());
        chat.pause().stop().destroy();
        doctor.closeBlocking();
    }
}
