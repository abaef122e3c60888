// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.github.mikephil.charting.highlight;

/** Stand-in (stubs/): a highlighted value of a chart. */
public class Highlight {
    /**
     * None of the arguments is kept, unlike the real Highlight.
     */
    public Highlight(float x, float y, int dataSetIndex) {
    }
}
