/*
 * Declares the message operations that getMessageDao serves through MessageDao_Impl: single and
 * batch saves and deletes, user-info updates, lookups by user, conversation or IM user id,
 * latest-message queries, type-filtered and paged reads, and execution of caller-built queries.
 */
package com.melvarex.im.db;

import android.arch.persistence.db.SupportSQLiteQuery;

import com.melvarex.im.bean.ImMessage;

import java.util.List;

public interface MessageDao {

    void save(List<ImMessage> bllList);

    void save(ImMessage entity);

    void updataUserInfo(List<ImMessage> entity);

    void delete(List<ImMessage> bllList);

    void delete(ImMessage bllList);

    List<ImMessage> getAll(String dbUserId);

    List<ImMessage> getAllByConversationId(String converSationId);

    ImMessage getLastMessage(String conversationId);

    //根据imUserId获取消息实体
    List<ImMessage> getAllByImUserId(String imUserId);

    //根据imUserId获取消息实体
    ImMessage getLastMsgByImUserId(String imUserId);

    List<ImMessage> getAllImageByConversationId(String converSationId, int msgtype);

    List<ImMessage> getByPage(String converSationId, int page);

    List<ImMessage> getBySql(SupportSQLiteQuery sql);
}
