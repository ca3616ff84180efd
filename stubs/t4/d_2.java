package t4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastUtil;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;

import event.AcousticEvent;

import i5.j_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import u4.c_2;
import v4.a_2;
import z4.l_2;

/**
 * Stand-in for the push SDK's broadcast receiver base class (obfuscated name as the app calls it).
 * It hands each broadcast to EventBroadcastUtil.handleBroadcast and passes each
 * EventBroadcastHandler callback on to the abstract method the app overrides.
 */
public abstract class d_2 extends BroadcastReceiver implements EventBroadcastHandler {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBroadcastUtil.handleBroadcast(context, intent, this);
    }

    public abstract void a(Context context, Date date, String pushType, String actionType, String actionValue);

    public abstract void b(Context context, Location location);

    public abstract void c(Context context, Intent intent);

    public abstract void d(Context context);

    public abstract void e(Context context, Date date);

    public abstract void f(Context context);

    public abstract void g(Context context);

    public abstract void h(Context context, l_2 notificationDetails, Bundle extras);

    public abstract void i(Context context, Intent intent);

    public abstract void j(Context context, c_2 attributesOperation);

    public abstract void k(Context context, List<j_2> events);

    public abstract void l(Context context, String errorId);

    public abstract void m(Context context);

    public abstract void n(Context context, j_2 location, a_2.b_2 locationType, a_2.a_3 locationEventType);

    public abstract void o(Context context, Date date, long sessionLength);

    public abstract void p(Context context, String actionType);

    public abstract void q(Context context);

    public abstract void r(Context context, String actionType);

    @Override
    public void onNotificationAction(Context context, Date date, String pushType, String actionType, String actionValue) {
        a(context, date, pushType, actionType, actionValue);
    }

    @Override
    public void onLocationUpdate(Context context, Location location) {
        b(context, location);
    }

    @Override
    public void onIllegalNotification(Context context, Intent intent) {
        c(context, intent);
    }

    @Override
    public void onSdkRegistered(Context context) {
        d(context);
    }

    @Override
    public void onSessionStart(Context context, Date date) {
        e(context, date);
    }

    @Override
    public void onMessagingServiceRegistered(Context context) {
        f(context);
    }

    @Override
    public void onSdkRegistrationChanged(Context context) {
        g(context);
    }

    @Override
    public void onMessage(Context context, NotificationDetails notificationDetails, Bundle extras) {
        h(context, notificationDetails, extras);
    }

    @Override
    public void onNonMceBroadcast(Context context, Intent intent) {
        i(context, intent);
    }

    @Override
    public void onAttributesOperation(Context context, AttributesOperation operation) {
        j(context, operation);
    }

    @Override
    public void onEventsSend(Context context, List<AcousticEvent> events) {
        k(context, new ArrayList<j_2>(events));
    }

    @Override
    public void onC2dmError(Context context, String errorId) {
        l(context, errorId);
    }

    @Override
    public void onSdkRegistrationUpdated(Context context) {
        m(context);
    }

    @Override
    public void onLocationEvent(Context context, j_2 location, LocationType locationType, LocationEventType locationEventType) {
        n(context, location, a_2.b_2.valueOf(locationType.name()), a_2.a_3.valueOf(locationEventType.name()));
    }

    @Override
    public void onSessionEnd(Context context, Date date, long sessionLength) {
        o(context, date, sessionLength);
    }

    @Override
    public void onActionNotYetRegistered(Context context, String actionType) {
        p(context, actionType);
    }

    @Override
    public void onInboxCountUpdate(Context context) {
        q(context);
    }

    @Override
    public void onActionNotRegistered(Context context, String actionType) {
        r(context, actionType);
    }
}
