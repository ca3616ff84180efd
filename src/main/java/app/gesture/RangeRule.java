package app.gesture;

/**
 * Compares the relative positions of two {@link Selectable}s.
 */
public interface RangeRule {

    public boolean isAbove(Selectable a, Selectable b);

    public boolean isBelow(Selectable a, Selectable b);

    public boolean isLeftOf(Selectable a, Selectable b);

    public boolean isRightOf(Selectable a, Selectable b);

}
