/*
 * Covers two rules of the chat screen. A text sent while the socket is closed is stored as failed,
 * and after a reconnect, tapping its status icon resends it. A backend consult check made when a
 * private chat opens can hide the input and mark the conversation as lapsed. openChat builds the
 * conversation by hand with the same hashed id that the tests query in Room.
 */
package com.melvarex.im;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.db.IMDb;
import com.melvarex.im.listener.OnImConnectListener;
import com.melvarex.im.ui.ImChatActivity;
import com.melvarex.im.utils.ImUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the chat screen does when the IM server is away, and when the doctor's consult has lapsed. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest extends ImTestBase {
    /**
     * This is the same id the library derives for p1 chatting with d1, so the DAO lookups here
     * reach the conversation the screen writes.
     */
    private final String conversationId = ImUtils.getEncryption("p1d1");

    private ImChatActivity openChat() {
        ImConversation conversation = new ImConversation();
        conversation.id = conversationId;
        conversation.chatType = 2;
        conversation.to = "d1";
        return start(ImChatActivity.class, new Intent().putExtra(ImChatActivity.BUNDLE_CONVERSATION, conversation));
    }

    @Test
    public void textSentWhileDisconnectedFailsAndIsResentAfterReconnect() throws Exception {
        login("p1");
        Peer doctor = new Peer(server, "d1");
        ImChatActivity chat = openChat();
        // The library's own socket is closed, not the peer's, so the next send fails on the
        // patient's side.
        IM.getInstance().getWebSocketClient().closeBlocking();

        ((EditText) chat.findViewById(R.id.et_content)).setText("Are you there?");
        chat.findViewById(R.id.tv_send).performClick();
        RecyclerView list = chat.findViewById(R.id.rv);
        // The failed message is still shown, as the single row of the list.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("聊天服务器连接失败,请稍后重新发送", ShadowToast.getTextOfLatestToast());
        // After the failed send the stored row holds sendState 2; after the resend it is expected
        // to hold 1.
        assertEquals(2, IMDb.getInstance(app).getMessageDao().getLastMessage(conversationId).sendState);
        View failed = list.getChildAt(0).findViewById(R.id.iv_send_state);
        assertEquals(View.VISIBLE, failed.getVisibility());

        // connet is called directly rather than login, so the IM user set earlier stays in place.
        IM.getInstance().connet(new OnImConnectListener() {
            public void onStart() {}
            public void onSuccess() {}
            public void onError(Exception e) {}
        });
        waitFor(() -> IM.getInstance().websocketIsConnect());
        // Tapping the visible failed-state icon resends the stored message.
        failed.performClick();
        assertEquals("Are you there?", doctor.nextMessage().get("content").getAsString());
        // The size stays 1, so the resend updates the existing row instead of adding a second
        // message.
        waitFor(() -> IMDb.getInstance(app).getMessageDao().getAllByConversationId(conversationId).size() == 1);
        assertEquals(1, IMDb.getInstance(app).getMessageDao().getLastMessage(conversationId).sendState);
        doctor.closeBlocking();
    }

    @Test
    public void lapsedConsultClosesTheInput() throws Exception {
        // The consult check answers isPass 1 with an empty toastMsg; this answer is expected to
        // close the input.
        backend.answer("/againCure/checkOnlineCureOrder/v1", "{\"isPass\":\"1\",\"toastMsg\":\"\"}");
        login("p1");
        Peer doctor = new Peer(server, "d1");
        doctor.sendText("p1", "Hello");
        // The doctor's message first creates the conversation row, and the lapsed flag is later
        // read from that row.
        waitFor(() -> IMDb.getInstance(app).getMessageDao().getLastMessage(conversationId) != null);

        ImChatActivity chat = openChat();
        waitFor(() -> chat.findViewById(R.id.input_view).getVisibility() == View.GONE);
        // The check is sent with the doctor's IM id, taken from the conversation's to field, as
        // doctorImUserId.
        assertEquals("d1", backend.request("/againCure/checkOnlineCureOrder/v1").getRequestUrl().queryParameter("doctorImUserId"));
        assertTrue(IMDb.getInstance(app).getConversationDao().getById(conversationId).isLoseEffect);
        doctor.closeBlocking();
    }
}
