package security

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The SDK's database encryption, handed to CoreDatabase.DatabaseImpl by its builder (not in this copy):
 * SecureDatabaseOpener opens the core database through the open helper it makes from the password.
 */
fun interface EncryptionWrapper {
    fun openHelperFactory(password: ByteArray?): SupportSQLiteOpenHelper.Factory
}
