package app.fontres;

/** The font files of one family resource. */
public final class FileListAdapter {
    public FontFileInfo[] fonts;
}
