package standin.server;

import static standin.server.Reply.map;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in's paths of the Google APIs the app calls (maps places and geocode, vision OCR), reached through
 * their base-URL setting (config.GoogleApis, the system property google.apis.url). Places are the store's
 * schools (name, city, state, lat, lng): a text search matches their names, a nearby search their distance.
 * Reading text out of a picture (OCR) is not rebuilt: an annotate request's pictures are decoded, and each
 * readable one is answered as holding no text, an unreadable one with Vision's bad-image error.
 */
final class GoogleRoutes implements Routes {

    @Override
    public Reply route(Request request) {
        switch (request.path) {
            case "/maps/api/place/textsearch/json":
                return places(request, textSearch(request.store, request.param("query")), false);
            case "/maps/api/place/nearbysearch/json":
                return places(request, nearby(request.store, request.param("location"), request.param("radius"),
                        request.param("keyword")), true);
            case "/maps/api/place/details/json":
                JsonObject school = request.store.find("schools", placeSchoolId(request.param("placeid")));
                return Reply.ok(map("status", school == null ? "NOT_FOUND" : "OK", "result", school == null ? null : place(school, false)));
            case "/maps/api/geocode/json":
                return geocode(request);
            case "/v1/images:annotate":
                return annotate(request);
            case "/maps/api/place/autocomplete/json":
                return cities(request);
            default:
                return null;
        }
    }

    /** Each request's picture (base64 content): no text found in a readable one, an error for one that isn't. */
    private static Reply annotate(Request request) {
        List<Object> responses = new ArrayList<>();
        for (com.google.gson.JsonElement each : request.json().getAsJsonObject().getAsJsonArray("requests")) {
            JsonObject image = each.getAsJsonObject().getAsJsonObject("image");
            String content = Json.text(image, "content");
            java.awt.image.BufferedImage picture = null;
            try {
                picture = content == null ? null : javax.imageio.ImageIO.read(
                        new java.io.ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(content)));
            } catch (IllegalArgumentException | java.io.IOException unreadable) {
                picture = null;
            }
            responses.add(picture != null ? map() : map("error", map("code", 3, "message", "Bad image data.")));
        }
        return Reply.ok(map("responses", responses));
    }

    /**
     * Schools whose name holds every word of the query (any case, '+' read as a space); a query of the form "words in
     * place" also keeps only the schools whose city or state is that place.
     */
    static List<JsonObject> textSearch(Store store, String query) {
        List<JsonObject> found = new ArrayList<>();
        String[] whatWhere = query == null ? new String[]{""}
                : query.toLowerCase(Locale.ROOT).replace('+', ' ').trim().split("\\s+in\\s+");
        String where = whatWhere.length > 1 ? whatWhere[whatWhere.length - 1].trim() : null;
        for (JsonObject school : store.list("schools")) {
            String name = Json.text(school, "name").toLowerCase(Locale.ROOT);
            boolean all = !whatWhere[0].isEmpty() && (where == null || where.equalsIgnoreCase(Json.text(school, "city"))
                    || where.equalsIgnoreCase(Json.text(school, "state")));
            for (String word : whatWhere[0].split("\\s+")) {
                all &= name.contains(word);
            }
            if (all) {
                found.add(school);
            }
        }
        return found;
    }

    /** Schools within the radius (metres) of "lat,lng", nearest first, whose name holds the keyword if one is given. */
    static List<JsonObject> nearby(Store store, String location, String radius, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        if (location == null || !location.contains(",")) {
            return found;
        }
        double lat = Double.parseDouble(location.split(",")[0].trim());
        double lng = Double.parseDouble(location.split(",")[1].trim());
        double metres = radius == null ? 5000 : Double.parseDouble(radius);
        for (JsonObject school : store.list("schools")) {
            boolean named = keyword == null || keyword.trim().isEmpty()
                    || Json.text(school, "name").toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
            if (named && distance(lat, lng, school) <= metres) {
                found.add(school);
            }
        }
        found.sort(Comparator.comparingDouble(school -> distance(lat, lng, school)));
        return found;
    }

    /** Metres between a point and a school (haversine). */
    static double distance(double lat, double lng, JsonObject school) {
        double dLat = Math.toRadians(school.get("lat").getAsDouble() - lat);
        double dLng = Math.toRadians(school.get("lng").getAsDouble() - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(school.get("lat").getAsDouble())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Reply places(Request request, List<JsonObject> schools, boolean nearby) {
        List<Object> results = new ArrayList<>();
        for (JsonObject school : schools) {
            results.add(place(school, nearby));
        }
        return Reply.ok(map("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results));
    }

    /** A school as a place: a nearby search gives its vicinity, a text search its formatted address. */
    private static Map<String, Object> place(JsonObject school, boolean nearby) {
        String address = Json.text(school, "city") + ", " + Json.text(school, "state");
        return map("place_id", "school-" + Json.text(school, "id"), "name", Json.text(school, "name"),
                nearby ? "vicinity" : "formatted_address", address,
                "geometry", map("location", map("lat", school.get("lat").getAsDouble(), "lng", school.get("lng").getAsDouble())),
                "types", Reply.list("school", "establishment"));
    }

    /** Autocomplete of cities: the cities of the store's schools whose name starts with the input (any case). */
    private Reply cities(Request request) {
        String input = request.param("input") == null ? "" : request.param("input").trim().toLowerCase(Locale.ROOT);
        Map<String, Object> cities = new java.util.LinkedHashMap<>();
        for (JsonObject school : request.store.list("schools")) {
            String city = Json.text(school, "city");
            if (!input.isEmpty() && city.toLowerCase(Locale.ROOT).startsWith(input)) {
                cities.putIfAbsent(city, map("place_id", "city-" + city, "description", city + ", " + Json.text(school, "state")
                        + ", India", "structured_formatting", map("main_text", city, "secondary_text",
                        Json.text(school, "state") + ", India"), "types", Reply.list("locality", "political", "geocode")));
            }
        }
        return Reply.ok(map("status", cities.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", new ArrayList<>(cities.values())));
    }

    /** The city of the school nearest to "latlng" (a reverse geocode), or of a school's place id. */
    private Reply geocode(Request request) {
        JsonObject school = request.param("place_id") != null
                ? request.store.find("schools", placeSchoolId(request.param("place_id")))
                : nearestSchool(request.store, request.param("latlng"));
        if (school == null) {
            return Reply.ok(map("status", "ZERO_RESULTS", "results", new ArrayList<>()));
        }
        return Reply.ok(map("status", "OK", "results", Reply.list(map("place_id", "city-" + Json.text(school, "city"),
                "formatted_address", Json.text(school, "city") + ", " + Json.text(school, "state") + ", India",
                "address_components", Reply.list(
                        map("long_name", Json.text(school, "city"), "short_name", Json.text(school, "city"),
                                "types", Reply.list("locality", "political")),
                        map("long_name", Json.text(school, "state"), "short_name", Json.text(school, "state"),
                                "types", Reply.list("administrative_area_level_1", "political")))))));
    }

    private static JsonObject nearestSchool(Store store, String latlng) {
        List<JsonObject> all = nearby(store, latlng, String.valueOf(Double.MAX_VALUE), null);
        return all.isEmpty() ? null : all.get(0);
    }

    static String placeSchoolId(String placeId) {
        return placeId != null && placeId.startsWith("school-") ? placeId.substring(7) : placeId;
    }
}
