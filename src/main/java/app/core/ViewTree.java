/*
 * Collects a root view and all its descendants in breadth-first order: level by level, with
 * siblings in child index order.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class ViewTree {
    public static int traversalGuard = 8512;

    /**
     * The root is always the first element; a null root yields a one-element list holding null,
     * because it is queued and added before any type check.
     */
    public static List collectViews(View root) {
        List views = new ArrayList();
        // Used as a FIFO queue, so remove() takes the oldest entry and add() appends children
        // behind the current level.
        LinkedList queue = new LinkedList();
        queue.add(root);
        while (!queue.isEmpty()) {
            View curr = (View) queue.remove();
            views.add(curr);
            if (curr instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) curr;

                // getChildCount() is read on every iteration rather than cached.
                for (int idx = 0; idx < group.getChildCount(); ++idx) {
                    queue.add(group.getChildAt(idx));
                    // Opaque guard; not entered with the initial value
                    if (traversalGuard <= 8511) {
                        while (true) {
                            int guard = traversalGuard;
                            int shifted = guard + 52;
                            if (shifted != 63) {
                                if (shifted != 240) {
                                    continue;
                                }
                                while (true) {
                                    traversalGuard = traversalGuard + guard ^ 0x1003;
                                }
                            }
                            traversalGuard = guard % 97 >> 51;
                        }
                    }
                }
            }
        }
        return views;
    }
}
