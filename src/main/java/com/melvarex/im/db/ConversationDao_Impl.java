/*
 * Stores conversations in the Room table conversation, mapping each ImConversation field to a
 * column and back. Writes go through one of two adapters built in the constructor. The insertion
 * adapter binds all 22 columns in a fixed order, and the deletion adapter binds only id. Each
 * write method wraps its adapter call in its own transaction. Each read binds one string argument
 * to a pooled query and copies every cursor row into a new ImConversation field by field. Both
 * reads close the cursor and release the query before returning.
 */
package com.melvarex.im.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.melvarex.im.bean.ImConversation;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ConversationDao_Impl implements ConversationDao {
  /**
   * The single database used by both adapters, all four transactions and both queries.
   */
  private final RoomDatabase __db;

  /**
   * Its statement uses INSERT OR REPLACE, so saving a conversation that conflicts with an existing
   * key overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfImConversation;

  /**
   * Deletes by id only, so the other field values on the passed object do not affect which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfImConversation;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImConversation = new EntityInsertionAdapter<ImConversation>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the bind indexes below: 1 is id, 4 chatType, 11 isTop,
        // 17 isLoseEffect and 22 obj5. Adding a column means changing the column list, the number
        // of placeholders and bind together.
        return "INSERT OR REPLACE INTO `conversation`(`id`,`dbUserId`,`hosiptalId`,`chatType`,`otherName`,`group_id`,`from`,`to`,`otherAvatar`,`msgCount`,`isTop`,`content`,`createTime`,`endSendUserName`,`otherUserType`,`menberAvatars`,`isLoseEffect`,`obj1`,`obj2`,`obj3`,`obj4`,`obj5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each entity being inserted, to fill the 22 placeholders of the statement from
      // createQuery.
      @Override
      public void bind(SupportSQLiteStatement stmt, ImConversation value) {
        // Each nullable string field is bound as SQL NULL when it is null, since the framework
        // bindString rejects null values.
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
        // chatType is a primitive int, so it has no null case and is bound directly as an integer,
        // as are msgCount and otherUserType.
        stmt.bindLong(4, value.chatType);
        if (value.otherName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.otherName);
        }
        if (value.group_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.group_id);
        }
        if (value.from == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.from);
        }
        if (value.to == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.to);
        }
        if (value.otherAvatar == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.otherAvatar);
        }
        stmt.bindLong(10, value.msgCount);
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The readers turn any nonzero
        // value back into true.
        _tmp = value.isTop ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.content == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.content);
        }
        // createTime is bound as a long. getAll sorts on this column in descending order.
        stmt.bindLong(13, value.createTime);
        if (value.endSendUserName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.endSendUserName);
        }
        stmt.bindLong(15, value.otherUserType);
        if (value.menberAvatars == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.menberAvatars);
        }
        final int _tmp_1;
        _tmp_1 = value.isLoseEffect ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.obj1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.obj1);
        }
        if (value.obj2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.obj2);
        }
        if (value.obj3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.obj3);
        }
        if (value.obj4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.obj4);
        }
        if (value.obj5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.obj5);
        }
      }
    };
    this.__deletionAdapterOfImConversation = new EntityDeletionOrUpdateAdapter<ImConversation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `conversation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImConversation value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such a delete removes
        // nothing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @Override
  public void save(final ImConversation userModel) {
    // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
    // finally then commits the insert, or rolls it back if it threw.
    __db.beginTransaction();
    try {
      __insertionAdapterOfImConversation.insert(userModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final List<ImConversation> conversations) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so an exception on any element also rolls
      // back the elements before it. An empty list inserts nothing.
      __insertionAdapterOfImConversation.insert(conversations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ImConversation user) {
    __db.beginTransaction();
    try {
      // Deleting an id that has no row changes nothing and raises no error.
      __deletionAdapterOfImConversation.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<ImConversation> users) {
    __db.beginTransaction();
    try {
      // All deletions share one transaction, so they take effect together or, if one throws, not
      // at all.
      __deletionAdapterOfImConversation.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ImConversation> getAll(final String dbUserId) {
    // Rows for one dbUserId come back with the largest createTime first, for example 300, then
    // 200, then 100.
    final String _sql = "SELECT * FROM conversation WHERE dbUserId=?  ORDER BY createTime desc";
    // acquire takes a query object from Room's shared pool, sized for one argument. It must be
    // released afterwards, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null dbUserId binds NULL, and `dbUserId = NULL` matches no row, so the result is then an
    // empty list, not null.
    if (dbUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dbUserId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per call, before the loop.
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a named column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDbUserId = _cursor.getColumnIndexOrThrow("dbUserId");
      final int _cursorIndexOfHosiptalId = _cursor.getColumnIndexOrThrow("hosiptalId");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfOtherName = _cursor.getColumnIndexOrThrow("otherName");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfOtherAvatar = _cursor.getColumnIndexOrThrow("otherAvatar");
      final int _cursorIndexOfMsgCount = _cursor.getColumnIndexOrThrow("msgCount");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("isTop");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfEndSendUserName = _cursor.getColumnIndexOrThrow("endSendUserName");
      final int _cursorIndexOfOtherUserType = _cursor.getColumnIndexOrThrow("otherUserType");
      final int _cursorIndexOfMenberAvatars = _cursor.getColumnIndexOrThrow("menberAvatars");
      final int _cursorIndexOfIsLoseEffect = _cursor.getColumnIndexOrThrow("isLoseEffect");
      final int _cursorIndexOfObj1 = _cursor.getColumnIndexOrThrow("obj1");
      final int _cursorIndexOfObj2 = _cursor.getColumnIndexOrThrow("obj2");
      final int _cursorIndexOfObj3 = _cursor.getColumnIndexOrThrow("obj3");
      final int _cursorIndexOfObj4 = _cursor.getColumnIndexOrThrow("obj4");
      final int _cursorIndexOfObj5 = _cursor.getColumnIndexOrThrow("obj5");
      // Sized to the row count up front. The list is returned even when it is empty.
      final List<ImConversation> _result = new ArrayList<ImConversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImConversation _item;
        _item = new ImConversation();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.dbUserId = _cursor.getString(_cursorIndexOfDbUserId);
        _item.hosiptalId = _cursor.getString(_cursorIndexOfHosiptalId);
        _item.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.otherName = _cursor.getString(_cursorIndexOfOtherName);
        _item.group_id = _cursor.getString(_cursorIndexOfGroupId);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.to = _cursor.getString(_cursorIndexOfTo);
        _item.otherAvatar = _cursor.getString(_cursorIndexOfOtherAvatar);
        _item.msgCount = _cursor.getInt(_cursorIndexOfMsgCount);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        // isTop is rebuilt from the stored integer: 0 gives false, and 1 or any other value gives
        // true.
        _item.isTop = _tmp != 0;
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.endSendUserName = _cursor.getString(_cursorIndexOfEndSendUserName);
        _item.otherUserType = _cursor.getInt(_cursorIndexOfOtherUserType);
        _item.menberAvatars = _cursor.getString(_cursorIndexOfMenberAvatars);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoseEffect);
        _item.isLoseEffect = _tmp_1 != 0;
        _item.obj1 = _cursor.getString(_cursorIndexOfObj1);
        _item.obj2 = _cursor.getString(_cursorIndexOfObj2);
        _item.obj3 = _cursor.getString(_cursorIndexOfObj3);
        _item.obj4 = _cursor.getString(_cursorIndexOfObj4);
        _item.obj5 = _cursor.getString(_cursorIndexOfObj5);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen even when
      // mapping throws. Without release the query object would not go back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ImConversation getById(final String id) {
    // id is matched exactly. Only the first returned row is read, so if several rows shared an id,
    // the rest would be ignored.
    final String _sql = "SELECT * FROM conversation WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDbUserId = _cursor.getColumnIndexOrThrow("dbUserId");
      final int _cursorIndexOfHosiptalId = _cursor.getColumnIndexOrThrow("hosiptalId");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfOtherName = _cursor.getColumnIndexOrThrow("otherName");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
      final int _cursorIndexOfOtherAvatar = _cursor.getColumnIndexOrThrow("otherAvatar");
      final int _cursorIndexOfMsgCount = _cursor.getColumnIndexOrThrow("msgCount");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("isTop");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfEndSendUserName = _cursor.getColumnIndexOrThrow("endSendUserName");
      final int _cursorIndexOfOtherUserType = _cursor.getColumnIndexOrThrow("otherUserType");
      final int _cursorIndexOfMenberAvatars = _cursor.getColumnIndexOrThrow("menberAvatars");
      final int _cursorIndexOfIsLoseEffect = _cursor.getColumnIndexOrThrow("isLoseEffect");
      final int _cursorIndexOfObj1 = _cursor.getColumnIndexOrThrow("obj1");
      final int _cursorIndexOfObj2 = _cursor.getColumnIndexOrThrow("obj2");
      final int _cursorIndexOfObj3 = _cursor.getColumnIndexOrThrow("obj3");
      final int _cursorIndexOfObj4 = _cursor.getColumnIndexOrThrow("obj4");
      final int _cursorIndexOfObj5 = _cursor.getColumnIndexOrThrow("obj5");
      final ImConversation _result;
      // moveToFirst returns false when the result is empty, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new ImConversation();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.dbUserId = _cursor.getString(_cursorIndexOfDbUserId);
        _result.hosiptalId = _cursor.getString(_cursorIndexOfHosiptalId);
        _result.chatType = _cursor.getInt(_cursorIndexOfChatType);
        _result.otherName = _cursor.getString(_cursorIndexOfOtherName);
        _result.group_id = _cursor.getString(_cursorIndexOfGroupId);
        _result.from = _cursor.getString(_cursorIndexOfFrom);
        _result.to = _cursor.getString(_cursorIndexOfTo);
        _result.otherAvatar = _cursor.getString(_cursorIndexOfOtherAvatar);
        _result.msgCount = _cursor.getInt(_cursorIndexOfMsgCount);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _result.isTop = _tmp != 0;
        _result.content = _cursor.getString(_cursorIndexOfContent);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.endSendUserName = _cursor.getString(_cursorIndexOfEndSendUserName);
        _result.otherUserType = _cursor.getInt(_cursorIndexOfOtherUserType);
        _result.menberAvatars = _cursor.getString(_cursorIndexOfMenberAvatars);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoseEffect);
        _result.isLoseEffect = _tmp_1 != 0;
        _result.obj1 = _cursor.getString(_cursorIndexOfObj1);
        _result.obj2 = _cursor.getString(_cursorIndexOfObj2);
        _result.obj3 = _cursor.getString(_cursorIndexOfObj3);
        _result.obj4 = _cursor.getString(_cursorIndexOfObj4);
        _result.obj5 = _cursor.getString(_cursorIndexOfObj5);
      } else {
        // When no row matches, callers get null and must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The same cleanup as in getAll, run whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }
}
