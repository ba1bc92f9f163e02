/*
 * value starts as UNSET, whose get returns null, so reading it before it is given does not fail.
 */
package app.components;

import app.inject.Value;
import app.inject.ValueCallback;

/** A value given once, and the callback waiting for it. */
public final class PendingProvider {
    public static final Value UNSET = () -> null;
    public ValueCallback callback;
    public Value value = UNSET;
}
