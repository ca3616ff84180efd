/*
 * Runs a configuration fetch on the task's manager, using the task's mode.
 */
package app.core;

class FetchRunnable implements Runnable {

    final FetchTask task;

    FetchRunnable(FetchTask task) {
        this.task = task;
    }

    public void run() {
        task.syncManager.fetchConfig(task.mode);
    }
}
