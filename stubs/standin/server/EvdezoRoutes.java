package standin.server;

import static standin.server.Reply.map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stand-in's paths of the io.evdezo SDK's server, by device (the SDK sends its app id and device id, not the
 * app's sign-in): the start's batch, tracked events and experiment events are kept and counted; the user id and
 * attributes (filters) that each request carries are kept. The config and locale syncs are answered with the
 * app's experiences and the asked locales of content.json (evdezo_experiences, evdezo_locales), newer than the
 * versions the device holds; the SDK stores an answer only when it carries the maker's signature, which the
 * stand-in can't make (nor seal the data with the app's key), so the data goes unsigned and the SDK refuses it.
 */
public final class EvdezoRoutes implements Routes {
    private static final Map<Store, Map<String, Device>> DEVICES = new WeakHashMap<>();

    /** What the server keeps of one app's device. */
    public static final class Device {
        public final String appId;
        public final String deviceId;
        public String userId;
        /** The user's attributes as the last request sent them: id -> value. */
        public final Map<String, Object> attributes = new LinkedHashMap<>();
        public int configSyncs;
        public final List<String> localesAsked = new ArrayList<>();
        /** Events received, in order: endpoint ("start", "track", "addevents"), type, name, vendor, experiments. */
        public final List<Map<String, Object>> events = new ArrayList<>();

        Device(String appId, String deviceId) {
            this.appId = appId;
            this.deviceId = deviceId;
        }

        /** How many events of this name came through this endpoint (an aggregated event counts as often as it says). */
        public synchronized long count(String endpoint, String name) {
            long count = 0;
            for (Map<String, Object> event : events) {
                count += endpoint.equals(event.get("endpoint")) && name.equals(event.get("name")) ? (Long) event.get("count") : 0;
            }
            return count;
        }
    }

    /** The devices that the SDK's requests came from, in order. */
    public static Collection<Device> devices(Store store) {
        synchronized (DEVICES) {
            return new ArrayList<>(DEVICES.computeIfAbsent(store, key -> new LinkedHashMap<>()).values());
        }
    }

    private static Device device(Store store, String appId, String deviceId) {
        synchronized (DEVICES) {
            return DEVICES.computeIfAbsent(store, key -> new LinkedHashMap<>())
                    .computeIfAbsent(appId + "/" + deviceId, key -> new Device(appId, deviceId));
        }
    }

    @Override
    public Reply route(Request request) {
        if (!request.path.startsWith("/dashboard/")) {
            return null;
        }
        JsonObject body = request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        switch (request.path) {
            case "/dashboard/initializesdk":
                return events(request.store, body, body, "batch", "start");
            case "/dashboard/events/v1/track":
                return events(request.store, body, null, "events", "track");
            case "/dashboard/experience/v1/addevents":
                return events(request.store, body, null, "events", "addevents");
            case "/dashboard/experience/v1/getdata":
                return configs(request.store, body);
            case "/dashboard/experience/v1/getdata/locales":
                return locales(request.store, body);
            default:
                return null;
        }
    }

    /** A device's details (app, device, user, filters) kept; null without an app and device id. */
    private static Device identify(Store store, JsonObject details) {
        String appId = Json.text(details, "app_id") != null ? Json.text(details, "app_id") : Json.text(details, "a");
        String deviceId = Json.text(details, "device_id") != null ? Json.text(details, "device_id") : Json.text(details, "di");
        if (appId == null || deviceId == null) {
            return null;
        }
        Device device = device(store, appId, deviceId);
        synchronized (device) {
            if (details.has("user_id")) {
                device.userId = Json.text(details, "user_id");
            }
            if (details.has("filters") && details.get("filters").isJsonArray()) {
                device.attributes.clear();
                for (JsonElement filter : details.getAsJsonArray("filters")) {
                    JsonObject row = filter.getAsJsonObject();
                    device.attributes.put(Json.text(row, "id"), Json.plain(row.get("value")));
                }
            }
        }
        return device;
    }

    private static Reply events(Store store, JsonObject body, JsonObject details, String field, String endpoint) {
        Device device = identify(store, details != null ? details : body);
        if (device == null || !body.has(field) || !body.get(field).isJsonArray()) {
            return Reply.ok(map("is_error", true, "message", "app_id, device id and " + field + " are needed"));
        }
        synchronized (device) {
            for (JsonElement item : body.getAsJsonArray(field)) {
                JsonObject event = item.getAsJsonObject();
                if (event.has("n") && event.has("d")) {
                    // The tracker's batches group events by type: {n: type, d: [events]}.
                    for (JsonElement inner : event.getAsJsonArray("d")) {
                        keep(device, endpoint, Json.text(event, "n"), inner.getAsJsonObject());
                    }
                } else {
                    keep(device, endpoint, Json.text(event, "type"), event);
                }
            }
            return Reply.ok(map("is_error", false, "events_kept", device.events.size()));
        }
    }

