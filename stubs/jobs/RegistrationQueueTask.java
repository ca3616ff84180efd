package jobs;

import android.content.Context;

import queue.QueueTask;

/**
 * Stand-in for the push SDK's registration queue.
 */
public class RegistrationQueueTask extends QueueTask {

    public RegistrationQueueTask(Context context) {
        super(context);
    }
}
