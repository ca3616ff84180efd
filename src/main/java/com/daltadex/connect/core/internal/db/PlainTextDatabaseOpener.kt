package com.daltadex.connect.core.internal.db

import android.content.Context
import androidx.room.RoomDatabase
import com.daltadex.connect.core.internal.logging.LogProvider

/**
 * CoreDatabase.DatabaseImpl's plain-text opener (its fallback factory): builds the database as the builder stands.
 */
class PlainTextDatabaseOpener(context: Context, logProvider: LogProvider, userId: String) : DatabaseConfigurer {
    override fun configure(options: RoomDatabase.Builder<*>): RoomDatabase = options.build()
}
