/*
 * Tracks scale gestures from MotionEvents passed to onTouchEvent and reports them through
 * ScaleListener begin, scale and end calls. With fingers, the span is the hypotenuse of twice the
 * mean horizontal and vertical distances from their centroid. After a double tap (STATE_TAP_DRAG)
 * or while the stylus primary button is held (STATE_PAN), the focus stays at the press point and
 * only the vertical span counts. Double-tap scaling is on for target SDKs above 18, and stylus
 * scaling for those above 22.
 */
package app.gesture;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects pinch scale, double-tap drag scale and stylus-button scale gestures.
 */
public class ScaleGestureDetector {
    private static final int STATE_NONE = 0;
    private static final int STATE_TAP_DRAG = 1;
    private static final int STATE_PAN = 2;

    private final Context context;
    private final ScaleListener callback;
    private final Handler handler;

    private GestureDetector detector;
    private boolean scaleEnabled;
    private boolean panEnabled;
    private int state = STATE_NONE;

    private int minSpan;
    private int touchSlop;
    private float startDistance;

    private float span;
    private float spanX;
    private float spanY;
    private float baseSpan;
    private float centroidX;
    private float centroidY;
    private float downX;
    private float downY;

    private float prevSpanX;
    private float prevSpanY;

    private long startTime;
    private long eventTime;
    private boolean scaling;
    private boolean eventAboveStart;

    public interface ScaleListener {
        /**
         * Called when a scale gesture begins. Return true to start tracking it.
         */
        boolean onBegin(ScaleGestureDetector detector);

        /**
         * Called when the user ends a scale gesture.
         */
        void onEnd(ScaleGestureDetector detector);

        /**
         * Called as the scale gesture progresses. Return true to take the current span as the new base.
         */
        boolean onScale(ScaleGestureDetector detector);
    }

    public ScaleGestureDetector(Context context, ScaleListener callback) {
        this(context, callback, null);
    }

