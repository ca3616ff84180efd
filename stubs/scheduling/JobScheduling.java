package scheduling;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import java.util.Map;

import jobconfig.JobConfigs;

/**
 * Stand-in for the push SDK's job scheduling (its other schedulers hand on to it): schedules the
 * job class with Android's JobScheduler, one pending job per class, with the task's string
 * extras.
 */
public final class JobScheduling {

    private JobScheduling() {
    }

    public static void schedule(Context context, JobConfigs.JobConfig config, Object listener, boolean update) {
        schedule(context, config.getJobClass(), config.getDelayMillis(), null);
    }

    public static void schedule(Context context, Class jobClass, long delayMillis, Map extras) {
        PersistableBundle bundle = new PersistableBundle();
        if (extras != null) {
            for (Object entry : extras.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                bundle.putString(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        JobInfo job = new JobInfo.Builder(jobClass.getName().hashCode(), new ComponentName(context, jobClass))
                .setMinimumLatency(delayMillis)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(bundle)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }
}
