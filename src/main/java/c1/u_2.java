package c1;

/** A logger with a fixed tag. */
public final class u_2 {
    public final String tag;

    public u_2(String tag) {
        this.tag = tag;
    }
}
