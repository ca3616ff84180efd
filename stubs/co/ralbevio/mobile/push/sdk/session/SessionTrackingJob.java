package co.ralbevio.mobile.push.sdk.session;

import wakeful.TriggerJob;

/**
 * Stand-in for the push SDK's scheduled job that starts SessionTrackingIntentService.
 */
public class SessionTrackingJob extends TriggerJob {

    @Override
    protected Class getServiceClass() {
        return SessionTrackingIntentService.class;
    }
}
