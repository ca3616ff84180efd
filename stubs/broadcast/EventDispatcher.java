package broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import core.EventType;

/**
 * Stand-in for the push SDK's event dispatcher: sends the app the SDK's
 * co.ralbevio.mobile.push.sdk.NOTIFIER broadcast, which EventBroadcastUtil.handleBroadcast reads.
 */
public final class EventDispatcher {

    public static final String ACTION = "co.ralbevio.mobile.push.sdk.NOTIFIER";

    private EventDispatcher() {
    }

    public static void dispatch(Context context, EventType type, Bundle data, String receiverPermission) {
        Intent intent = new Intent(ACTION)
                .setPackage(context.getPackageName())
                .putExtra("FEEDBACK_KEY", type.name())
                .putExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS", data == null ? new Bundle() : data);
        context.sendBroadcast(intent, receiverPermission);
    }
}
