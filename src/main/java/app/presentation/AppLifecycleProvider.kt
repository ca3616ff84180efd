package app.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app lifecycle provider.
 *
 * An addition to [Activity] callbacks that work for all [Activity]s in the app. Saves the calling
 * sites from having to setup these callbacks themselves.
 */
class AppLifecycleProvider private constructor() {
    /**
     * Only resume and destroy are forwarded; all other activity callbacks are empty.
     */
    interface Listener {
        fun onActivityResumed(activity: Activity)

        fun onActivityDestroyed(activity: Activity)
    }

    private var registered = false
    /**
     * A set, so adding the same listener twice still notifies it only once per event.
     */
    private val listeners: MutableSet<Listener> = mutableSetOf()

    /**
     * Add a listener for lifecycle events
     *
     * @param listener the listener
     */
    @Synchronized
    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /**
     * Registers and starts getting callbacks on listeners as [Activity]s change lifecycle.
     *
     * @param app the app to get lifecycle callbacks for
     */
    @Synchronized
    fun register(app: Application) {
        // Repeat calls are ignored; registering a second callbacks object would deliver every
        // event to each listener twice.
        if (registered) return

        registered = true

        app.registerActivityLifecycleCallbacks(ActivityCallbacks(this))
    }

    /**
     * Remove a lifecycle listener.
     * @param listener the listener to remove
     */
    @Synchronized
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    private class ActivityCallbacks(private val provider: AppLifecycleProvider) :
        Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            // Iterates over a copy taken under the lock, so the set may change meanwhile.
            synchronized(provider) { provider.listeners.toList() }
                .forEach { listener -> listener.onActivityResumed(activity) }
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            synchronized(provider) { provider.listeners.toList() }
                .forEach { listener -> listener.onActivityDestroyed(activity) }
        }
    }

    companion object {
        /**
         * Created on first access; Kotlin's default lazy initializes it once across threads.
         */
        private val lazyInstance: Lazy<AppLifecycleProvider> = lazy { AppLifecycleProvider() }
        val instance: AppLifecycleProvider by lazyInstance
    }
}
