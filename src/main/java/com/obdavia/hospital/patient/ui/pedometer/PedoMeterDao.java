/*
 * Stores step-counter readings in the TABLE_PEDOMETER SQLite table, one row per user per calendar
 * day. saveData is the entry point: it reads every row through queryAll and compares the new
 * reading with the last one. It then either updates that day's row through updateData or adds a
 * row through insertData. A row's total holds the latest cumulative sensor value, and its count
 * holds the steps gathered since the row was created, starting at zero. Each method opens its own
 * PedoMeterDbHelper, so callers need only a Context.
 */
package com.obdavia.hospital.patient.ui.pedometer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obdavia.hospital.patient.bean.PedoMeterData;
import com.melvarex.base.utils.LogUtils;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * 计步器数据存取类
 * 注意：所有的传入参数不能为空
 */
public class PedoMeterDao {


    /**
     * 保存一条计步数据：与最后一条数据同一用户同一天则更新，否则插入新数据
     *
     * @param pedoMeterData 要保存到一天的计步数据,包含当前时间戳
     */
    public static final void saveData(Context context, PedoMeterData pedoMeterData) {
        long timetamp = pedoMeterData.timetamp;
        String userId = pedoMeterData.userId;
        // Readings with no user, or with a timestamp of zero or below, are dropped without being
        // saved.
        if (TextUtils.isEmpty(userId) || timetamp < 0 || timetamp == 0) {
            return;
        }
        List<PedoMeterData> all = queryAll(context);
        //当前数据库是空的,插入一条数据返回
        if (all.size() == 0) {
            insertData(context, pedoMeterData);
            return;
        }
        // Only the last row of the whole table is compared, whichever user it belongs to. If that
        // row is another user's, the reading is inserted even when this user already has a row for
        // today.
        PedoMeterData lastData = all.get(all.size() - 1);
        DateTime timeOfData = new DateTime(lastData.timetamp);
        int oldYear = timeOfData.year().get();
        int oldMonth = timeOfData.monthOfYear().get();
        int oldDay = timeOfData.dayOfMonth().get();
        int oldTotal = lastData.total;
        int oldCount = lastData.count;

        // Calendar fields come from the timestamp in the default time zone, the same way the
        // stored row's fields are derived above.
        DateTime newDate = new DateTime(timetamp);
        int year = newDate.year().get();
        int month = newDate.monthOfYear().get();
        int day = newDate.dayOfMonth().get();

        //最后一条数据与当前数据的用户相同且年月日相符,直接更新数据返回
        if (lastData.userId.equals(userId) && oldYear == year && oldMonth == month && oldDay == day) {
            //根据步数传感器计数的特征计算真实步数
            int newTotal = pedoMeterData.total;
            // Adds the rise in the cumulative total to the stored count. For example, an old total
            // of 5000 with count 300 and a new total of 5200 gives count 300 + 200 = 500. A lower
            // total, as when the counter restarts from zero, adds nothing and keeps count at 300.
            if (newTotal > oldTotal || newTotal == oldTotal) {
                pedoMeterData.count = oldCount + (newTotal - oldTotal);

            } else {
                pedoMeterData.count = oldCount;

            }
            // The new total replaces the stored one, so the next reading is measured from it.
            updateData(context, pedoMeterData);
        } else {
            insertData(context, pedoMeterData);
        }
        return;


    }
    //更新一条数据
    public static void updateData(Context context, PedoMeterData pedoMeterData) {
        PedoMeterDbHelper pedoMeterDbHelper = new PedoMeterDbHelper(context);
        SQLiteDatabase db = pedoMeterDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("count", pedoMeterData.count);
        values.put("total", pedoMeterData.total);
        // Rows are matched by user and by the reading's own year, month and day fields, so those
        // fields must be set; the stored row's timetamp and pid stay unchanged.
        if (db.update("TABLE_PEDOMETER", values, "userId=? and year=? and month=? and day=?", new String[]{pedoMeterData.userId + "", pedoMeterData.year + "", pedoMeterData.month + "", pedoMeterData.day + ""}) != -1) {
            LogUtils.logInfo("更新一条数据成功");
        }
    }

