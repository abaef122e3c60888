// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.github.mikephil.charting.components;

/** Stand-in (stubs/): MPAndroidChart's YAxis. */
public class YAxis extends ComponentBase {
}
