/*
 * Process-wide singleton holding a session's ids and tokens in memory, backed by
 * SharedPreferences. init must supply a Context first: until then getPrefs logs and returns null,
 * so loads leave memory unchanged, saves are dropped and stored-value reads return empty. Values
 * sit in AtomicReferences so getters need no lock, while methods that write preferences are
 * synchronized. Token, install-id and user-key writes skip null or blank input, so a blank value
 * never replaces a stored one. buildFingerprint joins the session id, app and device summaries,
 * device id and a token signature into one string.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;

public class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();
    public static int loopState = 1360;
    /**
     * Holds the application context rather than the caller's, so the singleton does not keep an
     * Activity alive; volatile so a value set in init is seen by other threads.
     */
    private volatile Context context = null;
    private final AtomicReference<String> sessionId = new AtomicReference<>();
    private final AtomicReference<String> deviceId = new AtomicReference<>();
    private final AtomicReference<String> accessToken = new AtomicReference<>();
    private final AtomicReference<String> refreshToken = new AtomicReference<>();
    private final AtomicReference<String> installId = new AtomicReference<>();
    private final AtomicReference<String> userKey = new AtomicReference<>();

    /**
     * Replaces every in-memory value with its stored one. Tokens, install id and user key stored
     * blank become null and read back as absent, while session and device id are taken as stored.
     * Synchronized with saveToPrefs so a load never interleaves with a save.
     */
    private synchronized void loadFromPrefs() {
        try {
            SharedPreferences prefs = getPrefs();
            if (prefs == null) {
                return;
            }
            this.sessionId.set(prefs.getString(ComponentHolder.decode(""), null));
            this.deviceId.set(prefs.getString(ComponentHolder.decode(""), null));
            String access = prefs.getString(ComponentHolder.decode(""), null);
            if (access == null || access.isEmpty() || "".equals(access)) {
                this.accessToken.set(null);
            } else {
                this.accessToken.set(access);
            }
            String refresh = prefs.getString(ComponentHolder.decode(""), null);
            if (refresh == null || refresh.isEmpty() || "".equals(refresh)) {
                this.refreshToken.set(null);
            } else {
                this.refreshToken.set(refresh);
            }
            String install = prefs.getString(ComponentHolder.decode(""), null);
            if (install == null || install.isEmpty()) {
                this.installId.set(null);
            } else {
                this.installId.set(install);
            }
            String key = prefs.getString(ComponentHolder.decode(""), null);
            // The user key is also rejected when it equals one more decoded value, the same check
            // getUserKey and storeUserKey apply.
            if (key == null || key.isEmpty() || "".equals(key) || ComponentHolder.decode("").equals(key)) {
                this.userKey.set(null);
            } else {
                this.userKey.set(key);
            }
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""), e);
        }
    }

    /**
     * Takes refresh token, access token and install id from the object returned by H() on the
     * result of d_2.x() when both are non-null, turning nulls into empty. If either is null, or
     * those calls throw, it uses this store's own getters. The non-empty-install form adds one
     * more decoded piece and the install id at the end, so an empty install id gives a shorter
     * string with nothing after the access part.
     */
    private String buildSignature() {
        String install = "";
        String access = "";
        String refresh = "";
        try {
            try {
                com.lormeto.cyfsecurity.b_2 sdk = com.lormeto.cyfsecurity.d_2.x();
                if (sdk != null) {
                    ReflectionCache2 cache = sdk.H();
                    if (cache != null) {
                        String cachedRefresh = cache.getRefreshToken();
                        String cachedAccess = cache.getAccessToken();
                        String cachedInstall = cache.getInstallId();
                        if (cachedRefresh == null) {
                            cachedRefresh = "";
                        }
                        if (cachedAccess == null) {
                            cachedAccess = "";
                        }
                        if (cachedInstall == null) {
                            cachedInstall = "";
                        }
                        install = cachedInstall;
                        refresh = cachedRefresh;
                        access = cachedAccess;
                    } else {
                        refresh = getRefreshToken();
                        access = getAccessToken();
                        install = getInstallId();
                    }
                } else {
                    refresh = getRefreshToken();
                    access = getAccessToken();
                    install = getInstallId();
                }
            } catch (Exception e) {
                // Retry with the locally stored values
                refresh = getRefreshToken();
                access = getAccessToken();
                install = getInstallId();
            }
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""), e);
        }
        // Resolved after the tokens, and the call may persist a user key as a side effect.
        String resolvedUserKey = resolveUserKey();
        return !install.isEmpty() ? refresh + ComponentHolder.decode("") + resolvedUserKey + ComponentHolder.decode("") + access + ComponentHolder.decode("") + ComponentHolder.decode("") + ComponentHolder.decode("") + install : refresh + ComponentHolder.decode("") + resolvedUserKey + ComponentHolder.decode("") + access + ComponentHolder.decode("") + ComponentHolder.decode("");
    }

    /**
     * Prefers the key held in this store. If that key is blank, or reading it throws, it falls
     * back to u() on the N() result of d_2.x(), returning empty when any link is null, blank or
     * throws. A key found that way goes through storeUserKey so later calls take the local path;
     * it is returned even if saving throws.
     */
    private String resolveUserKey() {
        String key;
        localCheck:
        {
            try {
                String userKey = getUserKey();
                if (userKey != null && !userKey.isEmpty() && !"".equals(userKey) && !ComponentHolder.decode("").equals(userKey)) {
                    return userKey;
                }
            } catch (Throwable unused) {
                // Leaves the labeled block and goes straight to the lookup below.
                break localCheck;
            }
            // Guard loop; not entered with the initial field value
            if (loopState <= 1359) {
                while (true) {
                    int state = loopState;
                    int next = state + 26;
                    if (next != 31) {
                        if (next != 155) {
                            continue;
                        }
                        while (true) {
                            loopState = (loopState + state) % 120 + state;
                        }
                    }
                    while (true) {
                        loopState = (loopState ^ 0x153f) * 68 >> 75;
                    }
                }
            }
        }
        try {
            com.lormeto.cyfsecurity.b_2 sdk = com.lormeto.cyfsecurity.d_2.x();
            if (sdk == null || sdk.N() == null) {
                return "";
            }
            key = sdk.N().u();
            if (key == null || key.isEmpty() || ComponentHolder.decode("").equals(key) || "".equals(key)) {
                return "";
            }
            try {
                storeUserKey(key);
                return key;
            } catch (Throwable ignored) {
                return key;
            }
        } catch (Exception e) {
            return "";
        }
    }

    private String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Callers treat null as nothing to read or write. Mode 0 is Context.MODE_PRIVATE, so the file
     * belongs to this app only.
     */
    private SharedPreferences getPrefs() {
        try {
            if (this.context == null) {
                Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""));
                return null;
            }
            return this.context.getSharedPreferences(ComponentHolder.decode(""), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Session and device id are written as they are, so a null one removes its key. Tokens,
     * install id and user key are written only when non-blank, keeping the earlier stored value
     * otherwise. apply writes to disk asynchronously, so a process killed right after may lose the
     * change.
     */
    private synchronized void saveToPrefs() {
        try {
            SharedPreferences prefs = getPrefs();
            if (prefs == null) {
                return;
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(ComponentHolder.decode(""), this.sessionId.get());
            editor.putString(ComponentHolder.decode(""), this.deviceId.get());
            String access = this.accessToken.get();
            if (access != null && !access.isEmpty() && !"".equals(access)) {
                editor.putString(ComponentHolder.decode(""), access);
            }
            String refresh = this.refreshToken.get();
            if (refresh != null && !refresh.isEmpty() && !"".equals(refresh)) {
                editor.putString(ComponentHolder.decode(""), refresh);
            }
            String install = this.installId.get();
            if (install != null && !install.isEmpty()) {
                editor.putString(ComponentHolder.decode(""), install);
            }
            String key = this.userKey.get();
            if (key != null && !key.isEmpty() && !"".equals(key) && !ComponentHolder.decode("").equals(key)) {
                editor.putString(ComponentHolder.decode(""), key);
            }
            editor.apply();
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""), e);
        }
    }

    private void reload() {
        Logger.info(ComponentHolder.decode(""), ComponentHolder.decode(""));
        loadFromPrefs();
    }

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the stored session id, or empty when none is set.
     */
    public String getSessionId() {
        String value = this.sessionId.get();
        if (value != null) {
            // Guard loop; not entered with the initial field value
            if ((loopStep ^ 0x246b) != 0) {
                while (true) {
                    int step = loopStep;
                    int next = step + 26;
                    if (next != 52) {
                        if (next != 205) {
                            if (next != 309) {
                                if (next != 476) {
                                    continue;
                                }
                            } else {
                                loopStep = step % 115 % 99 + step;
                            }
                            while (true) {
                                loopStep = loopStep * 37 ^ 0x7ec;
                            }
                        }
                        loopStep = (step >> 125) + step >> 125;
                    }
                    while (true) {
                        loopStep = (loopStep + step) * 41;
                    }
                }
            }
            return value;
        }
        return "";
    }

    /**
     * Maps the decoded marker value to empty as well, so callers never treat it as a real key.
     */
    public String getUserKey() {
        String value = this.userKey.get();
        return (value == null || value.isEmpty() || ComponentHolder.decode("").equals(value)) ? "" : value;
    }

    public String getRefreshToken() {
        String value = this.refreshToken.get();
        return (value == null || value.isEmpty()) ? "" : value;
    }

    public String getAccessToken() {
        String value = this.accessToken.get();
        return (value == null || value.isEmpty()) ? "" : value;
    }

    /**
     * Without a session id this returns a fixed decoded value in place of a fingerprint. Otherwise
     * the parts are joined with empty literals, so they abut: a session id s1 is followed at once
     * by the app summary text. Any exception is passed to ErrorReporter and yields the same fixed
     * value.
     */
    public String buildFingerprint() {
        try {
            String sessionId = getSessionIdOrEmpty();
            return (sessionId == null || sessionId.isEmpty()) ? ComponentHolder.decode("") : sessionId + "" + orEmpty(AppInfo.getInstance().getSummary()) + "" + orEmpty(DeviceInfo.getInstance().getSummary()) + "" + getDeviceId() + "" + buildSignature();
        } catch (Exception e) {
            ErrorReporter.report(e);
            return ComponentHolder.decode("");
        }
    }

    /**
     * Reads one preference directly, bypassing memory; empty when there is no context, no stored
     * value, or the read throws. Unlike getStoredString, this is synchronized with the writers.
     */
    public synchronized String getStoredValue() {
        try {
            SharedPreferences prefs = getPrefs();
            if (prefs == null) {
                return "";
            }
            String value = prefs.getString(ComponentHolder.decode(""), null);
            return value != null ? value : "";
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""), e);
            return "";
        }
    }

    /**
     * Same pattern as getStoredValue for a different key, but not synchronized.
     */
    public String getStoredString() {
        try {
            SharedPreferences prefs = getPrefs();
            if (prefs == null) {
                return "";
            }
            String value = prefs.getString(ComponentHolder.decode(""), null);
            return value != null ? value : "";
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""), e);
            return "";
        }
    }

    public String getSessionIdOrEmpty() {
        return this.sessionId.get() != null ? this.sessionId.get() : "";
    }

    public String getDeviceId() {
        return this.deviceId.get() != null ? this.deviceId.get() : "";
    }

    public String getInstallId() {
        String value = this.installId.get();
        return (value == null || value.isEmpty()) ? "" : value;
    }

    /**
     * Each call rereads preferences and replaces in-memory values. A null context is logged and
     * ignored, leaving any earlier context in place.
     */
    public final void init(Context context) {
        if (context == null) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""));
            return;
        }
        this.context = context.getApplicationContext();
        reload();
    }

    /**
     * True for any non-null id, an empty one from storeSession included, although getSessionId
     * would then return empty.
     */
    public boolean hasSession() {
        return this.sessionId.get() != null;
    }

    /**
     * Session and device id are always replaced, even with null. The tokens change only when both
     * are non-blank; otherwise a warning records which ones were present and the old tokens stay.
     * saveToPrefs then persists the whole state.
     */
    public void storeSession(String session, String device, String access, String refresh) {
        try {
            this.sessionId.set(session);
            this.deviceId.set(device);
            boolean hasAccess = (access == null || access.isEmpty() || "".equals(access)) ? false : true;
            boolean hasRefresh = (refresh == null || refresh.isEmpty() || "".equals(refresh)) ? false : true;
            if (hasAccess && hasRefresh) {
                this.accessToken.set(access);
                this.refreshToken.set(refresh);
            } else {
                Logger.warn(ComponentHolder.decode(""), ComponentHolder.decode("") + hasAccess + ComponentHolder.decode("") + hasRefresh + "");
            }
            saveToPrefs();
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""), e);
        }
    }

    public static int loopStep = 9323;

    /**
     * Checks for a context outside the try, so only the edit is guarded. Like saveString, it
     * stores the value as given, and a null value removes the key.
     */
    public synchronized void saveStringA(String value) {
        SharedPreferences prefs = getPrefs();
        if (prefs == null) {
            return;
        }
        try {
            prefs.edit().putString(ComponentHolder.decode(""), value).apply();
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""), e);
        }
    }

    /**
     * Stores the value unchecked under its own key; a null value removes that key.
     */
    public synchronized void saveString(String value) {
        try {
            SharedPreferences prefs = getPrefs();
            if (prefs == null) {
                return;
            }
            prefs.edit().putString(ComponentHolder.decode(""), value).apply();
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""), e);
        }
    }

    /**
     * Tokens change only as a pair. If either is blank, neither changes and a warning logs both
     * flags, e.g. a present access token with an empty refresh token logs true then false. Without
     * a context, memory is still updated but nothing is persisted.
     */
    public synchronized void storeTokens(String access, String refresh) {
        try {
            boolean hasAccess = (access == null || access.isEmpty() || "".equals(access)) ? false : true;
            boolean hasRefresh = (refresh == null || refresh.isEmpty() || "".equals(refresh)) ? false : true;
            if (hasAccess && hasRefresh) {
                this.accessToken.set(access);
                this.refreshToken.set(refresh);
                SharedPreferences prefs = getPrefs();
                if (prefs == null) {
                    return;
                }
                prefs.edit().putString(ComponentHolder.decode(""), this.accessToken.get()).putString(ComponentHolder.decode(""), this.refreshToken.get()).apply();
                return;
            }
            Logger.warn(ComponentHolder.decode(""), ComponentHolder.decode("") + hasAccess + ComponentHolder.decode("") + hasRefresh + "");
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""), e);
        }
    }

    /**
     * Blank or marker keys are ignored. Memory is set before the context check, so before init a
     * key lasts only for the life of the process.
     */
    public synchronized void storeUserKey(String key) {
        try {
            if (key == null) {
                return;
            }
            if (key.isEmpty() || "".equals(key) || ComponentHolder.decode("").equals(key)) {
                return;
            }
            this.userKey.set(key);
            SharedPreferences prefs = getPrefs();
            if (prefs == null) {
                return;
            }
            prefs.edit().putString(ComponentHolder.decode(""), key).apply();
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""), e);
        }
    }

    /**
     * Ignores null or empty ids. Like storeUserKey, it updates memory even when there is no
     * context to persist to.
     */
    public synchronized void storeInstallId(String id) {
        try {
            if (id == null) {
                return;
            }
            if (id.isEmpty()) {
                return;
            }
            this.installId.set(id);
            SharedPreferences prefs = getPrefs();
            if (prefs == null) {
                return;
            }
            prefs.edit().putString(ComponentHolder.decode(""), id).apply();
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode(""), e);
        }
    }
}
