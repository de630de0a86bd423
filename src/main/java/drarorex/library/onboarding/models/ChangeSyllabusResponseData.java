/*
 * Gson-mapped payload listing the options for each onboarding step (boards, streams, klasses,
 * exams, purposes, disciplines) along with page flows, page titles, selected values, a
 * recommended-exams count and the current page. Page flows arrive as a JSON object keyed by name,
 * and getPageFlows turns them into a list, writing each key into its PageFlow so the key is kept
 * after the conversion.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drarorex.library.domain.interactor.onboarding.models.PageResponse;

public class ChangeSyllabusResponseData {
    @SerializedName("boards_list")
    private List<Board> boards;

    @SerializedName("streams_list")
    private List<Stream> streams;

    @SerializedName("klasses_list")
    private List<Klass> klasses;

    @SerializedName("exams_list")
    private List<Exam> exams;

    @SerializedName("purpose_list")
    private List<Purpose> purpose;

    /**
     * Discipline entries reuse the Stream type.
     */
    @SerializedName("discipline_list")
    private List<Stream> discipline;


    @SerializedName("page_flows")
    private Map<String, PageFlow> pageFlows;

    @SerializedName("page_flow_titles")
    private List<PageCopy> titles;

    public String isFooterSingleSection() {
        return isFooterSingleSection;
    }

    /**
     * Holds the raw string from onboarding_experiment_code; the getter above returns it unchanged
     * despite its boolean-sounding name.
     */
    @SerializedName("onboarding_experiment_code")
    private String isFooterSingleSection;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("recommended_exams_count")
    private int recommendedExamsCount;

    @SerializedName("selected_values")
    private SelectedValues selectedValues;


    @SerializedName("current_page")
    private PageResponse currentPageResponse = null;

    public PageResponse getCurrentPageResponse() {
        return currentPageResponse;
    }

    public void setCurrentPageResponse(PageResponse currentPageResponse) {
        this.currentPageResponse = currentPageResponse;
    }

    public SelectedValues getSelections() {
        return selectedValues;
    }

    public List<Stream> getStreams() {
        return streams;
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
     * Builds a new list on each call and calls setKey on the PageFlow objects held in the map, so
     * those objects are modified too; if page_flows was absent, the map is null and this throws
     * NullPointerException.
     */
    public List<PageFlow> getPageFlows() {
        List<PageFlow> pageFlowList = new ArrayList<>();
        for (Map.Entry<String, PageFlow> entry : pageFlows.entrySet()) {
            PageFlow pageFlow = entry.getValue();
            pageFlow.setKey(entry.getKey());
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
        return purpose;
    }

    public List<Stream> getDiscipline() {
        return discipline;
    }
}
