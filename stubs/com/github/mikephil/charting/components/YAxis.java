// Stand-in for a chart library (not served): a y axis; its bounds scale the chart, the axis
// itself is never drawn.
package com.github.mikephil.charting.components;

/**
 * A y axis. A bound that was never set is left to the chart, which uses the data's bound.
 */
public class YAxis {

    private boolean enabled = true;
    private Float minimum;
    private Float maximum;

    /** Shows or hides the axis (flag only). */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Sets the axis minimum. */
    public void setAxisMinimum(float min) {
        minimum = min;
    }

    /** Sets the axis maximum. */
    public void setAxisMaximum(float max) {
        maximum = max;
    }

    /** The set minimum, or null when not set. */
    public Float getAxisMinimum() {
        return minimum;
    }

    /** The set maximum, or null when not set. */
    public Float getAxisMaximum() {
        return maximum;
    }
}
