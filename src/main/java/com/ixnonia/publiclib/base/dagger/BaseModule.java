/*
 * Supplies a default Gson and a greenDAO session over the app's SQLite database, and the component
 * keeps one of each.
 */
package com.ixnonia.publiclib.base.dagger;

import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.ixnonia.publiclib.bean.greendao.DaoMaster;
import com.ixnonia.publiclib.bean.greendao.DaoSession;
import com.ixnonia.publiclib.bean.greendao.helper.MySQLiteOpenHelper;
import com.ixnonia.publiclib.constant.CommonConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BaseModule {

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public DaoSession provideDaoSession() {
        MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(Utils.getApp(), CommonConstant.getDbName(), null);
        // getWritableDatabase opens or creates the database named by CommonConstant.getDbName(),
        // so the first session request does disk work and throws an SQLiteException if the file
        // cannot be opened.
        SQLiteDatabase database = mySQLiteOpenHelper.getWritableDatabase();
        return new DaoMaster(database).newSession();
    }
}
