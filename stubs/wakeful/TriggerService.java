package wakeful;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Map;

import queue.QueueTask;

/**
 * Stand-in for the push SDK's trigger service base, shared by its wakeful, queue and alarm
 * services: each start by intent runs one trigger with the intent's string extras, then the
 * service stops.
 */
public abstract class TriggerService extends Service {

    private final String name;

    protected TriggerService(String name) {
        this.name = name;
    }

    protected abstract void onTriggerIntent(Map extras);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTriggerIntent(intent == null ? null : QueueTask.toMap(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
