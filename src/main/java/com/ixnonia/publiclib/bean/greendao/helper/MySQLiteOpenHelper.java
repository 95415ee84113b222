/*
 * The app's greenDAO open helper. Creation goes through DaoMaster's createAllTables, and a move to
 * a higher SCHEMA_VERSION leaves every existing table and row as it was.
 */
package com.ixnonia.publiclib.bean.greendao.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.ixnonia.publiclib.bean.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Keeps the database and its data when the schema version goes up (nothing is dropped).
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }
}
