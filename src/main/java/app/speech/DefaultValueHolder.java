package app.speech;

import function.FunctionMarker;

import functional.FunctionDelegate;

import app.runtime.KotlinIntrinsics;

import supplier.ValueSupplier;

/**
 * Function delegate whose value is always the shared FalseSupplier.
 */
public final class DefaultValueHolder implements FunctionDelegate {
    public final ValueSupplier defaultValue;

    public DefaultValueHolder() {
        FalseSupplier instance = FalseSupplier.INSTANCE;
        defaultValue = instance;
    }

    @Override
    public final FunctionMarker getDelegate() {
        return defaultValue;
    }

    @Override
    public final boolean equals(Object object) {
        boolean isHolder = object instanceof DefaultValueHolder;
        boolean result = false;
        // Equal only to another DefaultValueHolder whose delegate equals this one's.
        if (isHolder && object instanceof FunctionDelegate) {
            FunctionMarker delegate = ((FunctionDelegate) object).getDelegate();
            result = KotlinIntrinsics.areEqual(defaultValue, delegate);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Taken from the delegate, so equal holders always hash alike.
        return defaultValue.hashCode();
    }
}
