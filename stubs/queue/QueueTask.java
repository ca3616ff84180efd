package queue;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the push SDK's task queue (also the base of the code's QueueProducer and
 * QueueSender): enqueue starts the given service with the task's string map as extras.
 */
public class QueueTask {

    protected final Context context;

    public QueueTask(Context context) {
        this.context = context;
    }

    public void enqueue(Service service, Map map) {
        context.startService(new Intent(context, service.getClass()).putExtras(toBundle(map)));
    }

    public static Bundle toBundle(Map map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Object entry : map.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                bundle.putString(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return bundle;
    }

    /** The string extras of a trigger as a map, or null when there are none. */
    public static Map<String, String> toMap(BaseBundle extras) {
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            map.put(key, value == null ? null : String.valueOf(value));
        }
        return map;
    }
}
