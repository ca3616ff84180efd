package geofencing;

import co.ralbevio.mobile.push.sdk.location.LocationEventsIntentService;

import wakeful.TriggerJob;

/**
 * Stand-in for the push SDK's scheduled job that starts LocationEventsIntentService.
 */
public class LocationEventsService extends TriggerJob {

    @Override
    protected Class getServiceClass() {
        return LocationEventsIntentService.class;
    }
}
