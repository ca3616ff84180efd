package com.daltadex.connect.core.internal.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.daltadex.connect.core.MethodResolver
import kotlin.reflect.KClass

/**
 * TimedRecordDao over the core database's event table (InputEvent rows), which CoreDatabase_Impl
 * builds beside RecordDao2 (ChatRoster). Like every statement of this database, its statements are
 * the SDK's hidden strings: they come from the protector's lookup, which this copy does not
 * provide (README), so each call stops there.
 */
class SqlStore(private val database: RoomDatabase) : TimedRecordDao {
    private val binder = object : EntityInsertAdapter<InputEvent>() {
        override fun createQuery(): String = statement()

        override fun bind(statement: SQLiteStatement, entity: InputEvent) {
            statement.bindText(1, entity.getHost())
            statement.bindText(2, entity.getPath())
            statement.bindText(3, entity.getToken())
            statement.bindLong(4, entity.getTimestamp())
            statement.bindLong(5, entity.getSize().toLong())
        }
    }

    override suspend fun delete(record: InputEvent): Long =
        performSuspending(database, false, true) { binder.insertAndReturnId(it, record) }

    override suspend fun insertRecord(key: String, value1: String, value2: String): Boolean =
        performSuspending(database, false, true) { change(it, key, value1, value2) > 0 }

    override suspend fun updateTimestamp(key: String, last_updated: Long): Int =
        performSuspending(database, false, true) { change(it, key, last_updated) }

    private fun change(connection: SQLiteConnection, vararg values: Any): Int {
        val statement = connection.prepare(statement())
        try {
            values.forEachIndexed { index, value ->
                if (value is Long) statement.bindLong(index + 1, value) else statement.bindText(index + 1, value as String)
            }
            statement.step()
            return getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        private fun statement(): String = MethodResolver.resolve() as String
    }
}
