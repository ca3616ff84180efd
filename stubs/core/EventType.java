package core;

/**
 * Stand-in for the push SDK's event types that broadcast.EventDispatcher sends; each name is the
 * matching Constants.Feedback.BroadcastAction.
 */
public enum EventType {
    MESSAGE_RECEIVED, SDK_REGISTERED, DELIVERY_CHANNEL_REGISTERED, SDK_REGISTRATION_UPDATED, SESSION_END, NOTIFICATION_ACTION,
    ATTRIBUTES_OPERATION, SEND_EVENTS, GEOFENCE_ENTRY, GEOFENCE_EXIT, GEOFENCE_DWELL, LOCATION_UPDATE
}
