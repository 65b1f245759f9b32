package com.example.download.plugin.down

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Raising version needs a Migration for every step from any installed version. Without one, Room
 * fails to open the database unless destructive fallback is enabled. exportSchema = false writes
 * no schema file.
 */
@Database(entities = [DownloadTask::class], version = 8, exportSchema = false)
abstract class AppDb : RoomDatabase() {
    abstract fun taskDao(): TaskDao

    companion object {
        val CALLBACK = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
            }
        }

        /**
         * Column names and types here must match the DownloadTask fields. Room checks the migrated
         * table against the entity and throws on any mismatch.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val cursor = database.query("PRAGMA table_info(task)")
                val columns = ArrayList<String>()
                while (cursor.moveToNext()) {
                    val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                    columns.add(name)
                }
                cursor.close()
                // Example: a version 4 table that already has type and isVip skips those two and
                // gets urlVip through forceNoLimit added.
                if (!columns.contains("type")) {
                    // SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is
                    // given. Existing rows take that default, 0 or an empty string.
                    database.execSQL("ALTER TABLE task ADD COLUMN type INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("isVip")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN isVip INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("urlVip")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN urlVip TEXT NOT NULL DEFAULT ''")
                }
                if (!columns.contains("urlNormal")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN urlNormal TEXT NOT NULL DEFAULT ''")
                }
                if (!columns.contains("payDialogShown")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN payDialogShown INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("speedBps")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN speedBps INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("currentBytes")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN currentBytes INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("totalBytes")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN totalBytes INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("progress")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN progress INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("lastActiveTime")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN lastActiveTime INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("startTime")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN startTime INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("logo")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN logo TEXT NOT NULL DEFAULT ''")
                }
                if (!columns.contains("status")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("forceNoLimit")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN forceNoLimit INTEGER NOT NULL DEFAULT 0")
                }
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val cursor = database.query("PRAGMA table_info(task)")
                val columns = ArrayList<String>()
                while (cursor.moveToNext()) {
                    val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                    columns.add(name)
                }
                cursor.close()
                // This uses the same existing-column check as 4 to 5, so a table that already has
                // either column is left unchanged.
                if (!columns.contains("skipSpeedLimit")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN skipSpeedLimit INTEGER NOT NULL DEFAULT 0")
                }
                if (!columns.contains("keepRecordAfterSuccess")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN keepRecordAfterSuccess INTEGER NOT NULL DEFAULT 0")
                }
            }
        }

        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val cursor = database.query("PRAGMA table_info(task)")
                val columns = ArrayList<String>()
                while (cursor.moveToNext()) {
                    val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                    columns.add(name)
                }
                cursor.close()
                // Existing rows get an empty downloadSource.
                if (!columns.contains("downloadSource")) {
                    database.execSQL("ALTER TABLE task ADD COLUMN downloadSource TEXT NOT NULL DEFAULT ''")
                }
            }
        }

        // Room: migrate v7 -> v8
        val MIGRATION_7_8 = object : Migration(7, 8) {
            // An empty body still gives Room a step from 7 to 8. Without it, an install at version
            // 7 could not be upgraded.
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes
            }
        }
    }
}
