package com.synozo.dep.digitalengagementplatform

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
import depserver.DepStandInServer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in server for the claims, coverage and spending tests: base resource links stored by
 * the app and member jdoe signed in to the app component ([AccountServerSupport]); the claims
 * portal host of the EOB download points at the server.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class BenefitsServer : AutoCloseable {
    val support = AccountServerSupport()
    val server: DepStandInServer = support.server
    val base = server.baseUrl()
    val links = support.links

    init {
        // Compose's own main-thread dispatcher keeps the Choreographer of the sandbox's first test,
        // whose frames stop once Robolectric resets the looper: windows recompose on this test's.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(Dispatchers.Main + FrameClock) }
        System.setProperty("dep.claimsPortalUrl", base)
        support.signIn()
        support.signInApp()
    }

    /** An API on the signed-in Retrofit setup. */
    inline fun <reified T> api(): T = support.signedInApi()

    /** Opens the home screen and taps the bottom navigation tab [tab]; returns the screen it starts. */
    fun <A : Activity> openTab(tab: Int, screen: Class<A>): A {
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        home.binding.bottomNavView.binding.bottomNavBar.selectedItemId = tab
        return Robolectric.buildActivity(screen, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** Runs the main looper (timers too) until [done] holds (at most 10 s). */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20)
        }
    }

    /** Compose nodes on the activity's screen (descendants merged), each with its texts. */
    private fun nodes(activity: Activity): List<Pair<SemanticsNode, List<String>>> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Robolectric draws nothing, so lay the screen out here: lazy lists compose their rows then.
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .map { n -> n to n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { it.second }

    /** Taps the first clickable node showing [text]. */
    fun click(activity: Activity, text: String) {
        val node = nodes(activity).firstOrNull { (n, t) -> text in t && SemanticsActions.OnClick in n.config } ?: error("no $text to tap in ${texts(activity)}")
        node.first.config[SemanticsActions.OnClick].action!!()
    }

    override fun close() {
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        server.close()
    }

    private object FrameClock : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { c ->
            Choreographer.getInstance().postFrameCallback { c.resumeWith(runCatching { onFrame(it) }) }
        }
    }
}
