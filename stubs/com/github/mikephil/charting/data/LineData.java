// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (not served): the data sets
// of a line chart. The chart stand-in draws no values at the points, so setDrawValues keeps nothing.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> mDataSets;

    public LineData(LineDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public void setDrawValues(boolean enabled) {
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }
}
