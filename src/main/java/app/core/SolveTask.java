package app.core;

import java.util.TimerTask;

class SolveTask extends TimerTask {

    final SyncManager syncManager;
    final int mode;

    SolveTask(SyncManager manager, int mode2) {
        syncManager = manager;
        mode = mode2;
    }

    public void run() {
        Thread thread = new Thread(new SolveRunnable(this));
        thread.start();
    }
}
