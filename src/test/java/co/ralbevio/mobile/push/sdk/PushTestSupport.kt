package co.ralbevio.mobile.push.sdk

import android.app.Application
import android.app.Service
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the push SDK's pieces the way Android does: started services, broadcasts, scheduled jobs. */
object PushTestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Creates and starts, by its intent, each service the code has started; returns their intents. */
    @Suppress("UNCHECKED_CAST")
    fun runStartedServices(): List<Intent> {
        val ran = mutableListOf<Intent>()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return ran
            val cls = Class.forName(intent.component!!.className) as Class<Service>
            Robolectric.buildService(cls, intent).create().startCommand(0, 1)
            ran += intent
        }
    }

    fun register() {
        RegistrationIntentService.enqueueRegistration(app, RegistrationIntentService.RegistrationType.SDK_REGISTRATION)
        runStartedServices()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The FEEDBACK_KEY and extras bundle of each SDK broadcast sent to the app. */
    fun sdkBroadcasts(): List<Pair<String, Bundle>> = shadowOf(app).broadcastIntents
        .filter { it.action == "co.ralbevio.mobile.push.sdk.NOTIFIER" }
        .map { it.getStringExtra("FEEDBACK_KEY")!! to it.getBundleExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS")!! }

    fun pendingJobs(): List<String> =
        app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.map { it.service.className }
}
