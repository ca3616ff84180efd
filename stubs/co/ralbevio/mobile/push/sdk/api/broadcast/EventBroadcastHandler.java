package co.ralbevio.mobile.push.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;

import java.util.Date;
import java.util.List;

/**
 * Stand-in for the push SDK's broadcast callbacks, as EventBroadcastUtil.handleBroadcast calls them.
 * The app's receivers implement them through EventBroadcastReceiver.
 */
public interface EventBroadcastHandler {

    enum LocationType { geofence, ibeacon }

    enum LocationEventType { enter, exit, dwell }

    void onMessage(Context context, NotificationDetails notificationDetails, Bundle extras);

    void onIllegalNotification(Context context, Intent intent);

    void onNonMceBroadcast(Context context, Intent intent);

    void onSdkRegistered(Context context);

    void onMessagingServiceRegistered(Context context);

    void onSdkRegistrationChanged(Context context);

    void onSdkRegistrationUpdated(Context context);

    void onC2dmError(Context context, String errorId);

    void onSessionStart(Context context, Date date);

    void onSessionEnd(Context context, Date date, long sessionLength);

    void onNotificationAction(Context context, Date date, String pushType, String actionType, String actionValue);

    void onAttributesOperation(Context context, AttributesOperation operation);

    void onEventsSend(Context context, List<BroadcastPayload> events);

    void onInboxCountUpdate(Context context);

    void onLocationEvent(Context context, BroadcastPayload location, LocationType locationType, LocationEventType locationEventType);

    void onLocationUpdate(Context context, Location location);

    void onActionNotRegistered(Context context, String actionType);

    void onActionNotYetRegistered(Context context, String actionType);
}
