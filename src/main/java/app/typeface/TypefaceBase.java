/*
 * Abstract typeface factory: subclasses build a Typeface from a font family file entry, a FontInfo
 * set, a stream or a resource font file, and choose the best FontInfo for a style. kind is fixed
 * at construction and only stored here.
 */
package app.typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.InputStream;

import app.fontprovider.FontInfo;
import app.fontres.FontFamilyFiles;

/** Typeface factory; each entry point is given by a subclass. */
public abstract class TypefaceBase {
    public final int kind;

    public TypefaceBase(int kind) {
        this.kind = kind;
    }

    public abstract Typeface createFromFontFamilyFilesResourceEntry(
            Context context, FontFamilyFiles fileListAdapter, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int style);

    public abstract Typeface createFromInputStream(Context context, InputStream inputStream);

    public abstract Typeface createFromResourcesFontFile(Context context, Resources resources, int resourceId,
            String path, int style);

    public abstract FontInfo findBestFont(int style, FontInfo[] fontInfoArr);
}
