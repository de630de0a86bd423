/*
 * Reads a test session from JSON: the test id and sections come from the nested "test" object, the
 * answer sheet id and paused flag from "answer_sheet", and the time left and enable_false flag
 * from the top level.
 */
package ixvirio.togyah.app.testSeries.sections;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@EvdezoInclude
public class TestDetails {
    public String testId;
    public boolean enableFalse;
    public long timeLeft;
    public boolean paused;
    public SeriesSection[] sections;
    public long answerSheetId;
    public ArrayList<Question2> sectionList;

    public TestDetails(JSONObject json) {
        testId = json.optJSONObject("test").optString("id");
        enableFalse = json.optBoolean("enable_false");

        JSONObject answerSheet = json.optJSONObject("answer_sheet");
        // Without an answer sheet, answerSheetId stays 0 and paused stays false.
        if (answerSheet != null) {
            answerSheetId = answerSheet.optLong("id");
            paused = answerSheet.optBoolean("paused");
        }

        timeLeft = json.optLong("time_left");

        JSONArray sectionsArray = json.optJSONObject("test").optJSONArray("sections");
        // When there are no sections, both sections and sectionList stay null.
        if(sectionsArray != null && sectionsArray.length() > 0){
            sections = new SeriesSection[sectionsArray.length()];
            sectionList = new ArrayList<>(sectionsArray.length());
            for(int i = 0; i < sectionsArray.length(); i++){
                // Every section is handed the same sectionList instance.
                sections[i] = new SeriesSection(sectionsArray.optJSONObject(i), sectionList);
            }
        }


    }
}
