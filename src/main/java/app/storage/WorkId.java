/*
 * Identifies a run of work by spec id plus generation, so two generations of one spec are
 * different keys in maps and sets.
 */
package app.storage;

/** A work item: the work spec's id and its generation. */
public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WorkId)) {
            return false;
        }
        WorkId that = (WorkId) o;
        return workSpecId.equals(that.workSpecId) && generation == that.generation;
    }

    @Override
    public int hashCode() {
        // Equal ids and generations give equal hashes, e.g. generation 2 adds 2 to hash times 31.
        return workSpecId.hashCode() * 31 + generation;
    }
}
