/*
 * An immutable attachment value whose five fields are set once by the constructor or by Gson.
 * equals and hashCode cover every field, so two parsed copies of the same attachment compare equal
 * and hash alike. Properties holds the pixel size and has its own value equality.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * A media attachment of a socket message: its id, type, original uri, and the urls of the sizes
 * the server made, keyed by width.
 */
public final class Attachment implements Serializable {
    @SerializedName("id")
    private final int id;
    @SerializedName("type")
    private final String type;
    @SerializedName("uri")
    private final String uri;
    @SerializedName("urls")
    private final Map<Integer, String> urls;
    @SerializedName("properties")
    private final Properties properties;

    public Attachment(int id, String type, String uri, Map<Integer, String> urls, Properties properties) {
        this.id = id;
        this.type = type;
        this.uri = uri;
        this.urls = urls;
        this.properties = properties;
    }

    public final int getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUri() {
        return this.uri;
    }

    public final Map<Integer, String> getUrls() {
        return this.urls;
    }

    public final Properties getProperties() {
        return this.properties;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Attachment)) {
            return false;
        }
        Attachment that = (Attachment) other;
        // Objects.equals treats two nulls as equal. The urls maps are compared entry by entry, and
        // properties with Properties.equals.
        return id == that.id && Objects.equals(type, that.type) && Objects.equals(uri, that.uri)
                && Objects.equals(urls, that.urls) && Objects.equals(properties, that.properties);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps the two consistent.
        return Objects.hash(id, type, uri, urls, properties);
    }

    /**
     * The image size in pixels.
     */
    public static final class Properties implements Serializable {
        @SerializedName("width")
        private final int width;
        @SerializedName("height")
        private final int height;

        public Properties(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        @Override
        public boolean equals(Object other) {
            // Compares only width and height. A null or a different type gives false through
            // instanceof.
            return other instanceof Properties && ((Properties) other).width == width && ((Properties) other).height == height;
        }

        @Override
        public int hashCode() {
            // Combines both sizes, so 640 by 480 hashes to 640 * 31 + 480 = 20320. Sizes that are
            // equal always hash alike.
            return width * 31 + height;
        }
    }
}
