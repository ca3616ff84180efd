package queue;

import android.app.Service;
import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the push SDK's queue sender (a QueueTask whose enqueue is called schedule).
 */
public class QueueSender extends QueueTask {

    public QueueSender(Context context) {
        super(context);
    }

    public void schedule(Service service, Map map) {
        enqueue(service, map);
    }
}
