package com.daltadex.connect.core.internal.db;

import app.tables.Database;

public interface DatabaseConfigurer {
    /**
     * Implementations take the builder options and must return the Database produced from them.
     */
    Database configure(Database.DatabaseBuilderOptions options);
}
