/*
 * Static helpers that throw at once on a bad value, so a failure names the parameter, expression
 * or property instead of surfacing at a later use. closeFinally is the only one that does more
 * than check.
 */
package runtime;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;

/** Null checks and helpers that compiled Kotlin code calls; each takes the name first, then the value. */
public class KotlinIntrinsics {
    protected KotlinIntrinsics() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * If the closeable is null, nothing happens. If close fails while a cause is pending, the
     * IOException is attached to that cause as suppressed; with no cause, it is rethrown wrapped
     * in RuntimeException. Other exceptions from close propagate unchanged.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            if (cause == null) {
                throw new RuntimeException(e);
            }
            cause.addSuppressed(e);
        }
    }
}
