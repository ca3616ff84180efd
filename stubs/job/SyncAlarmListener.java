package job;

import android.content.Context;

import java.util.Map;

import wakeful.TriggerService;

/**
 * Stand-in for the push SDK's alarm listener service: each start (the alarm) runs onAlarm.
 * getServiceClass is the job that starts it when scheduled.
 */
public abstract class SyncAlarmListener extends TriggerService {

    protected SyncAlarmListener(String name) {
        super(name);
    }

    public abstract Class getServiceClass(Context context);

    public abstract void onAlarm(Context context, Map eventData);

    @Override
    protected void onTriggerIntent(Map extras) {
        onAlarm(this, extras);
    }
}
