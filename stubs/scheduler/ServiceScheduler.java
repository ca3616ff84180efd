package scheduler;

import android.content.Context;

import scheduling.JobScheduling;

import transport.SyncRequest;

/**
 * Stand-in for the push SDK's service scheduler: schedules the sync request's job.
 */
public final class ServiceScheduler {

    private ServiceScheduler() {
    }

    public static void schedule(Context context, SyncRequest request, Object listener, boolean update) {
        JobScheduling.schedule(context, request.getJobClass(), request.getDelayMillis(), null);
    }
}
