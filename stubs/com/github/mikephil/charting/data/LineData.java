// Stand-in for a chart library (not served): the data sets of one chart and their bounds.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * The data sets a chart shows, with the x and y bounds over all their entries (0 when there are
 * no entries). The bounds are computed here and again by notifyDataChanged().
 */
public class LineData {

    private final List<LineDataSet> dataSets;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
        notifyDataChanged();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The data changed: recomputes the bounds. */
    public void notifyDataChanged() {
        boolean first = true;
        xMin = xMax = yMin = yMax = 0f;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                if (first) {
                    xMin = xMax = e.getX();
                    yMin = yMax = e.getY();
                    first = false;
                } else {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
