/*
 * Handles the session tracking alarm. When the SDK is REGISTERED it reads the current session
 * state from SessionManager and ends the session if both a start and an end are recorded. It then
 * marks session tracking inactive in SdkPreferences. SessionTrackingJob is the target class handed
 * to the WakefulTriggerService base.
 */
package co.ralbevio.mobile.push.sdk.session;

import android.content.Context;

import java.util.Map;

import prefs.SdkPreferences;

import core.SdkManager;
import core.RegistrationState;

import util.FormatUtil;
import util.Logger;

import wakeful.WakefulTriggerService;

public class SessionTrackingIntentService extends WakefulTriggerService {

	public SessionTrackingIntentService() {
		super(SessionTrackingIntentService.class.getName());
	}

	@Override
	public Class getTargetClass(Context context) {
		return SessionTrackingJob.class;
	}

	@Override
    public void onTrigger(Context context, Map extra) {
		RegistrationState sdkRegState = SdkManager.getInstance().getRegistrationState(context);
		if (RegistrationState.REGISTERED.equals(sdkRegState)) {
			onSessionAlarm(context);
		}
	}

	/**
	 * Static and package-private, so code in this package can run the same check outside a
	 * trigger. The lock is the given Context object, so calls are serialised only against others
	 * locking that same object. Tracking is deactivated whether or not a session was ended.
	 */
	static void onSessionAlarm(Context context) {
        synchronized (context) {
            SessionManager.SessionState currentState = SessionManager.getState(context);
            Logger.debug("SessionTrackingIntentService",
                    "Session tracking alarm was called. Session state ["
                            + FormatUtil.format(currentState.getStart()) + " - "
                            + FormatUtil.format(currentState.getEnd()) + "]");
            if (currentState.getStart() != null && currentState.getEnd() != null) {
                Logger.debug("SessionTrackingIntentService", "Session timed out - ending session");
                SessionManager.endSession(context, currentState, null);
            }
            Logger.debug("SessionTrackingIntentService", "Session tracking service done - deactivating");
            SdkPreferences.setSessionTrackingActive(context, false);
        }
	}
}
