package core;

import android.app.Application;

import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;

import jobconfig.JobConfigs;

import scheduling.JobScheduling;

/**
 * Stand-in for the push SDK's start-up core. z(Application) (private, called by reflection from
 * AlarmReceiver after boot) starts the SDK again: an unregistered install queues its SDK
 * registration, a registered one schedules its phone-home job.
 */
public class SdkCore {

    private static void z(Application application) {
        if (RegistrationState.REGISTERED.equals(SdkManager.getInstance().getRegistrationState(application))) {
            JobScheduling.schedule(application, JobConfigs.phoneHome(), null, false);
        } else {
            RegistrationIntentService.enqueueRegistration(application, RegistrationIntentService.RegistrationType.SDK_REGISTRATION);
        }
    }
}
