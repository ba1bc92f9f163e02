/*
 * Passes its class key unchanged to ClassKeyedBase and adds nothing else.
 */
package app.work;

public final class ClassKeyedFactory extends ClassKeyedBase {
    public ClassKeyedFactory(Class key) {
        super(key);
    }
}
