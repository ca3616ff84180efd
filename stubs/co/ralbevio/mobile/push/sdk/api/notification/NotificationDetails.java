package co.ralbevio.mobile.push.sdk.api.notification;

import z4.l_2;

/**
 * Stand-in for the push SDK's notification details (the app names the same type z4.l_2).
 */
public class NotificationDetails extends l_2 {

    public NotificationDetails(String subject, String message, Action action) {
        super(subject, message, action);
    }
}
