/*
 * Declares how conversation records are saved, deleted and read, either one at a time or in lists,
 * and looked up by dbUserId or id.
 */
package com.melvarex.im.db;

import com.melvarex.im.bean.ImConversation;

import java.util.List;

public interface ConversationDao {

    void save(ImConversation userModel);

    void save(List<ImConversation> conversations);

    void delete(ImConversation user);

    void delete(List<ImConversation> users);

    List<ImConversation> getAll(String dbUserId);

    ImConversation getById(String id);
}
