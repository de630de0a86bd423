package ixvirio.togyah.app.testSeries.sections;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object holding details about a section in a test series, parsed from a JSON object.
 * One section contains many questions.
 * <p>
 * This provides access to {@link Question2}
 */
@EvdezoInclude
@SuppressWarnings("unused")
public class SeriesSection {

    /**
     * Name of section
     */
    public String name;
    /**
     * Stays null when "questions" is missing, not an array or empty, so both getters can return
     * null.
     */
    private ArrayList<Question2> questionList;

    /**
     * Construct a section entry object after parsing a JSON object.
     * <p>
     * Section contains questions. So we parse the JSON and store internally all the objects received. The
     * details of those questions can be obtained using {@link Question2} objects. Every parsed question
     * is also added to {@code allQuestions}; questions that fail to parse are skipped.
     *
     * @param js           JSON object of the section
     * @param allQuestions list collecting the questions of all sections
     */
    public SeriesSection(JSONObject js, ArrayList<Question2> allQuestions) {

        // optJSONArray yields null rather than throwing when the key is absent or holds another
        // type.
        questionsArray = js.optJSONArray("questions");
        name = js.optString("name");
        if (questionsArray != null && questionsArray.length() > 0) {
            questionList = new ArrayList<>();
            for (int qIndex = 0; qIndex < questionsArray.length(); qIndex++) {
                try {
                    // Only a JSONException skips an entry, so positions in questionList can differ
                    // from positions in the JSON array. Other exceptions leave the constructor.
                    Question2 q = new Question2(questionsArray.optJSONObject(qIndex));
                    // The same instance goes into both lists, so changes made through one list
                    // show in the other.
                    allQuestions.add(q);
                    questionList.add(q);
                } catch (JSONException ignored) {

                }
            }
        }
    }

    public JSONArray questionsArray;

    /**
     * Get list of questions associated with this section.
     *
     * @return list of questions in this section
     */
    public ArrayList<Question2> getQuestions() {
        return questionList;
    }

    /**
     * Get list of questions associated with this section.
     *
     * @return list of questions in this section
     */
    @SuppressWarnings("unused")
    public ArrayList<Question2> getItems() {
        return questionList;
    }


}
