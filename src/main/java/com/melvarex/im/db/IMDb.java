/*
 * Provides one lazily built Room database, shared by all callers, that hands out the message and
 * conversation DAOs.
 */
package com.melvarex.im.db;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

public abstract class IMDb extends RoomDatabase {

    private static volatile IMDb sIMDb;

    /**
     * Double-checked locking uses the volatile field and a second null check inside the lock, so
     * concurrent first calls build one instance. Later calls ignore their context.
     */
    public static IMDb getInstance(Context context) {
        if (sIMDb == null) {
            synchronized (IMDb.class) {
                if (sIMDb == null) {
                    sIMDb = create(context);
                }
            }
        }
        return sIMDb;
    }

    private static IMDb create(final Context context) {
        // Queries may run on the main thread. A version change without a migration drops and
        // recreates the tables, losing the stored rows.
        return Room.databaseBuilder(context, IMDb.class, DbConstants.DB_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }
    public abstract MessageDao getMessageDao();

    public abstract ConversationDao getConversationDao();
}
