/*
 * Declares record lookups and writes; all but one complete asynchronously through a Continuation.
 */
package com.daltadex.connect.core.internal.db;

import com.daltadex.connect.core.Request;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RecordDao {
    /**
     * Runs synchronously: it takes no Continuation and returns a raw List directly.
     */
    List queryByName(String name);

    Object saveRecord(Request sessionInfo, Continuation continuation);

    Object deleteById(int id, Continuation continuation);

    Object save(String status, String id, Continuation continuation);
}
