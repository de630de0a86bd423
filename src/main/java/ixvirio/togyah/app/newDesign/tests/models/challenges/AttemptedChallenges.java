package ixvirio.togyah.app.newDesign.tests.models.challenges;

import com.google.gson.annotations.SerializedName;
import java.util.Map;


/** AttemptedChallenges as the server sends it: the fields its callers read, named as they read them. */
public class AttemptedChallenges {
    @SerializedName("count_map")
    private Map<String, Integer> countMap;
    @SerializedName("total_count")
    private int totalCount;

    public Map<String, Integer> getCountMap() {
        return countMap;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
