package com.github.mikephil.charting.components;

/** Stand-in (stubs/): MPAndroidChart's XAxis. */
public class XAxis extends ComponentBase {
}
