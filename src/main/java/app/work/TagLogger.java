/*
 * Filters Android log calls by a minimum priority and builds short, prefixed log tags. A single
 * instance, created lazily at level 3, is shared through getInstance. Each logging method writes
 * only when level is at or below that call's Log priority.
 */
package app.work;

import android.util.Log;

public final class TagLogger {
    public static final Object lock = new Object();
    public static volatile TagLogger instance;

    /**
     * This is the lowest Log priority that is written. A level of 3 equals Log.DEBUG, so debug,
     * info, warn and error calls all pass.
     */
    public final int level;

    public TagLogger(int level) {
        this.level = level;
    }

    public static TagLogger getInstance() {
        // The check and the creation both happen under lock, so first calls made at the same time
        // share one instance. The volatile field makes the stored reference visible to other
        // threads.
        synchronized (lock) {
            TagLogger logger = instance;
            if (logger == null) {
                logger = new TagLogger(3);
                instance = logger;
            }
            return logger;
        }
    }

    public void debug(String tag, String msg) {
        if (level <= Log.DEBUG) Log.d(tag, msg);
    }
    public void info(String tag, String msg) {
        if (level <= Log.INFO) Log.i(tag, msg);
    }
    public void warn(String tag, String msg) {
        if (level <= Log.WARN) Log.w(tag, msg);
    }
    public void error(String tag, String msg) {
        if (level <= Log.ERROR) Log.e(tag, msg);
    }
    public void errorWithCause(String tag, String msg, Throwable t) {
        if (level <= Log.ERROR) Log.e(tag, msg, t);
    }

    public static String tagFor(String className) {
        int maxLen = 23;
        int nameLen = className.length();
        // Names of 20 or more characters are cut to 20, so with the WM- prefix a tag is at most 23
        // characters; a 30-character name gives a 23-character tag.
        String name = nameLen >= 20 ? className.substring(0, 20) : className;
        StringBuilder sb = new StringBuilder(maxLen);
        sb.append("WM-");
        sb.append(name);
        return sb.toString();
    }
}
