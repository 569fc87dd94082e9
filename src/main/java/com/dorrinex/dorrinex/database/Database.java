package com.dorrinex.dorrinex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Local store of the downloaded master lists. Every list lives in one table, keyed by its master
 * type (see CommonClass) and code, and is read back in the order it was saved. The fixed option
 * lists (height, disability, charan and the match filter spinners) are built here, not stored.
 */
public class Database extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "dorrinex.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_MASTER = "master";

    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_MASTER + " (type INTEGER, code TEXT, name TEXT, PRIMARY KEY (type, code))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MASTER);
        onCreate(db);
    }

    /**
     * Saves one row of a master list. A row with the same type and code is replaced, so a list
     * that is downloaded again does not show twice.
     */
    public void saveMaster(String code, String name, int type) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("code", code);
        values.put("name", name);
        getWritableDatabase().insertWithOnConflict(TABLE_MASTER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * True when any row of this master type is stored.
     */
    public boolean checkTableCount(int type) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_MASTER, "type=?", new String[]{String.valueOf(type)}) > 0;
    }

    /**
     * Names of one master type, in saved order.
     */
    public List<String> getMaster(int type) {
        List<String> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name FROM " + TABLE_MASTER + " WHERE type=? ORDER BY rowid", new String[]{String.valueOf(type)});
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /**
     * Name and code pairs of one master type, in the same order as getMaster.
     */
    public List<DatabaseRetrieveTableValue> getAllIds(int type) {
        List<DatabaseRetrieveTableValue> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name, code FROM " + TABLE_MASTER + " WHERE type=? ORDER BY rowid", new String[]{String.valueOf(type)});
        while (cursor.moveToNext()) {
            list.add(new DatabaseRetrieveTableValue(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }

    /**
     * Code of the first row of this master type with exactly this name, or "" when none has it.
     */
    public String getMasterID(String name, int type) {
        String id = "";
        Cursor cursor = getReadableDatabase().rawQuery("SELECT code FROM " + TABLE_MASTER + " WHERE type=? AND name=? ORDER BY rowid LIMIT 1", new String[]{String.valueOf(type), name});
        if (cursor.moveToFirst()) {
            id = cursor.getString(0);
        }
        cursor.close();
        return id;
    }

    /**
     * Heights from 4ft 0in to 7ft 0in, one inch apart, ascending, e.g. "5ft 6in - 168cm". Callers
     * take the centimetres between "- " and "cm".
     */
    public List<String> getHeight() {
        List<String> list = new ArrayList<>();
        for (int inches = 48; inches <= 84; inches++) {
            list.add(inches / 12 + "ft " + inches % 12 + "in - " + Math.round(inches * 2.54) + "cm");
        }
        return list;
    }

    /**
     * Physical disability choices; callers select positions 0, 1 and 2 by these texts.
     */
    public List<String> getPhysicalD() {
        return new ArrayList<>(Arrays.asList("NO", "YES", "SMALL DISORDER"));
    }

    public List<String> charan() {
        return new ArrayList<>(Arrays.asList("1", "2", "3", "4"));
    }

    /**
     * Sort choices; position 0 to 3 is sent as sort_by "1" to "4".
     */
    public List<String> filterSortBy() {
        return new ArrayList<>(Arrays.asList("Default", "Newly Registered", "Age", "Height"));
    }

    public List<String> showDetailsFor() {
        return new ArrayList<>(Arrays.asList("Refrence No", "User Number"));
    }

    public List<String> photoAvailability() {
        return new ArrayList<>(Arrays.asList("All Candidates", "Candidate With Photo Only", "Candidate Without Photo"));
    }

    /**
     * Match list choices; position 0 to 3 is sent as report "%", "N", "I" and "A".
     */
    public List<String> matchCandidateList() {
        return new ArrayList<>(Arrays.asList("All Matched Candidates", "Newly Added in my MatchList",
                "Whose information is taken by me earlier", "Whose Address is taken by me"));
    }

    /**
     * Nothing of the user is kept here. The master lists stay, because their download flags stay
     * set and they would not be fetched again.
     */
    public void logout() {
    }
}
