package v7;

import app.runtime.KotlinIntrinsics;

/** The null checks of compiled Kotlin code under their short call names: name first, then the value. */
public final class x0_2 extends KotlinIntrinsics {
    public static void w(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void v(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void m0(String name) {
        throwUninitializedPropertyAccessException(name);
    }
}
