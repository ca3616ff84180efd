/*
 * Starts the app through StartupActivity against a DepStandInServer from
 * AccountServerSupport.startServer and follows each screen change by hand. It reads the intent a
 * screen recorded with shadowOf(...).nextStartedActivity and builds the next activity from it. The
 * companion helpers are imported by other screen tests. openLoginScreen comes first, since signIn
 * acts on the LoginActivity it returns, and signIn leaves the waiting for an outcome to its
 * caller. Each test gets a new server in setUp and closes it in tearDown.
 */
package com.synozo.dep.digitalengagementplatform.startup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.ComposeScreen.await
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
import com.synozo.dep.digitalengagementplatform.login.LoginActivity
import depserver.DepStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the DEP app (DepApplication, then the launcher StartupActivity) against the stand-in
 * server, follows it to its first screen (login) and prints what that screen shows; then signs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class DepStartTest {
    /**
     * lateinit because it is assigned in setUp, which runs before each test.
     */
    private lateinit var server: DepStandInServer

    @Before
    fun setUp() {
        server = AccountServerSupport.startServer()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun startOpensTheLoginScreen() {
        val login = openLoginScreen()
        println("First screen of the DEP app (${login.javaClass.name}):")
        // Prints the visible view tree starting at the window's content root.
        print(login.requireViewById(android.R.id.content), "  ")
        assertEquals(View.VISIBLE, login.requireViewById<View>(R.id.login_container).visibility)
        assertEquals(View.VISIBLE, login.requireViewById<View>(R.id.mobile_login_button).visibility)
    }

    @Test
    fun signInOpensTheHomeScreenAndAWrongPasswordIsRefused() {
        val login = openLoginScreen()
        signIn(login, "jdoe", "wrong")
        // The refusal shows as the bad-credentials text anywhere in the window's views.
        await { texts(login.window.decorView).any { it == login.getString(R.string.bad_creds_error_message) } }
        // A null next started activity means the login screen opened nothing, so the wrong
        // password did not get through.
        assertNull(shadowOf(login).nextStartedActivity)

        signIn(login, "jdoe", "Sunny-Day-42")
        // opens waits until the login screen requests DashboardActivity and fails to finish
        // otherwise.
        opens(login, DashboardActivity::class.java)
    }

    @Test
    fun anOutdatedAppIsAskedToUpdate() {
        // The minimum version is raised on the server before the login screen is built, so the app
        // counts as outdated and must show the update dialog and the error view.
        server.data.setProperty("app.minimumVersion", "99.0")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        await { login.supportFragmentManager.findFragmentByTag("AppUpdateDialogFragment") != null }
        assertEquals(View.VISIBLE, login.requireViewById<View>(R.id.error_view).visibility)
    }

    companion object {
        /** Starts the app's launcher screen (with [start], e.g. a notification's intent) and waits for the login screen it opens. */
        fun openLoginScreen(start: Intent? = null): LoginActivity {
            // opens returns the intent StartupActivity asked for, and LoginActivity is built from
            // that intent so it gets whatever the startup screen put in it.
            val startup = Robolectric.buildActivity(StartupActivity::class.java, start).setup().get()
            val login = Robolectric.buildActivity(LoginActivity::class.java, opens(startup, LoginActivity::class.java)).setup().get()
            // Loading ends once the indicator is GONE; callers act on the form only after that.
            await { login.requireViewById<View>(R.id.loading_indicator).visibility == View.GONE }
            return login
        }

        /**
         * Only fills both fields and taps the button; the result is asynchronous, so callers wait
         * for it themselves.
         */
        fun signIn(login: LoginActivity, username: String, password: String) {
            login.requireViewById<EditText>(R.id.login_username).setText(username)
            login.requireViewById<EditText>(R.id.login_password).setText(password)
            login.requireViewById<View>(R.id.mobile_login_button).performClick()
        }

        /**
         * Forwards to ComposeScreen.await so other tests can import waitFor together with the
         * other helpers.
         */
        fun waitFor(done: () -> Boolean) = await(done)

        /** Waits until [from] starts [screen] and returns that request. */
        fun opens(from: Activity, screen: Class<out Activity>): Intent {
            // request holds the match once found, so later await rounds keep it instead of
            // searching again.
            var request: Intent? = null
            await {
                // generateSequence pulls recorded intents until one is null, and firstOrNull stops
                // at the first one for screen; intents for other screens pulled on the way are
                // used up.
                request = request ?: generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
                request != null
            }
            return request!!
        }

        /**
         * Walks the tree depth-first, a view's own text before its children's, and unlike print it
         * keeps hidden views.
         */
        fun texts(view: View): List<String> =
            (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

        /** Whether the latest dialog is showing and shows [text]. */
        fun dialogShows(text: String) =
            ShadowDialog.getLatestDialog()?.let { it.isShowing && text in texts(it.window!!.decorView) } == true
    }

    private fun print(view: View, indent: String) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Text is added in quotes only for a TextView with non-empty text; every other view prints
        // its class name alone.
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" }.orEmpty()
        println("$indent${view.javaClass.simpleName}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
