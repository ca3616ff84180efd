package com.daltadex.connect.inapp.internal.db

import com.daltadex.connect.inapp.InAppMarker3
import app.tables.Database
import app.tables.RecordBinderBase

internal class InAppRepository(private val database: Database) : InAppMarker3 {
    private val binder: RecordBinderBase = RecordBinder()

    private class RecordBinder : RecordBinderBase()

    companion object{

        fun emptyList(): List<Any> = kotlin.collections.emptyList()
    }

}
