/*
 * Shows the push SDK's rich inbox and logs the user out after eight minutes with the screen in the
 * foreground. onCreate deletes expired inbox messages and creates a main-looper Handler. Each
 * onResume reads the stored expiry time from the "DEP_APPLICATION" preferences: if that time has
 * passed it logs out, otherwise it stores a new expiry and posts the logout runnable. onPause
 * cancels the runnable, so the countdown only runs while the activity is resumed.
 */
package com.synozo.dep.digitalengagementplatform.messages.acoustic

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxHelper
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxMessageStore
import co.ralbevio.mobile.push.sdk.plugin.inbox.RichInboxActivity
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils
import java.util.Calendar

class InboxActivity : RichInboxActivity() {
    /**
     * Runs on the main looper. It first removes any of its own pending posts, then logs out.
     */
    private val expiryRunnable: Runnable = object : Runnable {
        override fun run() {
            handler?.removeCallbacks(this)
            logout()
        }
    }
    var handler: Handler? = null
        private set

    private fun logout() {
        val pref = getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
        // Writing -1 marks "no session". onResume never treats -1 as expired, so the next resume
        // starts a fresh timer instead of logging out again.
        pref.edit().putLong("DEP_SESSION_EXPIRE", -1L).apply()
        ActivityUtils.logout(true, this)
    }


    private fun processInboxMessages() {
        // Go through the inbox messages and hand the flagged ones to the inbox plugin.
        val cursor = InboxMessageStore.getInstance(applicationContext).messages
        // Walks every stored message once. The cursor is closed after the loop.
        while (cursor.moveToNext()) {
            val richMessage = cursor.richContent
            // Expired messages are deleted through InboxHelper; unexpired ones are left untouched.
            if (richMessage.isExpired) {
                InboxHelper.deleteMessage(applicationContext, richMessage)
            }
        }
        cursor.close()
    }

    /*
     * Store a new session expiry time and schedule the timeout
     */
    private fun startSessionTimer() {
        val pref = getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
        // For example, if now is 1,000,000 ms, then 1,480,000 is stored.
        val sessionTime = Calendar.getInstance().timeInMillis + TIMEOUT
        pref.edit().putLong("DEP_SESSION_EXPIRE", sessionTime).apply()
        scheduleSessionTimeout()
    }

    /**
     * Add a handler (scheduler) that expires the session after 8 mins
     */
    private fun scheduleSessionTimeout() {
        // Cancelling first keeps repeated resumes from queuing two logout runnables.
        cancelSessionTimeout()
        handler?.postDelayed(expiryRunnable, TIMEOUT)
    }

    /**
     * Cancel scheduler to expire app
     */
    private fun cancelSessionTimeout() {
        if (handler != null)
            handler?.removeCallbacks(expiryRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.also {
            it.setTitle(R.string.messages)
            it.setDisplayHomeAsUpEnabled(true)
        }

        processInboxMessages()
        // Until this line handler is null and the handler?. calls do nothing. onResume always
        // follows onCreate, so the timer is scheduled with a real handler.
        handler = Handler(Looper.getMainLooper())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    /*
     * When the activity pauses, cancel the scheduled session expiry
     */
    override fun onPause() {
        super.onPause()
        cancelSessionTimeout()
    }

    /**
     * When the activity resumes, log out if the session has expired, otherwise restart the session timer
     */
    override fun onResume() {
        super.onResume()
        val pref = getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
        val isNotificationExpire = pref.getLong("DEP_SESSION_EXPIRE", -1L)
        val currentTime = Calendar.getInstance().timeInMillis
        // For example, stored 1,480,000 and now 1,500,000 gives -20,000, which is ≤ 0, so logout.
        // A stored -1 always goes to startSessionTimer.
        if (isNotificationExpire != -1L && isNotificationExpire - currentTime <= 0) {
            logout()
        } else {
            startSessionTimer()
        }
    }

    companion object {
        /**
         * 8 × 60 × 1000 ms. Used both as the stored expiry offset and as the handler delay.
         */
        private const val TIMEOUT = 480000L // 8 mins
    }
}
