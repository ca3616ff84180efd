package channel;

import android.content.Context;

import broadcast.EventDispatcher;

import core.EventType;

/**
 * Stand-in for the push SDK's delivery-channel registration (the messaging service is not
 * available here): the stored channel id stands registered, and the app is told.
 */
public final class ChannelRegistration {

    private ChannelRegistration() {
    }

    public static boolean register(Context context) {
        EventDispatcher.dispatch(context, EventType.DELIVERY_CHANNEL_REGISTERED, null, null);
        return true;
    }
}
