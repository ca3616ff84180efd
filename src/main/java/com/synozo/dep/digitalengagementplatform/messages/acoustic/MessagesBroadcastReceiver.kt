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
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.startup.StartupActivity
import i5.j_2
import java.util.Date
import java.util.UUID
import t4.d_2
import u4.c_2
import v4.a_2

/*
 * Shows a notification for each received message; the other callbacks are ignored.
 */
open class MessagesBroadcastReceiver : d_2() {
    override fun j(context: Context, attributesOperation: c_2) {}

    override fun i(context: Context, intent: Intent) {}

    override fun d(context: Context) {}

    override fun g(context: Context) {
    }

    override fun k(context: Context, list: MutableList<j_2>) {}

    override fun f(context: Context) {
    }

    override fun m(context: Context) {
    }

    override fun o(context: Context, date: Date, trackingId: Long) {
    }

    override fun e(context: Context, date: Date) {}

    override fun l(context: Context, errorId: String) {
        Log.i(javaClass.simpleName, "C2DM errorId: $errorId")
    }

    override fun q(context: Context) {}

    override fun a(context: Context, date: Date, first: String, second: String, third: String) {}

    override fun b(context: Context, location: Location) {}

    override fun c(context: Context, intent: Intent) {}

    /**
     * Title and body may be null. They are passed to the notification builder unchanged.
     */
    override fun h(context: Context, notificationDetails: z4.l_2, bundle: Bundle) {
        val messageTitle = notificationDetails.e()
        val messageBody = notificationDetails.a()
        val actionType = notificationDetails.action.type
        showNotification(context, messageTitle,messageBody,actionType)
    }

    private fun showNotification(context: Context, title: String?, body: String?, actionType: String) {
        val mNotifyMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A receiver context has no activity task, so NEW_TASK is needed to start StartupActivity.
        // The "notification" extra tells StartupActivity the launch came from a tapped
        // notification.
        val intent = Intent(context, StartupActivity::class.java).apply {
            putExtra("notification", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        }
        // The request code is actionType.hashCode(). Messages with the same action type therefore
        // share one PendingIntent slot, and the intent carries no per-message data. On Android 8
        // and later, the channel named by notif_channel_id must already exist or nothing is shown.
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

        // A random id means each message posts a new notification instead of replacing the
        // previous one.
        mNotifyMgr.notify(UUID.randomUUID().hashCode(), notification)
    }

    override fun r(context: Context, value: String) {}

    override fun n(context: Context, mceLocation: j_2, locationType: a_2.b_2, locationEventType: a_2.a_3) {}

    override fun p(context: Context, value: String) {}
}
