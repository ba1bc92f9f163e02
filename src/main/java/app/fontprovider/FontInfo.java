/*
 * ttcIndex selects one face inside a TrueType collection file.
 */
package app.fontprovider;

import android.net.Uri;

/** One font a font provider returned. */
public final class FontInfo {
    public Uri uri;
    public int weight;
    public boolean italic;
    public int ttcIndex;
}
