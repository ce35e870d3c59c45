/*
 * Holds shared database constants: the database name passed to Room, the two table names, a query
 * size of 20 and a latest-message query.
 */
package com.melvarex.im.db;

public interface DbConstants {


    int QUERY_PAGE_SIZE = 20;

    String TABLE_CONVERSATION ="conversation";
    String TABLE_MESSAGE ="message";

    //查询最新的发消息的时间
    String MESSAGE_LAST_TIME = "SELECT content, max(createTime) as createTime  FROM "+TABLE_MESSAGE +" WHERE conversationId= ?";

    String DB_NAME = "IM";
}
