package backoff;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import scheduling.JobScheduling;

/**
 * Stand-in for the push SDK's back-off (also the base of BackOffJob and BackOffPlan): each retry
 * doubles the delay, from 30 s up to 1 h; a success resets it. The count is kept per name.
 */
public abstract class BackOff {

    static final long FIRST_DELAY_MILLIS = 30 * 1000L;
    static final long MAX_DELAY_MILLIS = 60 * 60 * 1000L;

    protected final Context context;

    protected BackOff(Context context) {
        this.context = context;
    }

    public abstract String getName();

    private SharedPreferences prefs() {
        return core.SdkManager.prefs(context);
    }

    /** Schedules the job again after the next back-off delay and returns that delay. */
    public long schedule(Class jobClass, Map extras) {
        int attempts = prefs().getInt("backoff." + getName(), 0);
        long delay = Math.min(FIRST_DELAY_MILLIS << Math.min(attempts, 20), MAX_DELAY_MILLIS);
        prefs().edit().putInt("backoff." + getName(), attempts + 1).apply();
        JobScheduling.schedule(context, jobClass, delay, extras);
        return delay;
    }

    public void reset() {
        prefs().edit().remove("backoff." + getName()).apply();
    }
}
