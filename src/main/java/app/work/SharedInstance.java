/*
 * Exposes one eagerly created, shared instance through a static field.
 */
package app.work;

import runtime.KotlinIntrinsics;

public final class SharedInstance extends KotlinIntrinsics {
    public static final SharedInstance instance = new SharedInstance();
}