    public ScaleGestureDetector(Context context, ScaleListener callback, Handler handler) {
        this.context = context;
        this.callback = callback;
        // Twice the platform touch slop. A span must change by more than this before a gesture
        // begins, and in the anchored modes it is also the minimum span.
        touchSlop = 2 * ViewConfiguration.get(context).getScaledTouchSlop();
        // Zero lets a normal pinch begin at any span once the change exceeds touchSlop.
        minSpan = 0;
        this.handler = handler;

        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // setScaleEnabled also creates the GestureDetector. When it is off, detector stays
            // null, and onTouchEvent only touches detector when scaleEnabled is true.
            setScaleEnabled(true);
        }
        if (targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            setPanEnabled(true);
        }
    }

    private boolean isActive() {
        return state != STATE_NONE;
    }

    public float getCentroidX() {
        return centroidX;
    }

    public float getCentroidY() {
        return centroidY;
    }

    public float getSpan() {
        return span;
    }

    public float getScaleFactor() {
        if (isActive()) {
            // In the anchored modes the direction comes from where the finger is against the press
            // point. With baseSpan 100 and span 140, a finger below gives a factor of 1.2 and a
            // finger above gives 0.8.
            boolean scaleUp =
                    (eventAboveStart && span < baseSpan) || (!eventAboveStart && span > baseSpan);

            float factor = Math.abs(1.0f - (span / baseSpan)) * 0.5f;

            // A base span within the slop gives 1, which avoids large factors from tiny spans near
            // the press point.
            if (baseSpan <= touchSlop) return 1;

            return scaleUp ? 1.0f + factor : 1.0f - factor;

        } else {
            // Outside anchored modes the result is a plain ratio, for example 150 / 100 = 1.5. A
            // zero baseSpan gives 1 instead of dividing.
            return (baseSpan > 0) ? span / baseSpan : 1.0f;
        }
    }

    public long getDuration() {
        return eventTime - startTime;
    }

    public double getDurationSeconds() {
        return getDuration() / 1000.0;
    }

    public boolean onTouchEvent(MotionEvent event) {
        eventTime = event.getEventTime();

        int action = event.getActionMasked();

        // Forward motion events to the double-tap detector
        if (scaleEnabled) {
            // Fed first so that onDoubleTap can switch to STATE_TAP_DRAG and set the anchor before
            // this same event is measured.
            detector.onTouchEvent(event);
        }

        int count = event.getPointerCount();

        boolean stylusButtonDown = (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;

        // Releasing the stylus button ends a pan gesture just as ACTION_UP would.
        boolean stylusButtonReleased = (state == STATE_PAN && !stylusButtonDown);

        boolean streamComplete = action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL
                || stylusButtonReleased;

        // Reset any gesture in progress
        if (action == MotionEvent.ACTION_DOWN || streamComplete) {
            if (scaling) {
                callback.onEnd(this);
                scaling = false;
                startDistance = 0;
                state = STATE_NONE;
            } else if (isActive() && streamComplete) {
                scaling = false;
                startDistance = 0;
                state = STATE_NONE;
            }

            // An up, cancel or button release returns right after the reset, so its coordinates
            // never reach the span math. ACTION_DOWN goes on so that a new gesture can be
            // measured.
            if (streamComplete) {
                return true;
            }
        }

        // Starts a stylus gesture only when nothing else is running, anchoring it at the current
        // point.
        if (!scaling && panEnabled && !isActive() && !streamComplete && stylusButtonDown) {
            downX = event.getX();
            downY = event.getY();
            state = STATE_PAN;
            startDistance = 0;
        }

        // Count how many fingers are down
        boolean pointerUp = (action == MotionEvent.ACTION_POINTER_UP);
        boolean pointersChanged = (action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_DOWN
                || stylusButtonReleased);

        int skipIndex = -1;
        if (pointerUp) skipIndex = event.getActionIndex();
        // A lifting pointer is left out of the centroid and the span. With three pointers and one
        // lifting, the averages use two.
        int activePointerCount = pointerUp ? count - 1 : count;

        // Determine focal point
        float sumX = 0, sumY = 0;
        float devX, devY;
        float newSpan;
        float newSpanX;
        float newSpanY;
        boolean wasInProgress = scaling;

        float focusX, focusY;

        if (isActive()) {
            focusX = downX;
            focusY = downY;
            // Records which side of the anchor the finger is on; getScaleFactor uses it to decide
            // the direction of the scale.
            this.eventAboveStart = event.getY() < focusY;
        } else {
            for (int i = 0; i < count; i++) {
                if (skipIndex == i) continue;
                sumX += event.getX(i);
                sumY += event.getY(i);
            }

            float div = activePointerCount;
            focusY = sumY / div;
            focusX = sumX / div;
        }

        // Determine average deviation from focal point (span)
        devX = devY = 0;
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            devX += Math.abs(event.getX(i) - focusX);
            devY += Math.abs(event.getY(i) - focusY);
        }
        float div = activePointerCount;
        // Doubling the mean deviation gives a diameter. Fingers at x 100 and 300 have centroid 200
        // and deviations of 100 each, so spanX is 200.
        newSpanX = devX / div * 2;
        newSpanY = devY / div * 2;

        // In double-tap or stylus mode only the vertical span counts
        if (isActive()) {
            newSpan = newSpanY;
        } else {
            newSpan = (float) Math.hypot(newSpanX, newSpanY);
        }

        this.centroidX = focusX;
        this.centroidY = focusY;

        // Dispatch begin/end events as needed
        if (!isActive()) {
            // A finger gesture ends when the span drops below minSpan or the pointers change.
            // wasInProgress was read earlier, so the begin check below restarts it on this same
            // event from the new span.
            if (scaling && (newSpan < minSpan || pointersChanged)) {
                callback.onEnd(this);
                scaling = false;
                startDistance = newSpan;
            }
        }

        // Rebasing on a pointer change stops the span from jumping when a finger is added or
        // removed.
        if (pointersChanged) {
            spanX = prevSpanX = newSpanX;
            spanY = prevSpanY = newSpanY;
            span = baseSpan = newSpan;
            startDistance = newSpan;
        }

        // This local shadows the field, so the anchored modes use touchSlop as the minimum and a
        // finger gesture uses the field.
        int minSpan = isActive() ? touchSlop : this.minSpan;
        if (!scaling && newSpan >= minSpan &&
                (wasInProgress || Math.abs(newSpan - startDistance) > touchSlop)) {
            spanX = prevSpanX = newSpanX;
            spanY = prevSpanY = newSpanY;
            span = baseSpan = newSpan;
            startTime = eventTime;
            // If onBegin returns false, scaling stays off and the begin check runs again on later
            // events.
            scaling = callback.onBegin(this);
        }

        // Handle motion; focal point and span have changed
        if (action == MotionEvent.ACTION_MOVE) {
            spanX = newSpanX;
            spanY = newSpanY;
            span = newSpan;

            boolean updatePrev = true;

            if (scaling) {
                // If onScale returns false, baseSpan and startTime are kept, so the factor and
                // duration keep adding up from the earlier base.
                updatePrev = callback.onScale(this);
            }

            if (updatePrev) {
                prevSpanX = spanX;
                prevSpanY = spanY;
                baseSpan = span;
                startTime = eventTime;
            }
        }
        // Always true, so the caller treats every event as consumed.
        return true;
    }

    public void setScaleEnabled(boolean scale) {
        this.scaleEnabled = scale;

        // Created only once; turning scaling off later keeps the detector but stops feeding it
        // events.
        if (scale && detector == null) {
            GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Anchors the drag at the double tap's position and switches to the
                    // vertical-only mode.
                    downX = e.getX();
                    downY = e.getY();
                    state = STATE_TAP_DRAG;
                    return true;
                }
            };

            detector = new GestureDetector(context, listener, handler);
        }
    }

    public void setPanEnabled(boolean pan) {
        this.panEnabled = pan;
    }
}
