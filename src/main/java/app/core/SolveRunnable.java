package app.core;

class SolveRunnable implements Runnable {

    final SolveTask task;

    SolveRunnable(SolveTask task2) {
        task = task2;
    }

    public void run() {
        task.syncManager.solveRound(task.mode);
    }
}
