package queue;

import android.content.Context;

import backoff.BackOff;
import backoff.BackOffJob;

import java.util.Map;

import producer.QueueProducer;

import wakeful.QueueTriggerService;

/**
 * Stand-in for the push SDK's queue consumer: the queue trigger service (wakeful.QueueTriggerService)
 * under the names its subclasses use; a failed task is retried.
 */
public abstract class QueueConsumer extends QueueTriggerService {

    public static class Result extends QueueTriggerService.Result {

        public Result(boolean success) {
            super(success, !success);
        }

        /** The response is the caller's; the queue acts on the success flag alone. */
        public Result(boolean success, Object response) {
            this(success);
        }
    }

    protected QueueConsumer(String name) {
        super(name);
    }

    public abstract Class getJobClass(Context context);

    protected abstract BackOffJob createBackOffJob(Context context);

    public abstract QueueProducer createQueueProducer(Context context);

    @Override
    public abstract Result onQueueTrigger(Context context, Map params);

    @Override
    public Class getTargetClass(Context context) {
        return getJobClass(context);
    }

    @Override
    protected BackOff createBackOff(Context context) {
        return createBackOffJob(context);
    }

    @Override
    public QueueTask createQueueTask(Context context) {
        return createQueueProducer(context);
    }
}
