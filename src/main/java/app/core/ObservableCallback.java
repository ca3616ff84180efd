/*
 * Wraps a window's existing Window.Callback so that registered observers see each touch before the
 * window does. dispatchTouchEvent marks the Observable changed, notifies the observers
 * synchronously with a MotionEventHolder, and then forwards the event. Every other method forwards
 * unchanged to the wrapped callback. A null wrapped callback is tolerated: boolean methods then
 * return false, methods returning views or action modes return null, and void methods do nothing.
 */
package app.core;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Observable;

/**
 * A window's callback that tells its observers of each touch event (as a MotionEventHolder), then
 * hands everything on to the window's own callback.
 */
final class ObservableCallback extends Observable implements Window.Callback {

    /**
     * The callback that was in place. All input, menu, focus and action-mode calls end up here, so
     * dropping a forward would break that behaviour for the window.
     */
    private final Window.Callback callback;

    ObservableCallback(Window.Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // java.util.Observable skips notification unless setChanged came first, and it clears the
        // flag after notifying, so every touch needs this call.
        setChanged();
        // Observers run on the calling thread before the window sees the event. A slow observer
        // delays touch handling, and an exception from one stops the forward below.
        notifyObservers(new MotionEventHolder(event));
        // With no wrapped callback the touch is reported as not handled.
        return callback != null && callback.dispatchTouchEvent(event);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event) { return callback != null && callback.dispatchKeyEvent(event); }
    @Override public boolean dispatchKeyShortcutEvent(KeyEvent event) { return callback != null && callback.dispatchKeyShortcutEvent(event); }
    @Override public boolean dispatchTrackballEvent(MotionEvent event) { return callback != null && callback.dispatchTrackballEvent(event); }
    @Override public boolean dispatchGenericMotionEvent(MotionEvent event) { return callback != null && callback.dispatchGenericMotionEvent(event); }
    @Override public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) { return callback != null && callback.dispatchPopulateAccessibilityEvent(event); }
    /**
     * Methods that return objects give null when there is no wrapped callback; otherwise they
     * return whatever the wrapped one returns.
     */
    @Override public View onCreatePanelView(int featureId) { return callback == null ? null : callback.onCreatePanelView(featureId); }
    @Override public boolean onCreatePanelMenu(int featureId, Menu menu) { return callback != null && callback.onCreatePanelMenu(featureId, menu); }
    @Override public boolean onPreparePanel(int featureId, View view, Menu menu) { return callback != null && callback.onPreparePanel(featureId, view, menu); }
    @Override public boolean onMenuOpened(int featureId, Menu menu) { return callback != null && callback.onMenuOpened(featureId, menu); }
    @Override public boolean onMenuItemSelected(int featureId, MenuItem item) { return callback != null && callback.onMenuItemSelected(featureId, item); }
    @Override public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) { if (callback != null) callback.onWindowAttributesChanged(attrs); }
    @Override public void onContentChanged() { if (callback != null) callback.onContentChanged(); }
    @Override public void onWindowFocusChanged(boolean hasFocus) { if (callback != null) callback.onWindowFocusChanged(hasFocus); }
    @Override public void onAttachedToWindow() { if (callback != null) callback.onAttachedToWindow(); }
    @Override public void onDetachedFromWindow() { if (callback != null) callback.onDetachedFromWindow(); }
    @Override public void onPanelClosed(int featureId, Menu menu) { if (callback != null) callback.onPanelClosed(featureId, menu); }
    @Override public boolean onSearchRequested() { return callback != null && callback.onSearchRequested(); }
    @Override public boolean onSearchRequested(SearchEvent searchEvent) { return callback != null && callback.onSearchRequested(searchEvent); }
    /**
     * Both overloads are forwarded separately, so the wrapped callback gets whichever form the
     * platform calls.
     */
    @Override public ActionMode onWindowStartingActionMode(ActionMode.Callback cb) { return callback == null ? null : callback.onWindowStartingActionMode(cb); }
    @Override public ActionMode onWindowStartingActionMode(ActionMode.Callback cb, int type) { return callback == null ? null : callback.onWindowStartingActionMode(cb, type); }
    @Override public void onActionModeStarted(ActionMode mode) { if (callback != null) callback.onActionModeStarted(mode); }
    @Override public void onActionModeFinished(ActionMode mode) { if (callback != null) callback.onActionModeFinished(mode); }
}
