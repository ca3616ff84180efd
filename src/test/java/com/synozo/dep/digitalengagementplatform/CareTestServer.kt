package com.synozo.dep.digitalengagementplatform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import depserver.DepStandInServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The care jobs' test start: the stand-in server with its base-resource links stored, the
 * member signed in on the app component ([AccountServerSupport]), and Compose screens
 * recomposing on the running test's frames ([ComposeScreen.useTestFrames]).
 */
class CareTestServer(member: String = "jdoe") : AutoCloseable {
    private val support = AccountServerSupport()
    val app = RuntimeEnvironment.getApplication() as DepApplication
    val server: DepStandInServer = support.server

    init {
        ComposeScreen.useTestFrames()
        support.signInApp(member)
    }

    /** A view model as the app's screens get it, from the component's view-model factory. */
    inline fun <reified T : ViewModel> viewModel(): T {
        val activity = Robolectric.buildActivity(DepAppCompatActivity::class.java).create().get()
        return ViewModelProvider(activity, activity.viewModelFactory)[T::class.java]
    }

    /** Runs the main looper until [read] gives a value (up to 10 s), and returns it. */
    fun <T : Any> await(read: () -> T?): T {
        var value: T? = null
        support.await { read()?.also { value = it } != null }
        return value!!
    }

    override fun close() {
        ComposeScreen.useDefaultFrames()
        server.close()
    }
}
