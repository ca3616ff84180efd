/*
 * Receives push SDK events, and only onMessage and onC2dmError do anything. onMessage takes the
 * subject, text and action type and posts a system notification. Tapping that notification starts
 * StartupActivity with a boolean "notification" extra. onC2dmError only logs the error id. Each
 * notification gets a random id, so new messages add notifications rather than replacing earlier
 * ones.
 */
package com.synozo.dep.digitalengagementplatform.messages.acoustic

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation
import co.ralbevio.mobile.push.sdk.api.broadcast.BroadcastPayload
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastReceiver
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.startup.StartupActivity
import java.util.Date
import java.util.UUID

/*
 * Shows a notification for each received message; the other callbacks are ignored.
 */
open class MessagesBroadcastReceiver : EventBroadcastReceiver() {
    override fun onAttributesOperation(context: Context, attributesOperation: AttributesOperation) {}

    override fun onNonMceBroadcast(context: Context, intent: Intent) {}

    override fun onSdkRegistered(context: Context) {}

    override fun onSdkRegistrationChanged(context: Context) {
    }

    override fun onEventsSend(context: Context, list: MutableList<BroadcastPayload>) {}

    override fun onMessagingServiceRegistered(context: Context) {
    }

    override fun onSdkRegistrationUpdated(context: Context) {
    }

    override fun onSessionEnd(context: Context, date: Date, trackingId: Long) {
    }

    override fun onSessionStart(context: Context, date: Date) {}

    /**
     * The tag is the runtime class's simple name, so a subclass logs under its own name.
     */
    override fun onC2dmError(context: Context, errorId: String) {
        Log.i(javaClass.simpleName, "C2DM errorId: $errorId")
    }

    override fun onInboxCountUpdate(context: Context) {}

    override fun onNotificationAction(context: Context, date: Date, first: String, second: String, third: String) {}

    override fun onLocationUpdate(context: Context, location: Location) {}

    override fun onIllegalNotification(context: Context, intent: Intent) {}

    override fun onMessage(context: Context, notificationDetails: NotificationDetails, bundle: Bundle) {
        val messageTitle = notificationDetails.subject
        val messageBody = notificationDetails.message
        // Title and body may be null and are shown as given. The action type feeds the
        // pending-intent request code.
        val actionType = notificationDetails.action.type
        showNotification(context, messageTitle,messageBody,actionType)
    }

    private fun showNotification(context: Context, title: String?, body: String?, actionType: String) {
        val mNotifyMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_TASK_ON_HOME starts the task above the home
        // screen, so Back from it returns home.
        val intent = Intent(context, StartupActivity::class.java).apply {
            putExtra("notification", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        }
        // The channel id comes from a string resource. On Android 8 and later, a channel with that
        // id must already exist for the notification to appear.
        val builder = NotificationCompat.Builder(context,context.getString(R.string.notif_channel_id))
                .setSmallIcon(R.drawable.bcbs_logo_android_notification)
                .setColor(ContextCompat.getColor(context, R.color.primaryBlue))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body)
                .setShowWhen(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(PendingIntent.getActivity(context, actionType.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE))

        val notification = builder.build()

        // A random UUID's hash makes the id effectively unique per message, so notifications stack
        // instead of overwriting each other.
        mNotifyMgr.notify(UUID.randomUUID().hashCode(), notification)
    }

    override fun onActionNotRegistered(context: Context, value: String) {}

    override fun onLocationEvent(context: Context, mceLocation: BroadcastPayload, locationType: EventBroadcastHandler.LocationType, locationEventType: EventBroadcastHandler.LocationEventType) {}

    override fun onActionNotYetRegistered(context: Context, value: String) {}
}
