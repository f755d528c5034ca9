/*
 * Keeps a local SQLite table of user aliases and hands out the app's repository singletons. The
 * database opens lazily through SqlBrite with RelationshipMigration as the open-helper callback,
 * and every read and write goes through getDatabase. Aliases arrive in bulk through saveAliases or
 * one at a time through updateAlias. GameRepository reads them synchronously through queryAlias
 * when it renames users. The repository getters share one lazily fetched ApiClient, while the
 * upload repository uses its own client under a separate key.
 */
package cn.alvezo.library.repository;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.valdevia.library.router.Router;
import cn.alvezo.library.basic.model.BasicAppConfig;
import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.repository.bean.AliasNameInfoBean;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RelationshipStore {
    //仓库客户端配置key
    public static final String repositoryKey = "Repository";
    /**
     * Both keys name ApiClient configurations passed to BasicAppConfig.getApiClient: repositoryKey
     * for most repositories, uploadRepositoryKey for the upload one.
     */
    public static final String uploadRepositoryKey = "uploadRepository";
    //账号key
    public static final String accountKey = "account";
    //关系数据库
    public static final String relationshipTable = "relationship", userIdColumn = "userId", accountColumn = "account", nameColumn = "name", aliasNameColumn = "aliasName";
    /**
     * userId is the primary key, so each user has one row; the CONFLICT_REPLACE inserts below rely
     * on this to overwrite a row rather than add a second one.
     */
    public static final String createRelationshipTableSql = "CREATE TABLE " + relationshipTable + "(" + userIdColumn + " TEXT NOT NULL PRIMARY KEY," + accountColumn + " TEXT," + nameColumn + " TEXT," + aliasNameColumn + " TEXT" + ")";
    /**
     * Used by queryAlias; its single placeholder is bound to the user id.
     */
    public static final String selectAliasSql = "SELECT " + aliasNameColumn + " FROM " + relationshipTable + " WHERE " + userIdColumn + " = ?";

    private static ApiClient repositoryProxy = null;
    private static BriteDatabase database = null;
    private static ApiClient uploadProxy = null;

    /**
     * Opens the database on the first call and caches it in the static field. The database is
     * named with accountKey, SqlBrite uses Schedulers.io() for its query notifications, and SQL
     * logging is on.
     */
    public static BriteDatabase getDatabase() {

        if (database != null) return database;

        // The Context comes from the BasicAppConfig provider that Router resolves, the same
        // provider the repository getters use.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").navigation()).getContext()).name(accountKey).callback(new RelationshipMigration());
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        SupportSQLiteOpenHelper sqlOpenHelper = new FrameworkSQLiteOpenHelperFactory().create(configuration);

        database = new SqlBrite.Builder().build().wrapDatabaseHelper(sqlOpenHelper, Schedulers.io());
        database.setLoggingEnabled(true);

        return database;
    }

    public static void clearRelationships() {
        // Deletes every row but keeps the table.
        getDatabase().execute("delete from " + relationshipTable);
    }

    public static boolean saveAliases(AliasNameInfoBean aliasNameInfoBean) {

        // A null bean, a failed status or a null alias map all count as nothing to save and return
        // true; false comes only from a write that throws.
        if (aliasNameInfoBean == null) return true;

        if (!aliasNameInfoBean.status.isSuccess() || aliasNameInfoBean.aliasNames == null)
            return true;

        BriteDatabase db = getDatabase();
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            // All entries are written in one transaction, so if any insert throws, markSuccessful
            // is skipped and end() rolls back the whole batch. Replacing a row resets its account
            // and name to empty strings along with the new alias.
            for (Map.Entry<String, String> aliasNameInfo : aliasNameInfoBean.aliasNames.entrySet()) {
                ContentValues values = new ContentValues();
                values.put(userIdColumn, aliasNameInfo.getKey());
                values.put(accountColumn, "");
                values.put(nameColumn, "");
                values.put(aliasNameColumn, aliasNameInfo.getValue());
                db.insert(relationshipTable, SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            transaction.markSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            transaction.end();
        }
        return true;
    }

    /**
     * Inserts a row holding only userId. Because CONFLICT_REPLACE deletes any existing row for
     * that user first, its account, name and aliasName become null.
     */
    public static boolean addRelationship(String userId) {
        BriteDatabase db = getDatabase();
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(userIdColumn, userId);
            db.insert(relationshipTable, SQLiteDatabase.CONFLICT_REPLACE, values);
            transaction.markSuccessful();
        } catch (Exception e) {
            System.out.println(">>>" + e.getLocalizedMessage());
            return false;
        } finally {
            transaction.end();
        }
        return true;
    }

    public static boolean removeRelationship(String userId) {
        BriteDatabase db = getDatabase();
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            db.delete(relationshipTable, userIdColumn + "=?", new String[]{userId});
            transaction.markSuccessful();
        } catch (Exception e) {
            System.out.println(">>>" + e.getLocalizedMessage());
            return false;
        } finally {
            transaction.end();
        }
        return true;
    }

    /**
     * First makes sure a row exists through addRelationship, which runs its own transaction nested
     * inside this one and leaves the other columns null, then sets aliasName on that row. Example:
     * updateAlias("u1", "alias1") leaves row u1 with aliasName "alias1" and null account and name.
     */
    public static boolean updateAlias(String userId, String aliasName) {
        BriteDatabase db = getDatabase();
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            addRelationship(userId);
            ContentValues values = new ContentValues();
            values.put(aliasNameColumn, aliasName);
            db.update(relationshipTable, SQLiteDatabase.CONFLICT_REPLACE, values, userIdColumn + "=?", new String[]{userId});
            transaction.markSuccessful();
        } catch (Exception e) {
            System.out.println(">>>" + e.getLocalizedMessage());
            return false;
        } finally {
            transaction.end();
        }
        return true;
    }

    /**
     * Returns the alias, or "" when no row matches or the query throws. A row created only by
     * addRelationship yields null from getString, so callers test the result with
     * TextUtils.isEmpty.
     */
    public static String queryAlias(String userId) {
        BriteDatabase db = getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(selectAliasSql, new Object[]{userId});
            if (cursor.getCount() == 0)
                return "";

            cursor.moveToFirst();
            return cursor.getString(0);
        } catch (Exception e) {
            System.out.println(">>>" + e.getLocalizedMessage());
        } finally {
            // The cursor is closed on every path, including the early "" return and the exception
            // path.
            if (cursor != null)
                cursor.close();
        }
        return "";
    }

    /**
     * This getter and the ones after it, except getUploadNotifyProxy, fetch the shared client
     * under repositoryKey the first time it is needed and pass it to the target repository's
     * getInstance. GameRepository uses that client only when its instance is first created.
     */
    public static LibraryRepository getLibraryRepository() {
        if (repositoryProxy == null) {
            repositoryProxy = ((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").navigation()).getApiClient(repositoryKey);
        }
        return LibraryRepository.getInstance(repositoryProxy);
    }

    public static MusicPlaylistRepository getMusicPlaylistRepository() {
        if (repositoryProxy == null) {
            repositoryProxy = ((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").navigation()).getApiClient(repositoryKey);
        }
        return MusicPlaylistRepository.getInstance(repositoryProxy);
    }

    public static MusicRoomRepository getMusicRoomRepository() {
        if (repositoryProxy == null) {
            repositoryProxy = ((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").navigation()).getApiClient(repositoryKey);
        }
        return MusicRoomRepository.getInstance(repositoryProxy);
    }

    public static GameRepository getGameRepository() {
        if (repositoryProxy == null) {
            repositoryProxy = ((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").navigation()).getApiClient(repositoryKey);
        }
        return GameRepository.getInstance(repositoryProxy);
    }

    public static ConversationRepository getConversationRepository() {
        if (repositoryProxy == null) {
            repositoryProxy = ((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").navigation()).getApiClient(repositoryKey);
        }
        return ConversationRepository.getInstance(repositoryProxy);
    }

    public static UserRepository getUserRepository() {
        if (repositoryProxy == null) {
            repositoryProxy = ((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").navigation()).getApiClient(repositoryKey);
        }
        return UserRepository.getInstance(repositoryProxy);
    }

    /**
     * The upload repository gets its own client under uploadRepositoryKey, cached in uploadProxy
     * apart from the shared one.
     */
    public static UploadRepository getUploadNotifyProxy() {
        if (uploadProxy == null) {
            uploadProxy = ((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").navigation()).getApiClient(uploadRepositoryKey);
        }
        return UploadRepository.getInstance(uploadProxy);
    }

    public static AppRepository getAppRepository() {
        if (repositoryProxy == null) {
            repositoryProxy = ((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").navigation()).getApiClient(repositoryKey);
        }
        return AppRepository.getInstance(repositoryProxy);
    }

    public static DynamicRepository getDynamicRepository() {
        if (repositoryProxy == null) {
            repositoryProxy = ((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").navigation()).getApiClient(repositoryKey);
        }
        return DynamicRepository.getInstance(repositoryProxy);
    }

    public static GoodsRepository getGoodsRepository() {
        if (repositoryProxy == null) {
            repositoryProxy = ((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").navigation()).getApiClient(repositoryKey);
        }
        return GoodsRepository.getInstance(repositoryProxy);
    }

}
