package app.gesture;

/**
 * Touch-handling mode of a view, as returned by {@link ViewAdapter#modeOf}.
 */
public enum BoxMode {
    NONE,
    BOX_NONE,
    BOX_ONLY,
    AUTO,;
}
