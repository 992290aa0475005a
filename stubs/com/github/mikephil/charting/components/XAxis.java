// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (not served): the chart
// stand-in draws its labels below the chart, the position the code sets.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
