package job;

import android.content.Context;

import backoff.BackOffPlan;

import java.util.Map;

import queue.QueueSender;

import wakeful.TriggerService;

/**
 * Stand-in for the push SDK's queue intent service: each start runs onQueueTrigger; a failed
 * trigger is scheduled again through the back-off plan.
 */
public abstract class QueueIntentService extends TriggerService {

    public static class TriggerResult {
        private final boolean success;

        public TriggerResult(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    protected QueueIntentService(String name) {
        super(name);
    }

    public abstract Class getServiceClass(Context context);

    protected abstract BackOffPlan createBackOffPlan(Context context);

    public abstract QueueSender createSender(Context context);

    public abstract TriggerResult onQueueTrigger(Context context, Map eventData);

    @Override
    protected void onTriggerIntent(Map extras) {
        TriggerResult result = onQueueTrigger(this, extras);
        BackOffPlan backOff = createBackOffPlan(this);
        if (result.isSuccess()) {
            backOff.reset();
        } else {
            backOff.schedule(getServiceClass(this), extras);
        }
    }
}
