package app.core;

import logging.Logger;

/** Runs shortly after a network becomes available: logs whether a supported network is there. */
final class NetworkChangeTask implements Runnable {

    @Override
    public void run() {
        Logger.debug("NetworkMonitor", "network available: " + NetworkMonitor.isNetworkAvailable());
    }
}
