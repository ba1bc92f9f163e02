/*
 * A stateless Kotlin zero-argument function that always returns false, shared through the single
 * INSTANCE.
 */
package app.speech;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    /**
     * Arity 0 matches Function0.
     */
    public static final FalseSupplier INSTANCE = new FalseSupplier(0);

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }

    public FalseSupplier(int arity) {
        super(arity);
    }
}
