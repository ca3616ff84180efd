/*
 * Turns SDK broadcast intents into typed callbacks on an EventBroadcastHandler. handleBroadcast
 * first checks the intent's action, then reads a feedback key naming a
 * Constants.Feedback.BroadcastAction. For that action it pulls values from the nested bundle
 * extra, parses any JSON payloads into notification details, attributes, events, geofences,
 * beacons or locations, and calls the matching handler method. Failures are logged, never thrown
 * to the caller: inner catches cover unknown keys and parse errors, and an outer catch of
 * Throwable covers the rest. Attribute operations reach the handler wrapped in a private
 * AttributesOperation implementation; each call here fills one of its lists and leaves the other
 * null.
 */
package co.ralbevio.mobile.push.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.beacons.IBeaconsJson;
import co.ralbevio.mobile.push.sdk.location.LocationUtils;
import co.ralbevio.mobile.push.sdk.notification.AlertProcessor;

import attributesqueue.Attribute;

import geofencing.GeofenceJson;

import model.AttributeData;

import transport.EventSerializer;

import util.Logger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use this class to parse the broadcast intents and forward them to an easy to use object
 */
public class EventBroadcastUtil implements SdkTags {

    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String LOG_TAG = "EventBroadcastUtil";

    /**
     * Use this function to parse a broadcast intent and forward it to the handler
     *
     * @param context: Use the received application context
     * @param intent:  The intent to handle
     * @param handler: The handler interface response
     */
    public static void handleBroadcast(final Context context, final Intent intent, final EventBroadcastHandler handler) {
        // Catches Throwable so that any failure becomes a log entry instead of an exception
        // escaping the receiver. This includes a null action, which throws on the equals check
        // below, and a missing bundle extra that a case dereferences.
        try {
            Logger.d(LOG_TAG, "broadcast received: notification = " + intent.getAction(), "BrdCst");
            // Intents with any other action go to onNonMceBroadcast unchanged, and none of their
            // extras are read.
            if (!intent.getAction().equals("co.ralbevio.mobile.push.sdk.NOTIFIER")) {
                handler.onNonMceBroadcast(context, intent);
                return;
            }
            String key = intent.getStringExtra("FEEDBACK_KEY");
            // With no feedback key there is no action to choose, so the intent is dropped without
            // a callback or a log entry.
            if (key == null) {
                return;
            }
            // Nearly every case reads its data from this nested bundle rather than from the intent
            // itself. If the bundle is absent, cases that dereference it throw
            // NullPointerException, which the outer catch logs. Cases that never touch it, such as
            // SDK_REGISTERED, still reach the handler.
            Bundle bundleExtra = intent.getBundleExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS");

            try {
                // valueOf throws IllegalArgumentException for a key that matches no constant, for
                // example "FOO". That exception is caught below and logged as an unknown
                // broadcast.
                Constants.Feedback.BroadcastAction action = Constants.Feedback.BroadcastAction.valueOf(key);
                Logger.d(LOG_TAG, "broadcast action is: " + action);

                switch (action) {
                    case MESSAGE_RECEIVED:
                        Logger.d(LOG_TAG, "Broadcast receiver received a notification", "BrdCst");
                        try {
                            // The details are built from the full bundle first. Only afterwards
                            // are the alert and mce entries removed, so the handler's extras
                            // bundle no longer carries them. A JSONException is caught right here,
                            // so onMessage is skipped and the switch still breaks normally.
                            NotificationDetails notificationDetails = AlertProcessor.getNotificationDetails(context, bundleExtra);
                            bundleExtra.remove("alert");
                            bundleExtra.remove("mce");

                            handler.onMessage(context, notificationDetails, bundleExtra);
                        } catch (JSONException e) {
                            Logger.e(LOG_TAG, "Failed to parse messaging service message", e, "BrdCst", "Notif");
                        }
                        break;

                    case ILLEGAL_MESSAGE_RECEIVED:
                        Logger.d(LOG_TAG, "Broadcast receiver received an illegal notification event", "BrdCst", "Notif");
                        // The intended package and action travel as extras. The intent is
                        // rewritten in place: the SDK's bookkeeping extras are removed, the
                        // package and action are restored, and the nested bundle is merged back in
                        // as top-level extras. The caller's Intent object is therefore changed
                        // when it reaches onIllegalNotification.
                        String intentPackage = intent.getStringExtra("co.ralbevio.mobile.push.sdk.INTENT_PACKAGE");
                        String intentAction = intent.getStringExtra("co.ralbevio.mobile.push.sdk.INTENT_ACTION");

                        intent.removeExtra("co.ralbevio.mobile.push.sdk.INTENT_PACKAGE");
                        intent.removeExtra("co.ralbevio.mobile.push.sdk.INTENT_ACTION");
                        intent.removeExtra("FEEDBACK_KEY");
                        intent.removeExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS");
                        intent.setPackage(intentPackage);
                        intent.setAction(intentAction);
                        intent.putExtras(bundleExtra);
                        handler.onIllegalNotification(context, intent);
                        break;

                    case SDK_REGISTERED:
                        Logger.d(LOG_TAG, "Broadcast receiver received an sdk registration event", "BrdCst", "SdLfck", "SdReg");
                        handler.onSdkRegistered(context);
                        break;

                    case DELIVERY_CHANNEL_REGISTERED:
                        Logger.d(LOG_TAG, "Broadcast receiver received messaging service registration event", "BrdCst", "MsgSvc", "SdMsgReg");
                        handler.onMessagingServiceRegistered(context);
                        break;

                    case SDK_REGISTRATION_CHANGED:
                        Logger.d(LOG_TAG, "Broadcast receiver received a sdk registration changed event", "BrdCst", "SdLfck", "SdReg");
                        handler.onSdkRegistrationChanged(context);
                        break;

                    case SDK_REGISTRATION_UPDATED:
                        Logger.d(LOG_TAG, "Broadcast receiver received a sdk registration updated event", "BrdCst", "SdLfck", "SdReg");
                        handler.onSdkRegistrationUpdated(context);
                        break;

                    case SDK_ERROR:
                        Logger.d(LOG_TAG, "Broadcast receiver received a registration error", "BrdCst");
                        // The error id is read from the intent itself, not from the nested bundle.
                        // It is null if that extra is absent.
                        handler.onC2dmError(context, intent.getStringExtra("co.ralbevio.mobile.push.sdk.ERROR_ID_EXTRA"));
                        break;

                    case SESSION_START: {
                        Logger.d(LOG_TAG, "Broadcast receiver received a session start event", "BrdCst", "SdLfck", "SdAct");
                        // Bundle.getLong returns 0 for a missing key, so a missing event time
                        // yields a Date at the epoch rather than an error.
                        long time = bundleExtra.getLong("co.ralbevio.mobile.push.sdk.EVENT_TIME");
                        handler.onSessionStart(context, new Date(time));
                    }
                    break;

                    case SESSION_END: {
                        Logger.d(LOG_TAG, "Broadcast receiver received a session end event", "BrdCst", "SdLfck", "SdAct");
                        long time = bundleExtra.getLong("co.ralbevio.mobile.push.sdk.EVENT_TIME");
                        // The session length is read the same way, so an absent value is passed as
                        // 0.
                        handler.onSessionEnd(context, new Date(time), bundleExtra.getLong("co.ralbevio.mobile.push.sdk.SESSION_LENGTH"));
                    }
                    break;

                    case NOTIFICATION_ACTION: {
                        Logger.d(LOG_TAG, "Broadcast receiver received a notification event", "BrdCst", "Notif");
                        long time = bundleExtra.getLong("co.ralbevio.mobile.push.sdk.EVENT_TIME");
                        // Bundle.getString returns null for missing keys, so any of these three
                        // strings may reach the handler as null.
                        handler.onNotificationAction(context, new Date(time), bundleExtra.getString("co.ralbevio.mobile.push.sdk.PUSH_TYPE"),
                                bundleExtra.getString("co.ralbevio.mobile.push.sdk.ACTION_TYPE"), bundleExtra.getString("co.ralbevio.mobile.push.sdk.ACTION_VALUE"));
                    }
                    break;

                    case ATTRIBUTES_OPERATION: {
                        Logger.d(LOG_TAG, "Broadcast receiver received a attributes operation event", "BrdCst", "Attr");
                        String opType = bundleExtra.getString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE");
                        // An unrecognised operation name throws IllegalArgumentException. It is
                        // caught below and logged as an unknown broadcast together with the
                        // feedback key, not the operation name. A null name makes valueOf throw
                        // NullPointerException, which only the outer catch handles.
                        AttributesOperation.Type type = AttributesOperation.Type.valueOf(opType);
                        // Only updateAttributes and deleteAttributes produce a callback. Any other
                        // type leaves this switch and breaks without notifying the handler.
                        switch (type) {
                            case updateAttributes: {
                                String attributesJson = bundleExtra.getString("co.ralbevio.mobile.push.sdk.ATTRIBUTES");
                                // Malformed JSON here throws JSONException, which is logged below
                                // together with the feedback key. In that case the handler gets no
                                // event.
                                List<Attribute> attributes = Attribute.fromJSONArray(new JSONArray(attributesJson));
                                handler.onAttributesOperation(context, new AttributeOperationEvent(type, attributes, null));
                                break;
                            }
                            case deleteAttributes: {
                                String attributeKeysJson = bundleExtra.getString("co.ralbevio.mobile.push.sdk.ATTRIBUTE_KEYS");
                                // The deleted keys are parsed into plain strings. The event then
                                // carries a null attribute list, which mirrors the update case.
                                List<String> attributeKeys = AttributeData.Key.fromJSONArray(new JSONArray(attributeKeysJson));
                                handler.onAttributesOperation(context, new AttributeOperationEvent(type, null, attributeKeys));
                                break;
                            }
                        }
                    }
                    break;

                    case SEND_EVENTS: {
                        Logger.d(LOG_TAG, "Broadcast receiver received a send events event", "BrdCst", "Evt");
                        String eventsJson = bundleExtra.getString("co.ralbevio.mobile.push.sdk.EVENTS");
                        // The deserialized events are copied into a new ArrayList typed as
                        // BroadcastPayload before being handed over. A JSON failure here skips the
                        // callback and is logged below.
                        handler.onEventsSend(context, new ArrayList<BroadcastPayload>(EventSerializer.fromJSONArray(new JSONArray(eventsJson))));
                    }
                    break;

                    case INBOX_COUNT_UPDATE:
                        // This action carries no payload, so nothing is read or logged before the
                        // callback.
                        handler.onInboxCountUpdate(context);
                        break;

                    case GEOFENCE_ENTRY:
                        Logger.d(LOG_TAG, "Broadcast receiver received a geofence entry event", "BrdCst", "Loc", "Geo");
                        // Unlike the attribute and event cases, a JSONException from a geofence
                        // payload is swallowed right here with no log entry. The handler is simply
                        // not called.
                        try {
                            String geofenceJson = bundleExtra.getString("co.ralbevio.mobile.push.sdk.GEOFENCE");
                            handler.onLocationEvent(context, GeofenceJson.locationFromJSON(new JSONObject(geofenceJson)), EventBroadcastHandler.LocationType.geofence, EventBroadcastHandler.LocationEventType.enter);
                        } catch (JSONException e) {
                            // malformed payload is ignored
                        }
                        break;

                    case GEOFENCE_EXIT:
                        Logger.d(LOG_TAG, "Broadcast receiver received a geofence exit event", "BrdCst", "Loc", "Geo");
                        try {
                            String geofenceJson = bundleExtra.getString("co.ralbevio.mobile.push.sdk.GEOFENCE");
                            // Same parsing as the entry case; only the event type passed to the
                            // handler differs.
                            handler.onLocationEvent(context, GeofenceJson.locationFromJSON(new JSONObject(geofenceJson)), EventBroadcastHandler.LocationType.geofence, EventBroadcastHandler.LocationEventType.exit);
                        } catch (JSONException e) {
                            // malformed payload is ignored
                        }
                        break;

                    case GEOFENCE_DWELL:
                        Logger.d(LOG_TAG, "Broadcast receiver received a geofence dwell event", "BrdCst", "Loc", "Geo");
                        try {
                            String geofenceJson = bundleExtra.getString("co.ralbevio.mobile.push.sdk.GEOFENCE");
                            // The dwell event reuses the geofence parsing with the dwell event
                            // type.
                            handler.onLocationEvent(context, GeofenceJson.locationFromJSON(new JSONObject(geofenceJson)), EventBroadcastHandler.LocationType.geofence, EventBroadcastHandler.LocationEventType.dwell);
                        } catch (JSONException e) {
                            // malformed payload is ignored
                        }
                        break;

                    case IBEACON_ENTRY:
                        Logger.d(LOG_TAG, "Broadcast receiver received a beacon entry event", "BrdCst", "Loc", "Bcn");
                        try {
                            String ibeaconJson = bundleExtra.getString("co.ralbevio.mobile.push.sdk.IBEACON");
                            // Beacons go through IBeaconsJson instead of GeofenceJson but share
                            // the same handler method. They are told apart by the ibeacon location
                            // type.
                            handler.onLocationEvent(context, IBeaconsJson.iBeaconFromJSON(new JSONObject(ibeaconJson)), EventBroadcastHandler.LocationType.ibeacon, EventBroadcastHandler.LocationEventType.enter);
                        } catch (JSONException e) {
                            // malformed payload is ignored
                        }
                        break;

                    case IBEACON_EXIT:
                        Logger.d(LOG_TAG, "Broadcast receiver received a beacon exit event", "BrdCst", "Loc", "Bcn");
                        try {
                            String ibeaconJson = bundleExtra.getString("co.ralbevio.mobile.push.sdk.IBEACON");
                            // A beacon exit is parsed the same way as an entry and differs only in
                            // the event type.
                            handler.onLocationEvent(context, IBeaconsJson.iBeaconFromJSON(new JSONObject(ibeaconJson)), EventBroadcastHandler.LocationType.ibeacon, EventBroadcastHandler.LocationEventType.exit);
                        } catch (JSONException e) {
                            // malformed payload is ignored
                        }
                        break;

                    case IBEACON_DWELL:
                        Logger.d(LOG_TAG, "Broadcast receiver received a beacon dwell event", "BrdCst", "Loc", "Bcn");
                        try {
                            String ibeaconJson = bundleExtra.getString("co.ralbevio.mobile.push.sdk.IBEACON");
                            // Again, a malformed beacon payload is silently ignored.
                            handler.onLocationEvent(context, IBeaconsJson.iBeaconFromJSON(new JSONObject(ibeaconJson)), EventBroadcastHandler.LocationType.ibeacon, EventBroadcastHandler.LocationEventType.dwell);
                        } catch (JSONException e) {
                            // malformed payload is ignored
                        }
                        break;

                    case LOCATION_UPDATE:
                        Logger.d(LOG_TAG, "Broadcast receiver received a location update event", "BrdCst", "Loc");
                        try {
                            Location bestLocation = null;
                            // The location is optional. Without this key the handler is still
                            // called, with a null location, so handlers must accept null here.
                            if (bundleExtra.containsKey("co.ralbevio.mobile.push.sdk.LOCATION")) {
                                String locationJson = bundleExtra.getString("co.ralbevio.mobile.push.sdk.LOCATION");
                                bestLocation = LocationUtils.locationFromJSON(new JSONObject(locationJson));
                            }
                            // Reached only if parsing succeeded or was skipped. A malformed
                            // location payload means no onLocationUpdate call at all.
                            handler.onLocationUpdate(context, bestLocation);
                        } catch (JSONException e) {
                            // malformed payload is ignored
                        }
                        break;

                    case ACTION_NOT_REGISTERED:
                        // The action type comes from the nested bundle and is null if absent.
                        handler.onActionNotRegistered(context, bundleExtra.getString("co.ralbevio.mobile.push.sdk.ACTION_TYPE"));
                        break;

                    case ACTION_NOT_YET_REGISTERED:
                        handler.onActionNotYetRegistered(context, bundleExtra.getString("co.ralbevio.mobile.push.sdk.ACTION_TYPE"));
                        break;

                    default:
                        // Reached only for a defined action that has no case above. Keys that name
                        // no constant fail earlier, in valueOf.
                        Logger.e(LOG_TAG, "Unknown broadcast notification: " + key, "BrdCst");
                        break;
                }
            } catch (IllegalArgumentException re) {
                // This single catch serves both valueOf calls, so an unknown attribute operation
                // type is reported with the same message as an unknown feedback key.
                Logger.e(LOG_TAG, "Unknown broadcast notification: " + key, re, "BrdCst");
            } catch (JSONException e) {
                Logger.e(LOG_TAG, "Failed to parse json: " + key, e, "BrdCst");
            } catch (ParseException e) {
                // Parse failures from the payload parsers called above share the JSON failure
                // message and likewise end processing without a callback.
                Logger.e(LOG_TAG, "Failed to parse json: " + key, e, "BrdCst");
            }

        } catch (Throwable e) {
            // Last-resort handler for anything the inner catches do not cover, such as a missing
            // bundle or a handler callback that throws.
            Logger.e(LOG_TAG, "Failed recieve broadcast", e, "BrdCst");
        }
    }

