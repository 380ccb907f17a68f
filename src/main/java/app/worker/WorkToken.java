package app.worker;

import app.storage.WorkId;

/** Marks one started run of a work item. */
public final class WorkToken {
    public final WorkId id;

    public WorkToken(WorkId id) {
        this.id = id;
    }
}
