/*
 * Uses Long.compare rather than subtraction, so timestamps far apart cannot overflow. A missing
 * file reports 0 and sorts first.
 */
package files;

import java.util.Comparator;

/**
 * Orders recordings by last modification time, oldest first.
 */
public final class FileComparator implements Comparator<FileItem> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(FileItem a, FileItem b) {
        return Long.compare(a.file.lastModified(), b.file.lastModified());
    }
}
