/*
 * greenDAO master for schema version 1. It wraps a database, hands out sessions, and through
 * OpenHelper builds the tables when a new database file is made. With no entities, createAllTables
 * does nothing, so a new file opens empty at version 1. SCHEMA_VERSION is the number both the
 * master and the helper report.
 */
package com.ixnonia.publiclib.bean.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): the schema has no entity yet, so there are no tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * A stored version below this makes the platform helper call onUpgrade when the file is
     * opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database, so both constructors end in the same
        // base call.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
    }

    public DaoSession newSession() {
        // With the Session scope, the same row loaded twice within one session gives back the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            // Passes SCHEMA_VERSION to the platform helper, which compares it with the version
            // stored in the file.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only on a brand-new file, where no table
            // exists yet.
            createAllTables(db, false);
        }
    }
}
