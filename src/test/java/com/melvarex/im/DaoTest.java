/*
 * Writes messages and conversations straight through the DAOs, then checks paging, the last
 * message, the per-user conversation list, and that rows survive closing the database. The static
 * builders fill only the fields these queries use.
 */
package com.melvarex.im;

import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.bean.ImMessage;
import com.melvarex.im.db.ConversationDao;
import com.melvarex.im.db.IMDb;
import com.melvarex.im.db.MessageDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The Room database: paging newest first, per-user conversation lists, and data kept across a reopen. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest extends ImTestBase {

    @Test
    public void pagesNewestFirstListsTheUsersConversationsAndKeepsThemAcrossReopen() throws Exception {
        MessageDao messages = IMDb.getInstance(app).getMessageDao();
        // Message i gets createTime i, so newest first means createTime 25 down to 1.
        for (int i = 1; i <= 25; i++) messages.save(message("m" + i, "c1", i));
        // This message belongs to another conversation and must not appear in c1's pages or count.
        messages.save(message("other", "c2", 99));
        ConversationDao conversations = IMDb.getInstance(app).getConversationDao();
        conversations.save(conversation("a", "u1", 1));
        conversations.save(conversation("b", "u1", 2));
        conversations.save(conversation("c", "u2", 3));
        // Saving conversation a again with the same id must not add a duplicate: u1 ends with two
        // conversations, not three.
        conversations.save(conversation("a", "u1", 1));

        // The second argument is an offset. Offset 0 gives twenty rows, createTimes 25 down to 6,
        // and offset 20 gives the remaining 5.
        List<ImMessage> newest = messages.getByPage("c1", 0);
        assertEquals(20, newest.size());
        assertEquals(25, newest.get(0).createTime);
        assertEquals(6, newest.get(19).createTime);
        assertEquals(5, messages.getByPage("c1", 20).size());
        assertEquals("m25", messages.getLastMessage("c1").id);

        // Closing and reopening shows that the rows come from the database file, not from the
        // instance that wrote them.
        closeDatabase();
        List<ImConversation> mine = IMDb.getInstance(app).getConversationDao().getAll("u1");
        assertEquals(2, mine.size());
        // b, with createTime 2, comes before a, with 1, so the list is newest first. c belongs to
        // u2 and is left out.
        assertEquals("b", mine.get(0).id);
        assertEquals(25, IMDb.getInstance(app).getMessageDao().getAllByConversationId("c1").size());
    }

    private static ImMessage message(String id, String conversationId, long createTime) {
        ImMessage message = new ImMessage();
        message.id = id;
        message.conversationId = conversationId;
        message.from = "d1";
        message.createTime = createTime;
        return message;
    }

    private static ImConversation conversation(String id, String dbUserId, long createTime) {
        ImConversation conversation = new ImConversation();
        conversation.id = id;
        conversation.dbUserId = dbUserId;
        conversation.createTime = createTime;
        return conversation;
    }
}
