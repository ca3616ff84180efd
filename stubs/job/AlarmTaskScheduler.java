package job;

import android.content.Context;

import scheduling.JobScheduling;

/**
 * Stand-in for the push SDK's alarm scheduler: schedules the listener's job again after the
 * alarm interval.
 */
public class AlarmTaskScheduler {

    public static final long INTERVAL_MILLIS = 15 * 60 * 1000L;

    public AlarmTaskScheduler(Context context) {
    }

    public void schedule(Context context, SyncAlarmListener listener) {
        JobScheduling.schedule(context, listener.getServiceClass(context), INTERVAL_MILLIS, null);
    }
}
