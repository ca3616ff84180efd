package geofencing;

import android.content.Context;

import queue.QueueSender;

/**
 * Stand-in for the push SDK's location-events sender queue.
 */
public class EventsSender extends QueueSender {

    public EventsSender(Context context) {
        super(context);
    }
}
