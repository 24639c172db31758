/*
 * Keeps one lazily built OrmLite helper for the app's SQLite file, whose schema is the single
 * GPS-point table. getHelper creates the helper on its first call and returns the same one
 * afterwards. OrmLite calls onCreate when the file is new and onUpgrade when DATABASE_VERSION is
 * above the stored version; onUpgrade rebuilds the table from scratch.
 */
package com.belredor.taxidriver.sqlite;

import android.database.sqlite.SQLiteDatabase;

import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.sqlite.sqlitesModel.ApiMapsMaprecordSqlModel;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's OrmLite database, one instance for the whole process, opened on the application
 * context.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "taxidriver.db";
    /**
     * Raising this makes onUpgrade run on the next open, which drops the table and every point
     * stored in it.
     */
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper helper;

    private DatabaseHelper() {
        super(SudiApplication.getInstance().getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so two threads making the first call at once cannot build two helpers on the
     * same file.
     */
    public static synchronized DatabaseHelper getHelper() {
        if (helper == null) {
            helper = new DatabaseHelper();
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, ApiMapsMaprecordSqlModel.class);
        } catch (SQLException e) {
            // The override may not throw SQLException, so a failed create or drop surfaces as an
            // unchecked error instead.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, ApiMapsMaprecordSqlModel.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // The table is recreated empty after the drop, so no recorded points survive an upgrade.
        onCreate(database, connectionSource);
    }
}
