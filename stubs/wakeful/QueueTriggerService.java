package wakeful;

import android.content.Context;

import backoff.BackOff;

import java.util.Map;

import queue.QueueTask;

/**
 * Stand-in for the push SDK's queue trigger service, also under the names queue.QueueConsumer and
 * job.QueueIntentService: each start runs onQueueTrigger with the queued task; a failed task asking
 * for a retry is scheduled again through the back-off.
 */
public abstract class QueueTriggerService extends TriggerService {

    public static class Result {
        private final boolean success;
        private final boolean retry;

        public Result(boolean success) {
            this(success, false);
        }

        public Result(boolean success, boolean retry) {
            this.success = success;
            this.retry = retry;
        }

        public boolean isSuccess() {
            return success;
        }

        public boolean shouldRetry() {
            return retry;
        }
    }

    protected QueueTriggerService(String name) {
        super(name);
    }

    public abstract Class getTargetClass(Context context);

    protected abstract BackOff createBackOff(Context context);

    public abstract QueueTask createQueueTask(Context context);

    public abstract Result onQueueTrigger(Context context, Map extra);

    @Override
    protected void onTriggerIntent(Map extras) {
        Result result = onQueueTrigger(this, extras);
        BackOff backOff = createBackOff(this);
        if (result.isSuccess()) {
            backOff.reset();
        } else if (result.shouldRetry()) {
            backOff.schedule(getTargetClass(this), extras);
        }
    }
}
