/*
 * Lets a Kotlin Function0<Boolean> serve as AppBarConfiguration's navigate-up callback, and
 * onNavigateUp returns whatever the delegate returns. Every instance holds the same
 * FalseSupplier.INSTANCE object, so all instances share one delegate and one hash code.
 */
package app.speech;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;

import runtime.KotlinIntrinsics;

/**
 * Function delegate whose value is always the shared FalseSupplier.
 */
public final class FallbackNavigateUpListener implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    public final Function0<Boolean> defaultValue;

    public FallbackNavigateUpListener() {
        FalseSupplier instance = FalseSupplier.INSTANCE;
        defaultValue = instance;
    }

    /**
     * Exposes the delegate through FunctionAdapter; equals below reads it to compare two instances
     * by what they wrap.
     */
    @Override
    public final Function getFunctionDelegate() {
        return defaultValue;
    }

    @Override
    public final boolean onNavigateUp() {
        return defaultValue.invoke();
    }

    @Override
    public final boolean equals(Object object) {
        boolean isHolder = object instanceof FallbackNavigateUpListener;
        boolean result = false;
        // Equal only to another FallbackNavigateUpListener whose delegate equals this one's.
        if (isHolder && object instanceof FunctionAdapter) {
            Function delegate = ((FunctionAdapter) object).getFunctionDelegate();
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
