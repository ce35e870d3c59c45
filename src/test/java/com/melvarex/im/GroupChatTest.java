package com.melvarex.im;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvarex.im.ui.ImChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A group chat: made on the IM server, messages relayed to its members both ways. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest extends ImTestBase {

    @Test
    public void groupMessagesReachTheMembers() throws Exception {
        login("p1");
        Peer doctor = new Peer(server, "d1");
        String groupId;
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("im.api") + "initGroup")
                .post(new FormBody.Builder().add("imUserIds", "d1,p1").add("createrId", "u-p1").add("groupName", "Care team").build())
                .build()).execute()) {
            groupId = new com.google.gson.JsonParser().parse(response.body().string())
                    .getAsJsonObject().getAsJsonObject("data").get("group_id").getAsString();
        }

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IM.getInstance().startGroupChat(host, groupId, "Care team", null, null);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<ImChatActivity> chat = Robolectric.buildActivity(ImChatActivity.class, intent).setup();
        assertEquals(View.VISIBLE, chat.get().findViewById(R.id.rl_option).getVisibility());

        ((EditText) chat.get().findViewById(R.id.et_content)).setText("Hello team");
        chat.get().findViewById(R.id.tv_send).performClick();
        JsonObject sent = doctor.nextMessage();
        assertEquals(groupId, sent.get("group_id").getAsString());
        assertEquals("Hello team", sent.get("content").getAsString());

        JsonObject reply = new JsonObject();
        reply.addProperty("cmd", "11");
        reply.addProperty("id", "r1");
        reply.addProperty("from", "d1");
        reply.addProperty("fromName", "Dr. Li");
        reply.addProperty("to", groupId);
        reply.addProperty("group_id", groupId);
        reply.addProperty("groupName", "Care team");
        reply.addProperty("chatType", 1);
        reply.addProperty("msgType", 0);
        reply.addProperty("content", "Welcome");
        reply.addProperty("createTime", System.currentTimeMillis());
        doctor.send(reply.toString());
        RecyclerView list = chat.get().findViewById(R.id.rv);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Welcome", ((TextView) list.getChildAt(1).findViewById(R.id.tv)).getText().toString());
        chat.pause().stop().destroy();
        doctor.closeBlocking();
    }
}
