package wakeful;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the push SDK's wakeful trigger service: each start runs onTrigger.
 * getTargetClass is the job that starts it when scheduled.
 */
public abstract class WakefulTriggerService extends TriggerService {

    protected WakefulTriggerService(String name) {
        super(name);
    }

    public abstract Class getTargetClass(Context context);

    public abstract void onTrigger(Context context, Map extra);

    @Override
    protected void onTriggerIntent(Map extras) {
        onTrigger(this, extras);
    }
}
