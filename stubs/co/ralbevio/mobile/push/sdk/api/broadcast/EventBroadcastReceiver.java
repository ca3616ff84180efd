package co.ralbevio.mobile.push.sdk.api.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;

import event.AcousticEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the push SDK's broadcast receiver base class (named from the app's use of it).
 * It hands each broadcast to EventBroadcastUtil.handleBroadcast and passes
 * each EventBroadcastHandler callback on to the abstract method of the same name that the app
 * overrides (the sent events as a list of BroadcastPayload).
 */
public abstract class EventBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBroadcastUtil.handleBroadcast(context, intent, handler);
    }

    public abstract void onNotificationAction(Context context, Date date, String pushType, String actionType, String actionValue);

    public abstract void onLocationUpdate(Context context, Location location);

    public abstract void onIllegalNotification(Context context, Intent intent);

    public abstract void onSdkRegistered(Context context);

    public abstract void onSessionStart(Context context, Date date);

    public abstract void onMessagingServiceRegistered(Context context);

    public abstract void onSdkRegistrationChanged(Context context);

    public abstract void onMessage(Context context, NotificationDetails notificationDetails, Bundle extras);

    public abstract void onNonMceBroadcast(Context context, Intent intent);

    public abstract void onAttributesOperation(Context context, AttributesOperation attributesOperation);

    public abstract void onEventsSend(Context context, List<BroadcastPayload> events);

    public abstract void onC2dmError(Context context, String errorId);

    public abstract void onSdkRegistrationUpdated(Context context);

    public abstract void onLocationEvent(Context context, BroadcastPayload location, EventBroadcastHandler.LocationType locationType,
            EventBroadcastHandler.LocationEventType locationEventType);

    public abstract void onSessionEnd(Context context, Date date, long sessionLength);

    public abstract void onActionNotYetRegistered(Context context, String actionType);

    public abstract void onInboxCountUpdate(Context context);

    public abstract void onActionNotRegistered(Context context, String actionType);

    private final EventBroadcastHandler handler = new EventBroadcastHandler() {

        @Override
        public void onNotificationAction(Context context, Date date, String pushType, String actionType, String actionValue) {
            EventBroadcastReceiver.this.onNotificationAction(context, date, pushType, actionType, actionValue);
        }

        @Override
        public void onLocationUpdate(Context context, Location location) {
            EventBroadcastReceiver.this.onLocationUpdate(context, location);
        }

        @Override
        public void onIllegalNotification(Context context, Intent intent) {
            EventBroadcastReceiver.this.onIllegalNotification(context, intent);
        }

        @Override
        public void onSdkRegistered(Context context) {
            EventBroadcastReceiver.this.onSdkRegistered(context);
        }

        @Override
        public void onSessionStart(Context context, Date date) {
            EventBroadcastReceiver.this.onSessionStart(context, date);
        }

        @Override
        public void onMessagingServiceRegistered(Context context) {
            EventBroadcastReceiver.this.onMessagingServiceRegistered(context);
        }

        @Override
        public void onSdkRegistrationChanged(Context context) {
            EventBroadcastReceiver.this.onSdkRegistrationChanged(context);
        }

        @Override
        public void onMessage(Context context, NotificationDetails notificationDetails, Bundle extras) {
            EventBroadcastReceiver.this.onMessage(context, notificationDetails, extras);
        }

        @Override
        public void onNonMceBroadcast(Context context, Intent intent) {
            EventBroadcastReceiver.this.onNonMceBroadcast(context, intent);
        }

        @Override
        public void onAttributesOperation(Context context, AttributesOperation operation) {
            EventBroadcastReceiver.this.onAttributesOperation(context, operation);
        }

        @Override
        public void onEventsSend(Context context, List<AcousticEvent> events) {
            EventBroadcastReceiver.this.onEventsSend(context, new ArrayList<BroadcastPayload>(events));
        }

        @Override
        public void onC2dmError(Context context, String errorId) {
            EventBroadcastReceiver.this.onC2dmError(context, errorId);
        }

        @Override
        public void onSdkRegistrationUpdated(Context context) {
            EventBroadcastReceiver.this.onSdkRegistrationUpdated(context);
        }

        @Override
        public void onLocationEvent(Context context, BroadcastPayload location, LocationType locationType, LocationEventType locationEventType) {
            EventBroadcastReceiver.this.onLocationEvent(context, location, locationType, locationEventType);
        }

        @Override
        public void onSessionEnd(Context context, Date date, long sessionLength) {
            EventBroadcastReceiver.this.onSessionEnd(context, date, sessionLength);
        }

        @Override
        public void onActionNotYetRegistered(Context context, String actionType) {
            EventBroadcastReceiver.this.onActionNotYetRegistered(context, actionType);
        }

        @Override
        public void onInboxCountUpdate(Context context) {
            EventBroadcastReceiver.this.onInboxCountUpdate(context);
        }

        @Override
        public void onActionNotRegistered(Context context, String actionType) {
            EventBroadcastReceiver.this.onActionNotRegistered(context, actionType);
        }
    };
}
