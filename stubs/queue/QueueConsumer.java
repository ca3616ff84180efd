package queue;

import android.content.Context;

import backoff.BackOffJob;

import java.util.Map;

import producer.QueueProducer;

import wakeful.TriggerService;

/**
 * Stand-in for the push SDK's queue consumer: each start runs onQueueTrigger with the queued
 * task; a failed task is scheduled again through the back-off job.
 */
public abstract class QueueConsumer extends TriggerService {

    public static class Result {
        private final boolean success;
        private final Object response;

        public Result(boolean success) {
            this(success, null);
        }

        public Result(boolean success, Object response) {
            this.success = success;
            this.response = response;
        }

        public boolean isSuccess() {
            return success;
        }

        public Object getResponse() {
            return response;
        }
    }

    protected QueueConsumer(String name) {
        super(name);
    }

    public abstract Class getJobClass(Context context);

    protected abstract BackOffJob createBackOffJob(Context context);

    public abstract QueueProducer createQueueProducer(Context context);

    public abstract Result onQueueTrigger(Context context, Map params);

    @Override
    protected void onTriggerIntent(Map extras) {
        Result result = onQueueTrigger(this, extras);
        BackOffJob backOff = createBackOffJob(this);
        if (result.isSuccess()) {
            backOff.reset();
        } else if (extras != null) {
            backOff.schedule(getJobClass(this), extras);
        }
    }
}
