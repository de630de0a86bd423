package standin.server;

/** The stand-in's paths of the rest of ixvirio/togyah/app (jobs R1-R12, R17-R19): push, deep links, notifications, feed, question discussions, feedback, live classes, search, bookmarks, subscription, extend trial, legacy test tool, lecture playlists, upkeep. */
final class AppRoutes implements Routes {

    @Override
    public Reply route(Request request) {
        return null;
    }
}
