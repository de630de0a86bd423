// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): DefaultConnectivityMonitorFactory.
package io.intercom.com.bumptech.glide.manager;

/** The connectivity monitor factory used when the builder was given none. */
public class DefaultConnectivityMonitorFactory implements ConnectivityMonitorFactory {
}
