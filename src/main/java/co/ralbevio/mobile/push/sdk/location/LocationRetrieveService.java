package co.ralbevio.mobile.push.sdk.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import util.Logger;

/**
 * Acts as a utility class to start the location update requests.
 */
public class LocationRetrieveService extends Service {

    /**
     * Binding is not supported. Updates are requested through the static method instead.
     */
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    /**
     * Requests location updates unless they are already running. The request is
     * synchronized so that concurrent calls start the updates only once.
     *
     * @param context The Application Context.
     * @param ignoreLocationCheck true to request updates even when locations are disabled
     */
    public static void requestLocationUpdates(Context context, boolean ignoreLocationCheck) {

        if(!ignoreLocationCheck && !LocationHelper.isLocationEnabled(context)) {
            Logger.debug("@Location.@RetrieveService", "Locations are disabled", "Loc", "Geo");
        } else {
            // The string literal is interned, so every caller locks the same object and the
            // running check and start happen only once.
            synchronized ("co.ralbevio.mobile.push.sdk.location.LocationRetrieveService") {
                Logger.verbose("@Location.@RetrieveService", "Location updates start request", "Loc", "Geo");
                if (!LocationHelper.isUpdatesRunning(context)) {
                    LocationBroadcastReceiver.startLocationUpdates(context);
                }
            }
        }
    }
}