    //查询某个用户的所有计步数据
    public static List<PedoMeterData> queryByUserId(Context context, String userId) {
        List<PedoMeterData> result = new ArrayList<>();
        PedoMeterDbHelper pedoMeterDbHelper = new PedoMeterDbHelper(context);
        SQLiteDatabase db = pedoMeterDbHelper.getWritableDatabase();
        // Rows come back in the order SQLite returns them, with no ORDER BY, and callers treat the
        // last element as the newest.
        Cursor cursor = db.query("TABLE_PEDOMETER", null, "userId=?", new String[]{userId}, null, null, null);
        while (cursor.moveToNext()) {
            long timetamp = cursor.getLong(cursor.getColumnIndex("timetamp"));
            int day = cursor.getInt(cursor.getColumnIndex("day"));
            int month = cursor.getInt(cursor.getColumnIndex("month"));
            int year = cursor.getInt(cursor.getColumnIndex("year"));
            int count = cursor.getInt(cursor.getColumnIndex("count"));
            int total = cursor.getInt(cursor.getColumnIndex("total"));
            String pid = cursor.getString(cursor.getColumnIndex("pid"));
            PedoMeterData pedoMeterData = new PedoMeterData();
            pedoMeterData.pid = pid;
            // userId is taken from the argument rather than from the column; the where clause
            // makes the two equal.
            pedoMeterData.userId = userId;
            pedoMeterData.timetamp = timetamp;
            pedoMeterData.day = day;
            pedoMeterData.month = month;
            pedoMeterData.year = year;
            pedoMeterData.count = count;
            pedoMeterData.total = total;
            result.add(pedoMeterData);
        }
        cursor.close();
        return result;
    }

    //查询所有计步数据
    public static List<PedoMeterData> queryAll(Context context) {
        List<PedoMeterData> result = new ArrayList<>();
        PedoMeterDbHelper pedoMeterDbHelper = new PedoMeterDbHelper(context);
        SQLiteDatabase db = pedoMeterDbHelper.getWritableDatabase();
        Cursor cursor = db.query("TABLE_PEDOMETER", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            long timetamp = cursor.getLong(cursor.getColumnIndex("timetamp"));
            int day = cursor.getInt(cursor.getColumnIndex("day"));
            int month = cursor.getInt(cursor.getColumnIndex("month"));
            int year = cursor.getInt(cursor.getColumnIndex("year"));
            int count = cursor.getInt(cursor.getColumnIndex("count"));
            // Unlike queryByUserId, this reads userId from each row, because rows of every user
            // are returned.
            String userId = cursor.getString(cursor.getColumnIndex("userId"));
            int total = cursor.getInt(cursor.getColumnIndex("total"));
            String pid = cursor.getString(cursor.getColumnIndex("pid"));
            PedoMeterData pedoMeterData = new PedoMeterData();
            pedoMeterData.userId = userId;
            pedoMeterData.timetamp = timetamp;
            pedoMeterData.day = day;
            pedoMeterData.month = month;
            pedoMeterData.year = year;
            pedoMeterData.count = count;
            pedoMeterData.total = total;
            pedoMeterData.pid = pid;
            result.add(pedoMeterData);
        }
        cursor.close();
        return result;
    }

    //保存一条数据到表格
    public static void insertData(Context context, PedoMeterData pedoMeterData) {
        PedoMeterDbHelper pedoMeterDbHelper = new PedoMeterDbHelper(context);
        SQLiteDatabase db = pedoMeterDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("pid", pedoMeterData.pid);
        values.put("userId", pedoMeterData.userId);
        values.put("timetamp", pedoMeterData.timetamp);
        values.put("day", pedoMeterData.day);
        values.put("month", pedoMeterData.month);
        values.put("year", pedoMeterData.year);
        values.put("total", pedoMeterData.total);
        // A new row starts with count 0, so the total stored here becomes the baseline for later
        // rises on the same day.
        values.put("count", 0);
        if (db.insert("TABLE_PEDOMETER", null, values) != -1) {
            LogUtils.logInfo("保存到一条到数据库成功");

        }

        // Re-reads the whole table only to log its row count.
        List<PedoMeterData> all = queryAll(context);
        LogUtils.logInfo(all.size() + "");

    }

}
