/*
 * Value wrapper for a set of rollout assignments, with equality and hashing delegated to that set.
 */
package app.rollout;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.Set;

public final class RolloutsStateValue extends RolloutsState {
    public final Set<RolloutAssignment> rolloutAssignments;

    public RolloutsStateValue(Set<RolloutAssignment> rolloutAssignments) {
        if (rolloutAssignments == null) {
            // A null set is rejected at construction, so the later methods can use it without
            // checks.
            throw new NullPointerException("Null rolloutAssignments");
        }
        // Keeps the given set itself, not a copy.
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutsState) {
            RolloutsState that = (RolloutsState) o;
            // Set equality ignores order and set type, so any RolloutsState holding the same
            // assignments is equal.
            return this.rolloutAssignments.equals(that.getRolloutAssignments());
        }
        return false;
    }

    @Override
    public Set<RolloutAssignment> getRolloutAssignments() {
        return rolloutAssignments;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= rolloutAssignments.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "RolloutsState{"
                + "rolloutAssignments=" + rolloutAssignments
                + "}";
    }
}
