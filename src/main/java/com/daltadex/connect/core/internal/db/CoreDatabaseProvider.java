/*
 * Supplies the CoreDatabase instance through one accessor.
 */
package com.daltadex.connect.core.internal.db;

public interface CoreDatabaseProvider {
    CoreDatabase getDatabase();
}
