// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.github.mikephil.charting.highlight;

/** Stand-in (stubs/): a highlighted value of a chart. */
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
