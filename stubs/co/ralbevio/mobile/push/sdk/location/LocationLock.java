package co.ralbevio.mobile.push.sdk.location;

/**
 * Stand-in for the push SDK's location lock.
 */
public final class LocationLock {

    public static final Object LOCK = new Object();

    private LocationLock() {
    }
}
