package com.synozo.dep.digitalengagementplatform

import android.app.Activity
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Drives a screen's Compose content under Robolectric as a user does: reads its texts and taps or
 * types into its nodes through the semantics tree, and lets it recompose on the running test's frames.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
object ComposeScreen {
    /**
     * Compose's own main-thread dispatcher keeps the Choreographer of the sandbox's first test, whose
     * frames stop once Robolectric resets the looper: windows made after this recompose on the current
     * test's. A test calls it before opening its screens and [useDefaultFrames] in its @After.
     */
    fun useTestFrames() = WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(Dispatchers.Main + FrameClock) }

    fun useDefaultFrames() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)

    /** Runs the main looper (timers too) and Compose's snapshot changes until [done] holds (at most 20 s). */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20)
        }
    }

    /** Compose nodes on the activity's screen and the dialogs it shows (descendants merged). */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView) }
        // Robolectric draws nothing, so lay the screen out here: lazy lists compose their rows then.
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    /** Whether a node with test tag [tag] is on the activity's screen. */
    fun showsTag(activity: Activity, tag: String) = nodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() }

    /** The first node with test tag [key], or else showing the text [key], that has the action wanted. */
    private fun find(activity: Activity, key: String, has: (SemanticsNode) -> Boolean): SemanticsNode {
        val all = nodes(activity).filter(has)
        return all.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == key }
            ?: all.firstOrNull { key in it.texts() } ?: error("no $key in ${texts(activity)}")
    }

    /** Taps the first clickable node with test tag or text [key]. */
    fun click(activity: Activity, key: String) {
        find(activity, key) { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    /** Types [text] into the text field with test tag or text [key] and presses its keyboard action. */
    fun type(activity: Activity, key: String, text: String) {
        val field = find(activity, key) { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        field.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
    }

    private object FrameClock : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { c ->
            Choreographer.getInstance().postFrameCallback { c.resumeWith(runCatching { onFrame(it) }) }
        }
    }
}
