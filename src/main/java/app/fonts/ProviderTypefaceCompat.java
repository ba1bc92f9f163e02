/*
 * Builds android.graphics.Typeface objects through the platform Font and FontFamily builders, from
 * a resource font list, from font-provider content URIs, or from one resource font. The list paths
 * add every font that loads to one FontFamily and skip any that throws IOException. The family
 * becomes a Typeface through CustomFallbackBuilder, which takes the style of the font that
 * selectBestFont picks for the requested style bits. Failures return null rather than throwing,
 * except in the two methods that always throw.
 */
package app.fonts;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

import app.fontprovider.FontInfo;
import app.fontres.FontFamilyFiles;
import app.fontres.FontFileInfo;
import app.typeface.TypefaceBase;

public final class ProviderTypefaceCompat extends TypefaceBase {
    public ProviderTypefaceCompat(int kind) {
        super(kind);
    }

    @Override // app.typeface.TypefaceBase
    public final Typeface createFromFontFamilyFilesResourceEntry(
            Context context, FontFamilyFiles fileListAdapter, Resources resources, int style) {
        // Stays null if any Exception escapes the loop or the build, for example when the font
        // list is null. Such failures therefore return null.
        Typeface typeface = null;
        try {
            FontFileInfo[] fontFileInfoArr = fileListAdapter.fonts;
            int length = fontFileInfoArr.length;
            FontFamily.Builder builder = null;
            for (int index = 0; index < length; index++) {
                FontFileInfo fontFileInfo = fontFileInfoArr[index];
                try {
                    // A slant of 1 means italic and 0 means upright, in FontStyle terms. Weight,
                    // TTC index and variation settings come from the resource entry.
                    Font font = new Font.Builder(resources, fontFileInfo.resourceId).setWeight(fontFileInfo.weight).setSlant(fontFileInfo.italic ? 1 : 0).setTtcIndex(fontFileInfo.ttcIndex).setFontVariationSettings(fontFileInfo.variationSettings).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // Fonts that fail to load are skipped
                }
            }
            // If the list is empty or every font failed, no family can exist, because
            // FontFamily.Builder needs a first font.
            if (builder == null) {
                return null;
            }
            FontFamily family = builder.build();
            // The Typeface takes the style of the closest font, not the requested style. For
            // example, a bold request with only 400 and 900 fonts scores 3 and 2, so it gets the
            // 900 style.
            typeface = new Typeface.CustomFallbackBuilder(family).setStyle(selectBestFont(family, style).getStyle()).build();
        } catch (Exception e) {
        }
        return typeface;
    }

    @Override // app.typeface.TypefaceBase
    public final Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int style) {
        Typeface typeface;
        Font font;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            int length = fontInfoArr.length;
            FontFamily.Builder builder = null;
            for (int index = 0; index < length; index++) {
                FontInfo fontInfo = fontInfoArr[index];
                try {
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.uri, "r", null);
                    // A null descriptor skips this font the same way an unreadable one does.
                    if (openFileDescriptor != null) {
                        try {
                            font = new Font.Builder(openFileDescriptor).setWeight(fontInfo.weight).setSlant(fontInfo.italic ? 1 : 0).setTtcIndex(fontInfo.ttcIndex).build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(font);
                            } else {
                                builder.addFont(font);
                            }
                        } catch (Throwable e) {
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                            throw e;
                        }
                        // Closed after a successful build too, so each opened descriptor is closed
                        // on both paths.
                        openFileDescriptor.close();
                    }
                } catch (IOException e) {
                    // Fonts that fail to open or load are skipped
                }
            }
            typeface = null;
            if (builder != null) {
                FontFamily family = builder.build();
                typeface = new Typeface.CustomFallbackBuilder(family).setStyle(selectBestFont(family, style).getStyle()).build();
            }
        } catch (Exception e) {
            typeface = null;
        }
        return typeface;
    }

    @Override // app.typeface.TypefaceBase
    public final Typeface createFromInputStream(Context context, InputStream inputStream) {
        // Always throws; this class has no stream-based path.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override // app.typeface.TypefaceBase
    public final Typeface createFromResourcesFontFile(Context context, Resources resources, int resourceId,
            String path, int style) {
        try {
            // The style comes from the font's own metadata, and any Exception returns null.
            Font font = new Font.Builder(resources, resourceId).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override // app.typeface.TypefaceBase
    public final FontInfo findBestFont(int style, FontInfo[] fontInfoArr) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    /**
     * Style bit 1 asks for weight 700 instead of 400, and bit 2 asks for italic. The fonts are
     * scanned in order, and a candidate replaces the current choice only at a strictly smaller
     * distance, so the first best font wins ties.
     */
    public static Font selectBestFont(FontFamily fontFamily, int style) {
        boolean isBold = (style & 1) != 0;
        int weight = 400;
        boolean isItalic = (style & 2) != 0;
        if (isBold) {
            weight = 700;
        }
        FontStyle fontStyle = new FontStyle(weight, isItalic ? 1 : 0);
        // getFont(0) needs a non-empty family, which both callers ensure by building the family
        // from at least one font.
        Font font = fontFamily.getFont(0);
        int bestDistance = styleDistance(fontStyle, font.getStyle());
        for (int index = 1; index < fontFamily.getSize(); index++) {
            Font candidate = fontFamily.getFont(index);
            // For style 3 (700, italic), a 400 italic font scores 3 and a 700 upright font scores
            // 2, so closeness in weight can beat a matching slant.
            int distance = styleDistance(fontStyle, candidate.getStyle());
            if (distance < bestDistance) {
                font = candidate;
                bestDistance = distance;
            }
        }
        return font;
    }

    // Weight difference in hundreds plus a penalty of 2 for a different slant
    public static int styleDistance(FontStyle fontStyle, FontStyle other) {
        // The division truncates, so weights 400 and 450 count as a difference of 0.
        return (Math.abs(fontStyle.getWeight() - other.getWeight()) / 100) + (fontStyle.getSlant() == other.getSlant() ? 0 : 2);
    }
}
