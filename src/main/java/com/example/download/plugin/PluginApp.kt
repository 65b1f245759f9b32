/*
 * Holds process-wide singletons: the application context, an IO coroutine scope whose failing
 * children leave their siblings running, and a lazily built Room database.
 */
package com.example.download.plugin

import android.content.Context
import androidx.room.Room
import com.example.download.plugin.down.AppDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object PluginApp {

    lateinit var appContext: Context
        private set
    private const val DB_NAME = "download.db"

    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Built on first read and uses appContext, so init must run before then; with no registered
     * migration path the database is dropped and recreated.
     */
    val db by lazy {
        Room.databaseBuilder(appContext, AppDb::class.java, DB_NAME)
            .addCallback(AppDb.CALLBACK)
            .fallbackToDestructiveMigration()
            .addMigrations(AppDb.MIGRATION_4_5)
            .addMigrations(AppDb.MIGRATION_5_6)
            .addMigrations(AppDb.MIGRATION_6_7)
            .addMigrations(AppDb.MIGRATION_7_8)
            .build()
    }


    fun init(context: Context) {
        this.appContext = context.applicationContext
    }
}
