package c7;

/** Listener of the review service callback. */
public interface e_2 {
}
