// Stand-in for a chart library (not served): the x axis, an on/off flag only (nothing is drawn).
package com.github.mikephil.charting.components;

public class XAxis {

    private boolean enabled = true;

    /** Shows or hides the axis. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
