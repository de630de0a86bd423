/*
 * Gson data class for a challenge reply: the created challenge's data plus the topics offered with
 * it. Each nested ChallengeTopic carries its chapters, display fields (icon identifier, image URL,
 * name), a sort order, a slug, and the id and name of its subject. Only getters exist, so both
 * classes are read-only after parsing, with absent keys left null or 0.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import java.io.Serializable;
import java.util.List;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;

import java.util.Collection;
import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.testSeries.test.models.ChallengeCreatedData;


/** ChallengeData as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeData {
    @SerializedName("data")
    private ChallengeCreatedData data;
    /**
     * Null, not an empty list, when the reply has no topics key.
     */
    @SerializedName("topics")
    private List<ChallengeTopic> topics;

    public ChallengeCreatedData getData() {
        return data;
    }

    public List<ChallengeTopic> getTopics() {
        return topics;
    }

    /**
     * Serializable so a topic can travel in a Bundle or Intent. Serializing it succeeds only if
     * the chapters list and each Chapter in it are serializable too. This type is distinct from
     * SubjectsData.ChallengeTopic, which has a different field set.
     */
    public static class ChallengeTopic implements Serializable {
        @SerializedName("chapters")
        private List<Chapter> chapters;
        @SerializedName("icon_identifier")
        private String iconIdentifier;
        @SerializedName("id")
        private int id;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("name")
        private String name;
        /**
         * Kept as the server sends it; nothing here sorts topics by it.
         */
        @SerializedName("order")
        private int order;
        @SerializedName("slug")
        private String slug;
        @SerializedName("subject_id")
        private int subjectId;
        @SerializedName("subject_name")
        private String subjectName;

        public List<Chapter> getChapters() {
            return chapters;
        }

        public String getIconIdentifier() {
            return iconIdentifier;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public int getOrder() {
            return order;
        }

        public String getSlug() {
            return slug;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
