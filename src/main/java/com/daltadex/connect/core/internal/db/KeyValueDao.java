/*
 * Declares three asynchronous entity operations, each taking a Kotlin Continuation and returning
 * Object.
 */
package com.daltadex.connect.core.internal.db;

import kotlin.coroutines.Continuation;

public interface KeyValueDao {
    Object insertEntity(InputEvent sessionRecord, Continuation continuation);

    Object updateValue(String key, String value, Continuation continuation);

    Object deleteEntity(InputEvent sessionRecord, Continuation continuation);
}
