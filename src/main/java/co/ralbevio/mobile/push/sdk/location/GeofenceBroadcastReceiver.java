/*
 * Receives geofence transition broadcasts from the Play services location API and turns them into
 * enter, exit and dwell events. onReceive checks the GeofencingEvent, keeps only the three
 * transition types and hands the triggering geofences to handleTransitions. Holding
 * GeofenceStore.LOCK, that method reads each fence's stored state so that repeated transitions
 * produce no duplicate events. It then updates that state, queues a server event through
 * LocationEventsIntentService and dispatches a local broadcast carrying the region as JSON. Ids
 * with the custom_ prefix are looked up in CustomGeofenceStore, and all others through
 * GeofenceManager.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import geofencing.GeofenceJson;
import geofencing.GeofenceRegion;
import geofencing.GeofenceState;
import geofencing.SimpleGeofence;

import java.util.List;

import org.json.JSONException;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

import custom.CustomGeofenceStore;

import broadcast.EventDispatcher;

import core.EventType;

import util.Logger;

/**
 * Keeps no fields; every call works from the Context and Intent it is given, and shared state
 * lives in GeofenceStore.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    public GeofenceBroadcastReceiver() {
    }

    /**
     * Joins each element's request id inside braces for logging. For example, values "x" and "y"
     * give "{x, y}", and a null or empty list gives "{}".
     */
    private String formatGeofenceList(List<Geofence> geofences) {
        StringBuilder builder = (new StringBuilder()).append("{");
        if (geofences != null && !geofences.isEmpty()) {
            builder.append(geofences.get(0).getRequestId());

            for (int i = 1; i < geofences.size(); ++i) {
                builder.append(", ");
                builder.append(geofences.get(i).getRequestId());
            }
        }

        return builder.append("}").toString();
    }

    /**
     * Maps a GeofenceStatusCodes error to a short log message; any code other than the three
     * listed yields Unknown error.
     */
    public static String describeError(int errorCode) {
        String message;
        switch (errorCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                message = "Geofence not available";
                break;
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                message = "Too many geofences";
                break;
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                message = "Too many pending intents";
                break;
            default:
                message = "Unknown error";
        }

        return message;
    }

    /**
     * Resolves the stored region for an id that has already lost its custom_ prefix, using
     * isCustom to choose between the custom store and GeofenceManager.
     */
    private GeofenceRegion findGeofenceData(Context context, String geofenceId, boolean isCustom) {
        GeofenceRegion data;
        if(isCustom) {
            CustomGeofenceStore store = CustomGeofenceStore.getInstance(context);
            data = store.getGeofence(geofenceId);
        } else {
            data = GeofenceManager.getGeofence(context, geofenceId);
        }
        // When neither store knows the id, a SimpleGeofence with zero coordinates and -1 for its
        // last two arguments is returned instead, so this method never returns null and the JSON
        // payload can still be built.
        if(data==null) {
            data = new SimpleGeofence(geofenceId, 0f, 0f, -1, -1);
        }
        return data;
    }

    private void handleTransitions(Context context, int transitionType, List<Geofence> triggered) {
        // Holds GeofenceStore.LOCK across the whole batch, so reading a fence's state and writing
        // the new one cannot interleave with other code that synchronizes on the same lock.
        synchronized (GeofenceStore.LOCK) {
            GeofenceStore store = GeofenceStore.getInstance(context);
            for (Geofence geofence : triggered) {

                String requestId = geofence.getRequestId();
                // State is keyed by the full request id, prefix included, while the events and
                // region lookups below use the stripped id.
                GeofenceState geofenceState = store.getState(requestId);
                String kind = "geofence";
                boolean isCustom = false;
                // The prefix is seven characters long, so custom_abc becomes abc, and its events
                // are reported with kind custom instead of geofence.
                if (requestId.startsWith("custom_")) {
                    requestId = requestId.substring(7);
                    kind = "custom";
                    isCustom = true;
                }
                if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER) {
                    // Enter is sent only when no state exists or the fence is recorded as outside,
                    // so a repeated enter for a fence that is already inside is dropped.
                    if (geofenceState == null || !geofenceState.isInside()) {
                        // send enter event
                        GeofenceStore.getInstance(context).setInside(geofence.getRequestId(), true);
                        LocationEventsIntentService.queueEvent(context, kind, requestId, "enter");
                        // The region lookup and JSON building run after the state change and the
                        // server event, so a JSONException skips only the local GEOFENCE_ENTRY
                        // broadcast.
                        try {

                            GeofenceRegion data = findGeofenceData(context, requestId, isCustom);
                            Bundle bundle = new Bundle();
                            bundle.putString("co.ralbevio.mobile.push.sdk.GEOFENCE", GeofenceJson.toJson(data).toString());
                            EventDispatcher.dispatch(context, EventType.GEOFENCE_ENTRY, bundle, null);
                        } catch (JSONException e) {
                        }
                    }
                } else if (transitionType == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    // Exit is sent when no state exists or the fence is recorded as inside; a
                    // second exit while the fence is already outside is dropped.
                    if (geofenceState == null || geofenceState.isInside()) {
                        // send exit event
                        GeofenceStore.getInstance(context).setInside(geofence.getRequestId(), false);
                        LocationEventsIntentService.queueEvent(context, kind, requestId, "exit");
                        try {
                            GeofenceRegion data = findGeofenceData(context, requestId, isCustom);
                            Bundle bundle = new Bundle();
                            bundle.putString("co.ralbevio.mobile.push.sdk.GEOFENCE", GeofenceJson.toJson(data).toString());
                            EventDispatcher.dispatch(context, EventType.GEOFENCE_EXIT, bundle, null);
                        } catch (JSONException e) {
                        }
                    }
                } else if (transitionType == Geofence.GEOFENCE_TRANSITION_DWELL && (geofenceState == null || !geofenceState.isDwellSent())) {
                    // send dwell event
                    GeofenceStore.getInstance(context).markDwellSent(geofence.getRequestId());
                    LocationEventsIntentService.queueEvent(context, kind, requestId, "dwell");
                    try {
                        GeofenceRegion data = findGeofenceData(context, requestId, isCustom);
                        Bundle bundle = new Bundle();
                        bundle.putString("co.ralbevio.mobile.push.sdk.GEOFENCE", GeofenceJson.toJson(data).toString());
                        EventDispatcher.dispatch(context, EventType.GEOFENCE_DWELL, bundle, null);
                    } catch (JSONException e) {
                    }
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("@Location.@Geofence.@BroadcastReceiver", "onReceive", "Loc", "Geo");
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // A null intent, or an intent that carries no geofencing data, falls through to the else
        // branch, which only logs.
        if (intent != null && geofencingEvent != null) {
            if (geofencingEvent.hasError()) {
                int errorCode = geofencingEvent.getErrorCode();
                String errorMessage = describeError(errorCode);
                Logger.warning("@Location.@Geofence.@BroadcastReceiver", "Failed to process geofence event: " + errorMessage, "Loc", "Geo");
            } else {
                int transitionType = geofencingEvent.getGeofenceTransition();
                Logger.debug("@Location.@Geofence.@BroadcastReceiver", "received geofence event: " + transitionType, "Loc", "Geo");
                // Only enter, exit and dwell are processed; any other transition value is logged
                // and ignored.
                if(transitionType != Geofence.GEOFENCE_TRANSITION_ENTER && transitionType != Geofence.GEOFENCE_TRANSITION_EXIT && transitionType != Geofence.GEOFENCE_TRANSITION_DWELL) {
                    Logger.verbose("@Location.@Geofence.@BroadcastReceiver", "onHandleIntent: unhandled transition type: " + transitionType, "Loc", "Geo");
                } else {
                    List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
                    Logger.verbose("@Location.@Geofence.@BroadcastReceiver", "onHandleIntent: received geofences: " + this.formatGeofenceList(triggeringGeofences), "Loc", "Geo");
                    // A null or empty triggering list is logged as {} and nothing else happens.
                    if(triggeringGeofences != null && !triggeringGeofences.isEmpty()) {
                        this.handleTransitions(context, transitionType, triggeringGeofences);
                    }
                }
            }
        } else {
            // Before Android Q background location needs no separate permission, so the check
            // counts as granted there; on Q and later a missing ACCESS_BACKGROUND_LOCATION grant
            // is logged alongside the missing data.
            boolean isPermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (!isPermissionGranted) {
                Logger.debug("@Location.@Geofence.@BroadcastReceiver", "Background locations are not enabled", "Loc", "Geo");
            }
            Logger.debug("@Location.@Geofence.@BroadcastReceiver", "Geofence data is null " + intent, "Loc", "Geo");
        }
    }
}
