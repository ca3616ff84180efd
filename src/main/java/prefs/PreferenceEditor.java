/*
 * Adds writing a string and clearing to PreferenceReader; it declares no separate commit step.
 */
package prefs;

public interface PreferenceEditor extends PreferenceReader {
    void putString(String key, String value);
    void clear();
}
