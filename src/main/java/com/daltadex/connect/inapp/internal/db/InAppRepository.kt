/*
 * Implements InAppRepositoryDao on top of the given Room database and holds a private insert
 * adapter whose query and bind methods both throw. The companion object reports that no type
 * converter classes are required.
 */
package com.daltadex.connect.inapp.internal.db

import com.daltadex.connect.inapp.InAppRepositoryDao
import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

internal class InAppRepository(private val database: RoomDatabase) : InAppRepositoryDao {
    private val binder: EntityInsertAdapter<Any?> = RecordBinder()

    // This copy holds the adapter without its statement and binding (nothing here inserts through it).
    private class RecordBinder : EntityInsertAdapter<Any?>() {
        // Any call to createQuery or bind throws UnsupportedOperationException.
        override fun createQuery(): String = throw UnsupportedOperationException("insert statement not in this copy")

        override fun bind(statement: SQLiteStatement, entity: Any?) = throw UnsupportedOperationException("binding not in this copy")
    }

    companion object{

        /**
         * Returns an empty list, so callers receive no converter classes.
         */
        fun getRequiredConverters(): List<KClass<*>> = kotlin.collections.emptyList()
    }

}
