package callbacks;

/** The exception type PropertySource.rethrow rethrows. */
public class PropertySourceException extends RuntimeException {
}
