// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.github.mikephil.charting.components;

/** Stand-in (stubs/): a part of a chart (legend, axis, description) that can be turned off. */
public class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
