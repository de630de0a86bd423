package standin.server;

import static standin.server.Reply.map;

/**
 * The stand-in's paths of the io.evdezo SDK: the start's batch and tracked events are taken; the config and
 * locale syncs get is_error, since their answers must be signed with the maker's key, which the stand-in lacks.
 */
final class EvdezoRoutes implements Routes {

    @Override
    public Reply route(Request request) {
        switch (request.path) {
            case "/dashboard/initializesdk":
            case "/dashboard/events/v1/track":
            case "/dashboard/experience/v1/addevents":
                return Reply.ok(map("is_error", false));
            case "/dashboard/experience/v1/getdata":
            case "/dashboard/experience/v1/getdata/locales":
                return Reply.ok(map("is_error", true));
            default:
                return null;
        }
    }
}
