// Stand-in for the measurement SDK's trigger task (not served): there are no triggers to read.
package tasks;

public final class TriggerCallback implements Runnable {
    public final Object host;
    public final int kind;

    public TriggerCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
