package com.daltadex.connect.core.internal.db;

import androidx.room.RoomDatabase;

public interface DatabaseConfigurer {
    /**
     * Implementations take the builder options and must return the RoomDatabase produced from them.
     */
    RoomDatabase configure(RoomDatabase.Builder options);
}
