/*
 * Holds one answer option of a question: its id, label, text, image and whether it is marked. The
 * JSON constructor first applies the empty defaults and then reads each key, keeping the default
 * when a key is missing.
 */
package ixvirio.togyah.app.testSeries.sections;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import org.json.JSONException;
import org.json.JSONObject;

@EvdezoInclude
public class Choice2 {
    public int id;
    public String label;
    public String choice;
    public String image;
    public boolean marked;

    public Choice2() {
        id = 0;
        label = "";
        choice = "";
        image = "";
        marked = false;
    }
    public Choice2(int id, boolean marked){
        this.id = id;
        label = "";
        choice = "";
        image = "";
        this.marked = marked;
    }
    public Choice2(JSONObject jsonChoice) throws JSONException{
        this();
        id = jsonChoice.optInt("id", id);
        label = jsonChoice.optString("label", label);
        choice = jsonChoice.optString("choice", choice);
        image = jsonChoice.optString("image", image);
        // Unlike the other keys, a missing "marked" falls back to a literal false rather than the
        // current field.
        marked = jsonChoice.optBoolean("marked", false);
    }
}
