/*
 * A single method, markComplete, that ends the transition.
 */
package app.effects;

/** A transition that can be marked complete. */
public interface TransitionState {
    void markComplete();
}
