package y0;

/** The exception type y0.b_2.a rethrows. */
public class a_2 extends RuntimeException {
}
