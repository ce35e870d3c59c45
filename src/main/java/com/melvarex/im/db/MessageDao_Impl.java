/*
 * Stores, removes and reads ImMessage rows in the message table through Room's RoomDatabase. The
 * constructor builds three statement adapters once: insert-or-replace, delete by id, and
 * update-or-replace by id. Each write method wraps one adapter call in its own transaction. Each
 * fixed-SQL read acquires a pooled RoomSQLiteQuery, binds its arguments and copies each cursor row
 * into a new ImMessage column by column, then closes the cursor and releases the query in finally.
 * Column order is shared between the SQL strings, the bind indices and the cursor reads, so a
 * schema change must touch all of them together.
 */
package com.melvarex.im.db;

import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.melvarex.im.bean.ImMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so calling insert, handle and handleMultiple on
 * them is an unchecked operation; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class MessageDao_Impl implements MessageDao {
  /**
   * The one database that every method here runs its transactions and queries on; the three
   * adapters are built against this same instance in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement used by both save overloads; the field is raw-typed but
   * only ever receives the ImMessage adapter created in the constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfImMessage;

  /**
   * Deletion adapter keyed on the id column alone, shared by both delete overloads.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfImMessage;

  /**
   * Update adapter used by updataUserInfo; it binds all 28 columns and then the id once more for
   * its WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfImMessage;

  /**
   * Wires the three adapters to the given database; the constructor itself runs no SQL, so it can
   * be called before any table access.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter for ImMessage; createQuery supplies the SQL text and bind fills one
    // message's values into the statement before each execution.
    this.__insertionAdapterOfImMessage = new EntityInsertionAdapter<ImMessage>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders are positional: the n-th ? takes the value bound at index n in
        // bind, so the 28 names, 28 placeholders and indices 1 to 28 must stay in step. OR REPLACE
        // means a new row that clashes on a unique or primary-key column replaces the old one.
        // Saving the same id twice leaves one row with the newer values. Backticks let
        // keyword-like names such as `to` serve as column names.
        return "INSERT OR REPLACE INTO `message`(`id`,`dbUserId`,`hosiptalId`,`group_id`,`groupName`,`groupAvatar`,`conversationId`,`fromImUserId`,`fromName`,`fromUserAvatar`,`to`,`cmd`,`createTime`,`msgType`,`localFilePath`,`extStr`,`chatType`,`content`,`thumbnail`,`userType`,`deviceType`,`sendState`,`tipsTime`,`obj1`,`obj2`,`obj3`,`obj4`,`obj5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once per message on a reused statement; every index from 1 to 28 is bound on each
      // call, so no value from the previous message carries over into the next row.
      @Override
      public void bind(SupportSQLiteStatement stmt, ImMessage value) {
        // Each nullable String field binds SQL NULL when it is null rather than passing null to
        // bindString; the same two-branch pattern repeats for every text column that follows.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.dbUserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dbUserId);
        }
        if (value.hosiptalId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.hosiptalId);
        }
        if (value.group_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.group_id);
        }
        if (value.groupName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.groupName);
        }
        if (value.groupAvatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.groupAvatar);
        }
        if (value.conversationId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.conversationId);
        }
        // The Java field from is written to the column fromImUserId at position 8; the names
        // differ, so search for the column name when tracing where the sender id ends up.
        if (value.from == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.from);
        }
        if (value.fromName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fromName);
        }
        if (value.fromUserAvatar == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fromUserAvatar);
        }
        if (value.to == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.to);
        }
        if (value.cmd == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.cmd);
        }
        // Numeric columns are bound without a null check, so value.createTime and the other
        // numbers must hold a value; they go in at positions 13, 14, 17 and 20 to 23.
        stmt.bindLong(13, value.createTime);
        stmt.bindLong(14, value.msgType);
        if (value.localFilePath == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.localFilePath);
        }
        if (value.extStr == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.extStr);
        }
        // chatType sits at position 17, between the text columns extStr and content, so numeric
        // and text bindings interleave; keep each index matching its column's place in the INSERT
        // list rather than grouping by type.
        stmt.bindLong(17, value.chatType);
        if (value.content == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.content);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.thumbnail);
        }
        stmt.bindLong(20, value.userType);
        stmt.bindLong(21, value.deviceType);
        stmt.bindLong(22, value.sendState);
        stmt.bindLong(23, value.tipsTime);
        // obj1 to obj5 fill the last five positions, 24 to 28, and are each stored as text or NULL
        // with no further handling.
        if (value.obj1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.obj1);
        }
        if (value.obj2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.obj2);
        }
        if (value.obj3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.obj3);
        }
        if (value.obj4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.obj4);
        }
        if (value.obj5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.obj5);
        }
      }
    };
    // Deletes by id only; every other field of the passed message is ignored, so a message object
    // whose other fields differ from the stored row still removes that row.
    this.__deletionAdapterOfImMessage = new EntityDeletionOrUpdateAdapter<ImMessage>(__db) {
      @Override
      public String createQuery() {
        // A message whose id is null binds NULL here, and id = NULL is never true in SQL, so no
        // row is removed and no error is raised.
        return "DELETE FROM `message` WHERE `id` = ?";
      }

      // Only the single WHERE placeholder needs a value, so this bind touches index 1 and nothing
      // else.
      @Override
      public void bind(SupportSQLiteStatement stmt, ImMessage value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // Update adapter: rewrites every column of the row whose id matches the message's id.
    this.__updateAdapterOfImMessage = new EntityDeletionOrUpdateAdapter<ImMessage>(__db) {
      @Override
      public String createQuery() {
        // 29 placeholders: the first 28 follow the same column order as the INSERT and the 29th is
        // the WHERE id. OR REPLACE makes a uniqueness clash during the update remove the
        // conflicting row instead of aborting the statement. A message whose id matches no row
        // changes nothing, since an UPDATE never inserts.
        return "UPDATE OR REPLACE `message` SET `id` = ?,`dbUserId` = ?,`hosiptalId` = ?,`group_id` = ?,`groupName` = ?,`groupAvatar` = ?,`conversationId` = ?,`fromImUserId` = ?,`fromName` = ?,`fromUserAvatar` = ?,`to` = ?,`cmd` = ?,`createTime` = ?,`msgType` = ?,`localFilePath` = ?,`extStr` = ?,`chatType` = ?,`content` = ?,`thumbnail` = ?,`userType` = ?,`deviceType` = ?,`sendState` = ?,`tipsTime` = ?,`obj1` = ?,`obj2` = ?,`obj3` = ?,`obj4` = ?,`obj5` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImMessage value) {
        // Positions 1 to 28 must mirror the insertion adapter's bind exactly; a column added to
        // one statement but not the other would shift every later value into the wrong column.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.dbUserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dbUserId);
        }
        if (value.hosiptalId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.hosiptalId);
        }
        if (value.group_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.group_id);
        }
        if (value.groupName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.groupName);
        }
        if (value.groupAvatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.groupAvatar);
        }
        if (value.conversationId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.conversationId);
        }
        if (value.from == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.from);
        }
        if (value.fromName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fromName);
        }
        if (value.fromUserAvatar == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fromUserAvatar);
        }
        if (value.to == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.to);
        }
        if (value.cmd == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.cmd);
        }
        stmt.bindLong(13, value.createTime);
        stmt.bindLong(14, value.msgType);
        if (value.localFilePath == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.localFilePath);
        }
        if (value.extStr == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.extStr);
        }
        stmt.bindLong(17, value.chatType);
        if (value.content == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.content);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.thumbnail);
        }
        stmt.bindLong(20, value.userType);
        stmt.bindLong(21, value.deviceType);
        stmt.bindLong(22, value.sendState);
        stmt.bindLong(23, value.tipsTime);
        if (value.obj1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.obj1);
        }
        if (value.obj2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.obj2);
        }
        if (value.obj3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.obj3);
        }
        if (value.obj4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.obj4);
        }
        if (value.obj5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.obj5);
        }
        // The id is bound a second time at position 29 for the WHERE clause. Because SET id takes
        // the same value, the row keeps its id: a message with id m1 binds m1 at 1 and at 29, so
        // only row m1 is rewritten.
        if (value.id == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.id);
        }
      }
    };
  }

  /**
   * Inserts or replaces one message inside its own transaction.
   */
  @Override
  public void save(ImMessage imMessage) {
    // The transaction must begin before the adapter runs, and endTransaction must be reached on
    // every path, which is why it sits in finally.
    __db.beginTransaction();
    try {
      // The adapter binds the message through its bind method and executes the INSERT OR REPLACE
      // statement within the open transaction.
      __insertionAdapterOfImMessage.insert(imMessage);
      // Only marking success lets endTransaction commit; if insert throws, this line is skipped
      // and endTransaction rolls the write back before the exception reaches the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so either every message is stored or, if any insert
   * throws, none are. An empty list opens and commits a transaction that runs no statements.
   */
  @Override
  public void save(List<ImMessage> imMessage) {
    __db.beginTransaction();
    try {
      // The adapter loops over the list, rebinding the same statement for each message; duplicate
      // ids within the list end with the last one's values, because of OR REPLACE.
      __insertionAdapterOfImMessage.insert(imMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals the message's id, in its own transaction.
   */
  @Override
  public void delete(ImMessage imMessage) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which this method does not pass on, so a
      // delete that matched nothing looks the same to the caller as one that did.
      __deletionAdapterOfImMessage.handle(imMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed message by id inside one transaction, so a failure part-way rolls back the
   * deletes already made.
   */
  @Override
  public void delete(List<ImMessage> imMessage) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per message and sums the affected rows; that total is
      // dropped here.
      __deletionAdapterOfImMessage.handleMultiple(imMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of each listed message's row, matched by id, not just a subset of
   * fields; all the updates share one transaction and roll back together if any one throws.
   */
  @Override
  public void updataUserInfo(List<ImMessage> imMessage) {
    __db.beginTransaction();
    try {
      // A message whose id matches no row updates nothing and raises no error; the others in the
      // list are still applied.
      __updateAdapterOfImMessage.handleMultiple(imMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every message whose dbUserId equals the argument; there is no ORDER BY, so the SQL
   * does not fix the order of the list.
   */
  @Override
  public List<ImMessage> getAll(String dbUserId) {
    final String _sql = "SELECT * FROM message WHERE dbUserId=?";
    // acquire takes a query object from Room's shared pool, sized for one argument; release in
    // finally hands it back, and it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null dbUserId binds NULL, and dbUserId=NULL matches no row, so null yields an empty list
    // rather than rows whose owner is null.
    if (dbUserId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, dbUserId);
    }
    // The cursor reads rows from the database as it moves, so it must stay open until the loop
    // below has copied every row.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails with IllegalArgumentException when a column is missing, so a
      // result lacking any of these 28 columns makes this method throw rather than return partly
      // filled objects; compare the lenient converter used by getBySql.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDbUserId = _cursor.getColumnIndexOrThrow("dbUserId");
      final int _cursorIndexOfHosiptalId = _cursor.getColumnIndexOrThrow("hosiptalId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupAvatar = _cursor.getColumnIndexOrThrow("groupAvatar");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationId");
      // The column fromImUserId feeds the Java field from, mirroring the bind at position 8 of the
      // insert.
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromImUserId");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfFromUserAvatar = _cursor.getColumnIndexOrThrow("fromUserAvatar");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfCmd = _cursor.getColumnIndexOrThrow("cmd");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfExtStr = _cursor.getColumnIndexOrThrow("extStr");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfTipsTime = _cursor.getColumnIndexOrThrow("tipsTime");
      final int _cursorIndexOfObj1 = _cursor.getColumnIndexOrThrow("obj1");
      final int _cursorIndexOfObj2 = _cursor.getColumnIndexOrThrow("obj2");
      final int _cursorIndexOfObj3 = _cursor.getColumnIndexOrThrow("obj3");
      final int _cursorIndexOfObj4 = _cursor.getColumnIndexOrThrow("obj4");
      final int _cursorIndexOfObj5 = _cursor.getColumnIndexOrThrow("obj5");
      // getCount gives the number of rows, so the list is sized once and never needs to grow while
      // it is filled.
      final List<ImMessage> _result = new ArrayList<ImMessage>(_cursor.getCount());
      // The cursor starts before the first row and moveToNext returns false past the last, so an
      // empty result skips the loop and returns an empty, non-null list.
      while (_cursor.moveToNext()) {
        final ImMessage _item;
        // A fresh ImMessage for each row, so the returned objects share no state with one another
        // or with the cursor.
        _item = new ImMessage();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.dbUserId = _cursor.getString(_cursorIndexOfDbUserId);
        _item.hosiptalId = _cursor.getString(_cursorIndexOfHosiptalId);
        _item.group_id = _cursor.getString(_cursorIndexOfGroupId);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.groupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.fromName = _cursor.getString(_cursorIndexOfFromName);
        _item.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        _item.to = _cursor.getString(_cursorIndexOfTo);
        _item.cmd = _cursor.getString(_cursorIndexOfCmd);
        // createTime and tipsTime are read with getLong and the small codes such as msgType with
        // getInt; swapping createTime to getInt would cut off stored values beyond the int range.
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.msgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _item.extStr = _cursor.getString(_cursorIndexOfExtStr);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.userType = _cursor.getInt(_cursorIndexOfUserType);
        _item.deviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.sendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.tipsTime = _cursor.getLong(_cursorIndexOfTipsTime);
        _item.obj1 = _cursor.getString(_cursorIndexOfObj1);
        _item.obj2 = _cursor.getString(_cursorIndexOfObj2);
        _item.obj3 = _cursor.getString(_cursorIndexOfObj3);
        _item.obj4 = _cursor.getString(_cursorIndexOfObj4);
        _item.obj5 = _cursor.getString(_cursorIndexOfObj5);
        _result.add(_item);
      }
      // Returned from inside try, so the finally block closes the cursor and releases the query
      // before control reaches the caller.
      return _result;
    } finally {
      // Both run even if a getter throws mid-loop, so neither the cursor nor the pooled query is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to 20 messages of one conversation, newest first, skipping as many rows as pageNum
   * gives.
   */
  @Override
  public List<ImMessage> getByPage(String conversationId, int pageNum) {
    // LIMIT 20 is fixed in the SQL and the only bound number is OFFSET, which counts rows to skip.
    // With 45 matching rows, pageNum 0 gives the 20 newest, 20 gives rows 21 to 40, and 40 gives
    // the last 5.
    final String _sql = "SELECT * FROM message WHERE  conversationId=?  ORDER BY createTime DESC LIMIT 20 OFFSET ? ";
    // Two arguments this time: conversationId at index 1 and the offset at index 2, in the order
    // their ? marks appear in the text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (conversationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversationId);
    }
    // pageNum goes in second because OFFSET's placeholder follows conversationId in the SQL text.
    _statement.bindLong(2, pageNum);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDbUserId = _cursor.getColumnIndexOrThrow("dbUserId");
      final int _cursorIndexOfHosiptalId = _cursor.getColumnIndexOrThrow("hosiptalId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupAvatar = _cursor.getColumnIndexOrThrow("groupAvatar");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationId");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromImUserId");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfFromUserAvatar = _cursor.getColumnIndexOrThrow("fromUserAvatar");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfCmd = _cursor.getColumnIndexOrThrow("cmd");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfExtStr = _cursor.getColumnIndexOrThrow("extStr");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfTipsTime = _cursor.getColumnIndexOrThrow("tipsTime");
      final int _cursorIndexOfObj1 = _cursor.getColumnIndexOrThrow("obj1");
      final int _cursorIndexOfObj2 = _cursor.getColumnIndexOrThrow("obj2");
      final int _cursorIndexOfObj3 = _cursor.getColumnIndexOrThrow("obj3");
      final int _cursorIndexOfObj4 = _cursor.getColumnIndexOrThrow("obj4");
      final int _cursorIndexOfObj5 = _cursor.getColumnIndexOrThrow("obj5");
      // At most 20 rows come back, so the list capacity here never exceeds 20.
      final List<ImMessage> _result = new ArrayList<ImMessage>(_cursor.getCount());
      // Rows arrive in the SQL's createTime DESC order, so element 0 is the newest message of the
      // page and the last element the oldest.
      while (_cursor.moveToNext()) {
        final ImMessage _item;
        _item = new ImMessage();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.dbUserId = _cursor.getString(_cursorIndexOfDbUserId);
        _item.hosiptalId = _cursor.getString(_cursorIndexOfHosiptalId);
        _item.group_id = _cursor.getString(_cursorIndexOfGroupId);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.groupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.fromName = _cursor.getString(_cursorIndexOfFromName);
        _item.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        _item.to = _cursor.getString(_cursorIndexOfTo);
        _item.cmd = _cursor.getString(_cursorIndexOfCmd);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.msgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _item.extStr = _cursor.getString(_cursorIndexOfExtStr);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.userType = _cursor.getInt(_cursorIndexOfUserType);
        _item.deviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.sendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.tipsTime = _cursor.getLong(_cursorIndexOfTipsTime);
        _item.obj1 = _cursor.getString(_cursorIndexOfObj1);
        _item.obj2 = _cursor.getString(_cursorIndexOfObj2);
        _item.obj3 = _cursor.getString(_cursorIndexOfObj3);
        _item.obj4 = _cursor.getString(_cursorIndexOfObj4);
        _item.obj5 = _cursor.getString(_cursorIndexOfObj5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest message of a conversation, or null when it has none or conversationId is
   * null.
   */
  @Override
  public ImMessage getLastMessage(String conversationId) {
    // DESC with LIMIT 1 keeps only the row with the highest createTime; if two messages share that
    // time, SQL leaves unspecified which one comes back.
    final String _sql = "SELECT * FROM message WHERE  conversationId=?  ORDER BY createTime DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (conversationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversationId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDbUserId = _cursor.getColumnIndexOrThrow("dbUserId");
      final int _cursorIndexOfHosiptalId = _cursor.getColumnIndexOrThrow("hosiptalId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupAvatar = _cursor.getColumnIndexOrThrow("groupAvatar");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationId");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromImUserId");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfFromUserAvatar = _cursor.getColumnIndexOrThrow("fromUserAvatar");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfCmd = _cursor.getColumnIndexOrThrow("cmd");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfExtStr = _cursor.getColumnIndexOrThrow("extStr");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfTipsTime = _cursor.getColumnIndexOrThrow("tipsTime");
      final int _cursorIndexOfObj1 = _cursor.getColumnIndexOrThrow("obj1");
      final int _cursorIndexOfObj2 = _cursor.getColumnIndexOrThrow("obj2");
      final int _cursorIndexOfObj3 = _cursor.getColumnIndexOrThrow("obj3");
      final int _cursorIndexOfObj4 = _cursor.getColumnIndexOrThrow("obj4");
      final int _cursorIndexOfObj5 = _cursor.getColumnIndexOrThrow("obj5");
      // Declared final and assigned in exactly one branch, so the compiler requires both paths to
      // set it before the return.
      final ImMessage _result;
      // moveToFirst returns false on an empty cursor, which is the only way this method returns
      // null; callers must check the result before using it.
      if(_cursor.moveToFirst()) {
        _result = new ImMessage();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.dbUserId = _cursor.getString(_cursorIndexOfDbUserId);
        _result.hosiptalId = _cursor.getString(_cursorIndexOfHosiptalId);
        _result.group_id = _cursor.getString(_cursorIndexOfGroupId);
        _result.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _result.groupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        _result.conversationId = _cursor.getString(_cursorIndexOfConversationId);
        _result.from = _cursor.getString(_cursorIndexOfFrom);
        _result.fromName = _cursor.getString(_cursorIndexOfFromName);
        _result.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        _result.to = _cursor.getString(_cursorIndexOfTo);
        _result.cmd = _cursor.getString(_cursorIndexOfCmd);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.msgType = _cursor.getInt(_cursorIndexOfMsgType);
        _result.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _result.extStr = _cursor.getString(_cursorIndexOfExtStr);
        _result.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _result.content = _cursor.getString(_cursorIndexOfContent);
        _result.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _result.userType = _cursor.getInt(_cursorIndexOfUserType);
        _result.deviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _result.sendState = _cursor.getInt(_cursorIndexOfSendState);
        _result.tipsTime = _cursor.getLong(_cursorIndexOfTipsTime);
        _result.obj1 = _cursor.getString(_cursorIndexOfObj1);
        _result.obj2 = _cursor.getString(_cursorIndexOfObj2);
        _result.obj3 = _cursor.getString(_cursorIndexOfObj3);
        _result.obj4 = _cursor.getString(_cursorIndexOfObj4);
        _result.obj5 = _cursor.getString(_cursorIndexOfObj5);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every message of one conversation with no LIMIT, so the whole conversation is loaded into
   * memory at once; row order is not fixed by the SQL.
   */
  @Override
  public List<ImMessage> getAllByConversationId(String conversationId) {
    // Same filter as getByPage and getLastMessage but with no ORDER BY; a caller needing time
    // order has to sort the returned list itself.
    final String _sql = "SELECT * FROM message WHERE  conversationId=?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (conversationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversationId);
    }
    // The same query pooling rules apply here: the cursor and statement stay live until the
    // finally at the end of this method.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDbUserId = _cursor.getColumnIndexOrThrow("dbUserId");
      final int _cursorIndexOfHosiptalId = _cursor.getColumnIndexOrThrow("hosiptalId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupAvatar = _cursor.getColumnIndexOrThrow("groupAvatar");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationId");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromImUserId");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfFromUserAvatar = _cursor.getColumnIndexOrThrow("fromUserAvatar");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfCmd = _cursor.getColumnIndexOrThrow("cmd");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfExtStr = _cursor.getColumnIndexOrThrow("extStr");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfTipsTime = _cursor.getColumnIndexOrThrow("tipsTime");
      final int _cursorIndexOfObj1 = _cursor.getColumnIndexOrThrow("obj1");
      final int _cursorIndexOfObj2 = _cursor.getColumnIndexOrThrow("obj2");
      final int _cursorIndexOfObj3 = _cursor.getColumnIndexOrThrow("obj3");
      final int _cursorIndexOfObj4 = _cursor.getColumnIndexOrThrow("obj4");
      final int _cursorIndexOfObj5 = _cursor.getColumnIndexOrThrow("obj5");
      final List<ImMessage> _result = new ArrayList<ImMessage>(_cursor.getCount());
      // One ImMessage per row of the conversation, in whatever order SQLite returns them.
      while (_cursor.moveToNext()) {
        final ImMessage _item;
        _item = new ImMessage();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.dbUserId = _cursor.getString(_cursorIndexOfDbUserId);
        _item.hosiptalId = _cursor.getString(_cursorIndexOfHosiptalId);
        _item.group_id = _cursor.getString(_cursorIndexOfGroupId);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.groupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.fromName = _cursor.getString(_cursorIndexOfFromName);
        _item.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        _item.to = _cursor.getString(_cursorIndexOfTo);
        _item.cmd = _cursor.getString(_cursorIndexOfCmd);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.msgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _item.extStr = _cursor.getString(_cursorIndexOfExtStr);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.userType = _cursor.getInt(_cursorIndexOfUserType);
        _item.deviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.sendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.tipsTime = _cursor.getLong(_cursorIndexOfTipsTime);
        _item.obj1 = _cursor.getString(_cursorIndexOfObj1);
        _item.obj2 = _cursor.getString(_cursorIndexOfObj2);
        _item.obj3 = _cursor.getString(_cursorIndexOfObj3);
        _item.obj4 = _cursor.getString(_cursorIndexOfObj4);
        _item.obj5 = _cursor.getString(_cursorIndexOfObj5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every message whose fromImUserId equals from, across all conversations and owners,
   * since neither dbUserId nor conversationId is filtered.
   */
  @Override
  public List<ImMessage> getAllByImUserId(String from) {
    // Filters on the sender column fromImUserId, which maps to the field from; rows with a null
    // sender never match, even when from itself is null.
    final String _sql = "SELECT * FROM message WHERE fromImUserId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (from == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, from);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDbUserId = _cursor.getColumnIndexOrThrow("dbUserId");
      final int _cursorIndexOfHosiptalId = _cursor.getColumnIndexOrThrow("hosiptalId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupAvatar = _cursor.getColumnIndexOrThrow("groupAvatar");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationId");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromImUserId");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfFromUserAvatar = _cursor.getColumnIndexOrThrow("fromUserAvatar");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfCmd = _cursor.getColumnIndexOrThrow("cmd");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfExtStr = _cursor.getColumnIndexOrThrow("extStr");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfTipsTime = _cursor.getColumnIndexOrThrow("tipsTime");
      final int _cursorIndexOfObj1 = _cursor.getColumnIndexOrThrow("obj1");
      final int _cursorIndexOfObj2 = _cursor.getColumnIndexOrThrow("obj2");
      final int _cursorIndexOfObj3 = _cursor.getColumnIndexOrThrow("obj3");
      final int _cursorIndexOfObj4 = _cursor.getColumnIndexOrThrow("obj4");
      final int _cursorIndexOfObj5 = _cursor.getColumnIndexOrThrow("obj5");
      final List<ImMessage> _result = new ArrayList<ImMessage>(_cursor.getCount());
      // An empty list comes back when the user has sent nothing stored here.
      while (_cursor.moveToNext()) {
        final ImMessage _item;
        _item = new ImMessage();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.dbUserId = _cursor.getString(_cursorIndexOfDbUserId);
        _item.hosiptalId = _cursor.getString(_cursorIndexOfHosiptalId);
        _item.group_id = _cursor.getString(_cursorIndexOfGroupId);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.groupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.fromName = _cursor.getString(_cursorIndexOfFromName);
        _item.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        _item.to = _cursor.getString(_cursorIndexOfTo);
        _item.cmd = _cursor.getString(_cursorIndexOfCmd);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.msgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _item.extStr = _cursor.getString(_cursorIndexOfExtStr);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.userType = _cursor.getInt(_cursorIndexOfUserType);
        _item.deviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.sendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.tipsTime = _cursor.getLong(_cursorIndexOfTipsTime);
        _item.obj1 = _cursor.getString(_cursorIndexOfObj1);
        _item.obj2 = _cursor.getString(_cursorIndexOfObj2);
        _item.obj3 = _cursor.getString(_cursorIndexOfObj3);
        _item.obj4 = _cursor.getString(_cursorIndexOfObj4);
        _item.obj5 = _cursor.getString(_cursorIndexOfObj5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Newest message sent by one user in any conversation, or null if that user has none.
   */
  @Override
  public ImMessage getLastMsgByImUserId(String from) {
    // Same ordering and tie rule as getLastMessage, but keyed on the sender rather than the
    // conversation.
    final String _sql = "SELECT * FROM message WHERE fromImUserId=? ORDER BY createTime DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (from == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, from);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDbUserId = _cursor.getColumnIndexOrThrow("dbUserId");
      final int _cursorIndexOfHosiptalId = _cursor.getColumnIndexOrThrow("hosiptalId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupAvatar = _cursor.getColumnIndexOrThrow("groupAvatar");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationId");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromImUserId");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfFromUserAvatar = _cursor.getColumnIndexOrThrow("fromUserAvatar");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfCmd = _cursor.getColumnIndexOrThrow("cmd");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfExtStr = _cursor.getColumnIndexOrThrow("extStr");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfTipsTime = _cursor.getColumnIndexOrThrow("tipsTime");
      final int _cursorIndexOfObj1 = _cursor.getColumnIndexOrThrow("obj1");
      final int _cursorIndexOfObj2 = _cursor.getColumnIndexOrThrow("obj2");
      final int _cursorIndexOfObj3 = _cursor.getColumnIndexOrThrow("obj3");
      final int _cursorIndexOfObj4 = _cursor.getColumnIndexOrThrow("obj4");
      final int _cursorIndexOfObj5 = _cursor.getColumnIndexOrThrow("obj5");
      final ImMessage _result;
      // As in getLastMessage, an empty cursor is the only route to a null result.
      if(_cursor.moveToFirst()) {
        _result = new ImMessage();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.dbUserId = _cursor.getString(_cursorIndexOfDbUserId);
        _result.hosiptalId = _cursor.getString(_cursorIndexOfHosiptalId);
        _result.group_id = _cursor.getString(_cursorIndexOfGroupId);
        _result.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _result.groupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        _result.conversationId = _cursor.getString(_cursorIndexOfConversationId);
        _result.from = _cursor.getString(_cursorIndexOfFrom);
        _result.fromName = _cursor.getString(_cursorIndexOfFromName);
        _result.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        _result.to = _cursor.getString(_cursorIndexOfTo);
        _result.cmd = _cursor.getString(_cursorIndexOfCmd);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.msgType = _cursor.getInt(_cursorIndexOfMsgType);
        _result.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _result.extStr = _cursor.getString(_cursorIndexOfExtStr);
        _result.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _result.content = _cursor.getString(_cursorIndexOfContent);
        _result.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _result.userType = _cursor.getInt(_cursorIndexOfUserType);
        _result.deviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _result.sendState = _cursor.getInt(_cursorIndexOfSendState);
        _result.tipsTime = _cursor.getLong(_cursorIndexOfTipsTime);
        _result.obj1 = _cursor.getString(_cursorIndexOfObj1);
        _result.obj2 = _cursor.getString(_cursorIndexOfObj2);
        _result.obj3 = _cursor.getString(_cursorIndexOfObj3);
        _result.obj4 = _cursor.getString(_cursorIndexOfObj4);
        _result.obj5 = _cursor.getString(_cursorIndexOfObj5);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Messages of one conversation whose msgType equals the given code, oldest first; the query
   * itself does not limit msgType to any particular value, so any code can be passed.
   */
  @Override
  public List<ImMessage> getAllImageByConversationId(String conversationId, int msgType) {
    // ORDER BY createTime without DESC sorts ascending, the reverse of getByPage: stored times
    // 300, 100, 200 come back as 100, 200, 300.
    final String _sql = "SELECT * FROM message WHERE  conversationId=? AND msgType=?  ORDER BY createTime ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (conversationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversationId);
    }
    // msgType binds as a long at position 2 and is compared numerically against the stored value.
    _statement.bindLong(2, msgType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDbUserId = _cursor.getColumnIndexOrThrow("dbUserId");
      final int _cursorIndexOfHosiptalId = _cursor.getColumnIndexOrThrow("hosiptalId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupAvatar = _cursor.getColumnIndexOrThrow("groupAvatar");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationId");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("fromImUserId");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfFromUserAvatar = _cursor.getColumnIndexOrThrow("fromUserAvatar");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfCmd = _cursor.getColumnIndexOrThrow("cmd");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfExtStr = _cursor.getColumnIndexOrThrow("extStr");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfSendState = _cursor.getColumnIndexOrThrow("sendState");
      final int _cursorIndexOfTipsTime = _cursor.getColumnIndexOrThrow("tipsTime");
      final int _cursorIndexOfObj1 = _cursor.getColumnIndexOrThrow("obj1");
      final int _cursorIndexOfObj2 = _cursor.getColumnIndexOrThrow("obj2");
      final int _cursorIndexOfObj3 = _cursor.getColumnIndexOrThrow("obj3");
      final int _cursorIndexOfObj4 = _cursor.getColumnIndexOrThrow("obj4");
      final int _cursorIndexOfObj5 = _cursor.getColumnIndexOrThrow("obj5");
      final List<ImMessage> _result = new ArrayList<ImMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImMessage _item;
        _item = new ImMessage();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.dbUserId = _cursor.getString(_cursorIndexOfDbUserId);
        _item.hosiptalId = _cursor.getString(_cursorIndexOfHosiptalId);
        _item.group_id = _cursor.getString(_cursorIndexOfGroupId);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.groupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        _item.conversationId = _cursor.getString(_cursorIndexOfConversationId);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.fromName = _cursor.getString(_cursorIndexOfFromName);
        _item.fromUserAvatar = _cursor.getString(_cursorIndexOfFromUserAvatar);
        _item.to = _cursor.getString(_cursorIndexOfTo);
        _item.cmd = _cursor.getString(_cursorIndexOfCmd);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.msgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item.localFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _item.extStr = _cursor.getString(_cursorIndexOfExtStr);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.userType = _cursor.getInt(_cursorIndexOfUserType);
        _item.deviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.sendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.tipsTime = _cursor.getLong(_cursorIndexOfTipsTime);
        _item.obj1 = _cursor.getString(_cursorIndexOfObj1);
        _item.obj2 = _cursor.getString(_cursorIndexOfObj2);
        _item.obj3 = _cursor.getString(_cursorIndexOfObj3);
        _item.obj4 = _cursor.getString(_cursorIndexOfObj4);
        _item.obj5 = _cursor.getString(_cursorIndexOfObj5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query built by the caller and maps each row with the lenient converter, so it can read
   * SELECTs that return only some of the message columns.
   */
  @Override
  public List<ImMessage> getBySql(SupportSQLiteQuery sql) {
    // The caller owns sql: binding its arguments is the caller's job, and unlike the fixed queries
    // it is not released here; only the cursor is closed.
    final Cursor _cursor = __db.query(sql);
    try {
      // A query that returns no rows gives an empty list; a query over another table still yields
      // ImMessage objects filled from whichever column names happen to match.
      final List<ImMessage> _result = new ArrayList<ImMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImMessage _item;
        // The converter looks up all 28 column indexes anew for every row it maps.
        _item = __entityCursorConverter_comMelvarexImBeanImMessage(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one ImMessage from the cursor's current row without moving the cursor, so the caller
   * must position it first. Columns absent from the result are skipped rather than failing, so
   * SELECT id, content fills just those two fields and leaves the rest as new ImMessage() set
   * them.
   */
  private ImMessage __entityCursorConverter_comMelvarexImBeanImMessage(Cursor cursor) {
    // getColumnIndex returns -1 for a missing column instead of throwing, which the checks below
    // rely on.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfDbUserId = cursor.getColumnIndex("dbUserId");
    final int _cursorIndexOfHosiptalId = cursor.getColumnIndex("hosiptalId");
    final int _cursorIndexOfGroupId = cursor.getColumnIndex("group_id");
    final int _cursorIndexOfGroupName = cursor.getColumnIndex("groupName");
    final int _cursorIndexOfGroupAvatar = cursor.getColumnIndex("groupAvatar");
    final int _cursorIndexOfConversationId = cursor.getColumnIndex("conversationId");
    final int _cursorIndexOfFrom = cursor.getColumnIndex("fromImUserId");
    final int _cursorIndexOfFromName = cursor.getColumnIndex("fromName");
    final int _cursorIndexOfFromUserAvatar = cursor.getColumnIndex("fromUserAvatar");
    final int _cursorIndexOfTo = cursor.getColumnIndex("to");
    final int _cursorIndexOfCmd = cursor.getColumnIndex("cmd");
    final int _cursorIndexOfCreateTime = cursor.getColumnIndex("createTime");
    final int _cursorIndexOfMsgType = cursor.getColumnIndex("msgType");
    final int _cursorIndexOfLocalFilePath = cursor.getColumnIndex("localFilePath");
    final int _cursorIndexOfExtStr = cursor.getColumnIndex("extStr");
    final int _cursorIndexOfChatType = cursor.getColumnIndex("chatType");
    final int _cursorIndexOfContent = cursor.getColumnIndex("content");
    final int _cursorIndexOfThumbnail = cursor.getColumnIndex("thumbnail");
    final int _cursorIndexOfUserType = cursor.getColumnIndex("userType");
    final int _cursorIndexOfDeviceType = cursor.getColumnIndex("deviceType");
    final int _cursorIndexOfSendState = cursor.getColumnIndex("sendState");
    final int _cursorIndexOfTipsTime = cursor.getColumnIndex("tipsTime");
    final int _cursorIndexOfObj1 = cursor.getColumnIndex("obj1");
    final int _cursorIndexOfObj2 = cursor.getColumnIndex("obj2");
    final int _cursorIndexOfObj3 = cursor.getColumnIndex("obj3");
    final int _cursorIndexOfObj4 = cursor.getColumnIndex("obj4");
    final int _cursorIndexOfObj5 = cursor.getColumnIndex("obj5");
    final ImMessage _item;
    _item = new ImMessage();
    // The guard keeps -1 from ever being passed to a getter; a column the query did not return
    // leaves the field untouched.
    if (_cursorIndexOfId != -1) {
      _item.id = cursor.getString(_cursorIndexOfId);
    }
    if (_cursorIndexOfDbUserId != -1) {
      _item.dbUserId = cursor.getString(_cursorIndexOfDbUserId);
    }
    if (_cursorIndexOfHosiptalId != -1) {
      _item.hosiptalId = cursor.getString(_cursorIndexOfHosiptalId);
    }
    if (_cursorIndexOfGroupId != -1) {
      _item.group_id = cursor.getString(_cursorIndexOfGroupId);
    }
    if (_cursorIndexOfGroupName != -1) {
      _item.groupName = cursor.getString(_cursorIndexOfGroupName);
    }
    if (_cursorIndexOfGroupAvatar != -1) {
      _item.groupAvatar = cursor.getString(_cursorIndexOfGroupAvatar);
    }
    if (_cursorIndexOfConversationId != -1) {
      _item.conversationId = cursor.getString(_cursorIndexOfConversationId);
    }
    // The result column must be named fromImUserId for the field from to be filled; a query that
    // aliases it as from leaves the field unset.
    if (_cursorIndexOfFrom != -1) {
      _item.from = cursor.getString(_cursorIndexOfFrom);
    }
    if (_cursorIndexOfFromName != -1) {
      _item.fromName = cursor.getString(_cursorIndexOfFromName);
    }
    if (_cursorIndexOfFromUserAvatar != -1) {
      _item.fromUserAvatar = cursor.getString(_cursorIndexOfFromUserAvatar);
    }
    if (_cursorIndexOfTo != -1) {
      _item.to = cursor.getString(_cursorIndexOfTo);
    }
    if (_cursorIndexOfCmd != -1) {
      _item.cmd = cursor.getString(_cursorIndexOfCmd);
    }
    if (_cursorIndexOfCreateTime != -1) {
      // Numeric fields follow the same rule: with no createTime column in the result, the field
      // keeps the value the constructor gave it.
      _item.createTime = cursor.getLong(_cursorIndexOfCreateTime);
    }
    if (_cursorIndexOfMsgType != -1) {
      _item.msgType = cursor.getInt(_cursorIndexOfMsgType);
    }
    if (_cursorIndexOfLocalFilePath != -1) {
      _item.localFilePath = cursor.getString(_cursorIndexOfLocalFilePath);
    }
    if (_cursorIndexOfExtStr != -1) {
      _item.extStr = cursor.getString(_cursorIndexOfExtStr);
    }
    if (_cursorIndexOfChatType != -1) {
      _item.chatType = cursor.getInt(_cursorIndexOfChatType);
    }
    if (_cursorIndexOfContent != -1) {
      _item.content = cursor.getString(_cursorIndexOfContent);
    }
    if (_cursorIndexOfThumbnail != -1) {
      _item.thumbnail = cursor.getString(_cursorIndexOfThumbnail);
    }
    if (_cursorIndexOfUserType != -1) {
      _item.userType = cursor.getInt(_cursorIndexOfUserType);
    }
    if (_cursorIndexOfDeviceType != -1) {
      _item.deviceType = cursor.getInt(_cursorIndexOfDeviceType);
    }
    if (_cursorIndexOfSendState != -1) {
      _item.sendState = cursor.getInt(_cursorIndexOfSendState);
    }
    if (_cursorIndexOfTipsTime != -1) {
      _item.tipsTime = cursor.getLong(_cursorIndexOfTipsTime);
    }
    if (_cursorIndexOfObj1 != -1) {
      _item.obj1 = cursor.getString(_cursorIndexOfObj1);
    }
    if (_cursorIndexOfObj2 != -1) {
      _item.obj2 = cursor.getString(_cursorIndexOfObj2);
    }
    if (_cursorIndexOfObj3 != -1) {
      _item.obj3 = cursor.getString(_cursorIndexOfObj3);
    }
    if (_cursorIndexOfObj4 != -1) {
      _item.obj4 = cursor.getString(_cursorIndexOfObj4);
    }
    if (_cursorIndexOfObj5 != -1) {
      _item.obj5 = cursor.getString(_cursorIndexOfObj5);
    }
    // A new ImMessage is returned even when the row matched none of the 28 names, in which case no
    // field has been assigned.
    return _item;
  }
}
