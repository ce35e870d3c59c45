/*
 * Sends from the chat screen through the real socket and upload paths, then reads back what
 * reached the doctor peer and what Room holds. The first test also closes the chat and checks that
 * a message arriving afterward shows as one unread in the conversation list. The video test calls
 * the input fragment's result callback directly instead of recording. The last test only checks
 * the camera screen's permission request.
 */
package com.melvarex.im;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.bean.ImMessage;
import com.melvarex.im.db.IMDb;
import com.melvarex.im.ui.ImCameraActivity;
import com.melvarex.im.ui.ImChatActivity;
import com.melvarex.im.ui.ImChatListActivity;
import com.melvarex.im.utils.ImUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with a doctor through the IM server, history in Room, unread count in the list. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ImTestBase {

    @Test
    public void sendsAndReceivesTextKeepsHistoryAndCountsUnread() throws Exception {
        login("p1");
        Peer doctor = new Peer(server, "d1");

        Activity host = start(Activity.class);
        // The chat is launched from a bare host activity; follow picks up the intent the host
        // started and builds that screen.
        IM.getInstance().startPrivateChat(host, "d1", "Dr. Wang", null);
        ImChatActivity chat = follow(host, ImChatActivity.class);

        EditText input = chat.findViewById(R.id.et_content);
        input.setText("I have a fever");
        chat.findViewById(R.id.tv_send).performClick();
        // nextMessage blocks until a chat message reaches the peer, so no sleep is needed between
        // the click and the check.
        JsonObject sent = doctor.nextMessage();
        assertEquals("I have a fever", sent.get("content").getAsString());
        assertEquals("p1", sent.get("from").getAsString());

        doctor.sendText("p1", "Take some rest");
        RecyclerView list = chat.findViewById(R.id.rv);
        // Two items are expected: the sent text and the doctor's reply.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        String conversationId = ImUtils.getEncryption("p1d1");
        List<ImMessage> history = IMDb.getInstance(app).getMessageDao().getAllByConversationId(conversationId);
        assertEquals(2, history.size());
        // The chat closes before the third message, so the list counts only that message: 1
        // unread, not 3.
        close(chat);

        doctor.sendText("p1", "And drink water");
        // Waiting on the database first means the list screen opens with all three messages
        // stored.
        waitFor(() -> IMDb.getInstance(app).getMessageDao().getAllByConversationId(conversationId).size() == 3);
        RecyclerView rows = start(ImChatListActivity.class).findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() == 1);
        TextView unread = rows.getChildAt(0).findViewById(R.id.tv_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());
        doctor.closeBlocking();
    }

    @Test
    public void sendsARecordedVideoThroughTheUpload() throws Exception {
        login("p1");
        Peer doctor = new Peer(server, "d1");
        ImConversation conversation = new ImConversation();
        conversation.id = ImUtils.getEncryption("p1d1");
        conversation.chatType = 2;
        conversation.to = "d1";
        ImChatActivity chat = start(ImChatActivity.class, new Intent().putExtra(ImChatActivity.BUNDLE_CONVERSATION, conversation));
        File video = new File(app.getFilesDir(), "clip.mp4");
        Files.write(video.toPath(), "video bytes".getBytes(StandardCharsets.UTF_8));

        Fragment fragment = chat.getSupportFragmentManager().findFragmentById(R.id.fl);
        // Request code 2 with a url extra is the result this fragment turns into a video message,
        // so the camera is skipped.
        fragment.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("url", video.getPath()));
        JsonObject sent = doctor.nextMessage();
        // The test expects type 3 for the video.
        assertEquals(3, sent.get("msgType").getAsInt());
        try (Response file = new OkHttpClient().newCall(new Request.Builder()
                .url(ImUtils.fileAddress(null) + sent.get("content").getAsString()).build()).execute()) {
            assertEquals("video bytes", file.body().string());
        }
        doctor.closeBlocking();
    }

    @Test
    public void theVideoCameraAsksToWriteTheVideoToStorage() {
        ImCameraActivity camera = start(ImCameraActivity.class);
        // The shadow records the permissions requested when the screen starts, and storage write
        // access must be among them.
        assertTrue(Arrays.asList(shadowOf(camera).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
}
