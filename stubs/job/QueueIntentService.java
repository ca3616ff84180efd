package job;

import android.content.Context;

import backoff.BackOff;
import backoff.BackOffPlan;

import java.util.Map;

import queue.QueueSender;
import queue.QueueTask;

import wakeful.QueueTriggerService;

/**
 * Stand-in for the push SDK's queue intent service: the queue trigger service
 * (wakeful.QueueTriggerService) under the names its subclasses use; a failed trigger is retried.
 */
public abstract class QueueIntentService extends QueueTriggerService {

    public static class TriggerResult extends QueueTriggerService.Result {

        public TriggerResult(boolean success) {
            super(success, !success);
        }
    }

    protected QueueIntentService(String name) {
        super(name);
    }

    public abstract Class getServiceClass(Context context);

    protected abstract BackOffPlan createBackOffPlan(Context context);

    public abstract QueueSender createSender(Context context);

    @Override
    public abstract TriggerResult onQueueTrigger(Context context, Map eventData);

    @Override
    public Class getTargetClass(Context context) {
        return getServiceClass(context);
    }

    @Override
    protected BackOff createBackOff(Context context) {
        return createBackOffPlan(context);
    }

    @Override
    public QueueTask createQueueTask(Context context) {
        return createSender(context);
    }
}
