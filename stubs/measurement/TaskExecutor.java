// Stand-in for the measurement SDK's worker (not served): runs the task on a new thread.
package measurement;

public class TaskExecutor {
    public void execute(Runnable task) {
        new Thread(task).start();
    }
}
