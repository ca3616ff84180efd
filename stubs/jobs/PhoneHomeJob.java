package jobs;

import co.ralbevio.mobile.push.sdk.registration.PhoneHomeIntentService;

import wakeful.TriggerJob;

/**
 * Stand-in for the push SDK's scheduled job that starts PhoneHomeIntentService.
 */
public class PhoneHomeJob extends TriggerJob {

    @Override
    protected Class getServiceClass() {
        return PhoneHomeIntentService.class;
    }
}
