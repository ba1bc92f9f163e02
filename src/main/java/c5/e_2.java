package c5;

import e5.d_2;

public abstract class e_2 {

    public static final d_2 a = new d_2("app_set_id");

    /**
     * b holds the same instance as a, not a copy.
     */
    public static final d_2[] b = {a};
}
