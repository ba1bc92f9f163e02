/*
 * fonts is an array of file entries, null until assigned.
 */
package app.fontres;

/** The font files of one family resource. */
public final class FontFamilyFiles {
    public FontFileInfo[] fonts;
}