    private static void keep(Device device, String endpoint, String type, JsonObject event) {
        String name = Json.text(event, "name") != null ? Json.text(event, "name") : Json.text(event, "e");
        String vendor = Json.text(event, "ven") != null ? Json.text(event, "ven") : Json.text(event, "vendor");
        // The tracker sends an event that recurs in its window once, with its count (cv) in each experiment it counts for.
        long count = 1;
        for (JsonElement experiment : event.has("el") && event.get("el").isJsonArray() ? event.getAsJsonArray("el") : new JsonArray()) {
            count = Math.max(count, Json.number(experiment.getAsJsonObject(), "cv", 1));
        }
        device.events.add(map("endpoint", endpoint, "type", type, "name", name, "vendor", vendor, "count", count,
                "experiments", Json.plain(event.get("el"))));
    }

    /** The app's experiences, when the device's list is older than the server's. */
    private static Reply configs(Store store, JsonObject body) {
        JsonObject details = body.has("device_details") ? body.getAsJsonObject("device_details") : new JsonObject();
        Device device = identify(store, details);
        if (device == null) {
            return Reply.ok(map("is_error", true, "message", "device_details with app_id and device_id are needed"));
        }
        List<Object> experiences = new ArrayList<>();
        Map<String, Object> sets = new LinkedHashMap<>();
        for (JsonObject experience : store.where("evdezo_experiences", "app_id", device.appId)) {
            experiences.add(Json.plain(experience));
            // Every set takes all buckets: the experiences' segments split them.
            sets.put(Json.text(experience, "set_id"), Reply.list(Reply.list(0, 10000)));
        }
        String version = String.valueOf(experiences.size());
        Map<String, Object> data = new LinkedHashMap<>();
        JsonObject asked = body.has("experience_details") ? body.getAsJsonObject("experience_details") : new JsonObject();
        if (asked.has("experience") && !version.equals(Json.text(asked.getAsJsonObject("experience"), "experience_list_version"))) {
            data.put("experiences", map("version", version, "api_silence_interval", 15,
                    "experience_set_allocation", sets, "experiences_list", experiences,
                    "sel", new ArrayList<>(device.attributes.keySet())));
        }
        synchronized (device) {
            device.configSyncs++;
        }
        return unsigned(data);
    }

    /** The locales that the device asks for and the server has, newer than the versions it holds. */
    private static Reply locales(Store store, JsonObject body) {
        JsonObject details = body.has("device_details") ? body.getAsJsonObject("device_details") : new JsonObject();
        Device device = identify(store, details);
        if (device == null) {
            return Reply.ok(map("is_error", true, "message", "device_details with app_id and device_id are needed"));
        }
        Map<String, String> held = new LinkedHashMap<>();
        JsonObject config = body.has("locale_config") ? body.getAsJsonObject("locale_config") : new JsonObject();
        for (JsonElement version : config.has("versions") ? config.getAsJsonArray("versions") : new JsonArray()) {
            held.put(Json.text(version.getAsJsonObject(), "name"), Json.text(version.getAsJsonObject(), "version"));
        }
        Map<String, Object> locales = new LinkedHashMap<>();
        synchronized (device) {
            device.localesAsked.clear();
            for (JsonElement name : details.has("locales") ? details.getAsJsonArray("locales") : new JsonArray()) {
                device.localesAsked.add(name.getAsString());
                for (JsonObject locale : store.where("evdezo_locales", "name", name.getAsString())) {
                    if (device.appId.equals(Json.text(locale, "app_id"))
                            && !Json.text(locale, "version").equals(held.get(name.getAsString()))) {
                        locales.put(name.getAsString(), Json.plain(locale));
                    }
                }
            }
        }
        return unsigned(map("locale_config", map("api_silence_interval", 15, "default", null, "locales_map", locales)));
    }

    /** The SDK's answer shape, {api_response: {data, signature}}, with the data plain and no signature. */
    private static Reply unsigned(Map<String, Object> data) {
        String json = new Gson().toJson(data);
        return Reply.ok(map("is_error", false, "api_response", map(
                "data", Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)), "signature", "")));
    }
}
