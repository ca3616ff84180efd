/*
 * A one-shot timer task that, when due, starts a new thread running FetchRunnable, so the fetch
 * runs outside the Timer's thread.
 */
package app.core;

import java.util.TimerTask;

class FetchTask extends TimerTask {

    final SyncManager syncManager;
    final int mode;

    FetchTask(SyncManager manager, int mode) {
        syncManager = manager;
        this.mode = mode;
    }

    public void run() {
        Thread thread = new Thread(new FetchRunnable(this));
        thread.start();
    }
}
