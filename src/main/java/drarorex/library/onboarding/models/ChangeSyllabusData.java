/*
 * Holds the state of a syllabus-change flow: the selection on the current page, earlier selections
 * keyed by string, the OnboardingData and two change flags. Preselections are kept twice, as a
 * LinkedHashMap for lookup by key and as a list in the map's insertion order. Only the list goes
 * into a Parcel, and reading back rebuilds the map from it using each Match's getKey.
 * setCurrentPageSelection is the only method that changes state after construction.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChangeSyllabusData implements Parcelable {

    private Match currentPageSelection;
    private List<Match> preselections;
    private boolean changeSyllabus, changeKlass;
    private LinkedHashMap<String, Match> preselectionsMap;
    private OnboardingData onboardingData;

    public ChangeSyllabusData(Match currentPageSelection, LinkedHashMap<String, Match> preselections, OnboardingData onboardingData, boolean changeSyllabus, boolean changeKlass){
        this.currentPageSelection = currentPageSelection;
        this.preselectionsMap = preselections;
        this.changeSyllabus = changeSyllabus;
        this.changeKlass = changeKlass;
        this.onboardingData = onboardingData;
        // A null map yields an empty list, but preselectionsMap itself stays null, so
        // getPreselections then returns null.
        this.preselections = new ArrayList<>();
        if (preselections != null) {
            for (Map.Entry<String, Match> entry : preselections.entrySet()) {
                this.preselections.add(entry.getValue());
            }
        }
    }


    protected ChangeSyllabusData(Parcel in){
        currentPageSelection = in.readParcelable(Match.class.getClassLoader());
        preselections = in.createTypedArrayList(Match.CREATOR);
        changeSyllabus = in.readByte() != 0;
        changeKlass = in.readByte() != 0;
        onboardingData = in.readParcelable(OnboardingData.class.getClassLoader());
        preselectionsMap = new LinkedHashMap<>();
        // The map is rebuilt in list order, keyed by getKey; if two Matches share a key, e.g. both
        // return "board", the later one replaces the earlier in the map while the list still holds
        // both.
        for(Match preselection:preselections)preselectionsMap.put(preselection.getKey(),preselection);
    }

    public Match getCurrentPageSelection() {
        return currentPageSelection;
    }

    public OnboardingData getOnboardingData() {
        return onboardingData;
    }

    public boolean changeSyllabus() {
        return changeSyllabus;
    }

    public boolean changeKlass() {
        return changeKlass;
    }

    /**
     * Returns the stored map itself, and edits made through it do not reach the preselections list
     * that gets parcelled.
     */
    public LinkedHashMap<String, Match> getPreselections() {
        return preselectionsMap;
    }

    public void setCurrentPageSelection(Match currentPageSelection){
        this.currentPageSelection = currentPageSelection;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor: current selection, list, the two flag
        // bytes, then onboardingData.
        dest.writeParcelable(currentPageSelection, flags);
        dest.writeTypedList(preselections);
        dest.writeByte((byte) (changeSyllabus ? 1 : 0));
        dest.writeByte((byte) (changeKlass ? 1 : 0));
        dest.writeParcelable(onboardingData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChangeSyllabusData> CREATOR = new Creator<ChangeSyllabusData>() {
        @Override
        public ChangeSyllabusData createFromParcel(Parcel in) {
            return new ChangeSyllabusData(in);
        }

        @Override
        public ChangeSyllabusData[] newArray(int size) {
            return new ChangeSyllabusData[size];
        }
    };

    public List<Match> getPreselectionList(){
        return preselections;
    }
}
