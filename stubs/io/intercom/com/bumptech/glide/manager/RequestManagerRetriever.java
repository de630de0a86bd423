// Stand-in for the Glide 4 copy shaded inside the Intercom SDK (not served at a fitting version): RequestManagerRetriever.
package io.intercom.com.bumptech.glide.manager;

/** Hands out RequestManagers, made by the builder's factory when one was set. */
public class RequestManagerRetriever {

    private final RequestManagerFactory factory;

    public RequestManagerRetriever(RequestManagerFactory factory) {
        this.factory = factory;
    }

    /** Makes a RequestManager. */
    public interface RequestManagerFactory {
    }
}
