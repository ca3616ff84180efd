/*
 * Serves as a standalone lifecycle, ViewModel store, saved-state and back-press owner that mirrors
 * the start, resume, pause and stop callbacks of one attached Activity. initViewTreeOwners
 * publishes it on a host view so descendant views can look these owners up, and
 * clearViewTreeOwners unsets the lifecycle, ViewModel store and saved-state tags. The expected
 * order is performCreate, which restores empty saved state and reaches CREATED, then attach, then
 * destroy, which unregisters the callbacks, dispatches ON_DESTROY and clears the ViewModels. A
 * separate usage count, raised by incrementUsage and lowered by releaseAndCheckIdle, reports when
 * the host is no longer in use.
 */
package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.setViewTreeOnBackPressedDispatcherOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.SavedStateRegistryController
import savedstate.ViewTreeOwners

class ActivityLifecycleHost : LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner, OnBackPressedDispatcherOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val viewModelStore = ViewModelStore()

    private val savedStateController = SavedStateRegistryController.create(this)

    /**
     * The lambda is the dispatcher's fallback, run only when no enabled callback handles a back
     * press, and it does nothing.
     */
    private val backPressedDispatcher = OnBackPressedDispatcher { onBackPressedCallback() }

    private var activity: Activity? = null
    private var callbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * Usage count, independent of the lifecycle state; it is not clamped and may go negative.
     */
    private var startCount = 0

    private fun onBackPressedCallback() {
        // no-op callback
    }

    fun initViewTreeOwners(hostView: View?) {
        hostView?.let {
            it.setViewTreeLifecycleOwner(this)
            it.setViewTreeViewModelStoreOwner(this)
            ViewTreeOwners.setOwner(it, this)
            it.setViewTreeOnBackPressedDispatcherOwner(this)
        }
    }
    fun attach(activity: Activity) {
        this.activity = activity
        // Moves straight to RESUMED on attach, whatever state the activity is in at that moment.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        // Application callbacks fire for every activity, so each handler checks identity against
        // the attached activity.
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                if (activity === this@ActivityLifecycleHost.activity) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
            override fun onActivityResumed(activity: Activity) {
                if (activity === this@ActivityLifecycleHost.activity) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            override fun onActivityPaused(activity: Activity) {
                if (activity === this@ActivityLifecycleHost.activity) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            }
            override fun onActivityStopped(activity: Activity) {
                if (activity === this@ActivityLifecycleHost.activity) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        activity.application?.registerActivityLifecycleCallbacks(callbacks)
        this.callbacks = callbacks
    }
    fun clearViewTreeOwners(hostView: View?) {
        hostView?.let {
            it.setViewTreeLifecycleOwner(null)
            it.setViewTreeViewModelStoreOwner(null)
            ViewTreeOwners.setOwner(it, null)
        }
    }
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override val onBackPressedDispatcher: OnBackPressedDispatcher get() = backPressedDispatcher

    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry

    fun performCreate() {
        // Restores from a null bundle while the lifecycle is still INITIALIZED, before ON_CREATE
        // is dispatched.
        savedStateController.performRestore(null)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    fun destroy() {
        // Unregisters before ON_DESTROY so no later activity callback can move the registry after
        // it is destroyed.
        callbacks?.let { activity?.application?.unregisterActivityLifecycleCallbacks(it) }
        callbacks = null
        activity = null
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
    }

    fun releaseAndCheckIdle(): Boolean {
        // Example: after two incrementUsage calls, the first release leaves 1 and returns false,
        // the second leaves 0 and returns true.
        startCount--
        return startCount <= 0
    }

    fun incrementUsage() {
        startCount++
    }
}
