package runtime;

/** The null checks of compiled Kotlin code, under the name this package's callers use. */
public class KotlinIntrinsics extends app.runtime.KotlinIntrinsics {
}
