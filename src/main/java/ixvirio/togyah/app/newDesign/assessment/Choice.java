package ixvirio.togyah.app.newDesign.assessment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


/** Choice as the server sends it: the fields its callers read, named as they read them. */
public class Choice implements Serializable {
    @SerializedName("choice_id")
    private int choiceId;
    @SerializedName("is_right")
    private boolean isRight;

    public int getChoiceId() {
        return choiceId;
    }

    public boolean isIsRight() {
        return isRight;
    }
}
