package app.core;

/**
 * Looks up the SDK's hidden strings. The lookup data is not in this copy, so a key gives back
 * itself (every caller passes an empty key).
 */
public final class StringResolver {
    private StringResolver() {}

    public static String resolve(String key) {
        return key;
    }
}
