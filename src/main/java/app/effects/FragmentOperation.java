package app.effects;

/** A fragment operation a transition belongs to. */
public final class FragmentOperation {
}
