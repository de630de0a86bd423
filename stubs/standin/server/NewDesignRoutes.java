package standin.server;

/** The stand-in's paths of ixvirio/togyah/app/newDesign (jobs N1-N21), in two sections. */
final class NewDesignRoutes implements Routes {

    @Override
    public Reply route(Request request) {
        Reply reply = learning(request);
        return reply != null ? reply : account(request);
    }

    // ---- N1-N10: legacy home, subject and chapter hub, lessons, videos, goals, skill test, story playlists, habits, tests home ----

    private Reply learning(Request request) {
        return null;
    }

    // ---- N11-N21: custom test, challenges, invites, student profile, edit profile, friends, leaderboard, school, settings, plans, error reports ----

    private Reply account(Request request) {
        return null;
    }
}
