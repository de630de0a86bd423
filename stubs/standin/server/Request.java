package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request to the stand-in REST server: method, path (without a trailing slash), the query and url-encoded
 * form fields, the raw body, the headers, the signed-in user (from "Authorization: OAuth TOKEN") and the store.
 */
public final class Request {
    private static final Map<String, Pattern> PATTERNS = new LinkedHashMap<>();

    public final String method;
    public final String path;
    public final Map<String, String> params;
    /** The raw query (null when there is none), for fields that repeat. */
    public final String query;
    public final String body;
    public final Map<String, List<String>> headers;
    public final User user;
    public final Store store;

    Request(String method, String path, Map<String, String> params, String query, String body,
            Map<String, List<String>> headers, User user, Store store) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = query;
        this.body = body;
        this.headers = headers;
        this.user = user;
        this.store = store;
    }

    /** A query or form field, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** Every value of a url-encoded form field that is repeated (name=1&name=2), in order. */
    public List<String> values(String name) {
        List<String> values = new ArrayList<>();
        String type = header("Content-Type");
        if (body == null || body.isEmpty() || type == null || !type.contains("form-urlencoded")) {
            return values;
        }
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            try {
                if (URLDecoder.decode(keyValue[0], "UTF-8").equals(name) && keyValue.length > 1) {
                    values.add(URLDecoder.decode(keyValue[1], "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    /** The body parsed as JSON (JsonNull when it is empty or not JSON). */
    public JsonElement json() {
        try {
            JsonElement element = body == null || body.isEmpty() ? null : new JsonParser().parse(body);
            return element == null ? JsonNull.INSTANCE : element;
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    /** The signed-in user; without one the request ends with 401, as the backend answers. */
    public User signedIn() {
        if (user == null) {
            throw new Reply.Failure(Reply.error(401, "Authentication credentials were not provided or are not valid"));
        }
        return user;
    }

    /**
     * Matches this request against a method (null for any) and a path pattern whose {name} stands for one
     * path segment and {name*} for one or more; gives the values by name, or null when it doesn't match.
     * Example: match("GET", "/api/v5.1/learn/{subject}/{chapter}").
     */
    public Map<String, String> match(String method, String pattern) {
        if (method != null && !method.equalsIgnoreCase(this.method)) {
            return null;
        }
        Pattern regex;
        synchronized (PATTERNS) {
            regex = PATTERNS.computeIfAbsent(pattern, Request::compile);
        }
        Matcher matcher = regex.matcher(path);
        if (!matcher.matches()) {
            return null;
        }
        Map<String, String> values = new LinkedHashMap<>();
        Matcher names = Pattern.compile("\\{(\\w+)\\*?}").matcher(pattern);
        for (int group = 1; names.find(); group++) {
            values.put(names.group(1), matcher.group(group));
        }
        return values;
    }

    private static Pattern compile(String pattern) {
        String trimmed = pattern.endsWith("/") ? pattern.substring(0, pattern.length() - 1) : pattern;
        StringBuilder regex = new StringBuilder();
        Matcher names = Pattern.compile("\\{(\\w+)(\\*?)}").matcher(trimmed);
        int last = 0;
        while (names.find()) {
            regex.append(Pattern.quote(trimmed.substring(last, names.start())));
            regex.append(names.group(2).isEmpty() ? "([^/]+)" : "(.+?)");
            last = names.end();
        }
        regex.append(Pattern.quote(trimmed.substring(last)));
        return Pattern.compile(regex.toString());
    }
}
