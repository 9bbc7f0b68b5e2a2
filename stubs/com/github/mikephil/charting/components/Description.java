// Stand-in for a chart library (not served): the chart description; callers only pass null.
package com.github.mikephil.charting.components;

public class Description {
}
