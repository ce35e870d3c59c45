/*
 * Opens the SQLite database file named TABLE_PEDOMETER at schema version 2 and creates its single
 * step table on first use.
 */
package com.obdavia.hospital.patient.ui.pedometer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PedoMeterDbHelper extends SQLiteOpenHelper {

    public PedoMeterDbHelper(Context context) {

        super(context, "TABLE_PEDOMETER", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_PEDOMETER ( pid varchar(100), userId varchar(100),timetamp INTEGER, day INTEGER, month INTEGER, year INTEGER, count INTEGER,total INTEGER)");
    }

    /**
     * Upgrades leave the existing tables and data as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
