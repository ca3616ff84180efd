package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** The device's identity as the SDK sends it: its Android id and a description header. */
public final class DeviceIdentity {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Maker, model and Android release, e.g. "Google Pixel 8; Android 15". */
    public static String getRequestHeader() {
        return Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE;
    }

    public static String getHeaderValue() {
        return getRequestHeader();
    }
}
