/*
 * Throws IllegalArgumentException with the given message, so fail never returns normally.
 */
package graphics;

public abstract class Preconditions {
    public static final void fail(String msg) {
        throw new IllegalArgumentException(msg);
    }
}
