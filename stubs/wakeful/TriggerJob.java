package wakeful;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the push SDK's scheduled jobs: when the job runs it starts its service with the
 * job's extras, as a trigger.
 */
public abstract class TriggerJob extends JobService {

    protected abstract Class getServiceClass();

    @Override
    public boolean onStartJob(JobParameters params) {
        Bundle extras = new Bundle();
        if (params.getExtras() != null) {
            extras.putAll(params.getExtras());
        }
        startService(new Intent(this, getServiceClass()).putExtras(extras));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
