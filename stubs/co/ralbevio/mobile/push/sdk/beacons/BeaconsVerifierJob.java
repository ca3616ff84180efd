package co.ralbevio.mobile.push.sdk.beacons;

import wakeful.TriggerJob;

/**
 * Stand-in for the push SDK's scheduled job that starts BeaconsVerifier.
 */
public class BeaconsVerifierJob extends TriggerJob {

    @Override
    protected Class getServiceClass() {
        return BeaconsVerifier.class;
    }
}
