// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.github.mikephil.charting.data;

/** Stand-in (stubs/): MPAndroidChart's data point. */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
