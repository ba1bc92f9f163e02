package c5;

import x5.o_2;

public interface a_2 {

    /**
     * Implementers hand out an o_2 through this single method, which is the interface's only
     * member.
     */
    o_2 a();
}
