package com.github.mikephil.charting.components;

/** Stand-in (stubs/): MPAndroidChart's Description. */
public class Description extends ComponentBase {
}
