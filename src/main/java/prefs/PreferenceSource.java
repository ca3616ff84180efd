/*
 * Hands out a reader for a named file and reports whether a file of that name is present.
 */
package prefs;

public interface PreferenceSource {
    PreferenceReader reader(String file);
    boolean contains(String file);
}
