package app.core;

class FetchRunnable implements Runnable {

    final FetchTask task;

    FetchRunnable(FetchTask task2) {
        task = task2;
    }

    public void run() {
        task.syncManager.fetchConfig(task.mode);
    }
}
