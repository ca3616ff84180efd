package jobs;

import android.content.Context;

import scheduling.JobScheduling;

import wakeful.TriggerJob;

/**
 * Stand-in for the push SDK's job launcher: schedules the given job to run now.
 */
public final class JobLauncher {

    private JobLauncher() {
    }

    public static void schedule(Context context, TriggerJob job, Object listener) {
        JobScheduling.schedule(context, job.getClass(), 0L, null);
    }
}
