package app.speech;

import functional.ArityLambda;

import supplier.ValueSupplier;

/**
 * Shared supplier whose get always returns Boolean.FALSE; arity is 0.
 */
public final class FalseSupplier extends ArityLambda implements ValueSupplier {
    public static final FalseSupplier INSTANCE = new FalseSupplier(0);

    @Override
    public final Object get() {
        return Boolean.FALSE;
    }

    public FalseSupplier(int arity) {
        super(arity);
    }
}
