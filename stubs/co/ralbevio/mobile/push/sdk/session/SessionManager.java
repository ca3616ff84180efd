package co.ralbevio.mobile.push.sdk.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Date;

import broadcast.EventDispatcher;

import core.EventType;
import core.SdkManager;

/**
 * Stand-in for the push SDK's session manager: the current session's start and end (last
 * activity) times, kept in the SDK's preferences. Ending a session clears them and sends the app
 * SESSION_END with the end time and the session length.
 */
public final class SessionManager {

    public static class SessionState {
        private final Date start;
        private final Date end;

        public SessionState(Date start, Date end) {
            this.start = start;
            this.end = end;
        }

        public Date getStart() {
            return start;
        }

        public Date getEnd() {
            return end;
        }
    }

    private SessionManager() {
    }

    public static SessionState getState(Context context) {
        SharedPreferences prefs = SdkManager.prefs(context);
        return new SessionState(prefs.contains("sessionStart") ? new Date(prefs.getLong("sessionStart", 0L)) : null,
                prefs.contains("sessionEnd") ? new Date(prefs.getLong("sessionEnd", 0L)) : null);
    }

    public static void endSession(Context context, SessionState state, Object listener) {
        SdkManager.prefs(context).edit().remove("sessionStart").remove("sessionEnd").commit();
        Bundle data = new Bundle();
        data.putLong("co.ralbevio.mobile.push.sdk.EVENT_TIME", state.getEnd().getTime());
        data.putLong("co.ralbevio.mobile.push.sdk.SESSION_LENGTH", state.getEnd().getTime() - state.getStart().getTime());
        EventDispatcher.dispatch(context, EventType.SESSION_END, data, null);
    }
}
