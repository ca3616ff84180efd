/*
 * Callbacks through which a Selectable reports the start, movement and end of a gesture.
 */
package app.gesture;

import android.view.MotionEvent;

/**
 * Callbacks for a {@link Selectable}.
 */
public interface SelectionListener {

    void onStart(Selectable selectable, MotionEvent event);

    void onEnd(Selectable selectable);

    void onMove(Selectable selectable, int Δx, int Δy);

}
