package app.gesture;

import android.view.View;

import java.util.ArrayList;

/**
 * Collects the children of a host view.
 */
public interface ChildCollector {

    ArrayList collectChildren(View host);

}
