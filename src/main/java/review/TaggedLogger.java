/*
 * Holds nothing but the tag string given at construction.
 */
package review;

/** A logger with a fixed tag. */
public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }
}
