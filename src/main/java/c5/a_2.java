package c5;

import com.google.android.gms.tasks.Task;

public interface a_2 {

    /**
     * Implementers hand out an o_2 through this single method, which is the interface's only
     * member.
     */
    Task a();
}
