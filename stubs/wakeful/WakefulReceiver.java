package wakeful;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push SDK's wakeful receiver base. Its subclasses start the work; this
 * stand-in holds no wake lock.
 */
public abstract class WakefulReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
