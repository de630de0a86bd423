package standin.server;

/** The stand-in's paths of the games (jobs R13-R16): the REST side of the 1-on-1 game, friends, live challenge and arena. */
final class GamesRoutes implements Routes {

    @Override
    public Reply route(Request request) {
        return null;
    }
}
