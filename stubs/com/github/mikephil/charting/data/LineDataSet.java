// Stand-in for a chart library (not served): one line of a chart, its entries and its style.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The entries of one line plus how the chart draws it. The list passed in is used as is (not
 * copied), so removeFirst() and addEntry(Entry) change the caller's list too.
 */
public class LineDataSet {

    /**
     * Kept for callers; the chart draws every mode as a straight polyline.
     */
    public enum Mode {
        HORIZONTAL_BEZIER, CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private String label;
    private Mode mode;
    private float lineWidth = 1f;
    private int color = 0xFF000000;
    private int fillColor = 0xFF000000;
    private boolean drawFilled;
    // Stored only: the chart draws no circles and no value texts.
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private int valueTextColor = 0xFF000000;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** Sets the drawing mode. */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Line width in dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Draw circles at the entries (flag only). */
    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    /** Draw value texts (flag only). */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /** Line colour (ARGB). */
    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** Value text colour (flag only, no texts are drawn). */
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    /** Fill the area below the line. */
    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    /** Fill colour (ARGB). */
    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    /** Drops the oldest (first) entry; does nothing when there is none. */
    public void removeFirst() {
        if (!entries.isEmpty()) {
            entries.remove(0);
        }
    }

    /** Adds an entry at the end. */
    public void addEntry(Entry entry) {
        entries.add(entry);
    }
}
