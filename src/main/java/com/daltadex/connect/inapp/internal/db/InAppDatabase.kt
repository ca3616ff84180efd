/*
 * Declares an abstract Room database type that adds no members of its own.
 */
package com.daltadex.connect.inapp.internal.db

import androidx.room.RoomDatabase

internal abstract class InAppDatabase : RoomDatabase()
