/*
 * Sets up the Room-backed SQLite store for IM messages and conversations. createOpenHelper wires a
 * RoomOpenHelper delegate that builds both tables and their indexes on a fresh database. The
 * delegate also passes each opened database to the invalidation tracker and to registered
 * callbacks, and checks the on-disk schema after a migration. The same two table names feed the
 * invalidation tracker, and clearAllTables empties both in one transaction. The two DAO getters
 * each lazily create one implementation bound to this database.
 */
package com.melvarex.im.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class IMDb_Impl extends IMDb {
  /**
   * Created on the first getConversationDao call; volatile so a thread reading it outside the lock
   * sees a fully built instance.
   */
  private volatile ConversationDao _conversationDao;

  /**
   * Cached the same way for getMessageDao.
   */
  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number given to the delegate is the schema version. The two strings after the delegate
    // are the identity hash, also written into room_master_table below, and a legacy hash; Room
    // compares them with the stored value when opening and fails on a mismatch.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `dbUserId` TEXT, `hosiptalId` TEXT, `group_id` TEXT, `groupName` TEXT, `groupAvatar` TEXT, `conversationId` TEXT, `fromImUserId` TEXT, `fromName` TEXT, `fromUserAvatar` TEXT, `to` TEXT, `cmd` TEXT, `createTime` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `localFilePath` TEXT, `extStr` TEXT, `chatType` INTEGER NOT NULL, `content` TEXT, `thumbnail` TEXT, `userType` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `sendState` INTEGER NOT NULL, `tipsTime` INTEGER NOT NULL, `obj1` TEXT, `obj2` TEXT, `obj3` TEXT, `obj4` TEXT, `obj5` TEXT, PRIMARY KEY(`id`))");
        // Non-unique index over id, createTime and conversationId in that order; validateMigration
        // expects exactly this name, column order and uniqueness.
        _db.execSQL("CREATE  INDEX `index_message_id_createTime_conversationId` ON `message` (`id`, `createTime`, `conversationId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` TEXT NOT NULL, `dbUserId` TEXT, `hosiptalId` TEXT, `chatType` INTEGER NOT NULL, `otherName` TEXT, `group_id` TEXT, `from` TEXT, `to` TEXT, `otherAvatar` TEXT, `msgCount` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `content` TEXT, `createTime` INTEGER NOT NULL, `endSendUserName` TEXT, `otherUserType` INTEGER NOT NULL, `menberAvatars` TEXT, `isLoseEffect` INTEGER NOT NULL, `obj1` TEXT, `obj2` TEXT, `obj3` TEXT, `obj4` TEXT, `obj5` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_conversation_id_dbUserId` ON `conversation` (`id`, `dbUserId`)");
        // Records the schema identity hash in Room's bookkeeping table so a later open can confirm
        // the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"77f598037ab4c4ea7f2a360cc1bb3adc\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `conversation`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned first so the tracker setup and the callbacks below work against the database
        // just opened.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(28);
        // Column arguments are name, type, not-null flag and primary-key position: id is the sole
        // key column at position 1, and 0 marks every other column.
        _columnsMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMessage.put("dbUserId", new TableInfo.Column("dbUserId", "TEXT", false, 0));
        _columnsMessage.put("hosiptalId", new TableInfo.Column("hosiptalId", "TEXT", false, 0));
        _columnsMessage.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0));
        _columnsMessage.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columnsMessage.put("groupAvatar", new TableInfo.Column("groupAvatar", "TEXT", false, 0));
        _columnsMessage.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0));
        _columnsMessage.put("fromImUserId", new TableInfo.Column("fromImUserId", "TEXT", false, 0));
        _columnsMessage.put("fromName", new TableInfo.Column("fromName", "TEXT", false, 0));
        _columnsMessage.put("fromUserAvatar", new TableInfo.Column("fromUserAvatar", "TEXT", false, 0));
        _columnsMessage.put("to", new TableInfo.Column("to", "TEXT", false, 0));
        _columnsMessage.put("cmd", new TableInfo.Column("cmd", "TEXT", false, 0));
        // INTEGER columns are expected NOT NULL, as in the CREATE statement, so a migration that
        // adds one as nullable fails the check.
        _columnsMessage.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsMessage.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0));
        _columnsMessage.put("localFilePath", new TableInfo.Column("localFilePath", "TEXT", false, 0));
        _columnsMessage.put("extStr", new TableInfo.Column("extStr", "TEXT", false, 0));
        _columnsMessage.put("chatType", new TableInfo.Column("chatType", "INTEGER", true, 0));
        _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsMessage.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsMessage.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0));
        _columnsMessage.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0));
        _columnsMessage.put("sendState", new TableInfo.Column("sendState", "INTEGER", true, 0));
        _columnsMessage.put("tipsTime", new TableInfo.Column("tipsTime", "INTEGER", true, 0));
        _columnsMessage.put("obj1", new TableInfo.Column("obj1", "TEXT", false, 0));
        _columnsMessage.put("obj2", new TableInfo.Column("obj2", "TEXT", false, 0));
        _columnsMessage.put("obj3", new TableInfo.Column("obj3", "TEXT", false, 0));
        _columnsMessage.put("obj4", new TableInfo.Column("obj4", "TEXT", false, 0));
        _columnsMessage.put("obj5", new TableInfo.Column("obj5", "TEXT", false, 0));
        // An empty set means an existing table that declares any foreign key fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(1);
        // Mirrors the CREATE INDEX statement: non-unique, same three columns in the same order.
        _indicesMessage.add(new TableInfo.Index("index_message_id_createTime_conversationId", false, Arrays.asList("id", "createTime", "conversationId")));
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        // A mismatch here throws before the conversation table is examined.
        if (! _infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle message(com.melvarex.im.bean.ImMessage).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Same checks for conversation: 22 columns, id as the only primary key, and one non-unique
        // index on id then dbUserId.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(22);
        _columnsConversation.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsConversation.put("dbUserId", new TableInfo.Column("dbUserId", "TEXT", false, 0));
        _columnsConversation.put("hosiptalId", new TableInfo.Column("hosiptalId", "TEXT", false, 0));
        _columnsConversation.put("chatType", new TableInfo.Column("chatType", "INTEGER", true, 0));
        _columnsConversation.put("otherName", new TableInfo.Column("otherName", "TEXT", false, 0));
        _columnsConversation.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0));
        _columnsConversation.put("from", new TableInfo.Column("from", "TEXT", false, 0));
        _columnsConversation.put("to", new TableInfo.Column("to", "TEXT", false, 0));
        _columnsConversation.put("otherAvatar", new TableInfo.Column("otherAvatar", "TEXT", false, 0));
        _columnsConversation.put("msgCount", new TableInfo.Column("msgCount", "INTEGER", true, 0));
        _columnsConversation.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0));
        _columnsConversation.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsConversation.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsConversation.put("endSendUserName", new TableInfo.Column("endSendUserName", "TEXT", false, 0));
        _columnsConversation.put("otherUserType", new TableInfo.Column("otherUserType", "INTEGER", true, 0));
        _columnsConversation.put("menberAvatars", new TableInfo.Column("menberAvatars", "TEXT", false, 0));
        _columnsConversation.put("isLoseEffect", new TableInfo.Column("isLoseEffect", "INTEGER", true, 0));
        _columnsConversation.put("obj1", new TableInfo.Column("obj1", "TEXT", false, 0));
        _columnsConversation.put("obj2", new TableInfo.Column("obj2", "TEXT", false, 0));
        _columnsConversation.put("obj3", new TableInfo.Column("obj3", "TEXT", false, 0));
        _columnsConversation.put("obj4", new TableInfo.Column("obj4", "TEXT", false, 0));
        _columnsConversation.put("obj5", new TableInfo.Column("obj5", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(1);
        _indicesConversation.add(new TableInfo.Index("index_conversation_id_dbUserId", false, Arrays.asList("id", "dbUserId")));
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(_db, "conversation");
        if (! _infoConversation.equals(_existingConversation)) {
          throw new IllegalStateException("Migration didn't properly handle conversation(com.melvarex.im.bean.ImConversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
      }
    }, "77f598037ab4c4ea7f2a360cc1bb3adc", "30747da7605329a052db45319963b4b7");
    // Installing the RoomOpenHelper as the callback routes create, upgrade and open events from
    // the factory-built helper through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to either table notify observers; a table missing from this list is never reported as
    // changed.
    return new InvalidationTracker(this, "message","conversation");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless the database allows them, since the deletes, checkpoint and
    // VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `conversation`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back to the main
      // file; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller holds an outer
      // one; otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ConversationDao getConversationDao() {
    // Double-checked locking: the fast path reads the volatile field without locking, and the
    // second null check inside the lock stops two threads from each creating a DAO.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public MessageDao getMessageDao() {
    // Same lazy creation as getConversationDao, locking on this database instance.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
