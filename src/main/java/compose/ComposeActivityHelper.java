/*
 * Puts Compose content into an activity. setComposeContent reuses a ComposeView that is already
 * the first child of the window's content container. Otherwise it builds a new ComposeView, gives
 * the decor view any missing lifecycle, view-model-store and ViewTreeOwners owners, and installs
 * the new view as the content view. setComposeContentDefault resolves the parent context from a
 * flag bitmask and then delegates.
 */
package compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import kotlin.jvm.functions.Function2;

import savedstate.ViewTreeOwners;

public abstract class ComposeActivityHelper {
    private static final ViewGroup.LayoutParams layoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public static final void setComposeContent(ComponentActivity activity,
                                               CompositionContext parentContext,
                                               Function2 content) {
        ViewGroup contentContainer = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View firstChild = contentContainer.getChildAt(0);

        // Only a ComposeView at child index 0 is reused; any other first child, or no child at
        // all, leads to a new view.
        ComposeView composeView = firstChild instanceof ComposeView ? (ComposeView) firstChild : null;

        if (composeView != null) {
            composeView.setParentCompositionContext(parentContext);
            composeView.setContent(content);
            return;
        }

        ComposeView newComposeView = new ComposeView(activity);
        newComposeView.setParentCompositionContext(parentContext);
        newComposeView.setContent(content);
        // Owners are set on the decor view before setContentView attaches the new view, so the
        // ComposeView finds them once it is attached. Each owner is set only if none is present,
        // so existing owners are kept.
        ensureViewTreeOwners(activity);
        activity.setContentView(newComposeView, layoutParams);
    }

    public static void setComposeContentDefault(ComponentActivity activity,
                                                CompositionContext parentContext,
                                                Function2 content,
                                                int flags,
                                                Object reserved) {
        // Bit 1 of flags means the caller omitted parentContext, and null is passed instead: flags
        // 1 gives null, while flags 0 keeps the argument.
        if ((flags & 1) != 0) {
            parentContext = null;
        }
        setComposeContent(activity, parentContext, content);
    }

    private static void ensureViewTreeOwners(ComponentActivity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, activity);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, activity);
        }
        if (ViewTreeOwners.findOwner(decorView) == null) {
            ViewTreeOwners.setOwner(decorView, activity);
        }
    }
}
