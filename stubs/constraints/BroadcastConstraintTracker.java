// Stand-in for WorkManager's broadcast constraint tracker (its internals are not public): holds
// the last state that a charging / battery / storage broadcast reported.
package constraints;

public class BroadcastConstraintTracker {
    public final int type;
    public Boolean state;

    public BroadcastConstraintTracker(int type) {
        this.type = type;
    }

    public void setState(Boolean state) {
        this.state = state;
    }
}
