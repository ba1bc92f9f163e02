/*
 * Immutable record: all three fields are final and set once by a constructor that does no checks,
 * so any of them can be null.
 */
package files;

import java.io.File;

/**
 * One saved recording: its file name, its path (shown as the description) and the file.
 */
public final class FileItem {
    public final String name;
    public final String description;
    public final File file;

    public FileItem(String name, String description, File file) {
        this.name = name;
        this.description = description;
        this.file = file;
    }
}
