package app.gesture;

import android.view.View;
import android.view.ViewGroup;

/**
 * View-specific hooks used by the gesture handling.
 */
public interface ViewAdapter {

    public boolean canHandle(ViewGroup parent);

    public View createView(ViewGroup parent, int viewType);

    public BoxMode modeOf(View child);

}
