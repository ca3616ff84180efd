/*
 * Declares a render target with a pixel format, a width and height, a clear operation and a shared
 * singleton companion.
 */
package graphics;

public interface RenderTarget {
    Companion companion = Companion.companion;

    int getFormat();

    void clear();

    int getHeight();

    int getWidth();

    public static final class Companion {
        static final Companion companion = new Companion();
        private Companion() {}
    }
}
