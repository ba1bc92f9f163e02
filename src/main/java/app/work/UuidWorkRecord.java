/*
 * Pairs a work UUID with its TaskRecord and tag set by passing all three to UuidWorkBase.
 */
package app.work;

import java.util.LinkedHashSet;
import java.util.UUID;

import core.TaskRecord;

public final class UuidWorkRecord extends UuidWorkBase {
    public UuidWorkRecord(UUID workId, TaskRecord workSpec, LinkedHashSet tags) {
        super(workId, workSpec, tags);
    }
}
