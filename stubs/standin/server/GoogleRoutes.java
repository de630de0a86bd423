package standin.server;

/** The stand-in's paths of the Google APIs the app calls (maps places and geocode, vision OCR), reached through their base-URL setting. */
final class GoogleRoutes implements Routes {

    @Override
    public Reply route(Request request) {
        return null;
    }
}
