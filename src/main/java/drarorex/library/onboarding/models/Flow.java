/*
 * Pairs a next page with a list of Match conditions and tests whether a given set of answers
 * satisfies all of them; the pair can also be written to and rebuilt from a Parcel.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Flow implements Parcelable {

    @SerializedName("next_page")
    private NextPage nextPage;

    @SerializedName("match")
    private List<Match> matches;

    public Flow(NextPage nextPage, List<Match> matches) {
        this.nextPage = nextPage;
        this.matches = matches;
    }

    /**
     * Reads the next page and then the typed match list, the same order writeToParcel writes them;
     * changing one order without the other corrupts the restored object.
     */
    protected Flow(Parcel in) {
        nextPage = in.readParcelable(NextPage.class.getClassLoader());
        matches = in.createTypedArrayList(Match.CREATOR);
    }

    public static final Creator<Flow> CREATOR = new Creator<Flow>() {
        @Override
        public Flow createFromParcel(Parcel in) {
            return new Flow(in);
        }

        @Override
        public Flow[] newArray(int size) {
            return new Flow[size];
        }
    };

    public NextPage getNextPage() {
        return nextPage;
    }

    public List<Match> getMatches() {
        return matches;
    }

    /**
     * Returns true when each stored match has an equal element in the supplied list; an empty
     * stored list matches any list, and a null argument throws. ArrayList.contains calls
     * storedMatch.equals(candidate), so the candidate's type wins in Match's any/all comparison.
     */
    public boolean matchesFlow(List<Match> matches) {
        return matches.containsAll(this.matches);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(nextPage, flags);
        dest.writeTypedList(matches);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
