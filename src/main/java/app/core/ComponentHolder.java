package app.core;

/**
 * The second lookup of the SDK's hidden strings; the data is not in this copy, so a key gives back
 * itself (every caller passes an empty key).
 */
public final class ComponentHolder {
    private ComponentHolder() {}

    public static String decode(String key) {
        return key;
    }
}
