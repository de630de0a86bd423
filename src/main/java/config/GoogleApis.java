package config;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Where the app reaches the Google web APIs that it calls by absolute URL (maps.googleapis.com: places and
 * geocoding; vision.googleapis.com: OCR). Like {@link ServerConfig}'s base URL it is a setting: the system
 * property {@code google.apis.url}; unset, the real hosts. As an interceptor of the app's HTTP clients it sends
 * those hosts' requests to that base, path and query unchanged.
 */
public final class GoogleApis implements Interceptor {

    static final List<String> HOSTS = Arrays.asList("maps.googleapis.com", "vision.googleapis.com");

    /** The base URL that stands for the Google hosts, or null for the real hosts. */
    public static HttpUrl getBaseUrl() {
        String url = System.getProperty("google.apis.url");
        return url == null ? null : HttpUrl.parse(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl base = getBaseUrl();
        if (base != null && HOSTS.contains(request.url().host())) {
            HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
