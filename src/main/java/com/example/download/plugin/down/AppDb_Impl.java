/*
 * Implements a Room database holding a single table, task, at schema version 8. createOpenHelper
 * wraps a delegate in a RoomOpenHelper, and Room calls that delegate to create, drop, open and
 * validate the schema. The open callback stores the database handle and starts the invalidation
 * tracker, which watches only task. clearAllTables wipes the table inside a transaction and then
 * compacts the file. taskDao hands out a single TaskDao_Impl, created on first use and shared
 * through a volatile field.
 */
package com.example.download.plugin.down;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDb_Impl extends AppDb {
    /**
     * Volatile so that the double-checked creation in taskDao publishes a fully built instance to
     * other threads.
     */
    private volatile TaskDao _taskDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 8 is compared with the stored version; when they differ, Room runs the
        // configured migrations before validating.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The last four columns carry SQL DEFAULT values, and onValidateSchema expects the
                // same defaults, so changing one here without changing it there makes validation
                // fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `url` TEXT NOT NULL, `urlVip` TEXT NOT NULL, `urlNormal` TEXT NOT NULL, `localPath` TEXT NOT NULL, `status` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `currentBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `speedBps` INTEGER NOT NULL, `logo` TEXT NOT NULL, `lastActiveTime` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `payDialogShown` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, `serialNo` INTEGER NOT NULL, `forceNoLimit` INTEGER NOT NULL DEFAULT 0, `skipSpeedLimit` INTEGER NOT NULL DEFAULT 0, `keepRecordAfterSuccess` INTEGER NOT NULL DEFAULT 0, `downloadSource` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
                // Room keeps the schema identity hash here and compares it on open with the hash
                // passed to RoomOpenHelper below.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ffb1d473651acbff4b77b18f260f4d1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only task is dropped; registered callbacks are then told that a destructive
                // migration happened.
                db.execSQL("DROP TABLE IF EXISTS `task`");
                // mCallbacks is null when no callbacks were added, so each loop is guarded.
                if (AppDb_Impl.this.mCallbacks != null) {
                    int _size = AppDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDb_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDb_Impl.this.mCallbacks != null) {
                    int _size = AppDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDb_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle and the invalidation tracker are set up before the callbacks run, so
                // callbacks already work against a tracked database.
                AppDb_Impl.this.mDatabase = db;
                AppDb_Impl.this.internalInitInvalidationTracker(db);
                if (AppDb_Impl.this.mCallbacks != null) {
                    int _size = AppDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDb_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migration; this schema declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected schema. Column arguments are name, type, not-null, primary
                // key position (1 only for id), default value and origin. The capacity of 22
                // matches the column count.
                HashMap<String, TableInfo.Column> _columnsTask = new HashMap<>(22);
                _columnsTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTask.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTask.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsTask.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsTask.put("urlVip", new TableInfo.Column("urlVip", "TEXT", true, 0, null, 1));
                _columnsTask.put("urlNormal", new TableInfo.Column("urlNormal", "TEXT", true, 0, null, 1));
                _columnsTask.put("localPath", new TableInfo.Column("localPath", "TEXT", true, 0, null, 1));
                _columnsTask.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsTask.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
                _columnsTask.put("currentBytes", new TableInfo.Column("currentBytes", "INTEGER", true, 0, null, 1));
                _columnsTask.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0, null, 1));
                _columnsTask.put("speedBps", new TableInfo.Column("speedBps", "INTEGER", true, 0, null, 1));
                _columnsTask.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
                _columnsTask.put("lastActiveTime", new TableInfo.Column("lastActiveTime", "INTEGER", true, 0, null, 1));
                _columnsTask.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsTask.put("payDialogShown", new TableInfo.Column("payDialogShown", "INTEGER", true, 0, null, 1));
                _columnsTask.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, 1));
                _columnsTask.put("serialNo", new TableInfo.Column("serialNo", "INTEGER", true, 0, null, 1));
                // Default strings must match the SQL text of the CREATE statement: "0" for the
                // flag columns and "''" for downloadSource.
                _columnsTask.put("forceNoLimit", new TableInfo.Column("forceNoLimit", "INTEGER", true, 0, "0", 1));
                _columnsTask.put("skipSpeedLimit", new TableInfo.Column("skipSpeedLimit", "INTEGER", true, 0, "0", 1));
                _columnsTask.put("keepRecordAfterSuccess", new TableInfo.Column("keepRecordAfterSuccess", "INTEGER", true, 0, "0", 1));
                _columnsTask.put("downloadSource", new TableInfo.Column("downloadSource", "TEXT", true, 0, "''", 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTask = new HashSet<>(0);
                TableInfo _infoTask = new TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask);
                // Reads the live schema; equality compares columns, foreign keys and indices, all
                // empty apart from the columns.
                TableInfo _existingTask = TableInfo.read(db, "task");
                if (_infoTask.equals(_existingTask)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // Returns a failed result carrying both schemas, so a mismatch after migration
                // shows exactly which column differs.
                return new RoomOpenHelper.ValidationResult(false, "task(com.example.download.plugin.down.DownloadTask).\n Expected:\n" + _infoTask + "\n" + " Found:\n" + _existingTask);
            }
        }, "0ffb1d473651acbff4b77b18f260f4d1", "ae9afab5869980b5f0ceb280e11b76f9");
        // The SQLite helper is configured with the context, database name and the Room callback
        // above, then built by the configured factory.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so only the task table is observed.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "task");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction so that observers see one invalidation.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `task`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A WAL checkpoint runs after the transaction ends, pushing the deletion into the main
            // file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lets Room check that every converter TaskDao_Impl needs has been supplied to the
        // builder.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so only migrations added to the builder apply.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public TaskDao taskDao() {
        TaskDao taskDao;
        // Fast path without locking once the DAO exists.
        if (this._taskDao != null) {
            return this._taskDao;
        }
        synchronized (this) {
            // Checks again under the lock, because another thread may have created the DAO between
            // the first check and the lock.
            if (this._taskDao == null) {
                this._taskDao = new TaskDao_Impl(this);
            }
            taskDao = this._taskDao;
        }
        return taskDao;
    }
}
