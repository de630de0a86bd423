package standin.server;

/** The stand-in's paths of ixvirio/togyah/app/v3 (jobs V1-V14), in two sections. */
final class V3Routes implements Routes {

    @Override
    public Reply route(Request request) {
        Reply reply = learn(request);
        return reply != null ? reply : tests(request);
    }

    // ---- V1-V7: splash, dashboard, subjects and chapters, chapter study, stories, concepts, question sets ----

    private Reply learn(Request request) {
        return null;
    }

    // ---- V8-V14: games tab, test-series exams, custom tests, offline tests and videos, profile, leaderboard ----

    private Reply tests(Request request) {
        return null;
    }
}
