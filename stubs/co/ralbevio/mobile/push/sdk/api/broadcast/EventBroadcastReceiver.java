package co.ralbevio.mobile.push.sdk.api.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push SDK's broadcast receiver base class (named from the app's use of it).
 * It hands each broadcast to EventBroadcastUtil.handleBroadcast with itself as the
 * EventBroadcastHandler, whose callbacks the app overrides.
 */
public abstract class EventBroadcastReceiver extends BroadcastReceiver implements EventBroadcastHandler {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBroadcastUtil.handleBroadcast(context, intent, this);
    }
}
