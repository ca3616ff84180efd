package com.daltadex.connect.core.internal.db;

import kotlin.coroutines.Continuation;

public interface KeyValueDao {
    /**
     * Kotlin suspend signature: returns the result directly or the suspension marker, then
     * completes through the continuation.
     */
    Object insertEntity(SessionRecord sessionRecord, Continuation continuation);

    Object updateValue(String value, String key, Continuation continuation);

    Object deleteEntity(SessionRecord sessionRecord, Continuation continuation);
}
