// Stand-in for Fabric's Kit base type (io.fabric.sdk.android:fabric), which no registry serves.
package io.fabric.sdk.android;

/** A component that {@link Fabric#with} accepts. */
public abstract class Kit {
}
