/*
 * tag adds a prefix to the name, so tag("Uploader") returns "TRuntime.Uploader".
 */
package app.diagnostics;

/** Log tags of the transport code. */
public final class Logger {
    private Logger() {
    }

    public static String tag(String name) {
        return "TRuntime." + name;
    }
}
