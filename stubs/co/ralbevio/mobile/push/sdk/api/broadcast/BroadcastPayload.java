package co.ralbevio.mobile.push.sdk.api.broadcast;

/**
 * Stand-in for the push SDK's payload type that the app's broadcast handler receives
 * (named from the app's use of it): a sent event or a geofence / iBeacon location.
 */
public interface BroadcastPayload {
}
