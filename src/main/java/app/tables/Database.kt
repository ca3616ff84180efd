package app.tables

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

// Room 2.7's RoomDatabase.Callback has no onConfigure (only the open helper's own callback has it):
// this keeps that one member for LoggingDatabaseCallback's override; Room does not call it.
class Database {
    abstract class Callback : RoomDatabase.Callback() {
        open fun onConfigure(database: SupportSQLiteDatabase) {}
    }
}
