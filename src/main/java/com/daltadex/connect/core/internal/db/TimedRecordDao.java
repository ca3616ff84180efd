/*
 * Declares three asynchronous record operations, each completing through a Continuation and
 * returning Object.
 */
package com.daltadex.connect.core.internal.db;

import kotlin.coroutines.Continuation;

public interface TimedRecordDao {
    Object insertRecord(String key, String value1, String value2, Continuation continuation);

    /**
     * The timestamp is a long.
     */
    Object updateTimestamp(String key, long last_updated, Continuation continuation);

    Object delete(InputEvent record, Continuation continuation);
}
