package app.core;

import android.view.MotionEvent;

/** A touch event as ObservableCallback hands it on: kind 1 is one pointer, 2 several. */
final class MotionEventHolder {

    private final MotionEvent event;

    MotionEventHolder(MotionEvent event) {
        this.event = event;
    }

    MotionEvent getEvent() { return event; }

    int getKind() { return event.getPointerCount() > 1 ? 2 : 1; }

    int getAction() { return event.getActionMasked(); }
}
