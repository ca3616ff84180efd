package transport;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import core.SdkManager;
import core.SendResult;

import event.AcousticEvent;

/**
 * Stand-in for the push SDK's event upload to its server (not available here): the events are
 * appended to the SDK's record of sent events ("sentEvents" in its preferences).
 */
public final class EventSender {

    private EventSender() {
    }

    public static SendResult send(Context context, List<AcousticEvent> events) {
        SharedPreferences prefs = SdkManager.prefs(context);
        try {
            synchronized (EventSender.class) {
                JSONArray sent = new JSONArray(prefs.getString("sentEvents", "[]"));
                JSONArray batch = EventSerializer.toJson(events.toArray(new AcousticEvent[0]));
                for (int i = 0; i < batch.length(); i++) {
                    sent.put(batch.get(i));
                }
                prefs.edit().putString("sentEvents", sent.toString()).commit();
            }
            return new SendResult(true, events.size() + " events sent", null, null);
        } catch (JSONException e) {
            return new SendResult(false, "events not serialized", e, null);
        }
    }
}
