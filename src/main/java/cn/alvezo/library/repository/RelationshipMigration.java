/*
 * Open-helper callback at schema version 1 that creates the relationship table, which stores
 * account, name and aliasName for each user.
 */
package cn.alvezo.library.repository;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;

public class RelationshipMigration extends SupportSQLiteOpenHelper.Callback {

    RelationshipMigration() {
        super(1);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase database) {
        // userId is a NOT NULL primary key, so there is one row per user.
        database.execSQL("CREATE TABLE relationship(userId TEXT NOT NULL PRIMARY KEY,"
                + "account TEXT,name TEXT,aliasName TEXT)");
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase database, int oldVersion, int newVersion) {

    }
}
