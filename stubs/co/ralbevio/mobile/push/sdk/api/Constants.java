package co.ralbevio.mobile.push.sdk.api;

/**
 * Stand-in for the push SDK's constants: the FEEDBACK_KEY values of the SDK's
 * co.ralbevio.mobile.push.sdk.NOTIFIER broadcast (core.EventType names the ones the SDK sends).
 */
public interface Constants {

    interface Feedback {

        enum BroadcastAction {
            MESSAGE_RECEIVED, ILLEGAL_MESSAGE_RECEIVED, SDK_REGISTERED, DELIVERY_CHANNEL_REGISTERED,
            SDK_REGISTRATION_CHANGED, SDK_REGISTRATION_UPDATED, SDK_ERROR, SESSION_START, SESSION_END,
            NOTIFICATION_ACTION, ATTRIBUTES_OPERATION, SEND_EVENTS, INBOX_COUNT_UPDATE,
            GEOFENCE_ENTRY, GEOFENCE_EXIT, GEOFENCE_DWELL, IBEACON_ENTRY, IBEACON_EXIT, IBEACON_DWELL,
            LOCATION_UPDATE, ACTION_NOT_REGISTERED, ACTION_NOT_YET_REGISTERED
        }
    }
}
