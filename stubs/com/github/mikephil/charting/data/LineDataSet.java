// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (stubs/): MPAndroidChart's line data set: its entries, label and colours. */
public class LineDataSet {
    private final List<Entry> values;
    private final String label;
    /**
     * The default colour is black here, whereas the real data set starts with the library's own
     * default colour.
     */
    private int color = 0xFF000000;
    private int fillColor = 0xFF000000;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
