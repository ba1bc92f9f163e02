/*
 * Binder subclass that registers its descriptor with no local interface object at construction and
 * records a kind number.
 */
package review;

import android.os.Binder;

/** Binder stub of a service callback interface. */
public abstract class ServiceCallbackStub extends Binder {
    public final int kind;

    public ServiceCallbackStub(String descriptor, int kind) {
        attachInterface(null, descriptor);
        this.kind = kind;
    }
}
