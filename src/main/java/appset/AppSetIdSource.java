package appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdSource {

    /**
     * Implementers hand out a Task through this single method, which is the interface's only
     * member.
     */
    Task a();
}
