// Stand-in for a chart library (not served): the legend, an on/off flag only (nothing is drawn).
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    /** Shows or hides the legend. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
