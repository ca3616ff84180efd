/*
 * A one-shot timer task that, when due, starts a new thread running SolveRunnable, so the search
 * runs outside the Timer's thread.
 */
package app.core;

import java.util.TimerTask;

class SolveTask extends TimerTask {

    final SyncManager syncManager;
    final int mode;

    SolveTask(SyncManager manager, int mode) {
        syncManager = manager;
        this.mode = mode;
    }

    public void run() {
        Thread thread = new Thread(new SolveRunnable(this));
        thread.start();
    }
}
