// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** Stand-in (stubs/): MPAndroidChart's line chart data, a list of data sets. */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
