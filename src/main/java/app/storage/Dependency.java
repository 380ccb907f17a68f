/*
 * Pairs a work spec id with the id of a prerequisite it depends on; only prerequisiteId is
 * null-checked.
 */
package app.storage;

import app.util.Checks;

public final class Dependency {
    public final String prerequisiteId;
    public final String workSpecId;

    public Dependency(String workSpecId, String prerequisiteId) {
        Checks.checkNotNullParam(prerequisiteId, "prerequisiteId");
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
