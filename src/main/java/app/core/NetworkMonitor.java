/*
 * Tracks network connectivity through static state shared by all callers. init stores the
 * Application; register builds one ConnectivityManager callback and registers it for
 * internet-capable networks; unregister removes it and clears the field so that a later register
 * creates a new one. The callback reposts a refresh task to the main looper 200 ms after a network
 * becomes available, and keeps the latest link properties that carry at least one address.
 * isNetworkAvailable checks the active network's transports on demand and reports true when it
 * cannot check. init must run first, otherwise register and unregister do nothing and availability
 * is reported as true.
 */
package app.core;

import android.app.Application;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import logging.Logger;

public abstract class NetworkMonitor {
    public static int guardValue = 3304;
    /**
     * Shared callback, null until registerCallback runs and null again after unregister; register
     * and unregister use this to tell whether one exists.
     */
    private static ConnectivityManager.NetworkCallback callback;
    /**
     * Set by init; while it is null every method that needs a system service either returns early
     * or answers true.
     */
    static Application appContext;
    /**
     * Last link properties with a non-empty address list, written from the callback; it stays null
     * until such an update arrives and is not cleared on loss or unregister.
     */
    static LinkProperties linkProperties;
    /**
     * Bound to the main looper, so the refresh task runs on the main thread whichever thread
     * delivers the callbacks.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so removeCallbacks in onAvailable can find and drop an earlier
     * post of the same task.
     */
    private static final Runnable refreshTask = new NetworkChangeTask();

    /**
     * Creates the network callback once; later calls keep the existing one.
     */
    private static void registerCallback() {
        if (callback != null) return;

        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                try {
                    // Removing before posting coalesces bursts: networks that become available
                    // within 200 ms of each other lead to one run, 200 ms after the last of them.
                    mainHandler.removeCallbacks(refreshTask);
                    mainHandler.postDelayed(refreshTask, 200L);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onLost(Network network) {
            }

            @Override
            public void onLinkPropertiesChanged(Network network, LinkProperties properties) {
                try {
                    // Updates without addresses are ignored so that they do not overwrite the last
                    // value that had addresses.
                    if (properties != null && !properties.getLinkAddresses().isEmpty()) {
                        linkProperties = properties;
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
            }
        };
    }

    /**
     * Returns whether the active network uses Wi-Fi, cellular, Ethernet or VPN transport.
     * Returns true if {@link #init(Application) init} was not called, the permission check fails,
     * no ConnectivityManager is available or an error occurs.
     *
     * @return true if a supported network is available, false otherwise
     */
    public static boolean isNetworkAvailable() {
        if (appContext == null) {
            return true;
        }
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext,
                    ComponentHolder.decode("")
            ) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ConnectivityManager cm =
                    (ConnectivityManager) appContext.getSystemService(ComponentHolder.decode(""));
            if (cm == null) {
                return true;
            }
            Network active = cm.getActiveNetwork();
            // Unlike the setup failures above, which answer true, a missing active network or
            // missing capabilities is taken as a definite answer and yields false.
            if (active == null) {
                return false;
            }
            NetworkCapabilities caps = cm.getNetworkCapabilities(active);
            if (caps == null) {
                return false;
            }
            // Any transport outside these four yields false, even when the network itself is
            // connected.
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""),
                    ComponentHolder.decode("") + e.getMessage());
            return true;
        }
    }

    /**
     * Registers the network callback for internet-capable networks.
     */
    public static void register() {
        if (appContext == null) return;
        try {
            // The SDK switch is checked before the callback is built, so when it is disabled
            // nothing is created or registered.
            if (com.lormeto.cyfsecurity.SdkController.isNetworkCallbackDisabled()) return;
            registerCallback();
            ConnectivityManager cm = (ConnectivityManager)
                    appContext.getSystemService(ComponentHolder.decode(""));
            if (cm != null) {
                // The request filters only on the internet capability, so callbacks arrive for any
                // transport even though isNetworkAvailable accepts just four.
                cm.registerNetworkCallback(new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(), callback);
            }
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""),
                    ComponentHolder.decode("") + e.getMessage());
        }
    }

    /**
     * Sets the Application used to look up system services.
     *
     * @param ctx the application
     */
    public static void init(Application ctx) {
        appContext = ctx;
    }

    /**
     * Unregisters the previously registered network callback.
     */
    public static void unregister() {
        if (appContext == null || callback == null) return;
        try {
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(
                    ComponentHolder.decode(""));
            if (cm != null) cm.unregisterNetworkCallback(callback);
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""),
                    ComponentHolder.decode("") + e.getMessage());
            return;
        } finally {
            // Clearing in finally drops the reference even when unregistering throws, so the next
            // register builds a fresh callback.
            callback = null;
        }
        if (guardValue <= 3303) {
            while (true) {
                int value = guardValue;
                int step = value + 52;
                if (step != 52) {
                    if (step != 147) {
                        if (step != 167) {
                            continue;
                        }
                        while (true) {
                            guardValue = guardValue % 43 * 115;
                        }
                    }
                    guardValue = value + value >> 78;
                }
                while (true) {
                    guardValue = (guardValue ^ 0x1059) % 61 + value;
                }
            }
        }
    }
}
