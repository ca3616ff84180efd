/*
 * Launch screen that logs where the app was opened from and then routes to the dashboard or to
 * login. onCreate injects dependencies, initializes the survey SDK and starts the feature-flag
 * manager. onResume reads the optional "source" query parameter and the "notification" extra from
 * the launching intent. It then chooses a target from those values and the application's
 * fidPromptShown flag, and starts it through a TaskStackBuilder.
 */
package com.synozo.dep.digitalengagementplatform.startup

import android.content.Intent
import android.os.Bundle

import androidx.core.app.TaskStackBuilder

import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.login.LoginActivity
import com.synozo.dep.digitalengagementplatform.utils.Analytics

import javax.inject.Inject

class StartupActivity : DepAppCompatActivity() {

    @Inject
    lateinit var launchDarklyManager: LaunchDarklyManager

    /**
     * Falls back to "Unknown" when the intent, its data URI or the "source" parameter is null. The
     * nested Analytics calls enter the startup action, attach the source value, then leave it.
     */
    private fun trackLaunchSource(intent: Intent?) {
        // Log the app launch source
        val source = intent?.data?.getQueryParameter("source") ?: "Unknown"
        Analytics.leaveAction(
            Analytics.addActionValues(
                action = Analytics.enterAction(Analytics.Action.STARTUP_ACTIVITY), values = mapOf(
                    "App Launch Source" to source
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as DepApplication).depApplicationComponent.inject(this)

        //Zalbetia SDK Initialization
        zalbetiaSurveyManager.initialize()

        launchDarklyManager.start()

    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only on the first launch, so the source is logged and the
        // routing below repeats each time the activity comes back to the foreground.
        trackLaunchSource(intent)

        val depApplication = application as DepApplication

        val builder = TaskStackBuilder.create(this)


        // Example: fidPromptShown false with the notification extra true opens LoginActivity
        // carrying notification=true. With fidPromptShown true it opens DashboardActivity in a new
        // task above home. Without the extra, both cases open a plain LoginActivity.
        val intent = when {
            depApplication.fidPromptShown && intent.getBooleanExtra("notification", false) -> {
                Intent(this, DashboardActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                )
            }

            depApplication.fidPromptShown.not() && intent.getBooleanExtra("notification",
                false) -> {
                Intent(this, LoginActivity::class.java).putExtra("notification", true)
            }

            else -> {
                Intent(this, LoginActivity::class.java)
            }

        }

        // With one intent added, the builder starts just that activity.
        builder.addNextIntent(intent).startActivities()


    }
}
