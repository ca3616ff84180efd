package co.ralbevio.mobile.push.sdk.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import broadcast.EventDispatcher;

import core.EventType;

/**
 * Stand-in for the push SDK's notification-action receiver: a tapped notification's action
 * (push type, action type and value extras) goes to the app as NOTIFICATION_ACTION, timed now.
 */
public class NotifActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = new Bundle();
        data.putLong("co.ralbevio.mobile.push.sdk.EVENT_TIME", System.currentTimeMillis());
        for (String key : new String[]{"co.ralbevio.mobile.push.sdk.PUSH_TYPE", "co.ralbevio.mobile.push.sdk.ACTION_TYPE",
                "co.ralbevio.mobile.push.sdk.ACTION_VALUE"}) {
            data.putString(key, intent.getStringExtra(key));
        }
        EventDispatcher.dispatch(context, EventType.NOTIFICATION_ACTION, data, null);
    }
}
