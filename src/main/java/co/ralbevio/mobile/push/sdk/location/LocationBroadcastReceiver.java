/*
 * Receives fused location updates through a PendingIntent and drives programmatic geofence
 * detection from them. startLocationUpdates builds a LocationRequest from stored settings and
 * registers createUpdatePendingIntent, and stopLocationUpdates removes it; both keep
 * LocationHelper's running flag in step. For each delivered location, onReceive calls
 * handleLocationUpdate, which saves the location and keeps the reference area current through
 * background sync threads. It asks GeofenceManager to search for geofences once the device has
 * moved past the snapshot threshold, then runs detectGeofences and dispatches LOCATION_UPDATE.
 * detectGeofences compares distances with each monitored fence's radius and records enter, exit
 * and dwell state in GeofenceStore.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import geofencing.GeofenceState;

import java.util.Date;
import java.util.List;

import org.json.JSONException;

import broadcast.EventDispatcher;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import settings.SettingsStore;

import core.EventType;

import core.LocationSettings;

import util.FormatUtil;
import util.Logger;

public class LocationBroadcastReceiver extends BroadcastReceiver {

    public LocationBroadcastReceiver() {
    }

    /**
     * Search geofences for the given location.
     * @param context The Application Context.
     * @param location A given location in which we search the geofences.
     */
    private static void detectGeofences(Context context, Location location) {
        // Runs under LocationLock.LOCK, so two location updates handled at once cannot both see a
        // fence as outside and send two enter events.
        synchronized (LocationLock.LOCK) {
            Logger.info("@Location.@BroadcastReceiver", "Programatically detecting geofences...");
            GeofenceStore geofenceStore = GeofenceStore.getInstance(context);
            if (geofenceStore != null) {
                // Reads the store's geofences field directly; fences that are not marked monitored
                // are skipped.
                List<GeofenceState> geofences = geofenceStore.geofences;

                for (GeofenceState state : geofences) {
                    Logger.debug("@Location.@BroadcastReceiver", "Processing geofence state: " + state.getId() + ", " + state.isMonitored(), "Loc", "Geo");

                    if (!state.isMonitored()) continue;

                    Location geofenceLoc = new Location("");
                    geofenceLoc.setLongitude(state.getLongitude());
                    geofenceLoc.setLatitude(state.getLatitude());
                    // distanceTo gives the distance in meters between the fence centre and the
                    // device, and the fence counts as inside when that distance is at most the
                    // radius. With a radius of 100, a distance of 100 is inside and 100.5 is
                    // outside.
                    float distance = Math.abs(geofenceLoc.distanceTo(location));
                    boolean isInsideFence = distance <= state.getRadius();

                    Logger.debug("@Location.@BroadcastReceiver", "Checking active geofence state: " + state.getId() + ", " + state.isInside() + ", " + state.isDwellSent() + ", " + geofenceLoc + ", " + state.getRadius() + ", " + distance + ", " + isInsideFence, "Loc", "Geo");

                    if (isInsideFence) {
                        // On the first update inside the fence, enter is sent; later updates while
                        // still inside check for dwell until the dwell flag is set.
                        if (!state.isInside()) sendEnterEvent(context, geofenceStore, state);
                        else if (!state.isDwellSent()) {
                            long currentTime = System.currentTimeMillis();
                            long enterTime = state.getEnterTime();
                            if (enterTime != -1L) {
                                long duration = currentTime - enterTime;
                                Logger.debug("@Location.@BroadcastReceiver", "Checking dwell: " + currentTime + ", " + enterTime + ", " + duration + ", " + state.getDwellTime(), "Loc", "Geo");

                                // getDwellTime is multiplied by 1000 before it is compared with a
                                // millisecond duration, so it is treated as seconds: with a dwell
                                // time of 300, dwell is sent once 300000 ms have passed since the
                                // enter time.
                                if (duration >= (state.getDwellTime() * 1000)) {
                                    sendDwellEvent(context, geofenceStore, state);
                                }
                            } else {
                                // no enter time recorded: mark the fence as inside
                                geofenceStore.setInside(state.getId(), true);
                            }
                        }
                    } else if (state.isInside()) {
                        // Outside the radius, exit is sent only if the fence was recorded as
                        // inside; a fence that was never entered produces nothing.
                        sendExitEvent(context, geofenceStore, state);
                    }
                }
            }
        }

    }

    /**
     * Process device location update including fence detection, updates to reference area
     * or geofences.
     * @param context The Application Context.
     * @param location The new location.
     */
    private void handleLocationUpdate(Context context, final Location location) {

            Logger.debug("@Location.@BroadcastReceiver","Performing device location update procedure", "Loc", "Geo");


            // Stored first, before the reference-area and geofence steps below, all of which work
            // from this same location.
            GeofenceStore.getInstance(context).saveLocation(location);

            // Compare new location to reference area to see if it needs to be created or updated
            LocationHelper.ReferenceArea area = LocationHelper.getReferenceArea(context);
            // A new reference area is needed when none is stored, when it has no location, or when
            // the device is farther from its centre than its radius, for example 5200 m away from
            // an area with a radius of 5000.
            if (area == null || area.getLocation() == null
                    || area.getLocation().distanceTo(location) > area.getRadius()
                    ) {

                Logger.verbose("@Location.@BroadcastReceiver", "Reference area requires an update", "Loc", "Geo");
                final LocationHelper.ReferenceArea newArea = createReferenceArea(context, location);
                // The sync runs on its own thread, so onReceive returns without waiting; failures
                // there are logged and do not affect the location broadcast below.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Logger.verbose("@Location.@BroadcastReceiver", "Creating new reference area: " + newArea.getLocation() +",  "+ newArea.getRadius()+ ", "+ FormatUtil.format(newArea.getTimestamp()), "Loc", "Geo");
                            ReferenceAreaStore store = ReferenceAreaStore.getInstance(context);
                            store.clear();
                            GeofenceManager.syncReferenceArea(context, newArea, location);
                        } catch (Exception e) {
                            Logger.errorWithException("@Location.@BroadcastReceiver", "Failed to sync reference area", e, "Loc", "Geo");
                        }
                    }
                }).start();
            } else {
                // Even inside the current area, a sync is started once the area's timestamp is
                // older than the refresh interval, for example when the area is 10 minutes old and
                // the interval is 5 minutes.
                if(System.currentTimeMillis() - area.getTimestamp().getTime() > LocationHelper.getRefreshIntervalMillis(context)) { // do we need to update the geofences?
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Logger.verbose("@Location.@BroadcastReceiver", "Synchronizing current reference area: " + area.getLocation() +",  "+ area.getRadius()+ ", "+ FormatUtil.format(area.getTimestamp()), "Loc", "Geo");
                                GeofenceManager.syncReferenceArea(context, area, location);
                            } catch (Exception e) {
                                Logger.errorWithException("@Location.@BroadcastReceiver", "Failed to synchronize ref area", e, "Loc", "Geo");
                            }
                        }
                    }).start();
                }

                // Search for geofences when there is no snapshot or the device moved
                // further from the snapshot location than its threshold.
                LocationHelper.LocationSnapshot snapshot = LocationHelper.getSnapshot(context);
                if (snapshot == null || snapshot.getLocation() == null || (Math.abs(location.distanceTo(snapshot.getLocation())) > snapshot.getThreshold())) {
                    Logger.verbose("@Location.@BroadcastReceiver", "Searching for geofences...", "Loc", "Geo");
                    GeofenceManager.searchGeofences(context, location);
                }
            }



        // Then send location update event
        Bundle data = new Bundle();

        try {
            // detectGeofences runs before the JSON is built, so a JSONException from toJson skips
            // only the LOCATION_UPDATE broadcast, not the geofence checks.
            detectGeofences(context, location);
            data.putString("co.ralbevio.mobile.push.sdk.LOCATION", LocationUtils.toJson(location).toString());
            EventDispatcher.dispatch(context, EventType.LOCATION_UPDATE, data, null);
        } catch (JSONException ex) {
        }
    }

    /**
     * Create an empty (pre-expired) reference area centered on given location
     * and save to local store.
     * @param context The Application Context.
     * @param location The location which is to be the center of the reference area region.
     */
    private LocationHelper.ReferenceArea createReferenceArea(Context context, Location location) {
        LocationHelper.saveSnapshot(context, new LocationHelper.LocationSnapshot(context));
        int radius = LocationHelper.getDefaultRadius(context);
        // The reference location's accuracy is set to 5 percent of the default radius, truncated
        // to int: a radius of 10000 gives 500.
        Location referenceLocation = LocationUtils.withAccuracy(location, (int) (0.05 * radius));
        // A timestamp at the epoch makes the area look older than any refresh interval, so while
        // the area stays stored with that timestamp, the elapsed-time check in
        // handleLocationUpdate starts a sync.
        LocationHelper.ReferenceArea area = new LocationHelper.ReferenceArea(referenceLocation, location, radius, new Date(0L));
        LocationHelper.saveReferenceArea(context, area);
        return area;
    }

    /**
     * Removes a leading custom_ (seven characters) so that events carry the bare id; all other ids
     * pass through unchanged.
     */
    private static String stripCustomPrefix(GeofenceState state) {
        String id = state.getId();
        if(id.startsWith("custom_")) {
            id = id.substring(7);
        }
        return id;
    }

    /**
     * Each of the three send methods updates GeofenceStore under the full id before queueing the
     * event under the stripped id, with kind geofence.
     */
    private static void sendDwellEvent(Context context, GeofenceStore geofenceStore, GeofenceState state) {
        String id = stripCustomPrefix(state);
        Logger.debug("@Location.@BroadcastReceiver", "Sending dwell event for " + id, "Loc", "Geo");
        geofenceStore.markDwellSent(state.getId());
        LocationEventsIntentService.queueEvent(context, "geofence", id, "dwell");
    }


    private static void sendEnterEvent(Context context, GeofenceStore geofenceStore, GeofenceState state) {
        String id = stripCustomPrefix(state);
        Logger.debug("@Location.@BroadcastReceiver", "Sending enter event for " + id, "Loc", "Geo");
        geofenceStore.setInside(state.getId(), true);
        LocationEventsIntentService.queueEvent(context, "geofence", id, "enter");
    }


    private static void sendExitEvent(Context context, GeofenceStore geofenceStore, GeofenceState state) {
        String id = stripCustomPrefix(state);
        Logger.debug("@Location.@BroadcastReceiver", "Sending exit event for " + id, "Loc", "Geo");
        geofenceStore.setInside(state.getId(), false);
        LocationEventsIntentService.queueEvent(context, "geofence", id, "exit");
    }

    /**
     * Starts location updates, delivered to this receiver through a PendingIntent,
     * using the stored location settings. Running updates are stopped first.
     *
     * @param context The Application Context.
     */
    public static void startLocationUpdates(Context context) {

        if(LocationHelper.isUpdatesRunning(context)) {
            stopLocationUpdates(context);
        }

        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        LocationRequest request = LocationRequest.create();
        // When no settings are stored, nothing is requested, and because any running request was
        // stopped above, the running flag stays false.
        LocationSettings settings = SettingsStore.getSettings(context);
        if (settings != null) {
            LocationSettings.LocationConfig config = settings.getLocationConfig();
            LocationSettings.LocationConfig.Params params = config.getParams();
            // The fastest interval is always applied; the interval and the number of updates are
            // set only when they are positive, so a value of 0 leaves the request's default in
            // place.
            request.setFastestInterval(params.getFastestInterval());
            if (params.getInterval() > 0L) {
                request.setInterval(params.getInterval());
            }

            if (params.getNumUpdates() > 0) {
                request.setNumUpdates(params.getNumUpdates());
            }

            int priority = params.getPriority();
            // A priority of -1 marks it as unset; it is replaced by PRIORITY_HIGH_ACCURACY and
            // written back to the stored settings, so later calls read the concrete value.
            if (priority == -1) {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
                params.setPriority(priority);
                SettingsStore.saveSettings(context, settings);
            }

            request.setPriority(priority);
            Logger.debug("@Location.@BroadcastReceiver", "Generating location request " + params, "Loc", "Geo");
            client.requestLocationUpdates(request, createUpdatePendingIntent(context));
            // The flag is set as soon as the request has been issued, and
            // LocationRetrieveService.requestLocationUpdates reads it to avoid starting updates a
            // second time.
            LocationHelper.setUpdatesRunning(context, true);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // While location support is disabled, each incoming update stops the request instead of
        // being processed.
        if(LocationHelper.isLocationEnabled(context)) {
            if(LocationResult.hasResult(intent)) {
                // Only the most recent location of the batch is used, and a null last location is
                // ignored.
                Location location = LocationResult.extractResult(intent).getLastLocation();
                Logger.debug("@Location.@BroadcastReceiver", "Received device location update: "+location, "Loc", "Geo");
                if(location != null) {
                    handleLocationUpdate(context, location);
                }
            } else {
                Logger.debug("@Location.@BroadcastReceiver", "Locations update arrived with no result", "Loc", "Geo");
            }
        } else {
            /* Locations are disabled.  Stop the request from running. */
            Logger.debug("@Location.@BroadcastReceiver", "Locations are disabled - removing location requests", "Loc", "Geo");
            stopLocationUpdates(context);
        }
    }

    /**
     * Stops the location updates request from accepting new locations.
     * @param context The Application Context
     */
    public static void stopLocationUpdates(Context context) {
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        // createUpdatePendingIntent always uses the same request code, component and flags, so
        // both calls here refer to the PendingIntent that startLocationUpdates registered.
        PendingIntent pendingIntent = createUpdatePendingIntent(context);
        pendingIntent.cancel();
        client.removeLocationUpdates(createUpdatePendingIntent(context));
        LocationHelper.setUpdatesRunning(context, false);
    }

    /**
     * Creates a pending intent that delivers location updates to
     * <code>LocationBroadcastReceiver</code>.
     *
     * @param context The Application Context.
     * @return A new pending intent instance.
     */
    private static PendingIntent createUpdatePendingIntent(Context context) {
        // From Android S on a mutability flag is required; FLAG_MUTABLE lets the location provider
        // fill in the LocationResult extras that onReceive reads. Request code 0 and the explicit
        // component keep the PendingIntent identity stable between start and stop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            //noinspection UnspecifiedImmutableFlag
            return PendingIntent.getBroadcast(context, 0, new Intent(context, LocationBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return PendingIntent.getBroadcast(context, 0, new Intent(context, LocationBroadcastReceiver.class), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Matches the names without regard to case; null or any unrecognised value, such as fast,
     * falls back to PRIORITY_HIGH_ACCURACY.
     */
    public static int parseLocationPriority(String priority) {
        if("balanced".equalsIgnoreCase(priority)) {
            return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        } else if("highAccuracy".equalsIgnoreCase(priority)) {
            return LocationRequest.PRIORITY_HIGH_ACCURACY;
        } else if("lowPower".equalsIgnoreCase(priority)) {
            return LocationRequest.PRIORITY_LOW_POWER;
        } else {
            return "noPower".equalsIgnoreCase(priority) ? LocationRequest.PRIORITY_NO_POWER : LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
    }
}
