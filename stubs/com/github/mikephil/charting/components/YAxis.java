package com.github.mikephil.charting.components;

/** Stand-in (stubs/): MPAndroidChart's YAxis. */
public class YAxis extends ComponentBase {
}
