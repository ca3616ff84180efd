package i5;

/**
 * Stand-in for the push SDK's payload type that the app's broadcast handler receives
 * (obfuscated name as the app calls it): a sent event or a geofence / iBeacon location.
 */
public interface j_2 {
}
