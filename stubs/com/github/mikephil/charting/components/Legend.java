package com.github.mikephil.charting.components;

/** Stand-in (stubs/): MPAndroidChart's Legend. */
public class Legend extends ComponentBase {
}
