/*
 * Holds a work request's UUID, its TaskRecord spec and its tag set, all fixed at construction; the
 * Set is stored as passed, not copied.
 */
package app.work;

import java.util.Set;
import java.util.UUID;

import core.TaskRecord;

/** A work request: its id, what it runs and its tags. */
public class UuidWorkBase {
    public final UUID id;
    public final TaskRecord workSpec;
    public final Set tags;

    public UuidWorkBase(UUID id, TaskRecord workSpec, Set tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
