/*
 * Runs one proof-of-work solving round on the task's manager, using the task's mode.
 */
package app.core;

class SolveRunnable implements Runnable {

    final SolveTask task;

    SolveRunnable(SolveTask task) {
        this.task = task;
    }

    public void run() {
        task.syncManager.solveRound(task.mode);
    }
}
