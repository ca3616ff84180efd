/*
 * Reads string and boolean values, using a default supplied by the caller.
 */
package prefs;

public interface PreferenceReader {
    String getString(String key, String defaultValue);
    boolean getBoolean(String key, boolean defaultValue);
}