    /**
     * Carries the result of an attribute broadcast to the handler. The constructor keeps the lists
     * it is given by reference, and nothing in this class changes them afterwards.
     */
    private static class AttributeOperationEvent implements AttributesOperation {

        /**
         * Set for updateAttributes events and null for deletes as constructed above.
         */
        private List<Attribute> attributes;
        /**
         * Set for deleteAttributes events and null for updates as constructed above.
         */
        private List<String> attributeKeys;
        private Type type;

        /**
         * @param type          if an update attributes operation then the type parameter is "updateAttributes"
         *                      if a delete attributes operation then it is "deleteAttributes"
         * @param attributes    the updated list of attributes
         * @param attributeKeys the list of keys that were deleted
         */
        private AttributeOperationEvent(Type type, List<Attribute> attributes, List<String> attributeKeys) {
            // The explicit super() call only invokes Object's constructor and adds no behaviour.
            super();
            this.attributes = attributes;
            this.attributeKeys = attributeKeys;
            this.type = type;
        }

        @Override
        public List<Attribute> getAttributes() {
            // May be null when the event describes a deletion.
            return attributes;
        }

        @Override
        public List<String> getAttributeKeys() {
            // May be null when the event describes an update.
            return attributeKeys;
        }

        @Override
        public Type getType() {
            return type;
        }

        @Override
        public boolean isChannel() {
            // Always false for events built from broadcasts in this class.
            return false;
        }

    }
}
