package com.melvarex.im.db;

import android.arch.b.b.f;
import android.arch.b.b.h;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Adding a table means touching createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables together, or opening or clearing the database will
 * throw or miss rows.
 */
public class IMDb_Impl extends IMDb {
  private volatile ConversationDao _conversationDao;

  private volatile MessageDao _messageDao;

  @Override
  protected android.arch.b.a.c_2 createOpenHelper(android.arch.b.b.a_2 configuration) {
    final h _openHelper = new h(configuration, new h.a_2(1) {
      @Override
      public void createAllTables(android.arch.b.a.b_2 _db) {
        // Column names, including hosiptalId and menberAvatars, must be spelled identically here,
        // in validateMigration and in the entity, or the schema check fails.
        _db.c("CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `dbUserId` TEXT, `hosiptalId` TEXT, `group_id` TEXT, `groupName` TEXT, `groupAvatar` TEXT, `conversationId` TEXT, `fromImUserId` TEXT, `fromName` TEXT, `fromUserAvatar` TEXT, `to` TEXT, `cmd` TEXT, `createTime` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `localFilePath` TEXT, `extStr` TEXT, `chatType` INTEGER NOT NULL, `content` TEXT, `thumbnail` TEXT, `userType` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `sendState` INTEGER NOT NULL, `tipsTime` INTEGER NOT NULL, `obj1` TEXT, `obj2` TEXT, `obj3` TEXT, `obj4` TEXT, `obj5` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE  INDEX `index_message_id_createTime_conversationId` ON `message` (`id`, `createTime`, `conversationId`)");
        // from and to are SQL keywords, so every column name stays wrapped in backticks.
        _db.c("CREATE TABLE IF NOT EXISTS `conversation` (`id` TEXT NOT NULL, `dbUserId` TEXT, `hosiptalId` TEXT, `chatType` INTEGER NOT NULL, `otherName` TEXT, `group_id` TEXT, `from` TEXT, `to` TEXT, `otherAvatar` TEXT, `msgCount` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `content` TEXT, `createTime` INTEGER NOT NULL, `endSendUserName` TEXT, `otherUserType` INTEGER NOT NULL, `menberAvatars` TEXT, `isLoseEffect` INTEGER NOT NULL, `obj1` TEXT, `obj2` TEXT, `obj3` TEXT, `obj4` TEXT, `obj5` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE  INDEX `index_conversation_id_dbUserId` ON `conversation` (`id`, `dbUserId`)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash string must equal the first string passed after the callback below; change
        // both together whenever the schema changes.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"77f598037ab4c4ea7f2a360cc1bb3adc\")");
      }

      @Override
      public void dropAllTables(android.arch.b.a.b_2 _db) {
        _db.c("DROP TABLE IF EXISTS `message`");
        _db.c("DROP TABLE IF EXISTS `conversation`");
      }

      @Override
      protected void onCreate(android.arch.b.a.b_2 _db) {
        // A null list means no callbacks were registered, so creation proceeds silently.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onOpen(android.arch.b.a.b_2 _db) {
        // The connection is stored before tracker setup and callbacks, so both run against an
        // instance that already holds it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f.b_2) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void validateMigration(android.arch.b.a.b_2 _db) {
        // Each expected column lists its name, type, NOT NULL flag and primary key position; only
        // id has position 1. These must mirror the CREATE TABLE text exactly.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsMessage = new HashMap<String, android.arch.b.b.b.a_2.a_3>(28);
        _columnsMessage.put("id", new android.arch.b.b.b.a_2.a_3("id", "TEXT", true, 1));
        _columnsMessage.put("dbUserId", new android.arch.b.b.b.a_2.a_3("dbUserId", "TEXT", false, 0));
        _columnsMessage.put("hosiptalId", new android.arch.b.b.b.a_2.a_3("hosiptalId", "TEXT", false, 0));
        _columnsMessage.put("group_id", new android.arch.b.b.b.a_2.a_3("group_id", "TEXT", false, 0));
        _columnsMessage.put("groupName", new android.arch.b.b.b.a_2.a_3("groupName", "TEXT", false, 0));
        _columnsMessage.put("groupAvatar", new android.arch.b.b.b.a_2.a_3("groupAvatar", "TEXT", false, 0));
        _columnsMessage.put("conversationId", new android.arch.b.b.b.a_2.a_3("conversationId", "TEXT", false, 0));
        _columnsMessage.put("fromImUserId", new android.arch.b.b.b.a_2.a_3("fromImUserId", "TEXT", false, 0));
        _columnsMessage.put("fromName", new android.arch.b.b.b.a_2.a_3("fromName", "TEXT", false, 0));
        _columnsMessage.put("fromUserAvatar", new android.arch.b.b.b.a_2.a_3("fromUserAvatar", "TEXT", false, 0));
        _columnsMessage.put("to", new android.arch.b.b.b.a_2.a_3("to", "TEXT", false, 0));
        _columnsMessage.put("cmd", new android.arch.b.b.b.a_2.a_3("cmd", "TEXT", false, 0));
        _columnsMessage.put("createTime", new android.arch.b.b.b.a_2.a_3("createTime", "INTEGER", true, 0));
        _columnsMessage.put("msgType", new android.arch.b.b.b.a_2.a_3("msgType", "INTEGER", true, 0));
        _columnsMessage.put("localFilePath", new android.arch.b.b.b.a_2.a_3("localFilePath", "TEXT", false, 0));
        _columnsMessage.put("extStr", new android.arch.b.b.b.a_2.a_3("extStr", "TEXT", false, 0));
        _columnsMessage.put("chatType", new android.arch.b.b.b.a_2.a_3("chatType", "INTEGER", true, 0));
        _columnsMessage.put("content", new android.arch.b.b.b.a_2.a_3("content", "TEXT", false, 0));
        _columnsMessage.put("thumbnail", new android.arch.b.b.b.a_2.a_3("thumbnail", "TEXT", false, 0));
        _columnsMessage.put("userType", new android.arch.b.b.b.a_2.a_3("userType", "INTEGER", true, 0));
        _columnsMessage.put("deviceType", new android.arch.b.b.b.a_2.a_3("deviceType", "INTEGER", true, 0));
        _columnsMessage.put("sendState", new android.arch.b.b.b.a_2.a_3("sendState", "INTEGER", true, 0));
        _columnsMessage.put("tipsTime", new android.arch.b.b.b.a_2.a_3("tipsTime", "INTEGER", true, 0));
        _columnsMessage.put("obj1", new android.arch.b.b.b.a_2.a_3("obj1", "TEXT", false, 0));
        _columnsMessage.put("obj2", new android.arch.b.b.b.a_2.a_3("obj2", "TEXT", false, 0));
        _columnsMessage.put("obj3", new android.arch.b.b.b.a_2.a_3("obj3", "TEXT", false, 0));
        _columnsMessage.put("obj4", new android.arch.b.b.b.a_2.a_3("obj4", "TEXT", false, 0));
        _columnsMessage.put("obj5", new android.arch.b.b.b.a_2.a_3("obj5", "TEXT", false, 0));
        // Both tables declare no foreign keys, so the expected set stays empty.
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysMessage = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d> _indicesMessage = new HashSet<android.arch.b.b.b.a_2.d>(1);
        _indicesMessage.add(new android.arch.b.b.b.a_2.d("index_message_id_createTime_conversationId", false, Arrays.asList("id", "createTime", "conversationId")));
        final android.arch.b.b.b.a_2 _infoMessage = new android.arch.b.b.b.a_2("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final android.arch.b.b.b.a_2 _existingMessage = android.arch.b.b.b.a_2.a(_db, "message");
        // Any mismatch in columns or indices aborts opening with both layouts printed, rather than
        // running on an unexpected schema.
        if (! _infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle message(com.melvarex.im.bean.ImMessage).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsConversation = new HashMap<String, android.arch.b.b.b.a_2.a_3>(22);
        _columnsConversation.put("id", new android.arch.b.b.b.a_2.a_3("id", "TEXT", true, 1));
        _columnsConversation.put("dbUserId", new android.arch.b.b.b.a_2.a_3("dbUserId", "TEXT", false, 0));
        _columnsConversation.put("hosiptalId", new android.arch.b.b.b.a_2.a_3("hosiptalId", "TEXT", false, 0));
        _columnsConversation.put("chatType", new android.arch.b.b.b.a_2.a_3("chatType", "INTEGER", true, 0));
        _columnsConversation.put("otherName", new android.arch.b.b.b.a_2.a_3("otherName", "TEXT", false, 0));
        _columnsConversation.put("group_id", new android.arch.b.b.b.a_2.a_3("group_id", "TEXT", false, 0));
        _columnsConversation.put("from", new android.arch.b.b.b.a_2.a_3("from", "TEXT", false, 0));
        _columnsConversation.put("to", new android.arch.b.b.b.a_2.a_3("to", "TEXT", false, 0));
        _columnsConversation.put("otherAvatar", new android.arch.b.b.b.a_2.a_3("otherAvatar", "TEXT", false, 0));
        _columnsConversation.put("msgCount", new android.arch.b.b.b.a_2.a_3("msgCount", "INTEGER", true, 0));
        _columnsConversation.put("isTop", new android.arch.b.b.b.a_2.a_3("isTop", "INTEGER", true, 0));
        _columnsConversation.put("content", new android.arch.b.b.b.a_2.a_3("content", "TEXT", false, 0));
        _columnsConversation.put("createTime", new android.arch.b.b.b.a_2.a_3("createTime", "INTEGER", true, 0));
        _columnsConversation.put("endSendUserName", new android.arch.b.b.b.a_2.a_3("endSendUserName", "TEXT", false, 0));
        _columnsConversation.put("otherUserType", new android.arch.b.b.b.a_2.a_3("otherUserType", "INTEGER", true, 0));
        _columnsConversation.put("menberAvatars", new android.arch.b.b.b.a_2.a_3("menberAvatars", "TEXT", false, 0));
        _columnsConversation.put("isLoseEffect", new android.arch.b.b.b.a_2.a_3("isLoseEffect", "INTEGER", true, 0));
        _columnsConversation.put("obj1", new android.arch.b.b.b.a_2.a_3("obj1", "TEXT", false, 0));
        _columnsConversation.put("obj2", new android.arch.b.b.b.a_2.a_3("obj2", "TEXT", false, 0));
        _columnsConversation.put("obj3", new android.arch.b.b.b.a_2.a_3("obj3", "TEXT", false, 0));
        _columnsConversation.put("obj4", new android.arch.b.b.b.a_2.a_3("obj4", "TEXT", false, 0));
        _columnsConversation.put("obj5", new android.arch.b.b.b.a_2.a_3("obj5", "TEXT", false, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysConversation = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d> _indicesConversation = new HashSet<android.arch.b.b.b.a_2.d>(1);
        _indicesConversation.add(new android.arch.b.b.b.a_2.d("index_conversation_id_dbUserId", false, Arrays.asList("id", "dbUserId")));
        final android.arch.b.b.b.a_2 _infoConversation = new android.arch.b.b.b.a_2("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final android.arch.b.b.b.a_2 _existingConversation = android.arch.b.b.b.a_2.a(_db, "conversation");
        if (! _infoConversation.equals(_existingConversation)) {
          throw new IllegalStateException("Migration didn't properly handle conversation(com.melvarex.im.bean.ImConversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
      }
    }, "77f598037ab4c4ea7f2a360cc1bb3adc", "30747da7605329a052db45319963b4b7");
    final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b)
        .a(configuration.c)
        .a(_openHelper)
        .a();
    final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.b.b.d createInvalidationTracker() {
    // Only these two table names are watched; a table missing here never reports changes.
    return new android.arch.b.b.d(this, "message","conversation");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming are blocking disk work, so they are refused on the main thread.
    super.assertNotMainThread();
    final android.arch.b.a.b_2 _db = super.getOpenHelper().a();
    try {
      super.beginTransaction();
      // With no foreign keys the two deletes can run in either order; the transaction makes them
      // land together or not at all.
      _db.c("DELETE FROM `message`");
      _db.c("DELETE FROM `conversation`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally so the log is flushed into the main file even after a failed delete; the
      // result is closed at once because only its side effect matters.
      _db.b("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so it runs only after endTransaction and
      // when this check allows.
      if (!_db.d()) {
        _db.c("VACUUM");
      }
    }
  }

  @Override
  public ConversationDao getConversationDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once set, and
    // the second check inside the lock keeps one DAO per database.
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
    // Same lazy single-instance pattern as getConversationDao.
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
