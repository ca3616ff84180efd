/*
 * Turns notification taps into a broadcast: a fresh launch (onCreate) and a relaunch of a running
 * instance (onNewIntent) both go through forwardToReceiver.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.content.Intent;
import android.os.Bundle;

public class NotificationProcessingActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        forwardToReceiver(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        forwardToReceiver(intent);
    }

    // Passes the notification intent's extras on to NotifActionReceiver and closes this activity.
    private void forwardToReceiver(Intent intent) {
        Intent intToReceiver = new Intent(this, NotifActionReceiver.class);

        // Copies only the extras, not the action or data, into the explicit intent addressed to
        // NotifActionReceiver.
        intToReceiver.putExtras(intent);

        sendBroadcast(intToReceiver);
        finish();
    }
}
