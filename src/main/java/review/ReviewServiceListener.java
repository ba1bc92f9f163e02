package review;

/** Listener of the review service callback. */
public interface ReviewServiceListener {
}
