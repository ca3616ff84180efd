package app.gesture;

/**
 * An element that RangeRule compares and SelectionListener reports on.
 */
public interface Selectable {
}
