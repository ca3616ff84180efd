package v4;

/**
 * Stand-in for the push SDK's broadcast handler type as the app names it (obfuscated name):
 * only its two location enums are used by the app.
 */
public interface a_2 {

    /** Kind of location: a geofence or an iBeacon. */
    enum b_2 { geofence, ibeacon }

    /** Location event: enter, exit or dwell. */
    enum a_3 { enter, exit, dwell }
}
