/*
 * Contract for a session's tag, enabled and visible flags, status and AppSettings.
 */
package com.daltadex.connect.inapp;

public interface InAppSession {

    String getTag();
    void setEnabled(boolean enabled);
    boolean isVisible();

    void setVisible(boolean visible);

    boolean isEnabled();

    Status.InState getStatus();

    void setTag(String tag);

    AppSettings getConfig();

    void setConfig(AppSettings config);

}
