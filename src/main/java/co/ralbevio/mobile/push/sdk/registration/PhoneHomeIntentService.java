/*
 * Runs phone-home work when a wakeful trigger fires, but only while the SDK reports the REGISTERED
 * state. After calling PhoneHomeManager it schedules the same work as a job through JobScheduling.
 * It then finishes the wakeful trigger through WakefulJobHelper. PhoneHomeJob is the target class
 * handed to the WakefulTriggerService base.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.os.Build;

import java.util.Map;

import core.SdkManager;
import core.RegistrationState;

import jobconfig.JobConfigs;

import jobs.PhoneHomeJob;

import scheduling.JobScheduling;

import util.Logger;

import wakeful.WakefulJobHelper;
import wakeful.WakefulTriggerService;

public class PhoneHomeIntentService extends WakefulTriggerService {

    public PhoneHomeIntentService() {
        super(PhoneHomeIntentService.class.getName());
    }

    @Override
    public Class getTargetClass(Context context) {
        return PhoneHomeJob.class;
    }

    @Override
    public void onTrigger(Context context, Map extra) {
        RegistrationState sdkRegState = SdkManager.getInstance().getRegistrationState(context);
        // In any other state the method returns at once, with no phone-home call, no job scheduled
        // and no finish call.
        if (RegistrationState.REGISTERED.equals(sdkRegState)) {
            Logger.debug("PhoneHomeIntentService", "Phone Home wakeful trigger was called");
            PhoneHomeManager.phoneHome(getApplicationContext());

            Logger.debug("PhoneHomeIntentService", "Phone home service called on OS level " + Build.VERSION.SDK_INT + ". Reverting to job");
            // Schedules the phoneHome job config with null extras and a false flag, so later
            // phone-home runs go through JobScheduling instead of this trigger.
            JobScheduling.schedule(context, JobConfigs.phoneHome(), null, false);
            new WakefulJobHelper(context).finish(context, this);
        }
    }
}
