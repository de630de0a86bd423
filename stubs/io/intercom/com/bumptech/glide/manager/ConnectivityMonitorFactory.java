// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): ConnectivityMonitorFactory.
package io.intercom.com.bumptech.glide.manager;

/** Makes the monitor that restarts failed loads when the device comes back online. */
public interface ConnectivityMonitorFactory {
}
