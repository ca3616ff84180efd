package co.ralbevio.mobile.push.sdk.registration;

import wakeful.TriggerJob;

/**
 * Stand-in for the push SDK's scheduled job that starts RegistrationIntentService.
 */
public class RegistrationJob extends TriggerJob {

    @Override
    protected Class getServiceClass() {
        return RegistrationIntentService.class;
    }
}
