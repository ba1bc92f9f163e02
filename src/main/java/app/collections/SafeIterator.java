package app.collections;

import java.util.Iterator;

/** An iterator that tolerates removal while iterating. */
public interface SafeIterator extends Iterator {
}
