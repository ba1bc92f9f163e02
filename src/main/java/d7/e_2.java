package d7;

import android.os.Binder;

/** Binder stub of a service callback interface. */
public abstract class e_2 extends Binder {
    public final int kind;

    public e_2(String descriptor, int kind) {
        attachInterface(null, descriptor);
        this.kind = kind;
    }
}
