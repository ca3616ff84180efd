/*
 * Implements KeyValueDao by forwarding each call to a DAO taken from the provider's database, and
 * falls back to a fixed result when the database or DAO is null.
 */
package com.daltadex.connect.core

import com.daltadex.connect.core.internal.db.CoreDatabaseProvider
import com.daltadex.connect.core.internal.db.KeyValueDao
import com.daltadex.connect.core.internal.db.InputEvent

internal class RecordStoreAdapter constructor(
    private val provider: CoreDatabaseProvider
) : KeyValueDao {
    override suspend fun insertEntity(entity: InputEvent): Long {
        // A null database, DAO or result yields -1L; otherwise the result is cast to Long.
        return provider.getDatabase()?.accountDao()?.delete(entity) as Long? ?: -1L
    }

    override suspend fun updateValue(key: String, value: String): Boolean {
        // Returns true only when the cast Int result is above zero.
        return provider.getDatabase()?.eventDao()?.save(key, value)?.let { it as Int > 0 } ?: false
    }

    override suspend fun deleteEntity(entity: InputEvent): Boolean {
        // A null anywhere in the chain yields false.
        return provider.getDatabase()?.accountDao()?.insertRecord(
            entity.getHost(), entity.getPath(), entity.getToken()
        ) as Boolean? ?: false
    }
}
