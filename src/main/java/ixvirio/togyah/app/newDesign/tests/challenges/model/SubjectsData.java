/*
 * Gson data class for the list of subjects offered when creating a challenge. Each topic has only
 * an id, name, image and description, and all fields are read-only after parsing.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The challenge subjects (topics) the server offers for creating a challenge. */
public class SubjectsData {
    @SerializedName("topics")
    private List<ChallengeTopic> topics;

    public List<ChallengeTopic> getTopics() {
        return topics;
    }

    /**
     * Shares its simple name with ChallengeData.ChallengeTopic but maps image and description, not
     * image_url, chapters or slug. It is not Serializable, so imports must pick the right one.
     */
    public static class ChallengeTopic {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("image")
        private String image;
        @SerializedName("description")
        private String description;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }
    }
}
