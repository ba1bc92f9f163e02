/*
 * Both sets stay null until their users assign them.
 */
package app.components;

import java.util.Set;

/** Values, and the providers queued before the values exist. */
public final class MultiProvider {
    public Set values;
    public Set pending;
}
