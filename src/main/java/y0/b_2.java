package y0;

/**
 * A library callback that AppStateHelper implements and nothing calls: a rethrows, b reads a
 * property.
 */
public interface b_2 {
    Object a(a_2 exception);

    String b(String propertyName, String defaultValue);
}
