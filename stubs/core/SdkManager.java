package core;

import android.content.Context;
import android.content.SharedPreferences;

import client.ClientDetails;

import co.ralbevio.mobile.push.sdk.api.PushApplication;
import co.ralbevio.mobile.push.sdk.attributes.AttributesMceClient;

/**
 * Stand-in for the push SDK's singleton (the code also calls it MceSdk and SdkRegistry).
 * The SDK's state lives in the SharedPreferences file PushApplication.PREFS.
 */
public class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    /** The user session: the registered user id, or null. */
    public static class Session {
        private final String user;

        Session(String user) {
            this.user = user;
        }

        public String getUser() {
            return user;
        }
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PushApplication.PREFS, Context.MODE_PRIVATE);
    }

    /** The client that sends attribute updates for this install. */
    public static AttributesMceClient getClient(boolean create) {
        return new AttributesMceClient();
    }

    public ClientDetails getClientDetails(Context context) {
        SharedPreferences prefs = prefs(context);
        return new ClientDetails(prefs.getString("channelId", null), prefs.getString("userId", null));
    }

    public RegistrationState getRegistrationState(Context context) {
        return RegistrationState.valueOf(prefs(context).getString("registrationState", RegistrationState.NOT_REGISTERED.name()));
    }

    public Session getSession(Context context) {
        return new Session(prefs(context).getString("userId", null));
    }
}
