package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push SDK's alert processor: reads a message's "alert" JSON
 * ({"subject", "alert", "notification-action": {"type", "value"}}) from its extras.
 */
public final class AlertProcessor {

    private AlertProcessor() {
    }

    public static NotificationDetails getNotificationDetails(Context context, Bundle extras) throws JSONException {
        JSONObject alert = new JSONObject(extras.getString("alert", "{}"));
        JSONObject action = alert.optJSONObject("notification-action");
        return new NotificationDetails(alert.optString("subject", null), alert.optString("alert", null),
                new NotificationDetails.Action(action == null ? "openApp" : action.optString("type", "openApp"),
                        action == null ? null : action.optString("value", null)));
    }
}
