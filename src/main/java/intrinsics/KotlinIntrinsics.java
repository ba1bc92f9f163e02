package intrinsics;

/** The null checks of compiled Kotlin code, under the name this package's callers use. */
public final class KotlinIntrinsics extends app.runtime.KotlinIntrinsics {
}
