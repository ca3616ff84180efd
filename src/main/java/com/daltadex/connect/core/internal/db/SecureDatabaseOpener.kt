package com.daltadex.connect.core.internal.db

import android.content.Context
import androidx.room.RoomDatabase
import com.daltadex.connect.core.internal.logging.LogProvider
import security.EncryptionWrapper

/**
 * CoreDatabase.DatabaseImpl's encrypted opener (its primary factory): builds the database through the
 * open helper that the SDK's encryption makes from the password.
 */
class SecureDatabaseOpener(
    context: Context,
    logProvider: LogProvider,
    private val encryptionWrapper: EncryptionWrapper,
    userId: String,
    private val password: ByteArray?
) : DatabaseConfigurer {
    override fun configure(options: RoomDatabase.Builder<*>): RoomDatabase =
        options.openHelperFactory(encryptionWrapper.openHelperFactory(password)).build()
}
