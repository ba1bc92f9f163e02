package app.checks;

import app.runtime.KotlinIntrinsics;

/** The null checks of compiled Kotlin code, under the name the runnables use. */
public final class Preconditions extends KotlinIntrinsics {
}
