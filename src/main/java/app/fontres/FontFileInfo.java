/*
 * variationSettings holds a font variation string, and ttcIndex selects a face within a
 * collection.
 */
package app.fontres;

/** One font file of a family resource. */
public final class FontFileInfo {
    public int resourceId;
    public int weight;
    public boolean italic;
    public int ttcIndex;
    public String variationSettings;
}
