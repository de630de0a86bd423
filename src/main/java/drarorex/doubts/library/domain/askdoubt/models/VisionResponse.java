/*
 * Gson model for nested JSON shaped as responses, an array of items, each holding
 * fullTextAnnotation, whose text field holds a string. Each nested level is a non-static inner
 * class, so every instance carries a reference to its enclosing object, and all three levels
 * implement Serializable.
 */
package drarorex.doubts.library.domain.askdoubt.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class VisionResponse implements Serializable {
    @SerializedName("responses")
    private List<VisionResponseItem> responses;

    public final List<VisionResponseItem> getResponses() {
        return this.responses;
    }

    public final class VisionResponseItem implements Serializable {
        @SerializedName("fullTextAnnotation")
        private FullTextAnnotation fullTextAnnotation;

        public final FullTextAnnotation getFullTextAnnotation() {
            return this.fullTextAnnotation;
        }

        public final class FullTextAnnotation implements Serializable {
            @SerializedName("text")
            private String text;

            public final String getText() {
                return this.text;
            }
        }
    }
}
