/*
 * Receives the onboarding server response through Gson and turns two of its raw shapes into model
 * types. States arrive as a list of string pairs, and getStates builds a new Value array from them
 * on each call. page_flows arrives as a map keyed by string, and getPageFlows writes each map key
 * into its PageFlow before returning a list. The other getters return the parsed fields unchanged,
 * and the setters replace the page-history, campaign and session fields. The class is not
 * Parcelable; OnboardingData is the parcelable form.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drarorex.library.domain.interactor.onboarding.models.PageResponse;

public class OnboardingResponseData {


    @SerializedName("states")
    private List<List<String>> states = null;

    @SerializedName("recommended_exams_count")
    private int recommendedExamsCount;

    @SerializedName("klasses_list")
    private List<Klass> klasses;

    @SerializedName("exams_list")
    private List<Exam> exams;

    @SerializedName("discipline_list")
    private List<Stream> discipline;

    @SerializedName("boards_list")
    private List<Board> boards;

    @SerializedName("page_flows")
    private Map<String, PageFlow> pageFlows;

    @SerializedName("page_flow_titles")
    private List<PageCopy> titles;

    @SerializedName("purpose_list")
    private List<Purpose> purposes;

    @SerializedName("selected_values")
    private SelectedValues selectedValues;

    @SerializedName("current_page")
    private PageResponse currentPageResponse;

    @SerializedName("prev_pages")
    private List<PageResponse> listPreviousPages;

    /**
     * The string from onboarding_experiment_code; the accessor of the same name returns it
     * unchanged.
     */
    @SerializedName("onboarding_experiment_code")
    private String isFooterSingleSection;

    @SerializedName("campaign_id")
    private String campaignId;

    @SerializedName("session_id")
    private String sessionId;

    public String isFooterSingleSection() {
        return isFooterSingleSection;
    }

    public Value[] getStates() {
        return setValueArray(states);
    }

    /**
     * Turns each inner list into a Value from its element 0 and element 1, so each inner list must
     * hold at least two strings, and any extra entries are ignored. A null or empty list gives a
     * zero-length array, never null. Example: [["a","b"],["c","d"]] gives two Values, built from
     * ("a","b") and ("c","d").
     */
    private Value[] setValueArray(List<List<String>> list) {
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        Value array[] = new Value[size];
        if (size != 0) {
            for (int i = 0; i < size; ++i) {
                array[i] = new Value(list.get(i).get(0), list.get(i).get(1));
            }
        }
        return array;
    }

    public List<Stream> getDiscipline() {
        return discipline;
    }

    public List<Klass> getKlasses() {
        return klasses;
    }

    public List<Exam> getExams() {
        return exams;
    }

    public List<Board> getBoards() {
        return boards;
    }

    /**
     * Calls setKey on the PageFlow objects held in the map itself, so each later call writes the
     * same key again. The list follows the map's entry order and is a new list on each call.
     */
    public List<PageFlow> getPageFlows() {
        List<PageFlow> pageFlowList = new ArrayList<>();
        for (Map.Entry<String, PageFlow> pageFlowEntry : pageFlows.entrySet()) {
            PageFlow pageFlow = pageFlowEntry.getValue();
            pageFlow.setKey(pageFlowEntry.getKey());
            pageFlowList.add(pageFlow);
        }
        return pageFlowList;
    }

    public List<PageCopy> getTitles() {
        return titles;
    }

    public int getRecommendedExamsCount() {
        return recommendedExamsCount;
    }

    public List<Purpose> getPurpose() {
        return purposes;
    }

    public SelectedValues getPreSelectionData() {
        return selectedValues;
    }

    public PageResponse getCurrentPageResponse() {
        return currentPageResponse;
    }

    public void setCurrentPageResponse(PageResponse currentPageResponse) {
        this.currentPageResponse = currentPageResponse;
    }

    public List<PageResponse> getListPreviousPages() {
        return listPreviousPages;
    }

    public void setListPreviousPages(List<PageResponse> listPreviousPages) {
        this.listPreviousPages = listPreviousPages;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
