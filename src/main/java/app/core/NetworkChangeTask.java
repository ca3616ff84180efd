package app.core;

import logging.Logger2;

/** Runs shortly after a network becomes available: logs whether a supported network is there. */
final class NetworkChangeTask implements Runnable {

    @Override
    public void run() {
        Logger2.debug("NetworkMonitor", "network available: " + NetworkMonitor.isNetworkAvailable());
    }
}
