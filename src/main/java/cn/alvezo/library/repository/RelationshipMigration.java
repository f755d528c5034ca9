package cn.alvezo.library.repository;

import android.arch.b.a.d_2;
import android.arch.b.a.e;

public class RelationshipMigration extends e.a_2 {

    RelationshipMigration() {
        super(1);
    }

    @Override
    public void b(d_2 database) {
        // userId is the primary key, so each user has at most one row. The other columns may be
        // null.
        database.c("CREATE TABLE relationship(userId TEXT NOT NULL PRIMARY KEY,"
                + "account TEXT,name TEXT,aliasName TEXT)");
    }

    @Override
    public void a(d_2 database, int oldVersion, int newVersion) {

    }
}
