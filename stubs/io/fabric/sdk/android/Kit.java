// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package io.fabric.sdk.android;

/** Stand-in (stubs/): a Fabric kit. */
public abstract class Kit {
}
