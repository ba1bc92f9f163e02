package app.work;

import java.util.LinkedHashSet;
import java.util.UUID;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

/**
 * Passes id, work class and tags unchanged to UuidWorkBase.
 */
public final class UuidWorkRecord extends WorkRequest {
    public UuidWorkRecord(UUID workId, WorkSpec workClass, LinkedHashSet tags) {
        super(workId, workClass, tags);
    }
}
