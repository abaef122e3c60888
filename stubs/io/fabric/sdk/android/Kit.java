package io.fabric.sdk.android;

/** Stand-in (stubs/): a Fabric kit. */
public abstract class Kit {
}
