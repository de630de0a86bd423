package standin.server;

/**
 * One part's paths of the stand-in REST server (the app's backend can't be had here). Each part of the app
 * has its own routes class beside this one; the server asks them in turn and the first that knows the
 * path answers it.
 */
public interface Routes {

    /** The answer to the request, or null when the path isn't this part's. */
    Reply route(Request request);
}
