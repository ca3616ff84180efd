package com.daltadex.connect.inapp;

import connection.ConnectionState;

public interface InAppSession {

    String getTag();
    void setEnabled(boolean enabled);
    boolean isVisible();

    void setVisible(boolean visible);

    boolean isEnabled();

    /**
     * Status has no setter here, unlike tag, visibility, enabled state and config.
     */
    ConnectionState getStatus();

    void setTag(String input);

    InAppConfig getConfig();

    void setConfig(InAppConfig config);

}
