package app.core;

import java.util.TimerTask;

class FetchTask extends TimerTask {

    final SyncManager syncManager;
    final int mode;

    FetchTask(SyncManager manager, int mode2) {
        syncManager = manager;
        mode = mode2;
    }

    public void run() {
        Thread thread = new Thread(new FetchRunnable(this));
        thread.start();
    }
}
